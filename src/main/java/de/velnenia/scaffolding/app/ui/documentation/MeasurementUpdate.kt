/*
 * Returns a copy of a measurement row with measurementId and positionAmount replaced by the values
 * held here.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

private class MeasurementUpdate(val measurementId: String, val value: Int) : (BaseRowData.MeasurementRowData) -> BaseRowData.MeasurementRowData {
    override fun invoke(row: BaseRowData.MeasurementRowData) = row.copy(measurementId = measurementId, positionAmount = value)
}
