/*
 * Callback that, when invoked, replaces the row with rowId in the UI through a
 * MatrixMeasurementUpdate carrying matrixId and cells.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells

private class MatrixMeasurementReplace(val rowId: Long, val matrixId: String, val cells: MatrixWithCells, val ui: CreateDocumentationUI) : () -> Unit {
    override fun invoke() {
        CreateDocumentationUI.replaceRowData(ui, rowId, MatrixMeasurementUpdate(matrixId, cells))
    }
}
