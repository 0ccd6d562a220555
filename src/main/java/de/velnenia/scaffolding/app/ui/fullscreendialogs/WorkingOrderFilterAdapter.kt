/*
 * Shows one row per filter entry and keeps the values the user has picked for each one. The row
 * layout, and so the kind of view holder, comes from the entry's type. The picked values live in
 * one map keyed by filter id. Each bound holder is given the map's own mutable list for its
 * filter. Every holder's change callback rebuilds the current selection and passes it to
 * onValuesChanged.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.update
import timber.log.Timber

class WorkingOrderFilterAdapter(
    preselected: List<BasicFilterWrapper>,
    private val onValuesChanged: (List<BasicFilterWrapper>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The entries in display order; positions passed to the RecyclerView methods index into this
     * list.
     */
    private val items = mutableListOf<WorkingOrderFilterEntry>()

    /**
     * Filter id to picked values, seeded from the preselection. Insertion order is kept, but
     * getSelectedFilters follows the order of items instead.
     */
    private val selectedValues = LinkedHashMap<String, MutableList<String>>().apply {
        preselected.forEach {
            put(it.filterId, it.filterValues.toMutableList())
        }
    }

    /**
     * The listener hears about the empty selection first. The rebind then makes onBindViewHolder
     * create fresh empty lists, because the lists the holders held are no longer in the map.
     */
    fun resetSelection() {
        selectedValues.clear()
        notifyValuesChanged()
        notifyDataSetChanged()
    }

    fun setItems(filter: List<WorkingOrderFilterEntry>) {
        items.update(filter)
        // The whole list may change, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The layout resource id is the view type, so onCreateViewHolder can inflate the matching
        // holder straight from it.
        return when (items[position].getTypeEnum()) {
            WorkingOrderFilterEntry.Type.MULTI_SELECT -> R.layout.item_multi_select
            WorkingOrderFilterEntry.Type.SINGLE_SELECT -> R.layout.item_single_select
            WorkingOrderFilterEntry.Type.TEXT -> R.layout.item_text
            // An entry whose type can't be mapped is shown as a text row, as in the fallback in
            // onCreateViewHolder.
            null -> {
                Timber.w("Unknown filter-type: ${items[position].getTypeEnum()} - defaulting to TEXT")
                R.layout.item_text
            }
        }
    }

    /**
     * Keeps only loaded entries that have at least one value. For items A and B with {A:[x], B:[],
     * C:[y]}, the result is just A with [x]: B is empty and C is not loaded.
     */
    fun getSelectedFilters() = items
        .filterNot { selectedValues[it.id].isNullOrEmpty() }
        .map { filter ->
            BasicFilterWrapper(
                filterId = filter.id,
                filterLogic = filter.logic,
                filterValues = selectedValues[filter.id] ?: emptyList()
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterEntry = items[position]
        // We're only interested in items for a specific workingOrderFilterId
        val filterId = filterEntry.id
        // Now try to extract or get the list of selected values
        val selected = selectedValues.getOrPut(filterId) { mutableListOf() }

        when (holder) {
            is TextVH -> holder.bind(filterEntry, selected)
            is MultiSelectVH -> holder.bind(filterEntry, selected)
            is SingleSelectVH -> holder.bind(filterEntry, selected)
            else -> {
                // Such a holder is left unbound.
                Timber.w("Unknown holder instance: $holder")
            }
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Every holder type gets the same callback, so any change reports the full selection,
            // not only that row's.
            R.layout.item_multi_select -> MultiSelectVH.create(inflater, parent) {
                notifyValuesChanged()
            }

            R.layout.item_single_select -> SingleSelectVH.create(
                inflater,
                parent
            ) { notifyValuesChanged() }

            R.layout.item_text -> TextVH.create(inflater, parent) {
                notifyValuesChanged()
            }

            else -> {
                // An unknown view type falls back to a text holder, so a holder is still returned.
                Timber.w("Unknown viewType: $viewType - defaulting to TEXT")
                TextVH.create(inflater, parent) {
                    notifyValuesChanged()
                }
            }
        }
    }

    private fun notifyValuesChanged() {
        // The listener gets a newly built list each time.
        onValuesChanged(getSelectedFilters())
    }
}
