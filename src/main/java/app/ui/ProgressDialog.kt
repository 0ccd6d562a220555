/*
 * Wraps a MaterialDialog whose custom view holds a progress text. setMax and setProgress store
 * their values, and both rewrite that text from the two.
 */
package app.ui

import android.widget.TextView
import app.core.R
import com.afollestad.materialdialogs.MaterialDialog

data class ProgressDialog(val dialog: MaterialDialog) {

    /**
     * This is null when the dialog has no custom view or lacks the text, and every text update
     * then does nothing.
     */
    private val progressText: TextView? = dialog.customView?.findViewById<TextView>(R.id.progress_text)

    private var progress = 0
    private var max = 0

    private fun formatProgress() = "$max/$progress"

    fun dismiss() = dialog.dismiss()

    fun setProgress(progress: Int) {
        this.progress = progress
        // The text is passed true for zero or negative progress.
        progressText?.setHidden(progress <= 0)
        progressText?.text = formatProgress()
    }

    fun setMax(max: Int) {
        this.max = max
        progressText?.text = formatProgress()
    }

}
