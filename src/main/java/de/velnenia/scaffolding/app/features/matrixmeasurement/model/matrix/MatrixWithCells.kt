package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the row and attaches every cell whose matrixId equals its id.
 */
data class MatrixWithCells(
  @Embedded val matrix: MatrixMeasurement,
  @Relation(
    entity = Cell::class,
    parentColumn = "id",
    entityColumn = "matrixId"
  )
  val cells: List<CellWithAccessories>
)
