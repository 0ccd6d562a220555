/*
 * A RecyclerView adapter that lists contact events under sticky date headers and supports search,
 * employee filtering, removal and scrolling to the latest past event. It keeps three lists. items
 * holds everything, filteredItems is what survives the employee filter, and visibleItems is what
 * the search leaves and what gets bound. applyEmployeeFilter rebuilds the two derived lists from
 * items, onSearched narrows filteredItems into visibleItems, and removeItem drops an entry from
 * all three. The RecyclerView is captured on attach, so scrollToMostRecent only works after the
 * adapter is attached.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.SearchViewTimer
import de.velnenia.scaffolding.app.utilities.filterBySearchDelayed
import de.velnenia.scaffolding.app.utilities.fromUtc
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.containsAny
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos

import org.jetbrains.anko.AnkoContext

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class ContactEventAdapter(
    items: List<ContactEventWrapper>,
    val act: Activity,
    private val reload: () -> Unit,
    val onRemoved: (MaterialDialog, ContactEventWrapper) -> Unit
) : RecyclerView.Adapter<ContactEventVH>(), StickyRecyclerHeadersAdapter<ContactEventAdapter.HeaderVH> {

    /**
     * All three lists begin as the same list, and later steps replace them rather than changing
     * them in place.
     */
    private var items = items
    private var visibleItems = items
    private var filteredItems = items

    private var searchTimer: SearchViewTimer = SearchViewTimer()
    private lateinit var rv: RecyclerView

    /**
     * Items whose start timestamps are exactly equal get the same header, and every item with a
     * blank date shares header id 0.
     */
    override fun getHeaderId(position: Int): Long {
        val date = visibleItems[position].entry.startDate
        return if (date.isBlank()) 0L else date.fromUtc().millis
    }

    override fun getItemCount(): Int = this.visibleItems.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.rv = recyclerView
    }

    override fun onBindHeaderViewHolder(holder: HeaderVH, position: Int) {
        val date = this.visibleItems[position].entry.startDate
        // A blank start date shows the noDate text instead of a formatted date.
        holder.date.text = if (date.isBlank()) s(R.string.noDate) else date.fromUtc().toHumanReadable()
    }

    override fun onBindViewHolder(holder: ContactEventVH, position: Int) {
        val item = visibleItems[position]
        holder.bindItem(item, act, reload) { diag ->
            onRemoved.invoke(diag, item)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderVH =
        HeaderVH(
            act.layoutInflater.inflate(
                R.layout.item_header_working_order_date,
                parent,
                false
            )
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactEventVH {
        val ctx = AnkoContext.create(parent.context, parent)
        return ContactEventVH(ContactEventItemUi().createView(ctx))
    }

    // region Other functions
    fun onSearched(query: String) {
        filteredItems.filterBySearchDelayed(query, searchTimer, { item ->
            item.searchRepr()
        }, { items ->
            // The result callback may arrive off the main thread, so the list swap and the notify
            // call are posted to the UI thread.
            act.runOnUiThread {
                visibleItems = items
                notifyDataSetChanged()
            }
        })
    }

    fun removeItem(item: ContactEventWrapper) {
        // The index is read before removal, because afterwards indexOf would return -1.
        val index = visibleItems.indexOf(item)

        this.items = this.items - item
        this.visibleItems = this.visibleItems - item
        this.filteredItems = this.filteredItems - item

        // An item that was hidden by search or filter leaves the lists without any notify call.
        if (index != -1) {
            notifyItemRemoved(index)
        }
    }

    fun applyEmployeeFilter(filter: List<Long>) {
        // An empty filter means no restriction; otherwise an item stays if its participant numbers
        // contain at least one filter value.
        val matching = if (filter.isEmpty()) items else {
            items.filter { item -> item.entry.internalParticipantPnrs.containsAny(filter) }
        }

        filteredItems = matching
        // Overwriting visibleItems throws away any earlier search result.
        visibleItems = matching

        notifyDataSetChanged()
    }

    fun scrollToMostRecent() {
        val index = findMostRecentPastIndex()

        // rv is lateinit, so calling this before onAttachedToRecyclerView throws.
        if (index != -1) rv.scrollToPos(index)
    }

    private fun findMostRecentPastIndex(): Int {
        // Blank dates count as past. The sort compares the raw date strings, so a blank date sorts
        // first, and lastOrNull picks the latest past event; if there is none, indexOf(null)
        // yields -1.
        val pastEvents = visibleItems.filter { it.entry.startDate.isBlank() || it.entry.startDate.fromUtc().isBeforeNow }
        val latestPastEvent = pastEvents.sortedWith(Comparator { o1, o2 ->
            o1.entry.startDate.compareTo(o2.entry.startDate)
        })

        return visibleItems.indexOf(latestPastEvent.lastOrNull())
    }
    // endregion

    inner class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.textView_date)
    }
}
