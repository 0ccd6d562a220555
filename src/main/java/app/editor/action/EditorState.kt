/*
 * Defines the Parcelable states of a step-by-step matrix editor as a sealed hierarchy. Each state
 * reports through accepts which Actions it takes, and reduce either mutates the state's own
 * collection and returns this or returns the next state; onAction pushes side effects into a
 * StateMediator. Reset actions move forward from ColumnWidths through Markers, Anchors and Points
 * to Finished(true), with ColumnWidths and Markers needing Reset.Everything, while Dismiss walks
 * back from Points through Anchors, Markers, ColumnWidths, RowHeights and DisabledKeys to
 * EditHistory. The per-cell states keep mutable collections that are refilled in place, so
 * EditHistory.onAction can re-key the states it finds through the mediator without replacing them.
 * reduce throws ActionNotAllowedException for any action a state does not handle.
 */
package app.editor.action

import android.content.Context
import android.os.Parcelable
import de.velnenia.scaffolding.R.drawable as IconRes
import de.velnenia.scaffolding.R.string as ResStrings
import kotlinx.parcelize.Parcelize
import anchor.AnchorInfo
import gable.Gable
import marker.view.Markers as MarkerInfo
import marker.view.Decoration

/**
 * Base state: typeId is passed in by each subclass and also seeds level, titleRes feeds
 * getTitleText, and hintRes stays private behind getHintText.
 */
@Parcelize
sealed class EditorState(val typeId: Int, val titleRes: Int, private val hintRes: Int) : Parcelable {

    /**
     * Drawable resource for the state's icon; only Intro and Points replace the default.
     */
    open val kind: Int
        get() = IconRes.defaultIcon

    /**
     * Defaults to typeId; Idle, Grid and EditHistory override it with fixed values that differ
     * from their typeId.
     */
    open val level: Int = typeId

    /**
     * Only Intro turns this off.
     */
    open val isUndoable: Boolean
        get() = true

    /**
     * The grid is passed lazily, so states that return a constant never force it; RowHeights and
     * ColumnWidths read it to compare their entry count with the grid size.
     */
    abstract fun isValidFor(reducedState: Lazy<Grid?>): Boolean

    abstract fun accepts(action: Action): Boolean

    abstract fun canMerge(other: EditorState?): Boolean

    /**
     * Returns this after changing the state's own collection, or a new state object to move to;
     * unhandled actions throw.
     */
    abstract fun reduce(action: Action): EditorState

    /**
     * Uses getText rather than getString, so styling in the hint resource is kept in the returned
     * CharSequence.
     */
    open fun getHintText(context: Context): CharSequence = context.getText(hintRes)

    /**
     * Plain lookup without format arguments; subclasses whose title takes a count or size override
     * this.
     */
    open fun getTitleText(context: Context): String = context.getString(titleRes)

    /**
     * Side-effect hook, separate from reduce; the default does nothing.
     */
    open fun onAction(action: Action, mediator: StateMediator) = Unit

    /**
     * Starting state: CreateMatrix is the only action it takes, and it leads to a Grid.
     */
    @Parcelize
    object Idle : EditorState(0, ResStrings.idleTitle, ResStrings.idleHint) {

        /**
         * Reports level 1 even though its typeId is 0.
         */
        override val level: Int
            get() = 1

        /**
         * Idle never counts as valid, whatever grid is passed.
         */
        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = false

        override fun accepts(action: Action): Boolean = action is Action.CreateMatrix

        override fun canMerge(other: EditorState?): Boolean = false

        /**
         * Builds the Grid positionally from the action's columns, rows and orientation; any other
         * action throws.
         */
        override fun reduce(action: Action): EditorState = when(action){
            is Action.CreateMatrix -> Grid(action.columns, action.rows, action.orientation)
            else -> throw ActionNotAllowedException(action, this)
        }
    }

    /**
     * Non-undoable state with its own icon; its only exit is Reset, which ends in Finished(false).
     */
    @Parcelize
    object Intro : EditorState(10, ResStrings.introTitle, ResStrings.introHint){

        override val kind: Int
            get() = IconRes.introIcon

        override val isUndoable: Boolean
            get() = false

