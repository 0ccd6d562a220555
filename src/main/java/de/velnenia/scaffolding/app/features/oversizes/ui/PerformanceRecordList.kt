/*
 * Shows performance records grouped under state headers and lets the user apply one action to the
 * selected records. View-model LiveData flows through updateList into the adapter, and each
 * header's checked and checkable flags are derived from the items that share its state. The Done
 * toolbar item opens a dialog listing the union of the selected items' actions, with actions not
 * shared by every item disabled. The chosen action then either goes straight to the view model or,
 * for items that need input, goes first through a quantity and worker dialog. createView must
 * assign the binding before onViewCreated wires the views and the observers.
 */
package de.velnenia.scaffolding.app.features.oversizes.ui

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.launchWhenCreated
import de.velnenia.scaffolding.app.utilities.extensions.addDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.indicesOf
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.selectedItemIndices
import de.velnenia.scaffolding.app.utilities.extensions.title
import de.velnenia.scaffolding.app.utilities.view.Dialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ActivityPerformanceRecordListBinding
import de.velnenia.scaffolding.databinding.ViewPerformanceRecordAmountInputBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class PerformanceRecordList(private val state: ActivityState.PerformanceRecordListState) : UI() {

    /**
     * Row and header taps are routed to onClicked, which forwards them to the view model.
     */
    private val adapter = PerformanceRecordAdapter { onClicked(it) }

    /**
     * The view model is resolved with state.keys as its construction parameter.
     */
    private val viewModel: PerformanceRecordListVM by bindViewModel { parametersOf(state.keys) }

    /**
     * Assigned in createView; setupViews and applyRefreshing read it, so they must run only after
     * that.
     */
    private lateinit var binding: ActivityPerformanceRecordListBinding

    private fun observeViewModel() {
        viewModel.isRefreshing.observe(act) { applyRefreshing(it) }
        viewModel.performanceRecords.observe(act) { updateList(it) }
    }

    /**
     * Each header's flags come from the items that have the same state. For two items in state S,
     * one checked, the header is unchecked. A header with no items gets true for both flags,
     * because all() on an empty list is true. Null records submits null to the adapter.
     */
    private fun updateList(records: List<PerformanceRecord>?) {
        adapter.submitList(records?.map { item ->
            when (item) {
                is PerformanceRecord.Header -> {
                    val recordsInState = records.filterIsInstance<PerformanceRecord.Item>()
                        .filter { it.state == item.state }
                    AdapterItem.Header(
                        item.state,
                        item.title,
                        item.colorCode,
                        recordsInState.all { it.isChecked },
                        recordsInState.all { it.isCheckable }
                    )
                }
                is PerformanceRecord.Item -> AdapterItem.Item(item)
            }
        })
    }

    private fun applyRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    /**
     * A single Done item, which starts the action selection.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> =
        listOf(DoneToolbarItem(false) { onMenuItemClicked() })

    private fun onMenuItemClicked() {

        // Headers are dropped, so only record items take part in choosing an action.
        val selectedItems = viewModel.selectedItems().filterIsInstance<PerformanceRecord.Item>()
        val actions = unionActions(selectedItems)
        // With no actions at all, no dialog is shown.
        if (actions.isEmpty()) return

        // actions not shared by all selected items are shown disabled
        val unavailableActions = actions - intersectActions(selectedItems)
        // The positions are taken in the union list. For actions [A, B, C] and a shared set [A],
        // the unavailable actions are [B, C] and the disabled indices are [1, 2].
        val indices = unavailableActions.map { actions.indexOf(it) }

        MaterialDialog.Builder(act)
            .title(R.string.selectAnAction)
            .items(actions.map { it.displayText })
            .itemsDisabledIndices(*indices.toTypedArray())
            .negativeText(android.R.string.cancel)
            .itemsCallback { _, _, index, _ -> actionSelected(actions, selectedItems, index) }
            .show()
    }

    /**
     * Builds and shows the input dialog inside act.launchWhenCreated, after loading the worker
     * list from the view model.
     */
    private fun showInputDialog(
        itemsWithActions: Map<PerformanceRecord.Item, OversizesStateAction>,
        action: PerformanceRecord.Action
    ) {
        act.launchWhenCreated {

            val coWorkers = viewModel.getWorkers()

            val inputBinding = ViewPerformanceRecordAmountInputBinding.inflate(act.layoutInflater)
            // Called per row to pick co-workers. The multi-choice starts with the preselected
            // entries checked and allows at most maxCount picks, and its title shows the running
            // count. On OK the picked indices are mapped back to coWorkers entries.
            val adapter = PerformanceRecordInputAdapter(itemsWithActions) { preselection, maxCount, onSelected ->
                Dialog.show(act) {
                    title = s(R.string.performanceRecordCoWorkersHint, preselection.size, maxCount)
                    val selectedIndices = coWorkers.indicesOf(preselection)
                    multiChoice = Dialog.MultiChoice(
                        coWorkers.map { it.second },
                        selectedIndices,
                        maxCount
                    ) { dialog, indices ->
                        dialog.title = s(R.string.performanceRecordCoWorkersHint, indices.size, maxCount)
                    }
                    positiveAction = (Dialog.ButtonAction.ok { dialog ->
                        onSelected(dialog.selectedItemIndices.map { coWorkers[it] })
                    })
                }
            }

            with(inputBinding.rv) {
                // this.adapter is the RecyclerView's property, while the right-hand adapter is the
                // local input adapter, not the class's list adapter.
                this.adapter = adapter
                addDividerDecoration(act)
            }

            Dialog.show(act) {
                view = inputBinding.root
                neutralAction = Dialog.ButtonAction.cancel()
                // The quantity and workers for each item are read from the input adapter only when
                // the button is pressed, so they reflect what the user entered.
                positiveAction = (Dialog.ButtonAction(R.string.imagepicker_permission_ok) {
                    viewModel.onActionPerformed(
                        itemsWithActions.map { (item, _) ->
                            PerformanceRecordListVM.PerformedActionItem.from(
                                item,
                                adapter.reportedQuantity(item),
                                adapter.reportedWorkers(item),
                                adapter.reportedCoWorkers(item)
                            )
                        },
                        action
                    )
                })
            }
        }
    }

    private fun actionSelected(
        actions: List<OversizesStateAction>,
        selectedItems: List<PerformanceRecord.Item>,
        index: Int
    ) {
        // The index refers to the same actions list the dialog was built from.
        performAction(actions[index].enumRaw, selectedItems)
    }

    private fun performAction(
        actionRaw: String,
        selectedItems: List<PerformanceRecord.Item>
    ) {
        val withQuantity = mutableMapOf<PerformanceRecord.Item, OversizesStateAction>()
        val withoutQuantity = mutableListOf<PerformanceRecord.Item>()

        // Each item is matched against its own available actions, so the stored action object
        // belongs to that item. Items that do not offer the action are skipped.
        for (item in selectedItems) {
            val apiAction = item
                .availableActions
                .firstOrNull { it.enumRaw == actionRaw }
                ?: continue

            if (apiAction.requiresQuantityInput) {
                withQuantity[item] = apiAction
            } else {
                withoutQuantity.add(item)
            }
        }

        // If no Action constant has this api string, the method returns and nothing is performed,
        // not even the input dialog.
        val action = PerformanceRecord.Action.values().firstOrNull { it.apiString == actionRaw }
            ?: return

        // The dialog completes later and reports its items on its own, separately from the call
        // below.
        if (withQuantity.isNotEmpty()) {
            showInputDialog(withQuantity, action)
        }

        // Items without input are reported at once, even while the input dialog is open. An empty
        // list is still passed when every item needed input.
        viewModel.onActionPerformed(
            withoutQuantity.map { item ->
                PerformanceRecordListVM.PerformedActionItem(item)
            },
            action
        )
    }

    /**
     * Input is required when the reported quantity flag is true (null counts as false) or when
     * either worker limit is above zero.
     */
    private val OversizesStateAction.requiresQuantityInput: Boolean
        get() {
            return this.setReportedQuantity == true
                    || this.maxNumberOfWorkers > 0
                    || this.maxNumberOfCoWorkers > 0
        }

    /**
     * toMap keeps one action list per state, the last one seen, so items that share a state count
     * once. For example, [A, B] and [B, C] combine to [A, B, C].
     */
    private fun unionActions(selectedItems: List<PerformanceRecord.Item>): List<OversizesStateAction> {
        if (selectedItems.isEmpty()) return emptyList()
        return selectedItems
            .map { it.state to it.availableActions }
            .toMap().values
            .reduce { current, next -> current.union(next).toList() }
    }

    /**
     * Uses the same per-state reduction as unionActions, but keeps only the shared actions: [A, B]
     * and [B, C] give [B].
     */
    private fun intersectActions(selectedItems: List<PerformanceRecord.Item>): List<OversizesStateAction> {
        if (selectedItems.isEmpty()) return emptyList()
        return selectedItems
            .map { it.state to it.availableActions }
            .toMap().values
            .reduce { current, next -> current.intersect(next).toList() }
    }

    /**
     * A header tap passes only its state, so the view model acts on every item in that state
     * group.
     */
    private fun onClicked(item: AdapterItem) {
        Timber.e("onClicked($item)")
        when (item) {
            is AdapterItem.Item -> {
                viewModel.onItemClicked(item.record)
            }
            is AdapterItem.Header -> {
                viewModel.onHeaderClicked(item.state)
            }
            else -> Unit
        }
    }

    private fun setupViews() {
        binding.list.adapter = adapter
        // A pull-to-refresh reloads through the view model, and the spinner follows isRefreshing
        // through applyRefreshing.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * Inflates the binding, sets the toolbar texts from the state and attaches the root to the
     * Anko context.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        binding = ActivityPerformanceRecordListBinding.inflate(act.layoutInflater)
        ui.setToolbarTitle(R.string.performanceRecords)
        ui.setToolbarSubtitle(state.toolbarSubtitle)
        AnkoInternals.addView(ui, binding.root)
        return binding.root
    }

    /**
     * Views are set up before observing, so the adapter is attached before the first list arrives.
     */
    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
