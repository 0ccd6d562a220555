/*
 * Sets matrixId and matrix on the passed row itself and returns that same instance, so the
 * original row object changes rather than a copy.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

internal class MatrixMeasurementUpdate(val matrixId: String, val cells: MatrixWithCells) : (BaseRowData.MatrixMeasurementRowData) -> BaseRowData.MatrixMeasurementRowData {
    override fun invoke(row: BaseRowData.MatrixMeasurementRowData) = row.also {
        row.matrixId = matrixId
        row.matrix = cells
    }
}