        /**
         * Valid for any grid, including a null one.
         */
        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        override fun accepts(action: Action): Boolean = action is Action.MarkerAction.Marker || action == Action.MarkerAction.Open

        override fun canMerge(other: EditorState?): Boolean = false

        /**
         * Intro accepts only MarkerAction.Marker and Open, but reduces only Reset, so any accepted action
         * passed to reduce throws.
         */
        override fun reduce(action: Action): EditorState = when(action){
            is Action.Reset -> Finished(false)
            else -> throw ActionNotAllowedException(action, this)
        }
    }

    /**
     * Cells are numbered from 0 in flat row-major order; index row 0 is the top row of the layout,
     * and orientation decides whether column positions run left to right or mirrored.
     */
    @Parcelize
    data class Grid(val rows: Int, val columns: Int, val orientation: Orientation) : EditorState(1, ResStrings.matrixTitle, ResStrings.matrixHint) {

        /**
         * Level 2 while its typeId is 1.
         */
        override val level: Int
            get() = 2

        val cellCount: Int
            get() = rows * columns

        /**
         * The row is counted from the bottom and the column is mirrored for Right. With 3 rows and
         * 4 columns, index 5 is flat row 1, so row = 3-1-1 = 1, and the column is 5%4 = 1 for Left
         * or 4-1-1 = 2 for Right.
         */
        fun toRowColumn(index: Int): Pair<Int, Int> = rows - 1 - index / columns to when (orientation) {
            Orientation.Left -> index % columns
            Orientation.Right -> columns - 1 - index % columns
        }

        /**
         * True for the last flat row [cellCount-columns, cellCount), except for the end cell. With
         * 3x4 that row is 8..11, minus 8 for Left or 11 for Right.
         */
        fun isInLastRow(index: Int): Boolean = if (isAtEnd(index)) false else {
            val lastRowStart = cellCount - columns
            index < cellCount && lastRowStart <= index
        }

        /**
         * Left starts a row at index%columns == 0 and Right at columns-1; the end cell is
         * excluded. With 4 columns and Right, indices 3 and 7 are row starts, while 11 is the end
         * cell and gives false.
         */
        fun isAtRowStart(index: Int): Boolean = if (isAtEnd(index)) false else when (orientation) {
            Orientation.Left -> index % columns == 0
            Orientation.Right -> index % columns == columns - 1
        }

        /**
         * With 3x4, Left ends at index 8 and Right at 11; through toRowColumn both map to row 0,
         * column 0.
         */
        fun isAtEnd(index: Int): Boolean = when (orientation) {
            Orientation.Left -> index == cellCount - columns
            Orientation.Right -> index == cellCount - 1
        }

        /**
         * Replays the recorded edits in order on copies, changing the size by one per edit; the
         * amount stored in each edit is not read here. With 3x4 and [AddEdit.Column,
         * RemoveEdit.Row], the result is 2 rows by 5 columns. Null history returns this same
         * instance.
         */
        fun applyEdits(editHistory: EditHistory?): Grid {
            if (editHistory == null) return this
            // copy keeps the orientation, so only rows and columns change across the replay.
            var grid = this
            for (edit in editHistory.history) {
                grid = when (edit) {
                    is EditHistory.Edit.AddEdit.Column -> grid.copy(columns = grid.columns + 1)
                    is EditHistory.Edit.AddEdit.Row -> grid.copy(rows = grid.rows + 1)
                    is EditHistory.Edit.RemoveEdit.Column -> grid.copy(columns = grid.columns - 1)
                    is EditHistory.Edit.RemoveEdit.Row -> grid.copy(rows = grid.rows - 1)
                }
            }
            return grid
        }

        /**
         * Inverse of toRowColumn. With 3x4 and Left, row 1 and column 1 give matrixRow 1 and
         * matrixColumn 1, so the index is 1*4+1 = 5, matching toRowColumn(5).
         */
        fun indexOf(row: Int, column: Int): Int {
            val matrixRow = rows - 1 - row
            val matrixColumn = when (orientation) {
                Orientation.Left -> column
                Orientation.Right -> columns - 1 - column
            }
            // Positions outside the grid give -1 instead of an index.
            if (matrixRow !in 0 until rows) return -1
            if (matrixColumn !in 0 until columns) return -1
            return matrixRow * columns + matrixColumn
        }

