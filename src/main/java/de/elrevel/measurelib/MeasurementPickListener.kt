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
    override fun onClick(di: DialogInterface, i: Int) {
        // The dialog is dismissed first; reading the selection afterwards still uses the same
        // dialog object.
        di.dismiss()
        val s = (di as AlertDialog).getSelectedStringItem()
        // The selected id must belong to one of the shape's measurements.
        val result = shape.measurements.firstOrNull { m -> m.id == s }!!
        callback(result)
    }
}
