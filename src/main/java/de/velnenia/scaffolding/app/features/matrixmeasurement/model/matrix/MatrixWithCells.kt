package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the row and attaches every cell whose matrix_id equals its id.
 */
data class MatrixWithCells(
  @Embedded val matrix: MatrixMeasurement,
  @Relation(
    parentColumn = "id",
    entityColumn = "matrix_id"
  )
  val cells: List<CellWithAccessories>
)
