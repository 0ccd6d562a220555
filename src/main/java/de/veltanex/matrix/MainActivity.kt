/*
 * Hosts a table editor whose data lives in a StateMediator. Taps on buttons, menu items, cells,
 * headers, markers and anchors become Action objects. Most are checked with canApply and then
 * applied, often after the TableAdapter has already been updated directly. The mediator reports
 * each transition through applyStateChange, which routes the new EditorState to a sync routine and
 * then refreshes the title, hint text, edit buttons and menu icons. On restore, the sync routines
 * chain through the state kinds in order (grid, selection, row heights, column widths, markers,
 * anchors, points), so later data is laid over a table that already holds the earlier data. A
 * Finished state ends the activity and can return a MatrixMeasurementOutput built from the
 * mediator's states and items.
 */
package de.veltanex.matrix

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.TableScreenBinding
import de.veltanex.matrix.table.CellAnchor
import de.veltanex.matrix.table.TableAdapter
import app.anchor.ui.AnchorDialog
import app.anchor.ui.ApplyToOption
import app.anchor.ui.ConfirmDialog
import app.anchor.ui.GridInputDialog
import app.anchor.ui.MarkerSelectDialog
import app.anchor.ui.NumberInputDialog
import app.anchor.ui.SizePickerDialog
import app.editor.action.Action
import app.editor.action.AnchorKey
import app.editor.action.CellPositionKey
import app.editor.action.EditorState
import app.editor.action.HeightsAction
import app.editor.action.MarkerKey
import app.editor.action.Orientation
import app.editor.action.RowColumn
import app.editor.action.StateMediator
import app.editor.action.WidthsAction
import item.Item
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import marker.view.Decoration
import marker.view.Marker2 as Marker
import marker.view.Markers
import matrix.measurement.InteractionState
import matrix.measurement.MatrixMeasurementInput
import matrix.measurement.MatrixMeasurementOutput
import util.Logger
import util.applyEnabledStyle
import util.applyEnabledTint
import util.containsAnchorKey
import util.containsMarkerKey
import util.navigationButton
import util.setVisible

class MainActivity : AppCompatActivity() {

    private lateinit var binding: TableScreenBinding
    /**
     * Assigned in onCreate from the saved bundle or the measurement input. Every click handler and
     * sync routine reads it, so none of them may run before onCreate.
     */
    private lateinit var mediator: StateMediator
    /**
     * Null until onCreateOptionsMenu runs, so state changes that arrive earlier leave the confirm
     * icon untouched.
     */
    private var actionMenuItem: MenuItem? = null

    /**
     * Assigned only in buildTable and replaced on every rebuild. Delegates.notNull throws
     * IllegalStateException if any handler reads it before the first table exists.
     */
    private var adapter: TableAdapter by Delegates.notNull()

