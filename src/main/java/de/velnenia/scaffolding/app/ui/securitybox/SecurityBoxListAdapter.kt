/*
 * Keeps a full list of box items and a filtered list shown in a RecyclerView, where positions,
 * stable ids and binding all read the filtered list. Single-item edits change both lists and
 * notify only the affected visible position. Adding an item or replacing the whole list reapplies
 * any stored search query by clearing `currentQuery` and calling `onSearched`.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.getDisplayText
import de.velnenia.scaffolding.app.utilities.getLightResource
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.databinding.ItemBoxListBinding
import gestures.onLongPress

class SecurityBoxListAdapter : RecyclerView.Adapter<SecurityBoxListAdapter.VH>() {

    /**
     * Full, unfiltered items; every search filters from this list.
     */
    private val items = mutableListOf<BoxListItem>()

    /**
     * Rows currently shown; adapter positions index into this list, not `items`.
     */
    private val visibleItems = mutableListOf<BoxListItem>()
    /**
     * Last applied query, or null when no filter is active.
     */
    private var currentQuery: String? = null

    var onClick: (BoxListItem) -> Unit = {}
    var onLongClick: (BoxListItem) -> Unit = {}

    init {
        // With stable ids, RecyclerView matches rows through `getItemId`, so each item's
        // `identifier` must be distinct and stay the same across updates.
        setHasStableIds(true)
    }

    /**
     * Returns the live full list, including items hidden by the current search.
     */
    fun adapterItems(): List<BoxListItem> = items

    fun addItem(item: BoxListItem) {
        items.add(item)
        visibleItems.add(item)
        notifyItemInserted(visibleItems.lastIndex)
        // The new item is appended to the visible list even if it fails the query; clearing the
        // query first defeats the unchanged-query check, so the refilter runs and hides it again.
        currentQuery?.let { currentQuery = null; onSearched(it) }
    }

    override fun getItemCount() = visibleItems.size
    override fun getItemId(position: Int) = visibleItems[position].identifier

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(visibleItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBoxListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders capture the callbacks as they are at creation, so later reassignments of
        // `onClick` or `onLongClick` do not reach existing holders.
        return VH(binding, onClick, onLongClick)
    }

    fun onSearched(query: String) {
        // Skips refiltering when the query is unchanged, so callers that reapply `currentQuery`
        // after editing `items` clear it first.
        if (currentQuery == query) return
        currentQuery = query

        val filteredItems = items.filterBySearch(query, BoxListItem::searchString)

        visibleItems.update(filteredItems)
        // A filter can remove and reorder rows anywhere, so the whole list is reported as changed.
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Clears the views so a recycled holder shows no leftover data before its next bind.
        holder.unbindView()
    }

    fun removeItemWithId(id: Int) {
        val itemIndex = items.indexOfFirst { it.box.id == id }
        val visibleIndex = visibleItems.indexOfFirst { it.box.id == id }
        // Both lookups return -1 when the id is absent, which makes `removeAt` throw; an item
        // filtered out of view is removed from `items` only.
        items.removeAt(itemIndex)
        if (visibleIndex >= 0) {
            visibleItems.removeAt(visibleIndex)
            notifyItemRemoved(visibleIndex)
        }
    }

    fun updateItem(oldItem: BoxListItem, newItem: BoxListItem) {
        // Matches by equality against `oldItem`; if it is not in `items`, an index of -1 throws
        // on assignment.
        val itemIndex = items.indexOf(oldItem)
        val visibleIndex = visibleItems.indexOf(oldItem)
        items[itemIndex] = newItem
        if (visibleIndex >= 0) {
            visibleItems[visibleIndex] = newItem
            notifyItemChanged(visibleIndex)
        }
    }

    fun updateItems(newItems: List<BoxListItem>) {
        items.update(newItems)
        visibleItems.update(newItems)
        // Resets the visible list to everything, then refilters with the stored query.
        currentQuery?.let { currentQuery = null; onSearched(it) }
        // When no query is stored, `onSearched` is not called, so this notify is what refreshes
        // the list.
        notifyDataSetChanged()
    }

    inner class VH(private val binding: ItemBoxListBinding, private val onClick: (BoxListItem) -> Unit, private val onLongClick: (BoxListItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: BoxListItem) = with(binding) {
            val imageRes = item.boxColor.getLightResource()
            statusIcon.setImageResource(imageRes)
            // The tag mirrors the shown drawable's resource id; `unbindView` resets it to 0.
            statusIcon.setTag(imageRes)

            // For a box with id 7 and entity name "Hall", the headline reads "7 - Hall".
            headline.setText("${item.box.id} - ${item.entityName}")
            displayText.setText(item.box.getDisplayText())

            lastChanged.setText(item.getLastChangedText(itemView.context))

            // Listeners are set on every bind so a recycled holder reports the item it now shows.
            root.setOnClickListener { onClick(item) }
            root.onLongPress { onLongClick(item) }
        }

        fun unbindView() {
            with(binding) {
                statusIcon.setImageResource(R.drawable.traffic_none)
                statusIcon.setTag(0)
                headline.setText("")
                displayText.setText("")
                lastChanged.setText("")
            }
        }
    }
}
