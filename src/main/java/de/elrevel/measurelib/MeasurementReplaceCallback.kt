/*
 * Adapts a one-argument callback to MeasurementEditCallback by supplying the measurement being
 * replaced, so the new one takes its list position.
 */
package de.elrevel.measurelib

import app.measure2.Measurement

internal class MeasurementReplaceCallback(
    private val editCallback: MeasurementEditCallback,
    private val old: Measurement,
) : (Measurement) -> Unit {
    override fun invoke(measurement: Measurement) {
        onReplaced(measurement)
    }

    fun onReplaced(measurement: Measurement) {
        editCallback.onMeasurementEdited(old, measurement)
    }
}
