/*
 * Stores one anchor type the server offers as a Room row keyed by id, along with the orientations
 * it can attach to; mapped turns the row into an AnchorType.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement
import anchor.AnchorType
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An anchor type the server offers, stored in matrixMeasurementAvailableAnchors.
 */
@Entity(tableName = "matrixMeasurementAvailableAnchors")
data class MatrixMeasurementAvailableAnchor(
    @PrimaryKey val id: Long,
    val title: String,
    val attachableTo: List<MatrixMeasurement.Orientation>
) {
    /**
     * attachableTo is dropped here, and id becomes the AnchorType's type.
     */
    fun mapped(): AnchorType = AnchorType(type = id, name = title)
}
