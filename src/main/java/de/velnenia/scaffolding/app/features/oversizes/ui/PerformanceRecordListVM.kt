/*
 * Turns oversize positions from the repository into one flat list for the screen: for each state
 * there is a header followed by that state's items. The view model also tracks which items are
 * selected and applies actions to them. The list is built inside a liveData block. That block
 * first loads the state metadata, including colours, texts and action targets, and only then pipes
 * the oversizes LiveData through the selection. Any new oversizes value or new selection set
 * therefore rebuilds the whole list. Actions look up their target states in a table that this
 * block fills, so performanceRecords must have been observed before onActionPerformed runs.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions
import de.velnenia.scaffolding.app.features.oversizes.worker.OversizesActionWorker
import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import de.velnenia.scaffolding.app.utilities.extensions.toggle

import kotlinx.coroutines.launch

class PerformanceRecordListVM(
    private val keys: RelKeys,
    private val oversizeRepo: OversizesRepository,
    private val employeeRepo: EmployeeRepository
) : ViewModel() {

    /**
     * Maps a state string to a map from an action's enumRaw to its target state string. It stays
     * empty until performanceRecords has been collected, and until then resolveTargetState throws.
     */
    private val actionTargets = mutableMapOf<String, Map<String, String>>()
    /**
     * Holds the ids of the checked positions. Observers only hear about a change when a new set is
     * assigned to value. Mutating the set in place, as onActionPerformed does, does not rebuild
     * the list.
     */
    private val selectedIds = MutableLiveData<MutableSet<String>>(mutableSetOf())

    val performanceRecords = liveData(viewModelScope.coroutineContext) {
        val head = oversizeRepo.getAllStates()
        // associate keeps the last entry if getAllStates returns the same state twice.
        val states = head.associate { it.state.state to it.actions }
        val colors = head.associate { it.state.state to it.state.colorCode }
        val descriptions = head.associate { it.state.state to it.state.displayText }
        states.forEach { (state, actions) ->
            val list = actions.associate { it.enumRaw to it.targetState }
            actionTargets[state] = list
        }
        // emitSource keeps this LiveData following the repository source, and switchMap plus map
        // join it with the selection. Checking one item therefore rebuilds every header and item.
        val liveData: LiveData<OversizesHeadEntry?> = oversizeRepo.getOversizesLiveData(keys)
        emitSource(
            liveData.switchMap { oversizes ->
                this@PerformanceRecordListVM.selectedIds.map { selectedIds ->
                    oversizes?.positions?.groupBy { it.state }?.flatMap { (stateString, positions) ->
                        val color = colors[stateString] ?: "#fafafa"
                        // A state that is missing from the metadata still gets its group, with the
                        // fallback colour, no actions and the fallback header text.
                        val items = positions.map { position ->
                            PerformanceRecord.Item(
                                id = position.id,
                                stateRaw = position.state,
                                title = position.desc,
                                subtitle = position.detailDesc,
                                colorCode = color,
                                quantity = position.quantity,
                                reportedQuantity = position.reportedQuantity,
                                measuringUnitKey = position.measuringKey,
                                availableActions = states[position.state] ?: emptyList(),
                                isChecked = selectedIds.contains(position.id)
                            )
                        }
                        // flatMap emits the header ahead of its items. sortedBy is stable, so
                        // within equal state.order values that header-first order is kept.
                        listOf(
                            PerformanceRecord.Header(
                                stateRaw = stateString,
                                title = descriptions[stateString] ?: "No Header text",
                                colorCode = color
                            )
                        ) + items
                    }?.sortedBy { it.state.order }
                }
            }
        )
    }
    /**
     * This is declared before the init block on purpose. viewModelScope runs on the main immediate
     * dispatcher, so refresh() can start at once, and it would see this field still unset if the
     * two were swapped.
     */
    private val refreshing = MutableLiveData(false)

    init {
        refresh()
    }

    val isRefreshing: LiveData<Boolean>
        get() {
            return refreshing
        }

    /**
     * Returns (pnr, displayName) pairs, the shape that PerformedActionItem.from expects for
     * workers and co-workers.
     */
    suspend fun getWorkers(): List<Pair<Long, String>> {
        return employeeRepo.fetchAllActive().map { it.pnr to it.displayName }
    }

    /**
     * Reads the last emitted list, so it returns nothing before the first emission.
     */
    private fun itemsInState(state: PerformanceRecord.State): List<PerformanceRecord.Item> {
        val items = performanceRecords.value
        if (items != null) {
            return items.filterIsInstance<PerformanceRecord.Item>().filter {
                it.state == state
            }
        }
        return emptyList()
    }

    /**
     * Take a section with items a and b. If only a is checked, both are removed from the
     * selection; if neither is checked, both are added. Building a new set and assigning it is
     * what makes the list re-emit.
     */
    fun onHeaderClicked(state: PerformanceRecord.State) {
        val items = itemsInState(state)
        val ids = items.map { it.id }
        val selected = selectedIds.value ?: mutableSetOf()
        // any checked item in the section deselects all of them, otherwise all get selected
        selectedIds.value = if (items.any { it.isChecked }) {
            selected - ids
        } else {
            selected + ids
        }.toMutableSet()
    }

    /**
     * Assigning the toggled result, rather than editing the set, is what triggers the rebuild.
     */
    fun onItemClicked(item: PerformanceRecord.Item) {
        val selected = selectedIds.value ?: mutableSetOf()
        selectedIds.value = selected.toggle(item.id)
    }

    private fun resolveTargetState(
        state: PerformanceRecord.State,
        action: PerformanceRecord.Action,
    ): PerformanceRecord.State {
        // If either the state or the action is unknown, target is null. No enum constant matches
        // null, so the call throws.
        val target = actionTargets[state.apiString]?.get(action.apiString)
        return PerformanceRecord.State.values().firstOrNull { it.apiString == target }
            ?: throw IllegalStateException("Action($action) in State($state) not supported")
    }

    /**
     * The selection is cleared before any state is resolved. If resolveTargetState throws, the
     * selection is already gone and nothing has been stored.
     */
    fun onActionPerformed(
        items: List<PerformedActionItem>,
        action: PerformanceRecord.Action
    ) = viewModelScope.launch {
        if (items.isEmpty()) {
            return@launch
        }
        // This clears the set in place without notifying observers. Checkmarks change only on the
        // next emission.
        selectedIds.value?.clear()

        // build new oversize post action
        //
        // OversizePostActions(
        //    oversizeIds = <oversize person key>
        //    action = <action>
        //    reportedQuantity = <reported quantity or null if reported for all>,
        //    reportedWorkers = <list of keys of workers with the same reported quantity>,
        //    reportedCoWorkers = <list of key of coworker with same quantity if workers is set>
        // )

        val postActions: MutableList<OversizePostActions> = mutableListOf()
        // A single item with a reported quantity, workers or co-workers sends every item down the
        // per-item path. For example, three plain items give one update and one post action
        // holding three ids. If one of them carries 2.0, the result is three updates and three
        // post actions.
        if (items.all { it.canDoBulkUpload }) {
            // bulk update
            val itemStateMap = items.associate { it.item.id to resolveTargetState(it.item.state, action) }
            oversizeRepo.updateOversizeStates(itemStateMap, action)

            // action report
            postActions.addAll(
                listOf(
                    OversizePostActions(
                        oversizeIds = itemStateMap.keyList(),
                        action = action
                    )
                )
            )
        } else {
            // update and reporting
            postActions.addAll(
                items.map { selected ->
                    val itemStateMap = mapOf(selected.item.id to resolveTargetState(selected.item.state, action))
                    oversizeRepo.updateOversizeStates(
                        ids = itemStateMap,
                        action = action,
                        reportedQuantity = selected.reportedQuantity,
                        reportedWorkers = selected.reportedWorkers,
                        reportedCoWorkers = selected.reportedCoWorkers
                    )

                    // action to report
                    OversizePostActions(
                        oversizeIds = itemStateMap.keyList(),
                        action = action,
                        reportedQuantity = selected.reportedQuantity,
                        reportedWorkers = selected.reportedWorkers,
                        reportedCoWorkers = selected.reportedCoWorkers
                    )
                }
            )
        }

        // ...and archive locally and schedule work for each of them
        oversizeRepo
            .insertOversizePostActions(postActions.toTypedArray())
            .let { OversizesActionWorker.enqueueWork(it.map(Long::toInt)) }
    }

    /**
     * Raises the flag around the repository sync so the UI can show progress.
     */
    fun refresh() = viewModelScope.launch {
        refreshing.value = true
        oversizeRepo.syncOversizes(keys)
        refreshing.value = false
    }

    /**
     * Ids that are no longer in the current list are dropped. The order of the result follows the
     * iteration order of the set.
     */
    fun selectedItems(): List<PerformanceRecord> {
        return selectedIds.value?.mapNotNull { id ->
            performanceRecords.value
                ?.filterIsInstance<PerformanceRecord.Item>()
                ?.firstOrNull { it.id == id }
        } ?: emptyList()
    }

    /**
     * One item to act on, plus optional reported data. Empty lists and a null quantity mean
     * nothing extra was reported.
     */
    data class PerformedActionItem(
        val item: PerformanceRecord.Item,
        val reportedQuantity: Double? = null,
        val reportedWorkers: List<Long> = emptyList(),
        val reportedCoWorkers: List<Long> = emptyList()
    ) {
        /**
         * Only items without any reported data can share one bulk update and one post action.
         */
        val canDoBulkUpload: Boolean
            get() = reportedQuantity == null && reportedWorkers.isEmpty() && reportedCoWorkers.isEmpty()

        companion object {

            // Keeps only the ids from the (id, name) pairs, and turns null lists into empty ones.
            fun from(
                item: PerformanceRecord.Item,
                reportedQuantity: Double?,
                workers: List<Pair<Long, String>>?,
                coWorkers: List<Pair<Long, String>>?,
            ) = PerformedActionItem(
                item,
                reportedQuantity,
                workers?.map { it.first } ?: emptyList(),
                coWorkers?.map { it.first } ?: emptyList()
            )
        }
    }
}
