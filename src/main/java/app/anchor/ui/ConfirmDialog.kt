/*
 * Shows a dialog with a title, a message and confirm and cancel buttons, and runs onConfirmed only
 * when the positive button is pressed.
 */
package app.anchor.ui

import android.app.Activity
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ConfirmDialog {

    private fun confirm(onConfirmed: () -> Unit, di: DialogInterface, which: Int) {
        onConfirmed()
    }

    /**
     * Cancel has no listener, so it only closes the dialog without calling onConfirmed.
     */
    fun show(activity: Activity, titleRes: Int, messageRes: Int, positiveRes: Int, onConfirmed: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(positiveRes) { di, which -> confirm(onConfirmed, di, which) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
