package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import de.velnenia.scaffolding.app.database.Mapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatrixMeasurementResponse(
    val id: String,
    val rows: Int,
    val columns: Int,
    val horizontalPosition: String,
    val cells: List<MatrixMeasurementCell>,
) : Mapper<MatrixWithCells> {

    override fun mapped(): MatrixWithCells {
        // An unrecognised horizontalPosition falls back to Left instead of failing the whole
        // response.
        val orientation = MatrixMeasurement.Orientation.fromApi(horizontalPosition) ?: MatrixMeasurement.Orientation.Left
        // The fifth, positional argument is passed as false for every matrix built from a
        // response.
        val matrix = MatrixMeasurement(
            id = id,
            orientation = orientation,
            rows = rows,
            columns = columns,
            false,
        )

        // Each cell is mapped with this response's id so the cells are tied to their parent
        // matrix.
        return MatrixWithCells(
            matrix = matrix,
            cells = cells.map { it.mapped(id) },
        )
    }
}
