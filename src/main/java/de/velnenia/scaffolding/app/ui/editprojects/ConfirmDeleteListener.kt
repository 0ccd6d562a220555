/*
 * Function object for a MaterialDialog callback; it ignores the dialog and starts the project
 * deletion through EditProjectUI, using the activity.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.god.MainActivity

private class ConfirmDeleteListener(
    private val activity: MainActivity,
    private val ui: EditProjectUI
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        ui.deleteProjectInBackground(activity)
    }
}
