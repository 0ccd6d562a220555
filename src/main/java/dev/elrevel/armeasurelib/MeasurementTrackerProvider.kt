/*
 * Constructs a new MeasurementTracker on every invoke call.
 */
package dev.elrevel.armeasurelib

import app.performance.MeasurementTracker

internal object MeasurementTrackerProvider : Function0<MeasurementTracker> {
    override fun invoke(): MeasurementTracker = MeasurementTracker()
}
