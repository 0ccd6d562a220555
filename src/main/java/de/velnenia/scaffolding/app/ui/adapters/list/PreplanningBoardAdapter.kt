/*
 * Shows a mixed list of working orders and contact events in a RecyclerView, with sticky date
 * headers supplied through StickyRecyclerHeadersAdapter. The adapter keeps its own mutable copy of
 * the items, and removeItem and updateItems change that copy and notify the view. Each row's
 * viewType picks its holder in onCreateViewHolder, and onBindViewHolder then casts by
 * isWorkingOrder, so both must describe the same kind of row or the cast fails. scrollToMostRecent
 * works only after the adapter has been attached to a RecyclerView.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventItemUi
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventVH
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.scrollToPos
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.databinding.ListItemBookableBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.find
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class PreplanningBoardAdapter(
        items: List<CalendarItem>,
        val act: AppCompatActivity,
        private val reload: () -> Unit,
        private val onRemoved: (MaterialDialog, CalendarItem) -> Unit
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyRecyclerHeadersAdapter<PreplanningBoardAdapter.HeaderVH> {

    /**
     * Copied into a mutable list so rows can be removed or replaced without touching the caller's
     * list.
     */
    private val items = items.toMutableList()

    /**
     * Rows whose ids are equal are grouped under one sticky header.
     */
    override fun getHeaderId(position: Int): Long = items[position].id

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderVH {
        val view       = act.layoutInflater.inflate(R.layout.item_header_working_order_date, parent, false)
        return HeaderVH(view)
    }

    override fun onBindHeaderViewHolder(holder: HeaderVH, position: Int) {
        val dateTime = items[position].dateTime

        // The header shows the human-readable date, then in parentheses the time converted with
        // DisplayOption.ServerTime followed by the hour abbreviation.
        holder.date.text = "${dateTime.toHumanReadable()} (${convert(dateTime, DisplayOption.ServerTime)}${string(R.string.hourAbbreviation)})"
    }

    override fun getItemCount(): Int = items.size

    /**
     * Must be ViewType.WorkingOrder or ViewType.ContactEvent, because any other value makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so scrollToMostRecent can scroll, and the lateinit field stays unset until this
        // runs.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if(item.isWorkingOrder) {
            val vh  = holder as BookableVH
            // Throws if the row has no working order or if BookableEntity.from returns null for
            // it.
            val entity = BookableEntity.from(item.wo)!!
            vh.bindItem(entity)

            // Tapping the row opens the detail screen for this row's working order.
            vh.itemView.setOnClickListener { startDetailActivity(this@PreplanningBoardAdapter, item.wo!!) }
        } else {
            val vh          = holder as ContactEventVH
            val contactEvent = item.contactEvent!!

            // The removal callback forwards the dialog together with this CalendarItem, so the
            // owner knows which row to drop, for example through removeItem.
            vh.bindItem(contactEvent, act, reload) { onRemoved.invoke(it, item) }
            vh.showColorIndicator()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = act.layoutInflater

        return when(viewType) {
            ViewType.WorkingOrder  -> BookableVH(ListItemBookableBinding.inflate(inflater,parent,false))
            ViewType.ContactEvent -> ContactEventVH(ContactEventItemUi().createView(AnkoContext.Companion.create(parent.context,parent)))
            else -> throw IllegalArgumentException("viewType: $viewType not supported!")
        }
    }

    fun removeItem(item: CalendarItem) {
        val index = items.indexOf(item)

        // Does nothing when the item is not in the list. The index is read before removal so the
        // notification points at the row that disappeared.
        if(index != -1) {
            items.remove(item)
            notifyItemRemoved(index)
        }
    }

    inner class HeaderVH(val view: View): RecyclerView.ViewHolder(view) {
        val date = view.find<TextView>(R.id.textView_date)
    }

    private lateinit var recyclerView: RecyclerView

    fun updateItems(newItems: List<CalendarItem>) {
        items.clear()
        items.addAll(newItems)
        // Every row is redrawn, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    fun scrollToMostRecent() {
        val position = findMostRecentPastIndex(this)

        if(position != -1) {
            // Throws UninitializedPropertyAccessException if called before
            // onAttachedToRecyclerView.
            recyclerView.scrollToPos(position)
        }
    }

    companion object ViewType {

        /**
         * Returns the index of the latest item whose dateTime is already past, or -1 if none is.
         * For example, with items at 09:00, 11:00 and 15:00 and a current time of 12:00, the
         * filter keeps 09:00 and 11:00. After sorting, the last of these is 11:00, so its index 1
         * is returned. When nothing is past, lastOrNull gives null and indexOf(null) yields -1.
         */
        private fun findMostRecentPastIndex(adapter: PreplanningBoardAdapter): Int {
            val index = adapter.items
                    .filter             { it.dateTime.isBeforeNow() }
                    .sortedBy           { it.dateTime }
                    .lastOrNull()
                    .let                { adapter.items.indexOf(it)  }

            return index
        }

        /**
         * Starts DetailActivity as a stand-alone screen with an action bar. It passes the entry's
         * ktr and aanr as the project and wo extras, and the WorkingOrder fragment type through a
         * Bundle.
         */
        private fun startDetailActivity(adapter: PreplanningBoardAdapter, entry: WorkingOrderEntry) {
            val intent = Intent(adapter.act, DetailActivity::class.java)
            val mBundle = Bundle()

            intent.putExtra("project", entry.ktr)
            intent.putExtra("wo", entry.aanr)

            intent.putExtra("DisplayActionBar", true)
            intent.putExtra("IsStandAlone", true)

            mBundle.putSerializable("fragmentType", DetailFragmentType.WorkingOrder)
            intent.putExtras(mBundle)

            adapter.act.startActivity(intent)
        }

        /**
         * These are the view type values matched in onCreateViewHolder, and getItemViewType must
         * return one of them.
         */
        const val WorkingOrder  = 1
        const val ContactEvent  = 2
    }
}
