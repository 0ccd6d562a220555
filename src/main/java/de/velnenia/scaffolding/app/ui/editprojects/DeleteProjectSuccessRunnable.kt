/*
 * Runnable that closes the progress dialog, shows the delete-success toast and then finishes the
 * activity, in that order.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import de.velnenia.scaffolding.R

private class DeleteProjectSuccessRunnable(
    private val dialog: ProgressDialog,
    private val flag: Boolean,
    private val activity: Activity
) : Runnable {
    override fun run() {
        dialog.dismiss()
        Toast.makeText(
            activity,
            R.string.deleteProjectSuccess,
            Toast.LENGTH_SHORT
        ).show()
        // Finishing comes last, so the dialog is dismissed and the toast is shown before the
        // activity is closed.
        activity.finish()
    }
}
