/*
 * Shows a dialog with a seek bar for choosing a stroke thickness. A preview view is resized as the
 * bar moves, and the final progress is passed to onSelected on confirmation.
 */
package app.measure2

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog

fun Activity.displayThicknessDialog(
    currentThickness: Int,
    onSelected: (newThickness: Int) -> Unit
) {
    val view = layoutInflater.inflate(R.layout.dialog_thickness, null)
    val previewImg = view.findViewById<View>(R.id.iv_thicknessPreview)
    fun setPreviewHeight(height: Int) {
        previewImg.layoutParams.height = (dpToPx(height.toFloat())).toInt()
        previewImg.requestLayout()
    }
    val seekBar: SeekBar = view.findViewById<SeekBar>(R.id.sb_thickness)
    // The preview is 1 + progress dp tall, so progress 0 still shows a 1 dp preview, while
    // onSelected receives the raw progress.
    seekBar.setOnChanged { setPreviewHeight(1 + it) }
    seekBar.progress = currentThickness
    AlertDialog.Builder(this)
        .setTitle(R.string.title_thickness)
        .setView(view)
        .enableNegativeButton.setPositiveButton(R.string.ok) { _, _ ->
        onSelected(seekBar.progress)
    }.show()
}
