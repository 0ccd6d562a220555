/*
 * Holds one part that can be attached to a matrix measurement, stored as a row of a Room table,
 * and converts it to the Marker2 view model through mapped(). mapped() turns the orientations into
 * a set of marker positions. It builds a CellDecoration through createDecoration only when type,
 * color and layer are all set, so the three decoration columns act as a group.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.toDecorationType
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.toMarkerPosition
import marker.view.CellDecoration
import marker.view.Marker2
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "matrixMeasurementAvailableParts")
data class MatrixMeasurementAvailablePart (
    @PrimaryKey val id: Long,
    val title: String,
    @ColumnInfo(defaultValue = "") val abbreviation: String,
    val attachableTo: List<MatrixMeasurement.Orientation>,
    val decorationType: DecorationType?,
    val decorationColor: String?,
    val decorationLayer: Int?
) {
    enum class DecorationType(val apiString: String) {
        Dots("DOT"),
        Mesh("MESH"),
        Crosses("CROSS");

        companion object {
            /**
             * The match ignores case, so "dot" and "DOT" both give Dots; an unknown string yields
             * null rather than throwing.
             */
            fun fromApi(raw: String) = values().firstOrNull { it.apiString.equals(raw, ignoreCase = true) }
        }
    }

    private fun createDecoration (
        decorationType: DecorationType?,
        decorationColor: String?,
        decorationLayer: Int?
    ): CellDecoration? {
        // A partial decoration gives no decoration at all, for example a type and color without a
        // layer.
        if (decorationType != null && decorationColor != null && decorationLayer != null) {
            return CellDecoration(
                type = decorationType.toDecorationType(),
                color = decorationColor,
                layer = decorationLayer
            )
        } else {
            return null
        }
    }

    fun mapped(): Marker2 {
        // Converting to a set collapses duplicate orientations that map to the same position.
        val applicableOrigin = this.attachableTo.map { it.toMarkerPosition() }.toSet()
        val decoration = this.createDecoration(
            decorationType = this.decorationType,
            decorationColor = this.decorationColor,
            decorationLayer = this.decorationLayer
        )
        return Marker2(
            id = this.id,
            name = this.title,
            abbreviation = this.abbreviation,
            applicableOrigin = applicableOrigin,
            decoration = decoration
        )
    }
}
