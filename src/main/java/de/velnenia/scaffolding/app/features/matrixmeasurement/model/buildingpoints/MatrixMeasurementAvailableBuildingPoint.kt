/*
 * Stores one building point type the server offers as a Room row keyed by id; mapped copies id,
 * title and abbreviation into a GableType.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints

import androidx.room.Entity
import gable.GableType
import androidx.room.PrimaryKey

/**
 * A building point type the server offers, stored in matrixMeasurementAvailableBuildingPoints.
 */
@Entity(tableName = "matrixMeasurementAvailableBuildingPoints")
data class MatrixMeasurementAvailableBuildingPoint(
    @PrimaryKey val id: Long,
    val title: String,
    val abbreviation: String
) {
    fun mapped(): GableType = GableType(id = id, name = title, abbreviation = abbreviation)
}
