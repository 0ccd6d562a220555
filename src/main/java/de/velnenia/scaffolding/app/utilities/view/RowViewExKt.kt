/*
 * Opens a multi-line input dialog for a RowView. The dialog title comes from the given text, or
 * from the resource when that text is blank. The dialog starts from the row's body text, and the
 * entered text is written back to the row when the dialog is done.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.dialogs.MultiLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.getChangedTextOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.views.RowView

fun RowView.showInputDialog(
    context: Context,
    title: String,
    inputType: Int,
    titleResId: Int = 0,
    limit: Int = 60,
) {
    // A blank title falls back to the given string resource
    val dialogTitle = title.orNullIfBlank() ?: string(titleResId)
    val dialogData =
        createInputDialogData {
            this.dialogTitle = dialogTitle
            // Runs when the dialog finishes. Blank input is turned into null before it reaches
            // setTextIfNotNull.
            doneCallback = { text -> setTextIfNotNull(text.orNullIfBlank()) }
            // The body text is read together with the placeholder resource to get the initial
            // value.
            initial = body.getChangedTextOrBlank(string(R.string.bodyPlaceholder))
            this.inputType = inputType
            this.limit = limit
        }
    MultiLineInputDialog(dialogData).show(context)
}
