/*
 * Room data access for matrix measurements, where most members restate the inherited
 * MatrixMeasurementDao signatures and one default method saves a whole MatrixWithCells. That
 * method writes the matrix row, then each cell. It uses each cell's returned row id as the cellId
 * of that cell's markers, anchors and building points before writing them, so children are always
 * stored after their parent cell.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.database

import androidx.room.Dao
import androidx.room.Transaction
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Anchor
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.BuildingPoint
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart

@Dao
interface MatrixMeasurementDaoRoom : MatrixMeasurementDao {

    override suspend fun deleteAllPending()

    override suspend fun deleteById(id: String)

    override suspend fun getAvailableAnchors(): List<MatrixMeasurementAvailableAnchor>

    override suspend fun getAvailableBuildingPoints(): List<MatrixMeasurementAvailableBuildingPoint>

    override suspend fun getAvailableParts(): List<MatrixMeasurementAvailablePart>

    override suspend fun getById(id: String): MatrixWithCells

    override suspend fun insert(matrix: MatrixMeasurement)

    override suspend fun insert(vararg anchors: MatrixMeasurementAvailableAnchor)

    override suspend fun insert(vararg buildingPoints: MatrixMeasurementAvailableBuildingPoint)

    override suspend fun insert(vararg anchors: Anchor)

    override suspend fun insert(vararg buildingPoints: BuildingPoint)

    /**
     * Returns one row id per cell passed; the graph insert below passes one cell at a time and
     * reads the first entry.
     */
    override suspend fun insert(vararg cells: Cell): List<Long>

    override suspend fun insert(vararg markers: Marker)

    override suspend fun insert(vararg parts: MatrixMeasurementAvailablePart)

    override suspend fun updateId(oldId: String, newId: String)

    override suspend fun updatePendingStateById(id: String, pending: Boolean)

    /**
     * Runs every insert below in one Room transaction, so a failure partway leaves no matrix with
     * only some of its cells or accessories.
     */
    @Transaction
    override suspend fun insert(matrix: MatrixWithCells): String {
        insert(matrix.matrix)

        // These four lists are mapped from the same matrix.cells, so index i in each belongs to
        // the same cell.
        val cells = matrix.cells.map { it.cell }
        val markersLists = matrix.cells.map { it.markers }
        val anchorsLists = matrix.cells.map { it.anchors }
        val buildingPointsLists = matrix.cells.map { it.buildingPoints }

        cells.forEachIndexed { i, cell ->
            cell.matrixId = matrix.matrix.id
            val markers = markersLists[i]
            val anchors = anchorsLists[i]
            val buildingPoints = buildingPointsLists[i]

            // the generated row id links the cell's accessories to it
            val cellOriginalId = insert(cell).first()

            markers.forEach { marker -> marker.cellId = cellOriginalId }
            anchors.forEach { anchor -> anchor.cellId = cellOriginalId }
            buildingPoints.forEach { buildingPoint -> buildingPoint.cellId = cellOriginalId }

            // Runs after the cellId assignments above; an empty list still calls insert with zero
            // items.
            insert(*markers.toTypedArray())
            insert(*anchors.toTypedArray())
            insert(*buildingPoints.toTypedArray())
        }
        // Returns the matrix id as given on input, unchanged by the inserts.
        return matrix.matrix.id
    }

}
