/*
 * Room entity for markers stored in matrixMeasurementMarkers, each holding a Long value, tagged
 * with a MatrixMeasurement.Orientation and owned by one Cell.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "matrixMeasurementMarkers",
    foreignKeys = [ForeignKey(entity = Cell::class, parentColumns = ["id"], childColumns = ["cellId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("cellId")]
)
/**
 * With id 0, Room generates the key on insert; cellId starts at -1 and must be set to a stored
 * Cell's id, since deleting that Cell cascades here.
 */
data class Marker(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val attachedTo: MatrixMeasurement.Orientation,
    val value: Long,
    val isDisabled: Boolean,
    var cellId: Long = -1
)
