/*
 * Room relation result that loads a Cell together with every Marker, Anchor and BuildingPoint
 * whose cellId equals the cell's id, and maps the cell onto an editor grid.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import app.editor.action.EditorState
import app.editor.action.RowColumn
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills the three lists in separate queries keyed on cell.id, so a cell with no accessories
 * yields empty lists.
 */
data class CellWithAccessories(
    @Embedded val cell: Cell,
    @Relation(parentColumn = "id", entityColumn = "cellId") val markers: List<Marker>,
    @Relation(parentColumn = "id", entityColumn = "cellId") val anchors: List<Anchor>,
    @Relation(parentColumn = "id", entityColumn = "cellId") val buildingPoints: List<BuildingPoint>,
) {
    /**
     * Takes the first and second values from state.toRowColumn(cell.index) and wraps them in a
     * RowColumn.
     */
    fun rowColumn(state: EditorState.Grid): RowColumn {
        val rowColumn = state.toRowColumn(cell.index)
        return RowColumn(rowColumn.first, rowColumn.second)
    }
}
