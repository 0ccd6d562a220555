/*
 * Room entity for building points stored in matrixMeasurementBuildingPoints, each owned by one
 * Cell through the indexed cellId column.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "matrixMeasurementBuildingPoints",
    foreignKeys = [ForeignKey(entity = Cell::class, parentColumns = ["id"], childColumns = ["cellId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index("cellId")]
)
/**
 * With id 0, Room generates the key on insert; cellId starts at -1 and must be set to a stored
 * Cell's id, since deleting or re-keying that Cell cascades here.
 */
data class BuildingPoint(
    @PrimaryKey(autoGenerate = true) val id: Long =0,
    val type: Long,
    val heightInCentimeters: Int,
    val widthInCentimeters: Int,
    val connectionOrder: Int,
    var cellId: Long =-1
)