        /**
         * Subtracts rows minus (row + offset) from the index. With 3x4 and index 5 (row 1), Left
         * uses offset 1 and gives 5-(3-2) = 4, while Right uses offset 2 and gives 5-(3-3) = 5.
         */
        fun getShiftedIndex(index: Int): Int {
            val offset = if (orientation == Orientation.Left) 1 else 2
            val row = toRowColumn(index).first
            return index - (rows - (row + offset))
        }

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        override fun accepts(action: Action): Boolean = action is Action.ToggleFields || action is HeightsAction

        override fun canMerge(other: EditorState?): Boolean = false

        /**
         * Neither branch stays in Grid: ToggleFields seeds DisabledKeys from getEnabledKeys, and
         * HeightsAction seeds RowHeights from a mutable copy of amount.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.ToggleFields -> DisabledKeys(action.getEnabledKeys().toMutableList())
            is HeightsAction -> RowHeights(action.amount.toMutableMap())
            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * Shares matrixTitle with DisabledKeys but always supplies 0 as the format argument.
         */
        override fun getTitleText(context: Context): String = context.getString(titleRes, 0)

        /**
         * Produces text such as "[Grid] (3/4 - " followed by the orientation's toString and ")".
         */
        override fun toString(): String = buildString {
            append("[")
            append(Grid::class.simpleName)
            append("] (")
            append(rows)
            append("/")
            append(columns)
            append(" - ")
            append(orientation)
            append(")")
        }
    }

    /**
     * initialDisabledKeys defaults to a Set copied from the list at construction, so later
     * in-place changes to disabledKeys do not alter it.
     */
    @Parcelize
    data class DisabledKeys(val disabledKeys: MutableList<CellPositionKey> = mutableListOf(), val initialDisabledKeys: Set<CellPositionKey> = disabledKeys.toSet()) : EditorState(2, ResStrings.matrixTitle, ResStrings.matrixHint) {

        /**
         * Returns the same list object typed as read-only, so readers see later changes made
         * through setKeys or reduce.
         */
        val keys: List<CellPositionKey> get() = disabledKeys

        /**
         * Clears and refills the existing list instead of replacing it, so this object, as found
         * through the mediator, carries the new keys.
         */
        fun setKeys(keys: List<CellPositionKey>) {
            disabledKeys.clear()
            disabledKeys.addAll(keys)
        }

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        override fun accepts(action: Action): Boolean = action is Action.ToggleFields || action is HeightsAction

        /**
         * Merging is allowed only with an EditHistory.
         */
        override fun canMerge(other: EditorState?): Boolean = other is EditHistory

        override fun reduce(action: Action): EditorState = when (action) {
            is Action.ToggleFields -> {
                // A true value adds the key and false removes it; adding a key that is already
                // present appends a second copy, and remove drops only the first occurrence.
                for (pair in action.keys) {
                    if (pair.value) disabledKeys.add(pair.key) else disabledKeys.remove(pair.key)
                }
                this
            }

            is HeightsAction -> RowHeights(action.amount.toMutableMap())
            is Action.Dismiss -> EditHistory()
            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * Sends the same key map to the mediator as applyLockChanges, independently of the list
         * update in reduce.
         */
        override fun onAction(action: Action, mediator: StateMediator) {
            if (action is Action.ToggleFields) mediator.applyLockChanges(action.keys)
        }

        /**
         * The count passed to the title covers only keys whose position is Decoration.NoBorder.
         */
        override fun getTitleText(context: Context): String =
            context.getString(titleRes, disabledKeys.count{ pos-> pos.position is Decoration.NoBorder })

        override fun toString(): String = buildString {
            append("[")
            append(DisabledKeys::class.simpleName)
            append("] (")
            append(disabledKeys.size)
            append(")")
        }
    }

    /**
     * Records row and column insertions and removals for Grid.applyEdits. Its onAction re-keys the
     * cell-based data in the other states so the data follows the cells it belonged to.
     */
    @Parcelize
    data class EditHistory(val history: MutableList<Edit> = mutableListOf()) : EditorState(9, ResStrings.editingMatrixTitle, ResStrings.editingMatrixHint) {

