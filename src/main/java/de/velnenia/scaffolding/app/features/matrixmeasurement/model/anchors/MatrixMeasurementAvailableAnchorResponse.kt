/*
 * Holds one anchor type as the server sends it, with orientations as raw strings; mapped converts
 * it into the stored row.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement

@JsonClass(generateAdapter = true)
data class MatrixMeasurementAvailableAnchorResponse(
    val id: Long,
    val title: String,
    val attachableTo: List<String>
) : Mapper<MatrixMeasurementAvailableAnchor> {
    override fun mapped(): MatrixMeasurementAvailableAnchor {
        // Each attachableTo string is matched against every Orientation's apiString. A string
        // matching none is dropped without error and repeats are kept, so the row's list can be
        // shorter than the response's.
        return MatrixMeasurementAvailableAnchor(
            id = this.id,
            title = this.title,
            attachableTo = this.attachableTo.mapNotNull { attachment ->
                MatrixMeasurement.Orientation.values().find { attachment == it.apiString }
            }
        )
    }
}
