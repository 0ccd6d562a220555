package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import app.editor.action.EditorState
import app.editor.action.RowColumn

data class CellWithAccessories(
    val cell: Cell,
    val markers: List<Marker>,
    val anchors: List<Anchor>,
    val buildingPoints: List<BuildingPoint>,
) {
    /**
     * Converts cell.index through the grid state, copying the returned pair's first and second
     * into a RowColumn in that order.
     */
    fun rowColumn(state: EditorState.Grid): RowColumn {
        val rowColumn = state.toRowColumn(cell.index)
        return RowColumn(rowColumn.first, rowColumn.second)
    }
}