        /**
         * Level 1 while its typeId is 9.
         */
        override val level: Int
            get() = 1

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        /**
         * Removal edits are accepted only when vertical is above 1; additions, Reset and Toggle
         * are always accepted.
         */
        override fun accepts(action: Action): Boolean = when (action) {
            is Action.Spacing.Padding.SplitPadding -> action.vertical > 1
            is Action.Spacing.Margin.Sides -> action.vertical > 1
            is Action.Spacing.Padding.UniformPadding,
            is Action.Spacing.Margin.AllSides, is Action.Reset, is Action.MarkerAction.Toggle -> true

            else -> false
        }

        override fun canMerge(other: EditorState?): Boolean = false

        /**
         * Padding actions map to column edits and Margin actions to row edits, each carrying
         * action.amount. Reset.Everything leaves without recording and returns a fresh, empty
         * DisabledKeys.
         */
        override fun reduce(action: Action): EditorState {
            val edit = when (action) {
                is Action.Spacing.Padding.UniformPadding -> Edit.AddEdit.Column(action.amount)
                is Action.Spacing.Padding.SplitPadding -> Edit.RemoveEdit.Column(action.amount)

                is Action.Spacing.Margin.Sides -> Edit.RemoveEdit.Row(action.amount)
                is Action.Spacing.Margin.AllSides -> Edit.AddEdit.Row(action.amount)

                is Action.Reset.Everything -> return DisabledKeys()

                else -> throw ActionNotAllowedException(action, this)
            }
            // Appends to the same mutable list and returns this, so the history grows across
            // calls.
            history += edit
            return this
        }

        override fun onAction(action: Action, mediator: StateMediator) {

            // Each lookup takes only the first state of its type among getStates; a type that is
            // absent yields null, and its update below is skipped through ?.
            val disabledKeys = mediator.getStates().filterIsInstance<DisabledKeys>().firstOrNull()
            val rowHeights = mediator.getStates().filterIsInstance<RowHeights>().firstOrNull()
            val columnWidths = mediator.getStates().filterIsInstance<ColumnWidths>().firstOrNull()
            val markers = mediator.getStates().filterIsInstance<Markers>().firstOrNull()
            val anchors = mediator.getStates().filterIsInstance<Anchors>().firstOrNull()
            val gables = mediator.getStates().filterIsInstance<Points>().firstOrNull()

            // Padding edits columns, so row heights are left alone while column widths are re-keyed;
            // Margin edits rows, so the reverse holds.
            when (action) {
                is Action.Spacing.Padding -> {
                    // Each shift helper builds a new collection from the current contents before
                    // the setter clears the original, so the read is finished before anything is
                    // cleared.
                    disabledKeys?.setKeys(shiftKeys(disabledKeys, action))
                    markers?.setMarkers(shiftMarkers(markers, action))
                    anchors?.setAnchors(shiftAnchors(anchors, action))
                    columnWidths?.setWidths(shiftWidths(columnWidths, action))
                    gables?.setPoints(shiftPoints(gables, action))
                }

                is Action.Spacing.Margin -> {
                    disabledKeys?.setKeys(shiftKeysMargin(disabledKeys, action))
                    markers?.setMarkers(shiftMarkersMargin(markers, action))
                    anchors?.setAnchors(shiftAnchorsMargin(anchors, action))
                    rowHeights?.setHeights(shiftHeights(rowHeights, action))
                    gables?.setPoints(shiftPointsMargin(gables, action))
                }

                is Action.Reset -> {
                    // Writes back the values read from the mediator for both row heights and
                    // column widths; this branch covers every Reset subtype, while reduce handles
                    // only Reset.Everything.
                    mediator.setRowHeights(mediator.getRowHeights())
                    mediator.setColumnWidths(mediator.getColumnWidths())
                }

                else -> throw ActionNotAllowedException(action, this)
            }
        }

