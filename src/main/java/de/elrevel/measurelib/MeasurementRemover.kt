/*
 * Removes a measurement from a shape. If none remain, the shape is deselected and the activity's
 * selection is cleared; otherwise the summary is updated. The image is redrawn in both cases.
 */
package de.elrevel.measurelib

import app.measure2.Measurement
import annotation.MeasureShape

internal class MeasurementRemover(
    private val activity: MeasureActivity,
    private val shape: MeasureShape,
) : (Measurement) -> Unit {
    override fun invoke(measurement: Measurement) {
        removeMeasurement(measurement)
    }

    fun removeMeasurement(measurement: Measurement) {
        shape.measurements.remove(measurement)
        if (shape.measurements.isEmpty()) {
            activity.measureImage.deselectShape()
            activity.clearSelection()
        } else {
            activity.updateSummary(shape)
        }
        activity.measureImage.invalidate()
    }
}
