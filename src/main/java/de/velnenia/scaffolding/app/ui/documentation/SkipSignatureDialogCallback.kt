/*
 * Wraps a skip action as a dialog callback; invoking it ignores the dialog and just runs onSkip.
 */
package de.velnenia.scaffolding.app.ui.documentation

import com.afollestad.materialdialogs.MaterialDialog

class SkipSignatureDialogCallback(val onSkip: () -> Unit) : (MaterialDialog) -> Unit {

    fun onSkipConfirmed(dialog: MaterialDialog) {
        onSkip()
    }

    override operator fun invoke(dialog: MaterialDialog) = onSkipConfirmed(dialog)
}
