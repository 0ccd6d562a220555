/*
 * Request body with the matrix size, its orientation as an API string and its cells. from copies
 * these out of a MatrixWithCells and converts the orientation and the cells to their API forms.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatrixMeasurementRequest(
    val rows: Int,
    val columns: Int,
    val horizontalPosition: String,
    val cells: List<MatrixMeasurementCell>,
) {
    companion object {
        fun from(matrix: MatrixWithCells): MatrixMeasurementRequest {
            return MatrixMeasurementRequest(
                rows = matrix.matrix.rows,
                columns = matrix.matrix.columns,
                horizontalPosition = matrix.matrix.orientation.apiString,
                cells = MatrixMeasurementCell.from(matrix.cells)
            )
        }
    }
}
