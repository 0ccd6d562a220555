/*
 * Holds one marker entry in its API form and converts it both ways with the Marker model. The
 * orientation is an apiString here and an enum in Marker.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import de.velnenia.scaffolding.app.database.Mapper
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatrixMeasurementPart(
    val id: Long,
    val attachedTo: String,
    val isDisabled: Boolean
) : Mapper<Marker> {
    /**
     * When fromApi returns null for the attachedTo string, the marker is placed on Cell instead of
     * failing.
     */
    override fun mapped(): Marker {
        return Marker(
            value =  id,
            attachedTo = MatrixMeasurement.Orientation.fromApi(attachedTo) ?: MatrixMeasurement.Orientation.Cell,
            isDisabled = isDisabled
        )
    }

    companion object {
        fun from(parts: List<Marker>): List<MatrixMeasurementPart> {
            return parts.map { MatrixMeasurementPart(
                id = it.value,
                attachedTo = it.attachedTo.apiString,
                isDisabled = it.isDisabled
            ) }
        }
    }
}
