package de.elrevel.measurelib

import measure.canMeasure
import measure.showMeasurementDialog

internal class PickMeasurementAction(val binder: PopupBinder) : () -> Unit {
    override fun invoke() {
        val values = binder.activity.scaffoldValues
        // Repeats the row checks, so the dialog never opens without scaffold values or for a shape
        // that cannot measure.
        if (values == null || !binder.shape.canMeasure()) {
            return
        }
        val list = values.spinnerItemsNullable
        binder.activity.showMeasurementDialog(
            binder.shape,
            list,
            callback = MeasurementAddCallback(this)
        )
    }
}