        /**
         * Heights are keyed by row, so only margin shifts apply; entries on the removed row are
         * dropped by filterNotNull.
         */
        private fun shiftHeights(heights: RowHeights, margin: Action.Spacing.Margin): Map<RowColumn, Int> = heights.heights.map {
            shiftRowColumnMargin(it.key, margin)?.let { newRowColumn -> newRowColumn to it.value }
        }.filterNotNull().toMap()

        /**
         * Copies each key with its shifted rowColumn and keeps the marker value; keys in a removed
         * column vanish.
         */
        private fun shiftMarkers(markers: Markers, padding: Action.Spacing.Padding): Map<MarkerKey, MarkerInfo> = markers.markers.map {
            val newRowColumn = shiftRowColumnPadding(it.key.rowColumn, padding) ?: return@map null
            it.key.copy(rowColumn = newRowColumn) to it.value
        }.filterNotNull().toMap()

        private fun shiftMarkersMargin(markers: Markers, margin: Action.Spacing.Margin): Map<MarkerKey, MarkerInfo> = markers.markers.map {
            val newRowColumn = shiftRowColumnMargin(it.key.rowColumn, margin) ?: return@map null
            it.key.copy(rowColumn = newRowColumn) to it.value
        }.filterNotNull().toMap()

        /**
         * SplitPadding removes column `amount`: columns before it stay, that column's entries are
         * dropped (null), columns after it move left by one. With amount 2, column 1 stays, column 2
         * is dropped, column 5 becomes column 4.
         */
        private fun shiftRowColumnPadding(key: RowColumn, padding: Action.Spacing.Padding): RowColumn? = when (padding) {
            is Action.Spacing.Padding.SplitPadding -> when {
                key.column < padding.amount -> key
                key.column == padding.amount -> null
                else -> key.addColumns(-1)
            }

            is Action.Spacing.Padding.UniformPadding -> when {
                // UniformPadding inserts at column amount: with amount 2, column 1 stays, and
                // column 2 and every later column move right, so column 2 becomes 3.
                key.column < padding.amount -> key
                else -> key.addColumns(1)
            }
        }

        /**
         * The same rule on rows: Sides removes row `amount` and moves higher rows down, AllSides
         * inserts at `amount` and pushes that row and higher ones up.
         */
        private fun shiftRowColumnMargin(key: RowColumn, margin: Action.Spacing.Margin): RowColumn? = when (margin) {
            is Action.Spacing.Margin.Sides -> when {
                key.row < margin.amount -> key
                // With Sides amount 0, entries on row 0 are dropped and row 3 becomes row 2.
                key.row == margin.amount -> null
                else -> key.addRows(-1)
            }

            is Action.Spacing.Margin.AllSides -> when {
                key.row < margin.amount -> key
                else -> key.addRows(1)
            }
        }

        /**
         * Widths are keyed by RowColumn directly, so the shifted key replaces the old one and the
         * width value is kept.
         */
        private fun shiftWidths(widths: ColumnWidths, padding: Action.Spacing.Padding): Map<RowColumn, Int> = widths.widths.map {
            val newRowColumn = shiftRowColumnPadding(it.key, padding) ?: return@map null
            newRowColumn to it.value
        }.filterNotNull().toMap()

        /**
         * Keeps the original order of the keys and skips any key whose column is removed, instead
         * of adding a null.
         */
        private fun shiftKeys(keys: DisabledKeys, padding: Action.Spacing.Padding): List<CellPositionKey> = mutableListOf<CellPositionKey>().also { newKeys ->
            for (key in keys.disabledKeys) {
                val newRowColumn = shiftRowColumnPadding(key.rowColumn, padding) ?: continue
                newKeys += key.copy(rowColumn = newRowColumn)
            }
        }

        /**
         * Row counterpart of shiftKeys, using the margin rule.
         */
        private fun shiftKeysMargin(keys: DisabledKeys, margin: Action.Spacing.Margin): List<CellPositionKey> = mutableListOf<CellPositionKey>().also { newKeys ->
            for (key in keys.disabledKeys) {
                val newRowColumn = shiftRowColumnMargin(key.rowColumn, margin) ?: continue
                newKeys += key.copy(rowColumn = newRowColumn)
            }
        }

