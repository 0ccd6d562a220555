package item

import anchor.AnchorInfo
import app.editor.action.AnchorKey
import app.editor.action.EditorState
import app.editor.action.MarkerKey
import app.editor.action.RowColumn
import de.veltanex.matrix.table.EdgePosition
import gable.Gable
import marker.view.Decoration
import marker.view.Markers

/**
 * One slot of the matrix table, in the grid's index order: the cell where the header row meets
 * the header column, the column headers (top row), the row headers (first column) and the cells.
 * Used by the matrix screen, its table adapter and the state mediator.
 */
sealed class Item {

    /** An item that can take markers; markers are not accepted on any of [positions]. */
    interface Marker {
        val positions: Set<Decoration>
    }

    /** The corner where the column headers and the row headers meet. */
    object Corner : Item()

    /** A column header; [width] stays null until a width is set. */
    class ColumnItem(var width: Int? = null) : Item() {
        val value: Float get() = amount / 100f
        val amount: Int get() = width ?: 0
    }

    /** A row header at the edge position [bounds]; [height] stays null until a height is set. */
    class RowItem(val bounds: EdgePosition, var height: Int? = null) : Item() {
        val value: Float get() = amount / 100f
        val amount: Int get() = height ?: 0
    }

    /**
     * A matrix cell. [borders] holds the selected decorations of this cell ([Decoration.NoBorder]
     * for the cell itself); [originIndex] is the cell's index before editing, null for a cell added
     * while editing or when nothing is being edited.
     */
    class CellItem(
        val rowColumn: RowColumn,
        val originIndex: Int? = null,
        val borders: MutableSet<Decoration> = mutableSetOf(),
        val markers: MutableMap<MarkerKey, Markers> = mutableMapOf(),
        val anchors: MutableMap<AnchorKey, AnchorInfo> = mutableMapOf(),
        var gable: Gable? = null,
        val isDisabled: Boolean = false,
    ) : Item(), Marker {

        override val positions: Set<Decoration> get() = borders

        val isSelected: Boolean get() = borders.contains(Decoration.NoBorder)

        /** A cell that was there before editing began. */
        val isLocked: Boolean get() = originIndex != null

        /** Only mounted anchors are shown. */
        val anchorsView: Map<AnchorKey, AnchorInfo> get() = anchors.filterValues { it.mounted }

        /** Only enabled markers are shown. */
        val markersView: Map<MarkerKey, Markers> get() = markers.filterValues { it.isEnabled }
    }

    companion object {
        /**
         * Builds the item for grid [index]: the end index is the corner, the rest of the last grid
         * row the column headers, the other row starts the row headers, everything else a cell.
         * A cell takes its selected decorations from [selection].
         */
        fun cell(index: Int, grid: EditorState.Grid, selection: EditorState.DisabledKeys? = null, originIndex: Int? = null): Item =
            when {
                grid.isAtEnd(index) -> Corner
                grid.isInLastRow(index) -> ColumnItem()
                grid.isAtRowStart(index) -> RowItem(EdgePosition.fromIndex(grid.toRowColumn(index).first, grid))
                else -> {
                    val (row, column) = grid.toRowColumn(index)
                    val rowColumn = RowColumn(row, column)
                    val borders = selection?.keys.orEmpty().filter { it.rowColumn == rowColumn }.map { it.position }
                    CellItem(rowColumn, originIndex, borders.toMutableSet())
                }
            }
    }
}
