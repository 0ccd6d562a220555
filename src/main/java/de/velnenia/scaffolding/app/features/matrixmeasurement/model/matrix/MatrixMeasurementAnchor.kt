/*
 * Converts an anchor between its JSON form and the Anchor model. In the JSON form the position is
 * a string and the kind is id; in the model the position is an Orientation and the kind is type.
 * mapped() converts one way and from() the other.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import de.velnenia.scaffolding.app.database.Mapper

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatrixMeasurementAnchor(
    val id: Long,
    val attachedTo: String,
    val heightInCentimeters: Int,
    val isDisabled: Boolean,
    val isChecked: Boolean
) : Mapper<Anchor> {

    override fun mapped(): Anchor {
        return Anchor(
            // Unknown API values fall back to LeftBorder.
            attachedTo = MatrixMeasurement.Orientation.fromApi(attachedTo)
                ?: MatrixMeasurement.Orientation.LeftBorder,
            type = id,
            heightInCentimeters = heightInCentimeters,
            isDisabled = isDisabled,
            isChecked = isChecked
        )

    }

    companion object {
        /**
         * Writes back each Orientation's apiString, so an anchor read with an unknown position
         * such as "TOP" comes back as "LEFT_BORDER".
         */
        fun from(anchors: List<Anchor>): List<MatrixMeasurementAnchor> = anchors.map {
            MatrixMeasurementAnchor(
                it.type,
                it.attachedTo.apiString,
                it.heightInCentimeters,
                it.isDisabled,
                it.isChecked
            )
        }
    }
}
