package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import androidx.appcompat.app.AppCompatActivity

import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog
import de.velnenia.scaffolding.app.ui.multiselect.MultiSelectController
import de.velnenia.scaffolding.app.ui.workingorderlist.WoBaseAdapter
import de.velnenia.scaffolding.app.utilities.extensions.indexOfFirstOrNull

/**
 * An adapter for a list of working orders.
 */
class WoListAdapter(
    val act: AppCompatActivity,
    private val hoursRepository: AddEditHoursRepository,
    val multiSelectController: MultiSelectController<BookableEntity>? = null,
    val onClick: (WorkingOrderEntry) -> Unit
) : WoBaseAdapter() {


    /**
     * Stable ids let the list keep row identity across notifyItemChanged calls.
     */
    init {
        setHasStableIds(true)
    }


    /**
     * Click handlers capture this bind's position and item, so they go stale if rows move without
     * a rebind.
     */
    override fun onBindViewHolder(holder: BookableVH, position: Int) {
        val item = this._viewStateList[position]
        val bookable = WoBookable(item.wo)

        holder.setOnClickListener(item.wo.projectWo, multiSelectController) {
            // check if is currently in multiselect mode
            if (multiSelectController?.isActionModeEnabled == true) {
                multiSelectController.handleMultiSelectLogic(
                    entry = bookable

                )
                // update item selection
                notifyItemChanged(position)
            } else {
                // otherwise just trigger selection
                onWoClicked(item.wo)
            }

        }

        holder.setOnLongClickListener(act, bookable, hoursRepository) {
            when (it) {
                // Finished and deleted orders both leave the list.
                EntityLongClickDialog.FinishedAction.Finished, EntityLongClickDialog.FinishedAction.Deleted -> {

                    // remove wo from list
                    this.removeWo(item.wo)

                }
                EntityLongClickDialog.FinishedAction.MultiSelect -> {
                    // startActionMode may not enable the mode, so the check below is repeated
                    // after it.
                    multiSelectController?.startActionMode(act)

                    // if multi select is active add item automatically
                    if (multiSelectController?.isActionModeEnabled == true) {

                        // Redraw the previously single-selected row before the multi-select adds
                        // this one.
                        positionOf(lastSelected)?.let { notifyItemChanged(it) }

                        // The long-pressed item becomes the first multi-select entry, so entering
                        // the mode also selects it.
                        multiSelectController.addSelectedEntries(bookable)

                        notifyItemChanged(position)
                    }

                }
                else -> {
                }
            }
        }

        val teamLeader = item.teamLeader


        holder.bindItem(
            bookable,
            item.bookedWrapper,
            teamLeader,
            scheme = this.colorIndicatorLogic,
            workingOrder = this.lastSelected, multiSelect = multiSelectController
        )
    }


    /**
     * Selection is updated before the callback, so the callback sees the new lastSelected.
     */
    fun onWoClicked(wo: WorkingOrderEntry) {
        // update selected wo...
        selectWo(wo = wo)

        // ... and trigger callback
        onClick(wo)
    }

    /**
     * Matches on id == ktrAanrRaw; a null wo still runs the search against a null key, and no
     * match yields null.
     */
    fun positionOf(wo: ProjectWo?): Int? =
        this._viewStateList.indexOfFirstOrNull { it.wo.id == wo?.ktrAanrRaw }


    /**
     * Old row is notified before lastSelected changes so it redraws as unselected; if the new wo
     * is not in the list, nothing ends up selected.
     */
    fun selectWo(wo: WorkingOrderEntry) {
        // select working order...

        // notify prev. selected an unselected
        positionOf(this.lastSelected)?.let { notifyItemChanged(it) }

        // set selected to null...
        this.lastSelected = null

        // ...then update with new Wo
        val projectWo = wo.projectWo

        // at last, notify new selected
        val index = positionOf(projectWo) ?: return

        // mark wo as selected....
        this.lastSelected = projectWo

        // ... and notify its position
        notifyItemChanged(index)
    }
}
