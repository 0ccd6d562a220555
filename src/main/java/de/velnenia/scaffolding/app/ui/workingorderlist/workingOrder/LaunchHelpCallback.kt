/*
 * A private callback object that accepts fullscreen dialog data and performs no action.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

private object LaunchHelpCallback : (FullscreenDialogData) -> Unit {
    override fun invoke(dialogData: FullscreenDialogData) {}
}
