/*
 * A RecyclerView adapter shows a list of WoViewState rows with sticky date headers. updateWos
 * replaces the list and redraws every row, while removeWo drops matching rows with one removal
 * notification per row. Header grouping comes from WorkingOrderAdapterController.getHeaderId_, and
 * the header text is built from each entry's date and startTime. Color indicator rules are loaded
 * at construction and reloaded by invalidateColorIndicatorLogic, but only subclasses can read
 * them.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.manageworkingorders.adapter.WorkingOrderDateViewHolder
import de.velnenia.scaffolding.app.controller.workingorderfilter.FilterLogicParser
import de.velnenia.scaffolding.app.controller.workingorderfilter.ParsedLogic
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorDao
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.WoViewState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableVH
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WorkingOrderAdapterController
import de.velnenia.scaffolding.app.utilities.DateTimeRange
import de.velnenia.scaffolding.app.utilities.contains
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.todayUtc
import de.velnenia.scaffolding.app.utilities.extensions.containsNoneOf
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.databinding.ListItemBookableBinding

import org.joda.time.DateTime

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

open class WoBaseAdapter: RecyclerView.Adapter<BookableVH>(),
	StickyRecyclerHeadersAdapter<WorkingOrderDateViewHolder> {
	private fun formatDateHeader(date: DateTime, averageRating: String?, context: Context): String {
		// The window runs from yesterday to two days ahead, relative to todayUtc. Dates inside it
		// also get the day of the month and the full month name.
		val dateTimeRange = DateTimeRange(
			todayUtc.minusDays(1),
			todayUtc.plusDays(2)
		)

		return buildString {
			append(date.toHumanReadable())
			if(dateTimeRange.contains(date)) {
				append(", ${date.toString("d. MMMM")}")
			}
			// A non-null value is appended in parentheses, followed directly by the hour
			// abbreviation string.
			if(averageRating != null) {
				val hourAbbreviation = R.string.hourAbbreviation.s(context)
				append(" ($averageRating$hourAbbreviation)")
			}
		}
	}

	private val viewStates: MutableList<WoViewState> = mutableListOf()

	/**
	 * The initial value is read from Prefs once, when the adapter is created.
	 */
	var lastSelected: ProjectWo? = Prefs.lastSelectedWorkingOrderId

	protected var colorIndicatorLogic: Map<WOColorIndicatorEntry, List<ParsedLogic>>? = null

	init {
		// Stable ids rely on getItemId returning the same id for the same row between updates.
		setHasStableIds(true)
		invalidateColorIndicatorLogic()
	}

	open fun updateWos(viewStateList: List<WoViewState>) {
		viewStates.update(viewStateList)
		// Every update redraws all rows, with no item-level animations.
		notifyDataSetChanged()
	}

	val viewStateList: List<WoViewState>
		get() = viewStates

	/**
	 * Every position gets its own view type. onCreateViewHolder ignores the type, so all rows use
	 * the same layout.
	 */
	override fun getItemViewType(position: Int): Int = position

	override fun getHeaderId(position: Int): Long {
		return WorkingOrderAdapterController.getHeaderId_(viewStates[position].wo)
	}

	override fun onCreateHeaderViewHolder(parent: ViewGroup): WorkingOrderDateViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.item_header_working_order_date, parent, false)
		return WorkingOrderDateViewHolder(view)
	}

	override fun onBindHeaderViewHolder(holder: WorkingOrderDateViewHolder, position: Int) {
		val item = viewStates[position]
		// The value shown as the average comes from startTime. A blank startTime becomes null, so
		// no suffix is added.
		val averageRating = item.wo.startTime.orNullIfBlank()
		// wo.date must be in a form DateTime.parse accepts, or binding the header throws.
		val text = formatDateHeader(DateTime.parse(item.wo.date), averageRating, holder.itemView.context)
		holder.mTextViewDate.text = text
	}

	override fun getItemId(position: Int): Long {
		val item = viewStates[position]
		// The id is computed from both wo.id and lastRating, so a row's id can change when its
		// rating changes, and the row is then treated as a new item.
		return (item.wo.id+item.wo.lastRating).hashCode().toLong()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
			BookableVH {
		val binding = ListItemBookableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BookableVH(binding)
	}

	override fun onBindViewHolder(holder: BookableVH, position: Int) {
		val item = viewStates[position]
		holder.bindItem(
			WoBookable(item.wo)
		)
	}

	override fun getItemCount(): Int {
		return viewStates.size
	}

	fun invalidateColorIndicatorLogic() {
		// An empty result from the DAO leaves the map null rather than empty. Logic strings that
		// the parser returns null for are dropped, so an entry can map to an empty list.
		colorIndicatorLogic = WOColorIndicatorDao.fetchAll().orNullIfEmpty()?.map {
			val parsedLogic = it.logic.mapNotNull {
				FilterLogicParser.parse(it)
			}
			it to parsedLogic
		}?.toMap()
	}

	fun removeWo(vararg woEntries: WorkingOrderEntry) {
		// If none of the given entries is shown, this returns early and sends no notifications.
		val containsNone = viewStates.map{ it.wo }.containsNoneOf(woEntries.asList())
		if(containsNone) return

		// Positions are collected before anything is removed, while the indices still match the
		// current rows.
		val positions = _viewStateList.indices.filter { woEntries.contains(_viewStateList[it].wo) }
		viewStates.removeAll(viewStates.filter { woEntries.contains(it.wo) })
		// The positions are notified from last to first, so each one taken from the list as it
		// was before any removal still points at the right row.
		positions.sortedDescending().forEach { notifyItemRemoved(it) }
	}

	/**
	 * This is a read-only view of the same backing list, for subclasses.
	 */
	protected val _viewStateList: List<WoViewState>
		get() = viewStates
}
