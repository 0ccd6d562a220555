package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_

/**
 * SelectFilterDialog is used to get user input for the argument choice.
 * @param list a list containing the items for the selection process
 * @param titleId the id of the dialogs title
 */
class SelectFilterDialog (list: List<String>, titleId: Int, ctx: Context, selection: (String?, Int?) -> Unit) {
    /**
     * The dialog is shown as soon as the object is constructed.
     */
    init {
        MaterialDialog.Builder(ctx)
            .title(titleId)
            .items(list)
            .itemsCallback { dialog, itemView, which, text ->
                selection(text.toString(), which)
            }
            .onNegative_(R.string.reset) {
                // Reset reports null for both, meaning no filter is selected.
                selection(null, null)
            }.show()
    }
}
