/*
 * Function object that, given a graphical measurement row, returns a copy whose measurements are
 * replaced by the list held here.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

private class GraphicalMeasurementsUpdate(val measurements: ArrayList<BaseRowData.GraphicalMeasurement>) : (BaseRowData.GraphicalMeasurementRowData) -> BaseRowData.GraphicalMeasurementRowData {
    override fun invoke(row: BaseRowData.GraphicalMeasurementRowData) = row.copy(measurements = measurements)
}
