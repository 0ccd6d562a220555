/*
 * Holds one building point type as the server sends it, where abbreviation may be absent or null.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper

@JsonClass(generateAdapter = true)
data class MatrixMeasurementAvailableBuildingPointResponse(
    val id: Long,
    val title: String,
    val abbreviation: String? = null
) : Mapper<MatrixMeasurementAvailableBuildingPoint> {
    /**
     * A missing abbreviation becomes the empty string, so the stored row never holds null.
     */
    override fun mapped(): MatrixMeasurementAvailableBuildingPoint {
        return MatrixMeasurementAvailableBuildingPoint(
            id = this.id,
            title = this.title,
            abbreviation = this.abbreviation ?: ""
        )
    }
}