        /**
         * Same pattern as shiftMarkers, applied to anchor keys.
         */
        private fun shiftAnchors(anchors: Anchors, padding: Action.Spacing.Padding): Map<AnchorKey, AnchorInfo> = anchors.anchors.map {
            val newRowColumn = shiftRowColumnPadding(it.key.rowColumn, padding) ?: return@map null
            it.key.copy(rowColumn = newRowColumn) to it.value
        }.filterNotNull().toMap()

        private fun shiftAnchorsMargin(anchors: Anchors, margin: Action.Spacing.Margin): Map<AnchorKey, AnchorInfo> = anchors.anchors.map {
            val newRowColumn = shiftRowColumnMargin(it.key.rowColumn, margin) ?: return@map null
            it.key.copy(rowColumn = newRowColumn) to it.value
        }.filterNotNull().toMap()

        // A point on a removed row or column is dropped.
        private fun shiftPoints(points: Points, padding: Action.Spacing.Padding): Map<RowColumn, Gable> = points.points.map {
            // Returning from the map lambda only, so a point whose column is removed is dropped,
            // as in the other shifters.
            val newRowColumn = shiftRowColumnPadding(it.key, padding) ?: return@map null
            newRowColumn to it.value
        }.filterNotNull().toMap()

        private fun shiftPointsMargin(points: Points, margin: Action.Spacing.Margin): Map<RowColumn, Gable> = points.points.map {
            // Same as the padding case: a point on the removed row is dropped, and the
            // others are kept.
            val newRowColumn = shiftRowColumnMargin(it.key, margin) ?: return@map null
            newRowColumn to it.value
        }.filterNotNull().toMap()

        /**
         * Four leaf edit types, each carrying the amount of the action that produced it;
         * Grid.applyEdits reads only their types.
         */
        sealed class Edit : Parcelable {

            sealed class RemoveEdit : Edit() {

                @Parcelize
                data class Row(val row: Int) : RemoveEdit()

                @Parcelize
                data class Column(val column: Int) : RemoveEdit()
            }

            sealed class AddEdit : Edit() {

                @Parcelize
                data class Row(val row: Int) : AddEdit()

                @Parcelize
                data class Column(val column: Int) : AddEdit()
            }
        }
    }

    /**
     * Per-row heights keyed by RowColumn. Only Height actions write here, and each one is also
     * passed to the mediator through onAction.
     */
    @Parcelize
    data class RowHeights(val heights: MutableMap<RowColumn, Int> = mutableMapOf()) : EditorState(3, ResStrings.rowHeightsTitle, ResStrings.sizesHint) {

        /**
         * Refills the existing map in place for EditHistory's row shifts.
         */
        fun setHeights(updatedHeights: Map<RowColumn, Int>) {
            heights.clear()
            heights.putAll(updatedHeights)
        }

        /**
         * Valid only when there is one entry fewer than the grid's rows; with 4 rows, 3 entries
         * are needed. A null grid gives null, which never equals the size.
         */
        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = reducedState.value?.rows?.minus(1) == heights.size

        override fun accepts(action: Action): Boolean = when (action) {
            is Action.MarkerAction.Hide, is Action.SizeAction.Height, is WidthsAction, is Action.Dismiss -> true
            else -> false
        }

        /**
         * Merging is allowed with any state, including null.
         */
        override fun canMerge(other: EditorState?): Boolean = true

        /**
         * Height overwrites or adds the entry for its rowColumn and stays here. WidthsAction moves
         * on to ColumnWidths built from a copy of amount, and Dismiss goes back to an empty
         * DisabledKeys.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.SizeAction.Height -> {
                heights[action.rowColumn] = action.height
                this
            }

            is WidthsAction -> ColumnWidths(action.amount.toMutableMap())

            is Action.Dismiss -> DisabledKeys()

            else -> throw ActionNotAllowedException(action, this)
        }

        override fun onAction(action: Action, mediator: StateMediator) {
            // Passes the same rowColumn and height to setCellSpan.
            if (action is Action.SizeAction.Height) mediator.setCellSpan(action.rowColumn, action.height)
        }

        /**
         * Sums the stored heights and divides by 100; heights 150 and 250 give 4.0.
         */
        override fun getTitleText(context: Context): String =
            context.getString(titleRes, heights.values.sum() / 100f)

