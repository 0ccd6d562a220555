package de.velnenia.scaffolding.app.ui.updatenotes

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.prefs.Prefs

internal class CloseDialogCallback(private val activity: Activity) : (MaterialDialog) -> Unit {
    fun onDialogClosed(dialog: MaterialDialog) {
        // The flag is taken from the dialog's checkbox before the activity closes.
        Prefs.displayUpdateNotes = dialog.isPromptCheckBoxChecked
        activity.finish()
    }

    override fun invoke(dialog: MaterialDialog) = onDialogClosed(dialog)
}