    /**
     * Read with base and parent base of 1, so the fraction resource comes back unscaled. The value
     * is handed to every TableAdapter.
     */
    private val fraction by lazy { resources.getFraction(R.fraction.table_scale, 1, 1) }
    /**
     * The calling intent must carry this parcelable. If it is missing, requireNotNull throws
     * IllegalArgumentException on first use, which is when a new mediator is built or a dialog
     * needs its marker, anchor or gable types.
     */
    private val measurementInput by lazy {
        requireNotNull(intent.getParcelableExtra<MatrixMeasurementInput>("MatrixMeasurementInput"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TableScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The listeners look up the mediator and adapter only when clicked, so they can be bound
        // before either exists.
        bindClickListeners()

        // The state listener is attached only after this, once the mediator exists for
        // applyStateChange to read.
        mediator = restoreMediator(savedInstanceState)

        mediator.setOnStateChanged(::applyStateChange)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Kept so updateMenuIcons can change the confirm item's icon and enabled look on every
        // later state change.
        actionMenuItem = menu.findItem(R.id.action_confirm)
        updateMenuIcons()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_confirm -> { dispatchToggleAction(); true }
            // Sends Action.Dismiss. updateMenuIcons enables this button only while
            // mediator.canUndo is true.
            android.R.id.home -> { dispatchNavigateUp(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that restoreMediator reads, so a recreated activity resumes
        // with the saved state set instead of the measurement input's initial states.
        outState.putParcelable("StateMediator", mediator)
    }

    // ── Click listeners ───────────────────────────────────────────────────────────

    private fun bindClickListeners() {
        // Each of the three buttons sends a fixed spacing action, applied only when the mediator
        // accepts it in the current state; otherwise the tap does nothing.
        binding.thirdButton.setOnClickListener {
            val action = Action.Spacing.Margin.AllSides(1)
            if (mediator.canApply(action)) mediator.applyAction(action)
        }
        binding.secondButton.setOnClickListener {
            val action = Action.Spacing.Padding.UniformPadding(1)
            if (mediator.canApply(action)) mediator.applyAction(action)
        }
        binding.firstButton.setOnClickListener {
            // Uses the current column count, so a table must already have been built.
            val action = Action.Spacing.Padding.UniformPadding(adapter.columnCount)
            if (mediator.canApply(action)) mediator.applyAction(action)
        }
    }

    private fun updateMenuIcons() {
        // The current state's kind is passed as the icon resource, so each state kind shows its
        // own confirm icon.
        actionMenuItem?.setIcon(mediator.currentState.kind)
        // Greyed out unless the mediator reports a table selection.
        actionMenuItem?.applyEnabledStyle(mediator.isTableSelected)
        binding.toolbar.navigationIcon?.applyEnabledTint(mediator.canUndo)
        // The navigation button view is disabled as well as tinted, so taps on it are ignored
        // while nothing can be undone.
        val button = binding.toolbar.navigationButton()
        button?.isEnabled = mediator.canUndo
    }

    private fun dispatchToggleAction() {
        // Grid and selection states move on with the current row heights, and the row-height state
        // with the current column widths. Every other state sends Reset.Everything. No canApply
        // check is made here.
        val action = when (mediator.currentState) {
            is EditorState.Grid, is EditorState.DisabledKeys -> HeightsAction(mediator.getRowHeights())
            is EditorState.RowHeights -> WidthsAction(mediator.getColumnWidths())
            else -> Action.Reset.Everything
        }
        mediator.applyAction(action)
    }

    private fun dispatchNavigateUp() {
        mediator.applyAction(Action.Dismiss)
    }

    /**
     * The deletion goes out as SplitPadding with the tapped column and the last column index. With
     * 5 columns, tapping column 2 gives SplitPadding(2, 4). canApply is checked here because this
     * can run later from a confirmation dialog.
     */
    private fun dispatchColumnAction(columnIndex: Int) {
        val lastColumn = adapter.columnCount - 1
        val action = Action.Spacing.Padding.SplitPadding(columnIndex, lastColumn)
        if (!mediator.canApply(action)) return
        mediator.applyAction(action)
    }

    private fun dispatchRowAction(rowIndex: Int) {
        val lastRow = adapter.rowCount - 1
        // Same scheme for rows: with 6 rows, tapping row 3 gives Sides(3, 5).
        val action = Action.Spacing.Margin.Sides(rowIndex, lastRow)
        if (!mediator.canApply(action)) return
        mediator.applyAction(action)
    }

    // ── State synchronisation ─────────────────────────────────────────────────────

    private fun applyStateChange(oldState: EditorState, newState: EditorState) {
        // The table is synced first. The title, hint, button and icon updates after it only read
        // the new state and the mediator.
        syncState(oldState, newState)
        updateActionBarTitle(newState)
        updateStatusText(newState)
        updateEditButtons(newState)
        updateMenuIcons()
    }

    private fun syncState(oldState: EditorState, newState: EditorState) {
        Logger.i("Changing state: $oldState --> $newState")
        // Each state kind has its own handler. Idle asks for a new grid, Grid rebuilds and scrolls
        // the table, and Finished ends the activity. The rest lay their own data over the earlier
        // states, rebuilding those first when coming from Idle.
        when (newState) {
            is EditorState.Idle -> showCreateMatrixDialog()
            is EditorState.Grid -> buildTable(newState, scroll = true)
            is EditorState.DisabledKeys -> syncSelectionState(oldState, newState)
            is EditorState.RowHeights -> syncRowHeightState(oldState, newState)
            is EditorState.ColumnWidths -> syncColumnWidthState(oldState, newState)
            is EditorState.Markers -> syncMarkerState(oldState, newState)
            is EditorState.Anchors -> syncAnchorState(oldState, newState)
            is EditorState.EditHistory -> syncEditHistoryState(newState)
            is EditorState.Points -> syncCellSizeState(oldState, newState)
            is EditorState.Finished -> finishWithResult(newState)
            is EditorState.Intro -> syncReadOnlyState(oldState)
        }
    }

    private fun updateActionBarTitle(newState: EditorState) {
        supportActionBar?.title = newState.getTitleText(this)
        // The subtitle shows the state's level only for undoable states; other states clear it.
        if (newState.isUndoable) {
            supportActionBar?.subtitle = getString(R.string.level_subtitle, newState.level)
        } else {
            supportActionBar?.subtitle = null
        }
    }

    private fun updateStatusText(newState: EditorState) {
        binding.titleText.text = newState.getHintText(this)
    }

    private fun updateEditButtons(newState: EditorState) {
        val isEditing = newState is EditorState.EditHistory
        with(binding) {
            buttonRow.setVisible(isEditing)
            // The table sits below the edit buttons while editing, below the hint text otherwise
            frameContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = if (isEditing) buttonRow.id else titleText.id
            }
        }
    }

    private fun showCreateMatrixDialog() {
        // The dialog's action goes to the mediator without a canApply check. The Grid state that
        // results then builds the table through syncState.
        GridInputDialog.show(this) { action ->
            mediator.applyAction(action)
        }
    }

    /**
     * Coming from Idle, the table is first built from the edit history if there is one, else from
     * the grid. The stored keys are then shown. They are expanded to edge keys unless the old
     * state is an EditHistory with at least one edit: for any other old state the cast gives null,
     * and isNullOrEmpty on null is true. Finally a RowHeights state, if present, is re-applied
     * with regenerate set, which cascades down the chain.
     */
    private fun syncSelectionState(oldState: EditorState, selection: EditorState.DisabledKeys, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.EditHistory>()?.let { syncEditHistoryState(it) }
                ?: mediator.findState<EditorState.Grid>()?.let { buildTable(it) }
        }
        if (fromIdle || regenerate) {
            adapter.setSelections(selection.keys.associateWith { true })
            refreshSelection(selection, (oldState as? EditorState.EditHistory)?.history.isNullOrEmpty())
        }
        mediator.findState<EditorState.RowHeights>()?.let { syncRowHeightState(selection, it, true) }
    }

    /**
     * Same pattern one step later. From Idle, the selection is restored first, or the plain grid
     * is built when there is no selection. The heights are applied on restore or regenerate, then
     * the column widths are passed on.
     */
    private fun syncRowHeightState(oldState: EditorState, heights: EditorState.RowHeights, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.DisabledKeys>()?.let { syncSelectionState(oldState, it) }
                ?: mediator.findState<EditorState.Grid>()?.let { buildTable(it) }
        }
        if (fromIdle || regenerate) {
            adapter.setRowHeights(heights.heights)
        }
        mediator.findState<EditorState.ColumnWidths>()?.let { syncColumnWidthState(heights, it, true) }
    }

    /**
     * From Idle only the row-height state is restored first. With no RowHeights state there is no
     * fallback that builds the grid here.
     */
    private fun syncColumnWidthState(oldState: EditorState, widths: EditorState.ColumnWidths, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.RowHeights>()?.let { syncRowHeightState(oldState, it) }
        }
        if (fromIdle || regenerate) {
            adapter.setColumnWidths(widths.widths)
        }
        mediator.findState<EditorState.Markers>()?.let { syncMarkerState(widths, it, true) }
    }

