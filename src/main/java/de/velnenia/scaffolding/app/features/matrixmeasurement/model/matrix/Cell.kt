/*
 * Room entity for one cell of a matrix measurement, linked to its MatrixMeasurement through
 * matrixId; Marker, Anchor and BuildingPoint rows in turn reference a cell's id.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "matrixMeasurementCells",
    foreignKeys = [ForeignKey(entity = MatrixMeasurement::class, parentColumns = ["id"], childColumns = ["matrixId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("matrixId")]
)
/**
 * Deleting a MatrixMeasurement cascades to its cells and from them to their markers, anchors and
 * building points; index is what CellWithAccessories.rowColumn maps to a grid position.
 */
data class Cell(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val index: Int,
    val displayIndex: Int,
    val originIndex: Int? = null,
    val heightInCentimeters: Int,
    val widthInCentimeters: Int,
    val isMounted: Boolean,
    var matrixId: String =""

)
