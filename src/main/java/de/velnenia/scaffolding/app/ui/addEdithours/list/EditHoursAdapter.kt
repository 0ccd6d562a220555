/*
 * Shows a flat list of header and booking-event items in a RecyclerView, using each row's layout
 * resource as its view type so that creating and binding stay in step. Event rows build a
 * multi-line summary from the booking sequence's travel, work and pause ranges, its task, comment
 * and staff members. Row taps and overflow-menu choices are passed to the two callbacks given to
 * the constructor. Background ripples alternate by an event's position among events only, so
 * headers do not break the striping.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.addEdithours.BookingSequence
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.appendText
import de.velnenia.scaffolding.app.utilities.extensions.appendTextln
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ListHeaderTextBinding
import de.velnenia.scaffolding.databinding.ListItemEditHoursEventBinding
import org.jetbrains.anko.textColorResource

class EditHoursAdapter(
    val isAddHours: Boolean,
    _items: List<EventItem>,
    val onEventClicked: (EventItem.Event) -> Unit,
    val onEventMenuClicked: (Pair<MenuItem, BookingSequence>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private snapshot of the given list, so later changes to the caller's list cannot shift
     * positions under the adapter.
     */
    private val items = _items.toList()

    private fun eventsOnly(): List<EventItem.Event> {
        return items.filterIsInstance<EventItem.Event>()
    }

    private fun isAlternateRow(event: EventItem.Event): Boolean {
        // Counts only events, ignoring headers: for [Header, E1, E2, Header, E3], E1 is at 0
        // (plain), E2 at 1 (grey) and E3 at 2 (plain). The index is found by equality on every
        // bind, so the list is scanned once per bound row.
        return eventsOnly().indexOf(event) % 2 == 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder switches on to
     * choose the matching binding and holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EventItem.Header -> R.layout.list_header_text
            is EventItem.Event -> R.layout.list_item_edit_hours_event
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder type is checked as well as the item type; if they do not match, the row is
        // left unbound instead of crashing.
        if (item is EventItem.Header) {
            if (holder is HeaderVH) {
                holder.bind(item)
            }
        } else if (item is EventItem.Event) {
            if (holder is EventVH) {
                holder.bind(item, isAlternateRow(item), isAddHours)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_header_text -> {
                val binding = ListHeaderTextBinding.inflate(layoutInflater, parent, false)
                HeaderVH(binding)
            }
            R.layout.list_item_edit_hours_event -> {
                val binding = ListItemEditHoursEventBinding.inflate(layoutInflater, parent, false)
                EventVH(binding, onEventClicked, onEventMenuClicked)
            }
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    class EventVH(
        binding: ListItemEditHoursEventBinding,
        private val onEventClicked: (EventItem.Event) -> Unit,
        private val onEventMenuClicked: (Pair<MenuItem, BookingSequence>) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val summaryView: TextView = binding.summary
        private val commentsView: TextView = binding.comments
        private val overflowButton: ImageButton = binding.eventOverflow
        private val membersLayout: LinearLayout = binding.members

        /**
         * Resolved on this holder's first bind and then reused across every later bind of the same
         * holder.
         */
        private val workStr by lazy { R.string.workStatus.s() }
        private val pauseStr by lazy { R.string.pauseStatus.s() }
        private val travelToStr by lazy { R.string.editHoursTravelStatus.s() }
        private val travelFromStr by lazy { R.string.addEditBookingDriveBackSubject.s() }
        private val taskStr by lazy { R.string.task.s() }

        /**
         * Returns null when there is no range, so each caller simply skips that summary line;
         * otherwise it yields "span (range) label".
         */
        private fun formatRange(range: TimeRange?, suffix: String?): String? {
            return range?.let {
                "${it.timeSpan} ($it) $suffix"
            }
        }

        private fun showPopupMenu(sequence: BookingSequence, view: View, addHours: Boolean) {
            val popup = PopupMenu(view.context, view)
            popup.inflate(R.menu.hours_edit)

            popup.menu?.let { menu ->
                val itemDelete = menu.findItem(R.id.delete)

                // Delete is offered in add mode, or when the user holds the permission to delete
                // hours after the end.
                val showDelete = can(Permission.hours_add_edit_on_end_delete) || addHours
                itemDelete?.show(showDelete)
            }

            popup.setOnMenuItemClickListener {
                onMenuItemSelected(sequence, it)
            }

            popup.show()
        }

        private fun onMenuItemSelected(sequence: BookingSequence, item: MenuItem): Boolean {
            onEventMenuClicked(item to sequence)
            // Returning true marks the click as handled, so the popup needs no further processing.
            return true
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: EventItem.Event, alternate: Boolean, addHours: Boolean) {
            // Each range may be null, and a null range contributes no line to the summary.
            val travelTo = calculateTravelToDuration(item.sequence)
            val work = calculateWorkDuration(item.sequence)
            val pause = calculatePauseDuration(item.sequence)
            val travelFrom = calculateTravelFromDuration(item.sequence)

            // The text is cleared first, since views are recycled; the travel-to line replaces the
            // text and everything after appends.
            summaryView.text = ""
            formatRange(travelTo, travelToStr)?.let {
                summaryView.text = it
            }

            // When both ranges exist, the one that starts earlier is listed first. If they start
            // at the same time, pause comes first because the comparison is strict.
            if (pause != null && work != null) {
                if (work.start < pause.start) {
                    formatRange(work, workStr)?.let {
                        summaryView.appendTextln(it)
                    }
                    formatRange(pause, pauseStr)?.let {
                        summaryView.appendTextln(it)
                    }
                } else {
                    formatRange(pause, pauseStr)?.let {
                        summaryView.appendTextln(it)
                    }
                    formatRange(work, workStr)?.let {
                        summaryView.appendTextln(it)
                    }
                }
            } else {
                formatRange(work, workStr)?.let {
                    summaryView.appendTextln(it)
                }
                formatRange(pause, pauseStr)?.let {
                    summaryView.appendTextln(it)
                }
            }

            formatRange(travelFrom, travelFromStr)?.let {
                summaryView.appendTextln(it)
            }
            // The task goes on its own line after the time ranges, and only when it has visible
            // text.
            if (item.sequence.task.isNotNullOrBlank()) {
                summaryView.appendText("\n$taskStr: ${item.sequence.task}")
            }

            commentsView.text = item.sequence.comment
            // The comment view is hidden when the comment is null or blank, so recycled rows do
            // not keep an empty gap.
            commentsView.showIf(item.sequence.comment?.orNullIfBlank() != null)

            // The listener is replaced on every bind so that it refers to the sequence of the item
            // currently shown, not of an earlier one.
            overflowButton.setOnClickListener {
                showPopupMenu(item.sequence, overflowButton, addHours)
            }

            // Member rows from a previously bound item are removed before the current sequence's
            // members are added; without this, recycled rows would pile up names.
            membersLayout.removeAllViewsInLayout()
            item.sequence.staffMembers?.forEach { staffItem ->
                val membersView = TextView(membersLayout.context)
                membersView.text = "${staffItem.first} • ${staffItem.second}"
                membersView.textSize = 14f
                membersView.textColorResource = R.color.secondaryText
                membersLayout.addView(membersView)
            }

            // Odd-indexed events get the grey ripple to produce the striped look.
            val rippleDrawable = if (alternate) {
                R.drawable.ripple_grey
            } else {
                R.drawable.ripple
            }
            itemView.makeClickableWithRipple(rippleDrawable) {
                onEventClicked(item)
            }
        }
    }

    class HeaderVH(
        binding: ListHeaderTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The header view is fetched and sized once, on first bind, and then reused.
         */
        private val header by lazy {
            binding.headerText.apply {
                textSize = 16f
            }
        }

        fun bind(item: EventItem.Header) {
            header.text = item.displayString
        }
    }
}