    /**
     * From Idle the column widths (and through them the earlier states) are restored first. The
     * markers are set on restore or regenerate, and any Anchors state is re-applied after them.
     */
    private fun syncMarkerState(oldState: EditorState, markers: EditorState.Markers, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.ColumnWidths>()?.let { syncColumnWidthState(oldState, it) }
        }
        if (fromIdle || regenerate) {
            adapter.setAllMarkers(markers.markers)
        }
        mediator.findState<EditorState.Anchors>()?.let { syncAnchorState(markers, it, true) }
    }

    /**
     * Restores markers when coming from Idle, sets the anchors on restore or regenerate, then
     * re-applies any Points state.
     */
    private fun syncAnchorState(oldState: EditorState, anchors: EditorState.Anchors, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.Markers>()?.let { syncMarkerState(oldState, it) }
        }
        if (fromIdle || regenerate) {
            adapter.setAnchors(anchors.anchors)
        }
        mediator.findState<EditorState.Points>()?.let { syncCellSizeState(anchors, it, true) }
    }

    /**
     * Last link in the chain: restores anchors when coming from Idle and applies the gable points,
     * with nothing after it.
     */
    private fun syncCellSizeState(oldState: EditorState, sizes: EditorState.Points, regenerate: Boolean = false) {
        val fromIdle = oldState is EditorState.Idle
        if (fromIdle) {
            mediator.findState<EditorState.Anchors>()?.let { syncAnchorState(oldState, it) }
        }
        if (fromIdle || regenerate) {
            adapter.setGables(sizes.points)
        }
    }

    /**
     * Rebuilds the table with the edits replayed, then re-applies the selection with regenerate
     * set, or the row heights when there is no selection. Each of these cascades through the later
     * states.
     */
    private fun syncEditHistoryState(history: EditorState.EditHistory) {
        mediator.findState<EditorState.Grid>()?.let { buildTable(it, history) }
        mediator.findState<EditorState.DisabledKeys>()?.let { syncSelectionState(history, it, true) }
            ?: mediator.findState<EditorState.RowHeights>()?.let { syncRowHeightState(history, it, true) }
    }

    /**
     * Entering the read-only intro rebuilds the table only when coming from Idle; other
     * transitions into it leave the table as it is.
     */
    private fun syncReadOnlyState(oldState: EditorState) {
        if (oldState is EditorState.Idle) {
            mediator.findState<EditorState.DisabledKeys>()?.let { syncSelectionState(oldState, it) }
                ?: mediator.findState<EditorState.Grid>()?.let { buildTable(it) }
        }
    }

    private fun finishWithResult(state: EditorState.Finished) {
        // Without export, the activity finishes with no result set here.
        if (state.shouldExportMatrix) {
            // The coroutine runs in lifecycleScope, so it is cancelled together with the
            // activity's lifecycle.
            lifecycleScope.launch {
                val loadingDialog = MaterialAlertDialogBuilder(this@MainActivity)
                    .setCancelable(false)
                    .setView(R.layout.loading_dialog)
                    .show()
                // Display indices are collected only for cell items while a table exists, keyed by
                // their index in the mediator's items.
                val indexToDisplayIndex = mediator.items.mapIndexedNotNull { index, item ->
                    if (item is Item.CellItem) mediator.getDisplayIndexAt(index)?.let { index to it } else null
                }.toMap()
                // Origin indices come from the cell items themselves. Cells without one are left
                // out.
                val indexToOriginIndex = mediator.items.mapIndexedNotNull { index, item ->
                    (item as? Item.CellItem)?.originIndex?.let { index to it }
                }.toMap()

                // Both maps are keyed by index in mediator.items, the list set by the last
                // buildTable.
                val output = MatrixMeasurementOutput(mediator.getStates(), indexToDisplayIndex, indexToOriginIndex)
                // The caller's pass-through bundle is copied into the result extras unchanged; if
                // it is missing, nothing is added.
                val result = Intent().putExtra("MatrixMeasurementOutput", output)
                    .putExtras(intent.getBundleExtra("MatrixMeasurementPassThrough") ?: bundleOf())
                // The result is set before the delay, so it is already in place when finish runs.
                setResult(RESULT_OK, result)
                // Keep the loading dialog visible briefly before closing
                delay(1500)
                loadingDialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    // ── Table construction ────────────────────────────────────────────────────────

    private fun buildTable(grid: EditorState.Grid, history: EditorState.EditHistory? = null, scroll: Boolean = false) {
        // One item per grid position: 3 rows by 4 columns gives indices 0 to 11.
        val count = grid.rows * grid.columns
        val selection = mediator.findState<EditorState.DisabledKeys>()
        // A shifted index from the grid is passed only when an edit history is being replayed;
        // otherwise the last argument is null.
        val items = (0 until count).map { index ->
            Item.cell(index, grid, selection, if (history == null) null else grid.getShiftedIndex(index))
        }
        // Header sizes are summed from the unfiltered items, so they follow the grid before any
        // edits. Items without a size count as 0.
        val rowHeaderSize = items.filterIsInstance<Item.RowItem>().sumOf { it.height ?: 0 }
        val columnHeaderSize = items.filterIsInstance<Item.ColumnItem>().sumOf { it.width ?: 0 }
        // With a history, the edits are replayed, and the grid dimensions left after them go to
        // the adapter.
        val (tableGrid, tableItems) = if (history == null) grid to items else computeFilteredCells(items, grid, history)
        // The mediator gets the same list the adapter shows, and finishWithResult later indexes
        // that list.
        mediator.setItems(tableItems)
        // A new adapter replaces the old one on every build. The boolean tells it whether an edit
        // history is shown, and the bound methods route its taps back to this activity.
        adapter = TableAdapter(
            tableItems,
            tableGrid,
            history != null,
            rowHeaderSize,
            columnHeaderSize,
            fraction,
            ::onCellClick,
            ::onRowHeaderClick,
            ::onColumnHeaderClick,
            ::onMarkerClick,
            ::onAnchorClick,
            ::onDeleteColumnClick,
            ::onDeleteRowClick,
        )
        binding.tableLayout.setAdapter(adapter)
        // Only the Grid state asks for scrolling; restores and history replays do not scroll.
        if (scroll) {
            scrollTableTo(grid, adapter)
        }
    }

    /**
     * Removals filter with the grid as it was before the edit and only then shrink it. Additions
     * grow the grid first, because the new cells' indices are computed for the larger grid. Edit
     * kinds other than these four are ignored. A 3 by 3 grid with one column removed becomes 3 by
     * 2 with 6 items.
     */
    private fun computeFilteredCells(
        items: List<Item>,
        grid: EditorState.Grid,
        history: EditorState.EditHistory,
    ): Pair<EditorState.Grid, List<Item>> {
        var currentItems = items
        var currentGrid = grid
        // Replay the edits in order; each one works on the grid left by the previous ones.
        for (edit in history.history) {
            when (edit) {
                is EditorState.EditHistory.Edit.RemoveEdit.Column -> {
                    currentItems = removeColumn(currentItems, currentGrid, edit)
                    currentGrid = currentGrid.copy(columns = currentGrid.columns - 1)
                }
                is EditorState.EditHistory.Edit.RemoveEdit.Row -> {
                    currentItems = removeRow(currentItems, currentGrid, edit)
                    currentGrid = currentGrid.copy(rows = currentGrid.rows - 1)
                }
                is EditorState.EditHistory.Edit.AddEdit.Column -> {
                    currentGrid = currentGrid.copy(columns = currentGrid.columns + 1)
                    currentItems = insertItems(currentItems, buildColumnCells(currentGrid, edit))
                }
                is EditorState.EditHistory.Edit.AddEdit.Row -> {
                    currentGrid = currentGrid.copy(rows = currentGrid.rows + 1)
                    currentItems = insertItems(currentItems, buildRowCells(currentGrid, edit))
                }
                else -> {}
            }
        }
        return currentGrid to currentItems
    }

    /**
     * Keeps every item whose column, as this grid maps its list index, differs from the removed
     * column. The list must be laid out for exactly this grid.
     */
    private fun removeColumn(
        items: List<Item>,
        grid: EditorState.Grid,
        edit: EditorState.EditHistory.Edit.RemoveEdit.Column,
    ): List<Item> = items.filterIndexed { index, _ -> grid.toRowColumn(index).second != edit.column }

    /**
     * Same as removeColumn, using the row part of the grid's index mapping.
     */
    private fun removeRow(
        items: List<Item>,
        grid: EditorState.Grid,
        edit: EditorState.EditHistory.Edit.RemoveEdit.Row,
    ): List<Item> = items.filterIndexed { index, _ -> grid.toRowColumn(index).first != edit.row }

    /**
     * Inserts one at a time in the given order, so each index refers to the list after the earlier
     * inserts. With ascending indices, each new cell ends up at its final position: inserting at
     * 1, 5 and 9 into 9 items places them at 1, 5 and 9 of the 12-item result.
     */
    private fun insertItems(items: List<Item>, inserts: List<Pair<Int, Item>>): List<Item> {
        val result = items.toMutableList()
        for ((index, item) in inserts) {
            result.add(index, item)
        }
        return result
    }

    /**
     * Indices are for the already grown grid. With Orientation.Left the column counts from the
     * left; with Right it counts from the other end. For 4 columns and edit.column 1 the start is
     * 1 or 2, and with 3 rows under Left the new cells go to 1, 5 and 9.
     */
    private fun buildColumnCells(grid: EditorState.Grid, edit: EditorState.EditHistory.Edit.AddEdit.Column): List<Pair<Int, Item>> {
        val columns = grid.columns
        val startIndex = when (grid.orientation) {
            Orientation.Left -> edit.column
            Orientation.Right -> columns - edit.column - 1
        }
        return (0 until grid.rows).map { row ->
            val index = startIndex + row * columns
            index to Item.cell(index, grid)
        }
    }

    /**
     * Rows count from the end of the list. For a grown grid of 4 rows and 3 columns, edit.row 1
     * gives a base of 3 * (4 - 1 - 1) = 6, so the new cells are 6, 7 and 8.
     */
    private fun buildRowCells(grid: EditorState.Grid, edit: EditorState.EditHistory.Edit.AddEdit.Row): List<Pair<Int, Item>> {
        return (0 until grid.columns).map { column ->
            val index = column + grid.columns * (grid.rows - edit.row - 1)
            index to Item.cell(index, grid)
        }
    }

    private fun scrollTableTo(grid: EditorState.Grid, adapter: TableAdapter) {
        val totalWidth = (0..adapter.columnCount).reduce { width, column -> width + adapter.getColumnHeaderWidth(column) }
        val scrollToY = (0..adapter.rowCount).reduce { height, row -> height + adapter.getRawRowHeight(row) }
        // Right-oriented grids start scrolled to the far horizontal end; left-oriented ones start
        // at x 0.
        val scrollToX = when (grid.orientation) {
            Orientation.Left -> 0
            Orientation.Right -> totalWidth
        }
        // Layout may still be pending; scroll once the table has been laid out.
        binding.tableLayout.doOnLayout {
            Log.d("SCROLL", "scrollTo($scrollToX, $scrollToY) -- width: $totalWidth")
            binding.tableLayout.scrollTo(scrollToX, scrollToY)
        }
    }

    // ── Selection ─────────────────────────────────────────────────────────────────

    private fun onCellClick(item: Item.CellItem, row: Int, column: Int) {
        val position = RowColumn(row, column)
        // The keys are built for the opposite of the cell's current selection, so a tap toggles
        // it.
        val anchors = buildEditAnchors(item, row, column)
        // Which dialog or toggle a cell tap triggers depends on the current state. States not
        // listed give null, which canApply judges before anything runs.
        val action = when (mediator.currentState) {
            is EditorState.Grid, is EditorState.DisabledKeys -> Action.ToggleFields(anchors)
            is EditorState.Points -> Action.MarkerAction.Close
            is EditorState.Markers, EditorState.Intro -> Action.MarkerAction.Marker(item, Decoration.NoBorder)
            else -> null
        }
        // A rejected or null action stops here. The else branch below is reached only if canApply
        // accepts an action the branches do not cover.
        if (!mediator.canApply(action)) return
        when (action) {
            is Action.ToggleFields -> applySelection(action)
            is Action.MarkerAction.Close -> showCellSizeDialog(position, item)
            is Action.MarkerAction.Marker -> onMarkerClick(item, MarkerKey(position, Decoration.NoBorder))
            else -> throw IllegalStateException("$action cannot be consumed")
        }
    }

    /**
     * The adapter shows the new keys at once, then the mediator records the toggle.
     */
    private fun applySelection(action: Action.ToggleFields) {
        adapter.setSelections(action.keys)
        mediator.applyAction(action)
    }

    private fun buildEditAnchors(item: Item.CellItem, row: Int, column: Int): Map<CellPositionKey, Boolean> =
        buildCellAnchors(row, column, !item.isSelected)

    // Selection keys of a cell and of the shared edges of its neighbours.
    private fun buildCellAnchors(row: Int, column: Int, enabled: Boolean): Map<CellPositionKey, Boolean> {
        // Neighbours are looked up by anchor; a direction without a neighbour gives null.
        val neighbors = adapter.getNeighbors(row, column)
        val top = neighbors[CellAnchor.Top]
        val right = neighbors[CellAnchor.Right]
        val left = neighbors[CellAnchor.Left]
        val bottomLeft = neighbors[CellAnchor.BottomLeft]
        val bottom = neighbors[CellAnchor.Bottom]

        // When enabling a cell whose bottom neighbour is an unselected cell, the bottom edge is
        // false; with no bottom neighbour it is true. With enabled false, every value in the map
        // is false.
        val bottomEnabled = if (bottom is Item.CellItem) bottom.isSelected && enabled else enabled
        val leftEnabled = when (left) {
            is Item.CellItem -> left.isSelected && enabled
            is Item.RowItem -> enabled
            else -> false
        }
        // With no neighbour on the right, the right edge follows the cell only in the last column.
        val rightEnabled = when (right) {
            is Item.CellItem -> right.isSelected && enabled
            is Item.RowItem -> enabled
            else -> adapter.isLastColumn(column) && enabled
        }
        val bottomLeftSelectable = when (bottomLeft) {
            is Item.CellItem -> bottomLeft.isSelected && enabled
            is Item.RowItem -> enabled
            else -> false
        }
        // The bottom-left corner is on only when its own neighbour qualifies and both adjoining
        // edges are on.
        val bottomLeftEnabled = bottomLeftSelectable && bottomEnabled && leftEnabled
        val rightNeighborEnabled = if (right is Item.CellItem) right.isSelected && enabled else enabled
        val topNeighborEnabled = if (top is Item.CellItem) top.isSelected && enabled else enabled

        val anchors = mutableMapOf(
            CellPositionKey(RowColumn(row, column), Decoration.NoBorder) to enabled,
            CellPositionKey(RowColumn(row, column), CellAnchor.Bottom.toAnchor()) to bottomEnabled,
            CellPositionKey(RowColumn(row, column), CellAnchor.Left.toAnchor()) to leftEnabled,
            CellPositionKey(RowColumn(row, column), CellAnchor.Right.toAnchor()) to rightEnabled,
            CellPositionKey(RowColumn(row, column), CellAnchor.BottomLeft.toAnchor()) to bottomLeftEnabled,
        )
        // The cell above gets its bottom-edge key only when its row index is above 0.
        if (top != null) {
            val key = CellPositionKey(RowColumn(row - 1, column), CellAnchor.Bottom.toAnchor())
            if (key.rowColumn.row > 0) {
                anchors[key] = topNeighborEnabled
            }
        }
        // The cell to the right gets its left-edge key only when that neighbour exists.
        if (right != null) {
            val key = CellPositionKey(RowColumn(row, column + 1), CellAnchor.Left.toAnchor())
            if (key.rowColumn.column > 0) {
                anchors[key] = rightNeighborEnabled
            }
        }
        return anchors
    }

    /**
     * With expand, every stored key is turned back into the full edge keys of its cell, and later
     * cells overwrite shared keys. The disabledKeys set is then replaced by the keys that came out
     * true. In both cases the adapter then shows the stored keys.
     */
    private fun refreshSelection(selection: EditorState.DisabledKeys, expand: Boolean) {
        if (expand) {
            val anchors = LinkedHashMap<CellPositionKey, Boolean>()
            // Only the position part of each key is used.
            for ((position) in selection.keys) {
                val (row, column) = position
                anchors.putAll(buildCellAnchors(row, column, true))
            }
            selection.disabledKeys.clear()
            selection.disabledKeys.addAll(anchors.filterValues { it }.map { it.key })
        }
        adapter.setSelections(selection.keys.associateWith { true })
    }

    // ── Sizes ─────────────────────────────────────────────────────────────────────

    private fun showCellSizeDialog(position: RowColumn, item: Item.CellItem) {
        val currentHeight = adapter.getRowHeight(position.row)
        val currentWidth = adapter.getColumnWidth(position.column)
        // The callback updates the adapter first and then the mediator, the same order the editing
        // handlers below follow.
        SizePickerDialog.show(this, currentHeight, currentWidth, measurementInput.gableTypes, item.gable) { value ->
            val action = Action.SelectGablePoint(position, value)
            adapter.setGable(position, value)
            mediator.applyAction(action)
        }
    }

    private fun onColumnHeaderClick(item: Item.ColumnItem, column: Int) {
        // Column header taps open the width dialog only when the mediator accepts
        // MarkerAction.Flush in the current state.
        if (mediator.canApply(Action.MarkerAction.Flush)) {
            NumberInputDialog.showInputDialog(
                this,
                R.string.column_size_title,
                item.width,
                quickActionValues = zoomLevels,
                onConfirmed = { width ->
                    val position = RowColumn(0, column)
                    val action = Action.SizeAction.Width(position, width)
                    adapter.setColumnWidth(position, width)
                    mediator.applyAction(action)
                },
                onAnchorHold = { width ->
                    for (index in 1 until adapter.columnCount) {
                        // The held quick action sets the same width on columns 1 up to the last
                        // one, leaving column 0 alone. With 5 columns that is columns 1 to 4, each
                        // sent as its own action.
                        val action = Action.SizeAction.Width(RowColumn(0, index), width)
                        adapter.setColumnWidth(RowColumn(0, index), width)
                        mediator.applyAction(action)
                    }
                },
            )
        }
    }

    private fun onRowHeaderClick(item: Item.RowItem, row: Int) {
        // Row header taps are gated by MarkerAction.Hide, and the dialog checks input with the row
        // item's bounds validator.
        if (mediator.canApply(Action.MarkerAction.Hide)) {
            val position = RowColumn(row, 0)
            NumberInputDialog.showInputDialog(
                this,
                R.string.row_size_title,
                item.height,
                item.bounds.validator,
                onConfirmed = { height ->
                    val anchors = mediator.getCellStyles(position).values.flatMap { it.anchors }
                    // Anchors placed beyond the new height are no longer visible
                    if (anchors.any { it.heightInCentimeters > height }) {
                        // The notice is shown, but the new height is applied anyway.
                        Toast.makeText(this, "Hiding anchors", Toast.LENGTH_SHORT).show()
                    }
                    applyRowHeight(position, height)
                },
            )
        }
    }

    /**
     * Heights are stored at column 0 of the row, in both the adapter and the action.
     */
    private fun applyRowHeight(position: RowColumn, height: Int) {
        val action = Action.SizeAction.Height(position, height)
        adapter.setRowHeight(position, height)
        mediator.applyAction(action)
    }

    // ── Deleting rows and columns ─────────────────────────────────────────────────

    private fun hasNonDefaultCell(cells: List<Item.CellItem>): Boolean =
        cells.any {
            // Any selection, lock, anchor, marker or gable makes the deletion ask for confirmation first.
            // Plain cells are deleted at once.
            it.isSelected || it.isLocked || it.anchors.isNotEmpty() || it.markers.isNotEmpty() || it.gable != null
        }

    /**
     * Deleting needs the mediator to accept MarkerAction.Toggle. A column holding any non-default
     * cell is deleted only after confirmation.
     */
    private fun onDeleteColumnClick(column: Int) {
        if (!mediator.canApply(Action.MarkerAction.Toggle)) return
        if (hasNonDefaultCell(adapter.getColumnCells(column))) {
            ConfirmDialog.show(
                this,
                R.string.delete_column_title,
                R.string.delete_confirm_message,
                R.string.delete_confirm_button,
            ) { dispatchColumnAction(column) }
        } else {
            dispatchColumnAction(column)
        }
    }

    /**
     * Same rule as for columns, using the row's cells.
     */
    private fun onDeleteRowClick(row: Int) {
        if (!mediator.canApply(Action.MarkerAction.Toggle)) return
        if (hasNonDefaultCell(adapter.getRowCells(row))) {
            ConfirmDialog.show(
                this,
                R.string.delete_row_title,
                R.string.delete_confirm_message,
                R.string.delete_confirm_button,
            ) { dispatchRowAction(row) }
        } else {
            dispatchRowAction(row)
        }
    }

    // ── Anchors ───────────────────────────────────────────────────────────────────

    private fun onAnchorClick(item: Item.CellItem, row: Int, key: AnchorKey, position: Int) {
        if (!mediator.canApply(Action.MarkerAction.Open)) return
        // In the read-only intro, the dialog opens only for an anchor that already exists, and
        // editing is switched off.
        val isReadOnly = mediator.currentState is EditorState.Intro
        val current = item.anchors[key]
        if (isReadOnly && current == null) return

        AnchorDialog.showAnchorDialog(this, position, measurementInput.anchorTypes, !isReadOnly, current) { anchors, applyToRow ->
            if (applyToRow) {
                // With lastColumn 3, the targets are the right edge of column 3 plus the left
                // edges of columns 0 to 3: five keys before those in the mediator's table keys are
                // dropped.
                val lastColumn = adapter.columnCount - 1
                // Right edge of the last cell plus the left edges of every cell in the row
                val rightEdge = mapOf(AnchorKey(RowColumn(row, lastColumn), CellAnchor.Right) to anchors)
                val leftEdges = (0..lastColumn).associate { column ->
                    AnchorKey(RowColumn(row, column), CellAnchor.Left) to anchors
                }
                val disabledKeys = mediator.getTableKeys()
                val filtered = (rightEdge + leftEdges).filterKeys { !disabledKeys.containsAnchorKey(it) }
                val action = Action.AnchorBatch.Bulk(filtered)
                adapter.setAnchors(filtered)
                mediator.applyAction(action)
            } else {
                // A single anchor goes to the adapter and the mediator without the table-key
                // filter.
                val action = Action.AnchorBatch.Single(key, anchors)
                adapter.setAnchor(key, anchors)
                mediator.applyAction(action)
            }
        }
    }

    // ── Markers ───────────────────────────────────────────────────────────────────

    private fun onMarkerClick(item: Item.CellItem, key: MarkerKey) {
        // The tapped decoration position is part of the check, so the mediator can allow markers
        // at some positions and not others.
        if (!mediator.canApply(Action.MarkerAction.Marker(item, key.position))) return
        val isReadOnly = mediator.currentState is EditorState.Intro
        val selected = item.markers[key]?.markers
        // In the read-only intro, only existing markers open the dialog, and editing is switched
        // off.
        if (isReadOnly && selected == null) return

        val (row, column) = key.rowColumn
        // The chosen scope decides which cells receive the same markers at the tapped decoration
        // position.
        MarkerSelectDialog.show(this, measurementInput.markers, key.position, !isReadOnly, selected) { markers, applyTo ->
            when (applyTo) {
                ApplyToOption.Item -> applyMarkersToItem(key, markers)
                ApplyToOption.Row -> applyMarkersToRow(key, row, markers)
                ApplyToOption.Column -> applyMarkersToColumn(key, column, markers)
                ApplyToOption.Matrix -> applyMarkersToMatrix(key, markers)
            }
        }
    }

    private fun applyMarkersToItem(key: MarkerKey, markers: List<Marker>) {
        // A single cell bypasses the table-key filter used by the wider scopes.
        val action = Action.MarkerBatch.Single(key, markers)
        adapter.setMarkers(key, Markers(markers))
        mediator.applyAction(action)
    }

    /**
     * The column and matrix scopes start at row 1, and a bottom border also skips the last row.
     * With 6 rows that gives rows 1 to 4 for a bottom border and rows 1 to 5 otherwise.
     */
    private fun applyMarkersToColumn(key: MarkerKey, column: Int, markers: List<Marker>) {
        // The last row has no bottom edge to decorate
        val offset = if (key.position == Decoration.Border(CellAnchor.Bottom)) 1 else 0
        val cells = (1 until adapter.rowCount - offset).map { row -> RowColumn(row, column) }
        applyMarkersToCells(cells, key, markers)
    }

    /**
     * Uses the same row range as the column case, crossed with columns 1 to the last.
     */
    private fun applyMarkersToMatrix(key: MarkerKey, markers: List<Marker>) {
        val offset = if (key.position == Decoration.Border(CellAnchor.Bottom)) 1 else 0
        val cells = (1 until adapter.rowCount - offset).flatMap { row ->
            (1 until adapter.columnCount).map { column -> RowColumn(row, column) }
        }
        applyMarkersToCells(cells, key, markers)
    }

    /**
     * Covers columns 1 to the last, with no bottom-border adjustment.
     */
    private fun applyMarkersToRow(key: MarkerKey, row: Int, markers: List<Marker>) {
        val cells = (1 until adapter.columnCount).map { column -> RowColumn(row, column) }
        applyMarkersToCells(cells, key, markers)
    }

    /**
     * Every target cell gets the same markers at the tapped position. Keys found in the mediator's
     * table keys are dropped, and the same filtered map goes to both the adapter and the bulk
     * action.
     */
    private fun applyMarkersToCells(cells: List<RowColumn>, key: MarkerKey, markers: List<Marker>) {
        val disabledKeys = mediator.getTableKeys()
        val all = cells.associate { cell -> MarkerKey(cell, key.position) to Markers(markers) }
        val filtered = all.filterKeys { !disabledKeys.containsMarkerKey(it) }
        val action = Action.MarkerBatch.Bulk(filtered)
        adapter.setAllMarkers(filtered)
        mediator.applyAction(action)
    }

    // ── Restoring ─────────────────────────────────────────────────────────────────

    /**
     * Returns the mediator saved in [bundle], or builds a new one from the initial states
     * of the measurement input according to its interaction state.
     */
    private fun restoreMediator(bundle: Bundle?): StateMediator {
        val saved = bundle?.getParcelable<StateMediator>("StateMediator")
        if (saved != null) return saved
        // Regular mode takes the initial states as given, which may be null.
        val states: Iterable<EditorState>? = when (measurementInput.interactionState) {
            InteractionState.Regular -> measurementInput.initialStates
            InteractionState.Editing -> {
                val initial = requireNotNull(measurementInput.initialStates) {
                    "initialStates must not be null when InteractionState.Editing"
                }
                // The edit history goes right after the grid state
                val insertIndex = initial.indexOfFirst { it is EditorState.Grid } + 1
                // With [Grid, DisabledKeys] the insert index is 1, giving [Grid, EditHistory,
                // DisabledKeys]. With no Grid state, indexOfFirst gives -1 and the history goes
                // first.
                initial.take(insertIndex) + EditorState.EditHistory() + initial.drop(insertIndex)
            }
            InteractionState.ReadOnly -> {
                val initial = requireNotNull(measurementInput.initialStates) {
                    "initialStates must not be null when InteractionState.ReadOnly"
                }
                // The Intro state is appended after all initial states.
                initial + EditorState.Intro
            }
        }
        // toSet drops repeated states; null initial states reach the mediator as null.
        return StateMediator(states?.toSet())
    }

    private companion object {
        // Size percentages offered in the column size dialog
        private val zoomLevels = listOf(25, 33, 50, 67, 75, 100, 125, 150, 175, 200, 225, 250, 300)
    }
}
