/*
 * A dialog click listener that closes the dialog and reads the selected item's string id. It then
 * passes the shape's measurement with that id to the callback.
 */
package de.elrevel.measurelib

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.measure2.Measurement
import app.measure2.getSelectedStringItem
import annotation.MeasureShape

internal class MeasurementPickListener(
    private val shape: MeasureShape,
    private val callback: (Measurement) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The cast requires an AlertDialog. The `which` argument is ignored; the id comes from the
        // dialog's selected item instead.
        val selectedId = (dialog as AlertDialog).getSelectedStringItem()
        // The selected id must belong to one of the shape's measurements.
        val result = shape.measurements.firstOrNull { m -> m.id == selectedId }!!
        callback(result)
    }
}