        override fun toString(): String = buildString {
            append("[")
            append(RowHeights::class.simpleName)
            append("] (")
            append(heights)
            append(")")
        }
    }

    /**
     * Per-column widths keyed by RowColumn; unlike RowHeights, width changes stay in this map and
     * are not sent to the mediator.
     */
    @Parcelize
    data class ColumnWidths(val widths: MutableMap<RowColumn, Int> = mutableMapOf()) : EditorState(4, ResStrings.columnWidthsTitle, ResStrings.sizesHint) {

        fun setWidths(updatedWidths: Map<RowColumn, Int>) {
            widths.clear()
            widths.putAll(updatedWidths)
        }

        /**
         * Same size rule on columns: 5 columns need 4 entries.
         */
        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = reducedState.value?.columns?.minus(1) == widths.size

        override fun accepts(action: Action): Boolean = when (action) {
            is Action.MarkerAction.Flush, is Action.SizeAction.Width, is Action.Reset, is Action.Dismiss -> true
            else -> false
        }

        override fun canMerge(other: EditorState?): Boolean = true

        /**
         * Width sets its entry and stays here. Reset.Everything moves on to an empty Markers, and
         * Dismiss goes back to an empty RowHeights; any other Reset subtype throws.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.SizeAction.Width -> {
                widths[action.rowColumn] = action.width
                this
            }

            is Action.Reset.Everything -> Markers()

            is Action.Dismiss -> RowHeights()

            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * Same scaling as RowHeights: widths 100 and 50 give 1.5.
         */
        override fun getTitleText(context: Context): String =
            context.getString(titleRes, widths.values.sum() / 100f)

        override fun toString(): String = buildString {
            append("[")
            append(ColumnWidths::class.simpleName)
            append("] (")
            append(widths)
            append(")")
        }
    }

    /**
     * Per-cell marker data keyed by MarkerKey, holding MarkerInfo values.
     */
    @Parcelize
    data class Markers(val markers: MutableMap<MarkerKey, MarkerInfo> = mutableMapOf()) : EditorState(5, ResStrings.markersTitle, ResStrings.markersHint) {

        fun setMarkers(updatedMarkers: Map<MarkerKey, MarkerInfo>) {
            markers.clear()
            markers.putAll(updatedMarkers)
        }

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        /**
         * Accepts a Marker action only when its position is not already in action.item.positions.
         */
        override fun accepts(action: Action): Boolean = when (action) {
            is Action.MarkerAction.Marker -> if (action.item.positions.contains(action.position)) false else true
            is Action.Reset.Everything, is Action.Dismiss -> true
            else -> false
        }

        override fun canMerge(other: EditorState?): Boolean = true

        /**
         * Single with an empty marker list removes the key; otherwise it stores a new MarkerInfo
         * wrapping that list.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.MarkerBatch.Single -> {
                if (action.markers.isEmpty()) {
                    markers.remove(action.key)
                } else {
                    markers[action.key] = MarkerInfo(action.markers)
                }
                this
            }

            is Action.MarkerBatch.Bulk -> {
                // An empty bulk map clears every marker rather than leaving them as they are. In a
                // non-empty map, entries without markers delete their key.
                if (action.keyToMarkers.isEmpty()) markers.clear()
                else for (entry in action.keyToMarkers) {
                    if (entry.value.hasMarkers()) {
                        markers[entry.key] = entry.value
                    } else {
                        markers.remove(entry.key)
                    }
                }
                this
            }

            is Action.Reset.Everything -> Anchors()

            is Action.Dismiss -> ColumnWidths()

            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * The title counts individual markers, and only in entries whose isEnabled is true.
         */
        override fun getTitleText(context: Context): String =
            context.getString(titleRes, markers.filterValues { it.isEnabled }.values.sumOf { it.markers.size })

        override fun toString(): String = buildString {
            append("[")
            append(Markers::class.simpleName)
            append("] (")
            append(markers)
            append(")")
        }
    }

