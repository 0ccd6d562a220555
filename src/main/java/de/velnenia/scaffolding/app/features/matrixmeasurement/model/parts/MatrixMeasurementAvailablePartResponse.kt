/*
 * Receives a part as parsed from JSON and converts it to the stored
 * MatrixMeasurementAvailablePart. A missing abbreviation becomes an empty string, and the
 * orientation and decoration strings are translated to their enums.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement

@JsonClass(generateAdapter = true)
data class MatrixMeasurementAvailablePartResponse (
    val id: Long,
    val title: String,
    val abbreviation: String? = null,
    val attachableTo: List<String>,
    val decorationType: String? = null,
    val decorationColor: String? = null,
    val decorationLayer: Int? = 0
): Mapper<MatrixMeasurementAvailablePart> {
    override fun mapped(): MatrixMeasurementAvailablePart {
        return MatrixMeasurementAvailablePart(
            id = this.id,
            title = this.title,
            abbreviation = this.abbreviation ?: "",
            attachableTo = this.attachableTo.mapNotNull { attachment ->
                MatrixMeasurement.Orientation.values().find { attachment == it.apiString }
            },
            decorationColor = this.decorationColor,
            decorationType = this.decorationType?.let { MatrixMeasurementAvailablePart.DecorationType.fromApi(it) },
            decorationLayer = this.decorationType?.let { this.decorationLayer }
        )
    }
}
