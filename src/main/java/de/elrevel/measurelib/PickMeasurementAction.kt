/*
 * Opens the measurement dialog for the popup's shape, filled with the activity's scaffold spinner
 * items. A positive choice goes to MeasurementAddCallback.
 */
package de.elrevel.measurelib

import measure.canMeasure
import app.measure2.displayMeasurementDialog

internal class PickMeasurementAction(val binder: PopupBinder) : () -> Unit {
    override fun invoke() {
        val values = binder.activity.scaffoldValues
        // Nothing opens when there are no scaffold values or the shape cannot be measured.
        if (values == null || !binder.shape.canMeasure()) {
            return
        }
        binder.activity.displayMeasurementDialog(
            binder.shape,
            values.spinnerItems,
            onPositive = MeasurementAddCallback(this)
        )
    }
}
