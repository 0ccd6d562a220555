/*
 * Carries the nullable rnr value back as a fullscreen dialog result.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class CreateEditResourceResult(val rnr: Long?) : FullscreenDialogData
