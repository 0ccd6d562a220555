/*
 * Holds one measured matrix cell in its JSON shape and converts it to and from the stored
 * CellWithAccessories shape. mapped builds a Cell tied to the given parent matrix id and maps the
 * part, anchor and building point lists element by element. from does the reverse for a whole list
 * of stored cells.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.MapperWithId

@JsonClass(generateAdapter = true)
data class MatrixMeasurementCell(
    val cellIndex: Int,
    val originIndex: Int?,
    val mounted: Boolean,
    val widthInCentimeters: Int,
    val heightInCentimeters: Int,
    val parts: List<MatrixMeasurementPart>,
    val anchors: List<MatrixMeasurementAnchor>,
    val buildingPoints: List<MatrixMeasurementBuildingPoint>,
) : MapperWithId<CellWithAccessories, String> {
    override fun mapped(parentId: String): CellWithAccessories {
        // cellIndex fills both index and displayIndex, so a cell mapped this way always has the
        // two equal.
        val cell = with(this) {
            Cell(
                index = cellIndex,
                displayIndex = cellIndex,
                originIndex = originIndex,
                heightInCentimeters = heightInCentimeters,
                widthInCentimeters = widthInCentimeters,
                isMounted = mounted,
                matrixId = parentId,
            )
        }

        val markers = with(this) {
            // The JSON parts list becomes the markers list of CellWithAccessories.
            parts.map { marker ->
                marker.mapped()
            }
        }

        val anchors = with(this) {
            anchors.map { marker ->
                marker.mapped()
            }
        }

        val buildingPoints = with(this) {
            buildingPoints.map { marker ->
                marker.mapped()
            }
        }

        return CellWithAccessories(
            cell = cell,
            markers = markers,
            anchors = anchors,
            buildingPoints = buildingPoints,
        )
    }

    public companion object {
        /**
         * The lambda destructures each CellWithAccessories by position, not by name. cellIndex is
         * read from displayIndex and index is dropped. For example, a stored cell with index 3 and
         * displayIndex 5 yields cellIndex 5, and mapping it back gives index 5 as well.
         */
        public fun from(cells: List<CellWithAccessories>): List<MatrixMeasurementCell> = cells.map { (cell, parts, anchors, buildingPoints) ->
            with(cell) {
                MatrixMeasurementCell(
                    cellIndex = displayIndex,
                    originIndex = originIndex,
                    mounted = isMounted,
                    widthInCentimeters = widthInCentimeters,
                    heightInCentimeters = heightInCentimeters,
                    parts = MatrixMeasurementPart.from(parts),
                    anchors = MatrixMeasurementAnchor.from(anchors),
                    buildingPoints = MatrixMeasurementBuildingPoint.from(buildingPoints)
                )
            }
        }
    }
}
