/*
 * Keeps a chronologically sorted list of dates with at most one entry per calendar day, and shows
 * it in a RecyclerView with sticky month headers. addDate inserts and re-sorts. Each row's remove
 * icon deletes its entry, and when the list becomes empty onAllItemsRemoved fires so the owner can
 * show something else. The owner reads the current selection through displayedItems.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.toYearMonth
import de.velnenia.scaffolding.app.utilities.extensions.contains

import org.joda.time.DateTime

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class PreplannedDateAdapter(
        items: List<DateTime>,
        private val onAllItemsRemoved: () -> Unit
) : RecyclerView.Adapter<PreplannedDateAdapter.VH>(), StickyRecyclerHeadersAdapter<PreplannedDateAdapter.HeaderVH> {
    /**
     * Copied with toMutableList, so adding or removing dates here never changes the caller's list.
     */
    private val dates: MutableList<DateTime> = items.toMutableList()

    /**
     * Returns the live backing list, not a snapshot, so it always reflects the latest adds and
     * removals.
     */
    val displayedItems: List<DateTime>
        get() = dates

    fun addDate(date: DateTime) {
        // Compares calendar day only, so a second date on an already listed day is dropped
        // whatever its time of day.
        if(!dates.contains { it.dayOfMonth == date.dayOfMonth && it.monthOfYear == date.monthOfYear && it.year == date.year}) {
            dates.add(date)
            // Sorting keeps each month's dates next to each other, which the sticky headers need
            // so that each month gets one header.
            dates.sort()
            notifyDataSetChanged()
        }
    }

    override fun getHeaderId(position: Int): Long {
        val time = dates[position]
        // Every date in the same year and month yields the same string, and so the same id, which
        // groups those rows under one header.
        return "${time.year}-${time.monthOfYear}".hashCode().toLong()
    }

    override fun getItemCount(): Int = dates.size

    override fun onBindHeaderViewHolder(holder: PreplannedDateAdapter.HeaderVH, position: Int) {
        val time = dates[position]
        holder.headerText.text = time.toYearMonth()
    }

    override fun onBindViewHolder(holder: PreplannedDateAdapter.VH, position: Int) {
        val time = dates[position]
        holder.dateText.text = time.toHumanReadable()

        // The listener is set again on every bind and removes the entry at the position bound
        // here, then refreshes the whole list.
        holder.removeIcon.setOnClickListener {
            dates.removeAt(position)
            notifyDataSetChanged()

            if(displayedItems.isEmpty()) {
                onAllItemsRemoved()
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): PreplannedDateAdapter.HeaderVH = HeaderVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_header_working_order_date, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreplannedDateAdapter.VH = VH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_preplanned_date, parent, false)
    )

    class VH(view: View): RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.text)
        val removeIcon: ImageView = view.findViewById(R.id.removeIcon)
    }

    class HeaderVH(view: View): RecyclerView.ViewHolder(view) {
        val headerText: TextView = view.findViewById(R.id.textView_date)
    }
}
