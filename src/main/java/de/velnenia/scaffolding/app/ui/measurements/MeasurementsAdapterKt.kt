/*
 * Maps each position to a Predefined in order, using serviceItemNo as id and desc as display
 * string.
 */
@file:JvmName("MeasurementsAdapterKt")

package de.velnenia.scaffolding.app.ui.measurements

import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues

fun List<OversizesPositionEntry>.toWrapper(): List<MeasurementWrapper.Predefined> = map {
    MeasurementWrapper.Predefined(it.serviceItemNo, it.desc, MeasurementValues.fromOversizePosition(it))
}
