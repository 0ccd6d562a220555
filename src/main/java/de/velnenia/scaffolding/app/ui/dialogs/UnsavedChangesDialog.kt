/*
 * Shows a confirmation dialog about unsaved changes, where the positive button runs onPositive and
 * the cancel button has no handler attached.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_

object UnsavedChangesDialog {

    fun show(ctx: Context, onPositive: () -> Unit) {
        MaterialDialog.Builder(ctx)
                .title(R.string.unsavedChangesDialogTitle)
                .content(R.string.unsavedChangesDialogContent)
                .onPositive_(R.string.unsavedChangesDialogPositive) { onPositive() }
                .negativeText(R.string.cancel)
                .show()
    }
}
