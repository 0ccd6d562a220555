package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.content.Intent
import android.os.Bundle
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.WoBaseAdapter
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoViewState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooperDelayed

/**
 * Adapter that shows the working order list.
 *
 * @param activity from which this adapter is used.
 */
internal class WorkingOrderListAdapter(
    val activity: FilterableWorkingOrderListUi,
    val multiSelectController: MultiSelectController<BookableEntity>,
    private val hoursRepository: AddEditHoursRepository,
    private val attachedCallback: ((BookableVH) -> Unit)? = null,
) : WoBaseAdapter() {

    /**
     * Each bind installs fresh click and long click listeners that capture this position and
     * entry, so a recycled holder never keeps the listeners of the item it showed before.
     */
    override fun onBindViewHolder(holder: BookableVH, position: Int) {
        val woViewState = _viewStateList[position]

        holder.bindItem(
            entity = WoBookable(wo = woViewState.wo),
            multiSelect = multiSelectController,
            employeeEntry = woViewState.teamLeader,
            scheme = colorIndicatorLogic
        )

        bindClickListener(holder, this, position, woViewState.wo)
        // A new WoBookable is built here instead of reusing the one passed to bindItem, so the
        // selection relies on WoBookable equality rather than identity.
        bindLongClickListener(holder, this, position, WoBookable(woViewState.wo))
    }

    override fun onViewAttachedToWindow(holder: BookableVH) {
        super.onViewAttachedToWindow(holder)
        // the first item notifies the callback after a short delay
        if (holder.adapterPosition == 0)
            // The callback may run after the holder has been recycled or rebound during the 300 ms
            // delay, so it must not assume the holder still shows the first item.
            onUiThreadMainLooperDelayed(300L) {
                attachedCallback?.invoke(holder)
            }
    }

    /**
     * Applies new values to the adapter list.
     * @param viewStateList list that contains every state of a wo
     */
    fun addWorkingOrderList(viewStateList: List<WoViewState>) {
        updateWos(viewStateList)
    }

    /**
     * Selects all bookables.
     */
    fun selectAll() {
        // Every working order in the current list is passed in one call, then the whole range is
        // redrawn so each row shows its selected state.
        multiSelectController.addSelectedEntries(
            *_viewStateList.toBookables().toTypedArray(),
            autoSelect = true
        )
        notifyItemRangeChanged(0, _viewStateList.size)
    }

    /**
     * Helper function to convert viewState Objects into a Bookable type.
     */
    private fun List<WoViewState>.toBookables(): List<WoBookable> = this.map { WoBookable(it.wo) }

    companion object {
        /**
         * Wrapper to bind a click listener to the whole itemView.
         */
        private fun bindClickListener(
            holder: BookableVH,
            woListAdapter: WorkingOrderListAdapter,
            position: Int,
            eventEntityEntry: WorkingOrderEntry
        ) {
            holder.itemView.setOnClickListener {
                // multi select mode: toggle the selection
                if (woListAdapter.multiSelectController.isActionModeEnabled) {
                    // The selection is toggled before the row is redrawn, so the redraw shows the
                    // new state.
                    handleMultiSelect(woListAdapter, eventEntityEntry)
                    woListAdapter.notifyItemChanged(position)
                } else {
                    // Outside action mode a tap opens the detail screen and leaves the selection
                    // unchanged.
                    openDetail(woListAdapter, eventEntityEntry)
                }
            }
        }

        /**
         * Binds a long click to listener to the whole
         * itemView.
         */
        private fun bindLongClickListener(
            holder: BookableVH,
            woListAdapter: WorkingOrderListAdapter,
            position: Int,
            wo: WoBookable
        ) {
            holder.setOnLongClickListener(
                act = woListAdapter.activity,
                entity = wo,
                hoursRepository = woListAdapter.hoursRepository
            ) { finishedAction ->
                when (finishedAction) {
                    // Other dialog outcomes need no list update here, so only MultiSelect is
                    // handled.
                    EntityLongClickDialog.FinishedAction.MultiSelect -> {
                        // enables multi select
                        woListAdapter.multiSelectController.startActionMode(woListAdapter.activity)

                        // now add long clicked element to list
                        if (woListAdapter.multiSelectController.isActionModeEnabled) {
                            woListAdapter.multiSelectController.addSelectedEntries(wo)
                            woListAdapter.notifyItemChanged(position)
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * Opens a detail view for the selected wo.
         *
         * @param woListAdapter custom adapter for RecyclerView
         * @param eventEntityEntry selected entry
         */
        private fun openDetail(
            woListAdapter: WorkingOrderListAdapter,
            eventEntityEntry: WorkingOrderEntry,
        ) {
            val intent = Intent(woListAdapter.activity, DetailActivity::class.java)
            val bundle = Bundle()
            // These extra keys and the fragmentType key must match the ones DetailActivity reads,
            // or the detail screen opens without its data.
            intent.putExtra("project", eventEntityEntry.ktr)
            intent.putExtra("wo", eventEntityEntry.aanr)
            intent.putExtra(
                "DisplayActionBar",
                true
            )
            intent.putExtra(
                "IsStandAlone",
                true
            )
            // The fragment type goes into a Bundle that putExtras merges into the intent alongside
            // the other extras.
            bundle.putSerializable(
                "fragmentType",
                DetailFragmentType.WorkingOrder
            )
            intent.putExtras(bundle)
            woListAdapter.activity.startActivity(intent)
        }

        /**
         * Adds selected bookable to multi select controller.
         *
         * @param woListAdapter custom adapter for RecyclerView
         * @param eventEntityEntry selected entry
         */
        private fun handleMultiSelect(
            woListAdapter: WorkingOrderListAdapter,
            eventEntityEntry: WorkingOrderEntry,
        ) {
            woListAdapter.multiSelectController.handleMultiSelectLogic(
                WoBookable(eventEntityEntry)
            )
        }
    }
}
