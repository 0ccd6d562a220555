/*
 * Forwards the chosen measurement to MeasurementRemover, so selecting a measurement deletes it
 * from its shape.
 */
package de.elrevel.measurelib

import app.measure2.Measurement

internal class MeasurementSelector(private val remover: MeasurementRemover) :
    (Measurement) -> Unit {
    override fun invoke(selected: Measurement) {
        onSelected(selected)
    }

    fun onSelected(selected: Measurement) {
        remover.removeMeasurement(selected)
    }
}
