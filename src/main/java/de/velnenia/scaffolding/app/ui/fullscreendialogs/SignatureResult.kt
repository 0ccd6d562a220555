/*
 * Result data for the signature dialog, holding the saved image Uri.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.net.Uri

data class SignatureResult(val uri: Uri) : FullscreenDialogData
