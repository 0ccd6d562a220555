/*
 * Room entity for anchors stored in matrixMeasurementAnchors, each tagged with a
 * MatrixMeasurement.Orientation and owned by one Cell through cellId.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "matrixMeasurementAnchors",
    foreignKeys = [ForeignKey(entity = Cell::class, parentColumns = ["id"], childColumns = ["cellId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("cellId")]
)
/**
 * With id 0, Room generates the key on insert; cellId starts at -1 and must be set to a stored
 * Cell's id first, because deleting or re-keying that Cell cascades here.
 */
data class Anchor(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val attachedTo: MatrixMeasurement.Orientation,
    val type: Long,
    val heightInCentimeters: Int,
    val isDisabled: Boolean,
    val isChecked: Boolean,
    var cellId: Long = -1
)
