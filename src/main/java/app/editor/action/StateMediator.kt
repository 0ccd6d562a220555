package app.editor.action

import android.os.Parcel
import android.os.Parcelable
import anchor.AnchorInfo
import item.Item
import marker.view.Decoration
import app.editor.action.EditorState as State
import util.associatePairs

/**
 * Keeps the state of every step and the index of the current step.
 * When an action is applied, it either moves to a neighbouring step or reduces the current state to a new one.
 * Each resolved state is stored in a map with the state's type id as the key and the state itself as the value.
 */
class StateMediator(
    private val stepToState: MutableMap<Int, State>,
    private var currentStepIndex: Int,
) : Parcelable {

    /**
     * The current step is the position of the highest type id in the map's key order, not the id
     * itself. With no states given, only the idle state exists and the index is 0; if that id is
     * absent from the keys, indexOf gives -1.
     */
    constructor(states: Set<State>?) : this((states?.associateBy(State::typeId) ?: DEFAULT_STATES).toMutableMap(), 0) {
        currentStepIndex = stepIndices().indexOf(states?.maxOfOrNull(State::typeId) ?: IDLE_STEP)
    }

    val items = mutableListOf<Item>()
    private var onStateChanged: (prev: State, curr: State) -> Unit = { _, _ -> }

    private val tableState
        get() = stepToState.values.filterIsInstance<State.Grid>().firstOrNull()
            ?.applyEdits(stepToState.values.filterIsInstance<State.EditHistory>().firstOrNull())

    /**
     * Indicates whether the current state is valid for the (lazily resolved) table state.
     */
    val isTableSelected: Boolean get() = currentState.isValidFor(lazy { tableState })

    /**
     * Indicates whether a merge with the previous step is possible.
     */
    val canUndo get() = currentState.canMerge(stateAt(currentStepIndex - 1))

    /**
     * Determines whether the given action is valid for the current state.
     *
     * @param action the action to validate
     * @return true if the action is accepted by the current state, false otherwise
     */
    fun canApply(action: Action?) = action != null && currentState.accepts(action)

    /**
     * Retrieves the keys of the disabled-keys state.
     *
     * @return a list of keys if available, or an empty list if not found.
     */
    fun getTableKeys() = stepToState.values.filterIsInstance<State.DisabledKeys>().firstOrNull()?.keys ?: emptyList()

    /**
     * Returns all recorded states.
     *
     * @return a list of all recorded states in the step to state map
     */
    fun getStates() = stepToState.values.toList()

    /**
     * Returns the first recorded state of type [T], or null if there is none.
     */
    inline fun <reified T : State> findState(): T? = getStates().filterIsInstance<T>().firstOrNull()

    /**
     * Returns the id of the state at the current step.
     */
    fun currentStateId(): Int = currentState.typeId

    /**
     * Retrieves a map of widths for each column.
     *
     * @return a map where the keys are column [RowColumn] identifiers and the values are their respective widths.
     */
    fun getColumnWidths(): Map<RowColumn, Int> {
        val table = tableState ?: return emptyMap()
        // Only columns - 1 widths are produced, keyed from column 1, because column 0 is left out.
        // For 4 columns, the keys are (0,1), (0,2), (0,3), taken from the first three column
        // items. Fewer column items than that makes the lookup throw.
        return (0 until table.columns - 1).toList().associatePairs { RowColumn(0, it + 1) to columnItems()[it].amount }
    }

    /**
     * Retrieves a map of heights for each row.
     *
     * @return a map where the keys are row [RowColumn] identifiers and the values are their respective heights.
     */
    fun getRowHeights(): Map<RowColumn, Int> {
        val table = tableState ?: return emptyMap()
        // Row 0 is left out the same way. For 3 rows, the keys are (1,0) and (2,0), taken from the
        // first two row items.
        return (0 until table.rows - 1).toList().associatePairs { RowColumn(it + 1, 0) to rowItems()[it].amount }
    }

    /**
     * Maps the given index through the table state.
     *
     * @param index the current index of the item
     * @return the shifted index if the table state exists, otherwise null
     */
    fun getDisplayIndexAt(index: Int): Int? = tableState?.getShiftedIndex(index)

    /**
     * Returns the anchors at the given cell.
     *
     * @param rowColumn the row and column identifier for which the anchors are retrieved
     * @return a map of anchors if available, otherwise an empty map
     */
    fun getCellStyles(rowColumn: RowColumn): Map<AnchorKey, AnchorInfo> {
        return stepToState.values.filterIsInstance<State.Anchors>().firstOrNull()?.anchors?.filterKeys { it.rowColumn == rowColumn } ?: emptyMap()
    }

    /**
     * Updates the lock state of cells, where a given key becomes enabled if the boolean is false.
     *
     * @param keys a map of cell positions to whether they are disabled
     */
    fun applyLockChanges(keys: Map<CellPositionKey, Boolean>) {
        val anchorStates = stepToState.values.filterIsInstance<State.Anchors>().firstOrNull()
        val markers = stepToState.values.filterIsInstance<State.Markers>().firstOrNull()
        for ((cellPositionKey, disabled) in keys) {
            val enabled = !disabled
            updateCellStyles(anchorStates, cellPositionKey, enabled)
            updateRowStyles(markers, cellPositionKey, enabled)
        }
    }

    /**
     * Updates the width for each column in the provided map.
     *
     * @param columnIdToWidth map of column IDs to their corresponding widths
     */
    fun setColumnWidths(columnIdToWidth: Map<RowColumn, Int>) {
        val columnWidths = stepToState.values.filterIsInstance<State.ColumnWidths>().firstOrNull()
        if (columnWidths != null) {
            // The widths are replaced, not merged: entries missing from the map are dropped. If no
            // column-width state exists, the call does nothing.
            columnWidths.widths.clear()
            for ((id, width) in columnIdToWidth) {
                columnWidths.widths[id] = width
            }
        }
    }

    /**
     * Applies the given action on the current state.
     *
     * @param action the action to apply
     */
    fun applyAction(action: Action) {
        val previous = currentState
        val next = resolveState(action, previous)
        // Store the resolved state under its type id
        stepToState[next.typeId] = next
        // Steps are positions in the map's insertion order, so a new type id is appended as the
        // last step, while a type id already present keeps its old position and only its value is
        // replaced.
        currentStepIndex = stepIndices().indexOf(next.typeId)
        // The previous state's onAction runs after the mediator already points at the next state,
        // so anything it reads through this mediator sees the new step.
        previous.onAction(action, this)
        onStateChanged(previous, next)
    }

    /**
     * Sets the list of items.
     *
     * @param items the list of items to set
     */
    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Sets a callback to be invoked when the state changes.
     */
    fun setOnStateChanged(value: (prev: State, curr: State) -> Unit) {
        // A new listener is called at once with Idle as the previous state, so it can sync before
        // any action runs.
        onStateChanged = value
        // Immediately notify current state for initial sync
        value(State.Idle, currentState)
    }

    /**
     * Updates the height for each row in the provided map.
     *
     * @param rowIdToHeight map of row IDs to their corresponding heights
     */
    fun setRowHeights(rowIdToHeight: Map<RowColumn, Int>) {
        val rowHeights = stepToState.values.filterIsInstance<State.RowHeights>().firstOrNull()
        if (rowHeights != null) {
            // The heights are replaced wholesale, like the column widths. The call does nothing
            // without a row-height state.
            rowHeights.heights.clear()
            for ((id, height) in rowIdToHeight) {
                rowHeights.heights[id] = height
            }
        }
    }

    /**
     * Updates the span for all anchors at the specified [rowColumn].
     *
     * @param rowColumn selects the target cells whose merge span should be updated
     * @param span the new span value
     */
    fun setCellSpan(rowColumn: RowColumn, span: Int) {
        val anchors = stepToState.values.filterIsInstance<State.Anchors>().firstOrNull() ?: return
        val selected = anchors.anchors.filterKeys { it.rowColumn == rowColumn }
        for ((key, info) in selected) {
            // Only anchors already at this cell change; no anchor is created for a cell that has
            // none.
            anchors.anchors[key] = info.copy(height = span)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is the count, then a key and state pair for each entry, then the step index.
     * createFromParcel reads the same order and relies on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(stepToState.size)
        for ((key, value) in stepToState) {
            writeInt(key)
            writeParcelable(value, flags)
        }
        writeInt(currentStepIndex)
    }

    override fun toString(): String {
        return "StateMediator(stepToState=${stepToState}, currentStepIndex=$currentStepIndex)"
    }

    override fun hashCode(): Int {
        var result = stepToState.hashCode()
        result = 31 * result + currentStepIndex
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateMediator) return false
        if (stepToState != other.stepToState) return false
        if (currentStepIndex != other.currentStepIndex) return false
        return true
    }

    private fun updateCellStyles(anchorStates: State.Anchors?, cellPositionKey: CellPositionKey, enabled: Boolean) {
        anchorStates ?: return
        val rowColumn = cellPositionKey.rowColumn
        val position = cellPositionKey.position
        // An anchor key matches only when the cell position is a border decoration with the same
        // position; any other position compares against null.
        val selected = anchorStates.anchors.filterKeys { it.rowColumn == rowColumn && it.position == (position as? Decoration.Border)?.position }
        for ((key, _) in selected) {
            val cellStyle = selected.getValue(key)
            anchorStates.anchors[key] = cellStyle.copy(mounted = enabled)
        }
    }

    private fun updateRowStyles(markers: State.Markers?, cellPositionKey: CellPositionKey, enabled: Boolean) {
        markers ?: return
        val rowColumn = cellPositionKey.rowColumn
        val position = cellPositionKey.position
        // Markers compare the whole position, unlike anchors, which compare only a border's inner
        // position.
        val selected = markers.markers.filterKeys { it.rowColumn == rowColumn && it.position == position }
        for ((key, _) in selected) {
            val marker = selected.getValue(key)
            markers.markers[key] = marker.copy(isEnabled = enabled)
        }
    }

    private fun columnItems() = items.filterIsInstance<Item.ColumnItem>()

    private fun rowItems() = items.filterIsInstance<Item.RowItem>()

    /**
     * This throws if the step index falls outside the key list, for example when it is -1.
     */
    val currentState
        get() = stateAt(currentStepIndex) ?: error("not state for step(${currentStepIndex}) in ${getStates()}")

    /**
     * Reset moves one step forward and Dismiss one step back when a state exists there; only at
     * either end of the sequence is the action reduced by the previous state.
     */
    private fun resolveState(action: Action, previous: State): State = when (action) {
        is Action.Reset -> stateAt(currentStepIndex + 1) ?: previous.reduce(action)
        is Action.Dismiss -> stateAt(currentStepIndex - 1) ?: previous.reduce(action)
        else -> previous.reduce(action)
    }

    /**
     * This copies the keys on every call, which keeps the lookups by index in step with the map's
     * current order.
     */
    private fun stepIndices() = stepToState.keys.toList()

    private fun stepIndexAt(currentStepIndex: Int) = stepIndices().getOrNull(currentStepIndex)

    private fun stateAt(index: Int) = stepIndexAt(index)?.let(stepToState::get)

    private companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateMediator> {
            override fun createFromParcel(parcel: Parcel): StateMediator {
                val size = parcel.readInt()
                val stepToState = LinkedHashMap<Int, State?>(size)
                repeat(size) {
                    // The insertion order of the LinkedHashMap rebuilds the step order that was
                    // written, so the restored index points at the same state.
                    stepToState[parcel.readInt()] = parcel.readParcelable<State>(StateMediator::class.java.classLoader)
                }
                // Values are stored as read from the parcel, without null checks
                @Suppress("UNCHECKED_CAST")
                return StateMediator(stepToState as MutableMap<Int, State>, parcel.readInt())
            }

            override fun newArray(size: Int): Array<StateMediator?> {
                return arrayOfNulls(size)
            }
        }

        val IDLE_STATE = State.Idle

        val IDLE_STEP = IDLE_STATE.typeId

        val DEFAULT_STATES: Map<Int, State> = mapOf(IDLE_STEP to IDLE_STATE)
    }
}
