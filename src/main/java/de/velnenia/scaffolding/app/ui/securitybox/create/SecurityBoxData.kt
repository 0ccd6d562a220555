/*
 * Holds the name, description and optional QR code the create dialog returns.
 */
package de.velnenia.scaffolding.app.ui.securitybox.create

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class SecurityBoxData(val name: String, val desc: String, val qrCode: String? = null) : FullscreenDialogData
