/*
 * Adds the measurement chosen in the dialog to the popup's shape. It then highlights the shape,
 * clears the pending measurement, records an AddMeasurementCommand with the image's action
 * control, and redraws the view and summary.
 */
package de.elrevel.measurelib

import app.measure2.Measurement
import command.MeasureCommands

internal class MeasurementAddCallback(private val action: PickMeasurementAction) :
    (Measurement) -> Unit {
    override fun invoke(measurement: Measurement) {
        onMeasurementAdded(measurement)
    }

    fun onMeasurementAdded(measurement: Measurement) {
        val shape = action.binder.shape
        shape.measurements.add(measurement)
        shape.isHighlighted = true
        shape.pendingMeasurement = null
        // The command is recorded only after the measurement is already in the list; recording it
        // is not what adds it.
        action.binder.activity.measureImage.actionControl.record(
            MeasureCommands.AddMeasurementCommand(shape, measurement)
        )
        action.binder.activity.measureImage.invalidate()
        action.binder.activity.updateSummary(shape)
    }
}