    /**
     * Terminal state: it accepts nothing and reduce always throws. The flag is true when reached
     * from Points and false from Intro.
     */
    @Parcelize
    data class Finished(val shouldExportMatrix: Boolean) : EditorState(8, ResStrings.finishedTitle, ResStrings.finishedHint) {

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = false

        override fun accepts(action: Action): Boolean = false

        override fun canMerge(other: EditorState?): Boolean = false

        override fun reduce(action: Action): EditorState = throw ActionNotAllowedException(action, this)
    }

    /**
     * Per-cell anchors keyed by AnchorKey, shifted by EditHistory together with the other
     * cell-keyed states.
     */
    @Parcelize
    data class Anchors(val anchors: MutableMap<AnchorKey, AnchorInfo> = mutableMapOf()) : EditorState(6, ResStrings.anchorsTitle, ResStrings.anchorsHint) {

        fun setAnchors(updatedAnchors: Map<AnchorKey, AnchorInfo>) {
            anchors.clear()
            anchors.putAll(updatedAnchors)
        }

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        override fun accepts(action: Action): Boolean = when (action) {
            is Action.MarkerAction.Open, is Action.Dismiss, is Action.Reset -> true
            else -> false
        }

        override fun canMerge(other: EditorState?): Boolean = true

        /**
         * Single stores the AnchorInfo only if hasAnchors is true, otherwise it removes the key.
         * Any Reset moves on to an empty Points, and Dismiss goes back to an empty Markers.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.AnchorBatch.Single -> {
                if (action.anchors.hasAnchors()) {
                    anchors[action.key] = action.anchors
                } else {
                    anchors.remove(action.key)
                }
                this
            }

            is Action.AnchorBatch.Bulk -> {
                // As in Markers, an empty bulk map clears everything.
                if (action.keyToAnchors.isEmpty()) anchors.clear()
                else for (entry in action.keyToAnchors) {
                    if (entry.value.hasAnchors()) {
                        anchors[entry.key] = entry.value
                    } else {
                        anchors.remove(entry.key)
                    }
                }
                this
            }

            is Action.Reset -> Points()

            is Action.Dismiss -> Markers()

            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * Totals the anchors across all entries for the title.
         */
        override fun getTitleText(context: Context): String =
            context.getString(titleRes, anchors.values.sumOf { it.anchors.size })

        override fun toString(): String = buildString {
            append("[")
            append(Anchors::class.simpleName)
            append("] (")
            append(anchors)
            append(")")
        }
    }

    /**
     * Gable selected per RowColumn; the last editing step before Finished(true).
     */
    @Parcelize
    data class Points(val points: MutableMap<RowColumn, Gable> = mutableMapOf()) : EditorState(7, ResStrings.pointsTitle, ResStrings.pointsHint) {

        fun setPoints(updatedGableState: Map<RowColumn, Gable>) {
            points.clear()
            points.putAll(updatedGableState)
        }

        override val kind: Int
            get() = IconRes.pointsIcon

        override fun isValidFor(reducedState: Lazy<Grid?>): Boolean = true

        override fun accepts(action: Action): Boolean = when (action) {
            is Action.MarkerAction.Close, is Action.SelectGablePoint, is Action.Dismiss, is Action.Reset -> true
            else -> false
        }

        override fun canMerge(other: EditorState?): Boolean = true

        /**
         * Reset of any subtype finishes with export requested; Dismiss returns to an empty
         * Anchors, discarding nothing from this map.
         */
        override fun reduce(action: Action): EditorState = when (action) {
            is Action.SelectGablePoint -> {
                val gable = action.gable
                // A null gable removes the point at this rowColumn; otherwise it stores the gable
                // under the rowColumn key.
                if (gable == null) points.remove(action.rowColumn)
                else points[action.rowColumn] = gable
                this
            }

            is Action.Reset -> Finished(true)

            is Action.Dismiss -> Anchors()

            else -> throw ActionNotAllowedException(action, this)
        }

        /**
         * The title shows how many cells have a gable.
         */
        override fun getTitleText(context: Context): String = context.getString(titleRes, points.size)

        override fun toString(): String = buildString {
            append("[")
            append(Points::class.simpleName)
            append("] (")
            append(points)
            append(")")
        }
    }

}
