/*
 * Converts a building point between its JSON form and the BuildingPoint model, renaming id to type
 * in mapped() and back in from(). The size and connection order fields are copied unchanged, and
 * no value is checked.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import de.velnenia.scaffolding.app.database.Mapper

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatrixMeasurementBuildingPoint(
    val id: Long,
    val heightInCentimeters: Int,
    val widthInCentimeters: Int,
    val connectionOrder: Int
) : Mapper<BuildingPoint> {

    override fun mapped(): BuildingPoint {
        return BuildingPoint(
            type = id,
            heightInCentimeters = heightInCentimeters,
            widthInCentimeters = widthInCentimeters,
            connectionOrder = connectionOrder
        )
    }

    companion object {
        /**
         * Keeps the list's order and size, and an empty list gives an empty list.
         */
        fun from(buildingPoints: List<BuildingPoint>): List<MatrixMeasurementBuildingPoint> {
            return buildingPoints.map {
                MatrixMeasurementBuildingPoint(
                    it.type,
                    it.heightInCentimeters,
                    it.widthInCentimeters,
                    it.connectionOrder
                )
            }
        }
    }
}
