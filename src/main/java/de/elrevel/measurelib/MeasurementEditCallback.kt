/*
 * Puts an edited measurement in the old one's place in a shape's list. It then updates the
 * summary, records an EditMeasurementCommand holding both versions and redraws the image.
 */
package de.elrevel.measurelib

import app.measure2.Measurement
import annotation.MeasureShape
import command.MeasureCommands

internal class MeasurementEditCallback(
    private val activity: MeasureActivity,
    private val shape: MeasureShape,
) : (Measurement, Measurement) -> Unit {
    override fun invoke(old: Measurement, edited: Measurement) {
        onMeasurementEdited(old, edited)
    }

    fun onMeasurementEdited(old: Measurement, edited: Measurement) {
        // `old` must be in the list, because otherwise `indexOf` returns -1 and `removeAt` throws.
        // Removing and re-adding at the same index keeps the position: an edited item at index 2
        // of 4 stays at 2.
        val index = shape.measurements.indexOf(old)
        shape.measurements.removeAt(index)
        shape.measurements.add(index, edited)
        activity.updateSummary(shape)
        activity.measureImage.actionControl
            .record(MeasureCommands.EditMeasurementCommand(shape, old, edited))
        activity.measureImage.invalidate()
    }
}
