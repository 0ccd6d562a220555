/*
 * Builds and displays a month's hours report as an expandable list, with one group per day and one
 * child per project and work-order bundle of that day's time entries. loadMonth walks the month
 * backwards from its last day and fills three parallel structures: the ordered day list, the child
 * bundles per day and the raw entries per booked day. The ExpandableListView then calls the
 * getGroup/getChild overrides, which read only those structures. Group views show the date, a
 * collapse or add button, the net hours and a checkbox. Child views list checked entries one by
 * one and unchecked entries as one summed row. updateData swaps the source data and rebuilds
 * everything.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.TimeEventHelper
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.bold
import de.velnenia.scaffolding.app.utilities.extensions.extractHourMinutes
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.isZero
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.toHumanReadableHoursMinutes
import de.velnenia.scaffolding.app.utilities.extensions.valueList
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ListHeaderTimeentryDateBinding
import de.velnenia.scaffolding.databinding.ListItemTimeentryBinding
import de.velnenia.scaffolding.databinding.TimeEventRowBinding
import de.velnenia.scaffolding.databinding.TimeEventRowChildBinding
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource
import org.joda.time.DateTime

/**
 * The constructor's monthYear is used only once, by init, to pick the month to load. Reassigning
 * eventData directly changes nothing visible until loadMonth runs again through updateData.
 */
class HoursReportAdapter(
        monthYear: MonthYear,
        var eventData: Map<DateTime, List<TimeEventEntry>> = emptyMap(),
        private val editable: Boolean = false,
        private val onDayAddClick: ((DateTime) -> Unit)? = null
) : BaseExpandableListAdapter() {

    /**
     * Both colors are resolved from the application context on first use and then cached for the
     * adapter's lifetime; they are only used to color unbooked day headers.
     */
    private val textColor by lazy { VeroApp.context.getColorRes(R.color.primaryText) }
    private val primaryColor by lazy { VeroApp.context.getColorRes(R.color.primary) }

    /**
     * These three structures are assigned together at the end of loadMonth, and init calls
     * loadMonth, so they are set before the list can query the adapter. Every entry in dates has a
     * key in childDataForDate, but only booked days have a key in eventsForDate.
     */
    private lateinit var dates: List<DateTime>
    private lateinit var eventsForDate: Map<DateTime, List<TimeEventEntry>>
    private lateinit var childDataForDate: Map<DateTime, List<ChildData>>
    /**
     * A second adapter whose eventsForDate is consulted in bindHeader: an unbooked day becomes
     * clickable for adding only if this adapter has no events for that day either.
     */
    internal var approvedAdapter: HoursReportAdapter? = null

    init {
        loadMonth(monthYear.month, monthYear.year)
    }

    /**
     * Days are visited from the last day of the month down to the first, so groups appear newest
     * first. A day with no entries is listed only if it passes the visibility checks. A day with
     * entries is listed only when the unbooked-only preference is off.
     */
    private fun loadMonth(month: Int, year: Int) {
        // Starts from the current moment, moves it to the requested year and month, jumps to that
        // month's last day and strips the time. All later keys are start-of-day values, so they
        // can match the keys of eventData.
        var maxDate = DateTime().withYear(year).withMonthOfYear(month).dayOfMonth().withMaximumValue().withTimeAtStartOfDay()
        // The loop below compares against this property and continues only while stepping back one
        // day stays inside the requested month.
        val targetMonth = maxDate.monthOfYear()

        val dates = mutableListOf<DateTime>()
        val partitionedDataForDate = mutableMapOf<DateTime, List<ChildData>>()
        val eventsForDate = mutableMapOf<DateTime, List<TimeEventEntry>>()
        val now = DateTime()
        // The preference is read once per load, so changing it takes effect only on the next
        // loadMonth.
        val showOnlyUnbooked = Prefs.showOnlyUnbookedDays

        do {
            val entryDate = maxDate.withTimeAtStartOfDay()
            val timeEventEntry = eventData[entryDate]

            // show unbooked dates
            if (
                    (editable || (!maxDate.dayOfWeek.equals(6) && !maxDate.dayOfWeek.equals(7))) &&
                    timeEventEntry == null &&
                    !isInFuture(month, year) &&
                    (!isCurrentMonth(month, year) || !entryDate.isAfter(now))
            ) {
                // Reached only for a day without entries that is on a weekday, or any day when
                // editable. The month must not lie in the future, and in the current month the day
                // must not be after now. Such days get an empty child list, so getChildrenCount
                // returns 0 for them.
                partitionedDataForDate[entryDate] = emptyList()
                dates.add(entryDate)
            }

            // The two branches exclude each other on timeEventEntry, so a day is added to dates at
            // most once.
            if (timeEventEntry != null && !showOnlyUnbooked) {
                // Entries are bundled by the pair of project and wo. groupBy keeps the order in
                // which each pair first appears, so child order follows the order of the day's
                // entry list.
                val data = timeEventEntry.groupBy(
                        {
                            Pair(it.project, it.wo)
                        }
                )
                        .map {
                            // Each bundle takes wo and name from its first entry and keeps its
                            // entries sorted by start time.
                            ChildData(it.key.first, it.value.first().wo, it.value.first().name, it.value.sortedBy { it.start })
                        }
                partitionedDataForDate[entryDate] = data
                eventsForDate[entryDate] = timeEventEntry
                dates.add(entryDate)
            }

            // Stepping past the first day lands in the previous month, which ends the loop; a
            // month with 30 days yields at most 30 groups, ordered day 30 down to day 1.
            maxDate = maxDate.minusDays(1)
        } while (maxDate.monthOfYear() == targetMonth)

        // Read-only copies are stored so that later work on the local builders cannot change what
        // the list shows.
        childDataForDate = partitionedDataForDate.toMap()
        this.dates = dates.toList()
        this.eventsForDate = eventsForDate.toMap()
    }

    /**
     * Compares only month and year of the current time, so every day of the running month counts
     * as current.
     */
    private fun isCurrentMonth(month: Int, year: Int): Boolean {
        val now = DateTime()
        return now.monthOfYear == month && now.year == year
    }

    /**
     * Keeps the current day and time and only swaps year and month, so any past month and the
     * current month give false, while any later month gives true.
     */
    private fun isInFuture(month: Int, year: Int): Boolean {
        return DateTime().withYear(year).withMonthOfYear(month).isAfter(DateTime())
    }

    /**
     * Flattens the entries of every listed booked day. It is empty when the unbooked-only
     * preference was on at the last load, because eventsForDate stays empty then.
     */
    val hours: List<TimeEventEntry>
        get() = eventsForDate.valueList().flatten()

    override fun getGroup(groupPosition: Int): DateTime = dates[groupPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * A recycled view is rebound from scratch. The order matters: bindHeader runs after
     * bindCollapseButton and may override the button's visibility for unbooked days.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val view = inflateHeaderView(convertView, parent)
        val binding = ListHeaderTimeentryDateBinding.bind(view)

        val date = dates[groupPosition]
        // Null means the day has no entries. A booked day whose entries all fail isValid gives an
        // empty list, and it is still styled as booked.
        val hours = eventsForDate[date]?.filter(TimeEventEntry::isValid)

        bindCollapseButton(groupPosition, isExpanded, view)
        bindHeader(isExpanded, parent, groupPosition, date, hours, view)
        bindHourSum(isExpanded, hours, view)
        bindHeaderCheckBox(binding, hours)

        return view
    }

    override fun getGroupCount(): Int = dates.size

    /**
     * The non-null assertion holds because loadMonth puts every listed date into childDataForDate.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val date = dates[groupPosition]
        return childDataForDate[date]!![childPosition]
    }

    /**
     * Ids are plain positions within the group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val view = inflateChildView(convertView, parent)

        val binding = ListItemTimeentryBinding.bind(view)

        val date = dates[groupPosition]
        val data = childDataForDate[date]!![childPosition]
        val entries = data.events

        bindProjectName(data, binding)
        bindEntries(parent, entries, binding)

        return view
    }

    /**
     * Returns 0 for unbooked days, because loadMonth stores an empty list for them.
     */
    override fun getChildrenCount(groupPosition: Int): Int = childDataForDate[dates[groupPosition]]!!.size

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun hasStableIds(): Boolean = true

    /**
     * Inflates with no parent only when there is no view to recycle; otherwise the given
     * convertView is reused.
     */
    @SuppressLint("InflateParams")
    private fun inflateHeaderView(view: View?, parent: ViewGroup): View {
        var subView = view
        if (subView == null) {
            val context = parent.context
            val layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            subView = layoutInflater.inflate(R.layout.list_header_timeentry_date, null)
        }
        return subView!!
    }

    @SuppressLint("InflateParams")
    private fun inflateChildView(view: View?, parent: ViewGroup): View {
        var subView = view
        if (subView == null) {
            val context = parent.context
            val layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            subView = layoutInflater.inflate(R.layout.list_item_timeentry, null)
        }
        return subView!!
    }

    /**
     * The button is made non-clickable so that taps fall through to the header row's own click
     * handling.
     */
    private fun bindCollapseButton(groupPosition: Int, isExpanded: Boolean, view: View) {
        val collapseButton = view.findViewById<AppCompatImageButton>(R.id.collapse)

        collapseButton.isClickable = false
        // An empty day shows a plus icon. It is visible only with the back-in-time permission on
        // an editable adapter, though bindHeader may change this afterwards.
        if (getChildrenCount(groupPosition) == 0) {
            collapseButton.imageResource = R.drawable.plus
            collapseButton.setTintRes(R.color.primary)
            collapseButton.showIf(can(Permission.hours_add_back_in_time) && editable)
        } else {
            val image = if (isExpanded) R.drawable.collapse_up else R.drawable.collapse_down
            collapseButton.imageResource = image
            collapseButton.setTintRes(R.color.secondaryText)
            collapseButton.show()
        }
    }

    /**
     * Unbooked days (dateEvents null) either get an add action or become inert. Booked days get a
     * ripple and toggle expansion when tapped.
     */
    private fun bindHeader(isExpanded: Boolean, parent: ViewGroup, groupPosition: Int, date: DateTime, dateEvents: List<TimeEventEntry>?, view: View) {
        val formatted = date.convert(DisplayOption.ReportDay)

        val headerView = view.findViewById<TextView>(R.id.headerDate)
        val collapseButton = view.findViewById<AppCompatImageButton>(R.id.collapse)

        if (dateEvents == null) {
            val approvedEvents = approvedAdapter?.eventsForDate?.get(date)
            val addListener = onDayAddClick
            // The add action is offered only if the approved adapter has no events for this date,
            // the user holds the permission and a listener was passed in.
            if ((approvedEvents.isNullOrEmpty()) && can(Permission.hours_add_back_in_time) && addListener != null) {
                view.makeClickableWithRipple {
                    addListener(date)
                }
                collapseButton.visibility = View.VISIBLE
            } else {
                view.isClickable = false
                view.backgroundResource = 0
                collapseButton.visibility = View.GONE
            }
            // The text before the first comma is colored with the primary color, and the comma and
            // everything after it with the normal text color.
            val spannable = SpannableString(formatted)
            val commaPos = formatted.indexOf(',')
            spannable.setSpan(ForegroundColorSpan(primaryColor), 0, commaPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(textColor), commaPos, formatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headerView.text = spannable
            headerView.normal()
        } else {
            // Clickability and background are set again here because a recycled view may have been
            // turned inert by the unbooked branch.
            view.isClickable = true
            view.backgroundResource = R.drawable.ripple
            headerView.text = formatted
            // The style is applied on a later pass of the UI loop rather than right away.
            headerView.post {
                applyHeaderStyle(isExpanded, headerView)
            }
            view.setOnClickListener {
                toggleGroup(parent, groupPosition, this, it)
            }
        }
    }

    private fun applyHeaderStyle(isExpanded: Boolean, headerView: TextView) {
        if (isExpanded) {
            headerView.bold(headerView.typeface)
        } else {
            headerView.normal()
        }
    }

    private fun toggleGroup(parent: ViewGroup, groupPosition: Int, adapter: HoursReportAdapter, it: View) {
        val expandableListView = (parent as ExpandableListView)
        // expandGroup returns false when the group is already expanded, so a second tap collapses
        // it.
        if (!expandableListView.expandGroup(groupPosition)) {
            expandableListView.collapseGroup(groupPosition)
        }
        // Notifying forces the header views to rebind, so the bold or normal style and the arrow
        // icon follow the new expansion state.
        adapter.notifyDataSetChanged()
    }

    private fun bindHourSum(isExpanded: Boolean, dateEvents: List<TimeEventEntry>?, view: View) {
        val hourSumTextView = view.findViewById<TextView>(R.id.txtHourSumDate)

        // For a day with entries the sum is always computed, so the text view is hidden only for
        // unbooked days.
        val hourSum = if (dateEvents == null) null else TimeEventHelper.calculateSum(*dateEvents.toTypedArray())
        if (hourSum != null) {
            formatAndBindHourSum(isExpanded, hourSumTextView, hourSum)
        } else {
            hourSumTextView.hide()
        }
    }

    /**
     * Net and break hours are split into hour and minute parts by extractHourMinutes. For example,
     * parts 7 and 5 for net and 0 and 30 for breaks give "7:05 (0:30)".
     */
    private fun formatAndBindHourSum(isExpanded: Boolean, hourSumTextView: TextView, hourSum: TimeEventHelper.HourSum) {
        val decimalNetHours = hourSum.net
        val decimalBreakHours = hourSum.breaks
        val (netHours, netMinutes) = decimalNetHours.extractHourMinutes()
        val (breakHours, breakMinutes) = decimalBreakHours.extractHourMinutes()

        // Hours are inserted unpadded and minutes padded to two digits, so 7 hours and 5 minutes
        // read "7:05".
        val netString = String.format("$netHours:%02d", netMinutes)

        // When there are no breaks, formatBreaks returns an empty string, and trim removes the
        // space that would otherwise follow the net time.
        val formatted = "${netString} ${formatBreaks(breakHours, breakMinutes)}".trim()
        hourSumTextView.setText(SpannableString(formatted))

        if (isExpanded) {
            hourSumTextView.bold(hourSumTextView.typeface)
        } else {
            hourSumTextView.normal()
        }
        hourSumTextView.show()
    }

    /**
     * Only a break of exactly zero hours and zero minutes is left out; 0:05 still prints as
     * "(0:05)".
     */
    private fun formatBreaks(breakHours: Int, breakMinutes: Int) =
            if (breakHours == 0 && breakMinutes == 0) {
                ""
            } else {
                String.format("($breakHours:%02d)", breakMinutes)
            }

    private fun bindProjectName(data: ChildData, binding: ListItemTimeentryBinding) {
        binding.txtProjectName.ellipsize = TextUtils.TruncateAt.END
        // With an empty name the text "A-B, " trims to "A-B," and the trailing comma is then
        // removed, leaving "A-B".
        binding.txtProjectName.text = "${data.ktr}-${data.wo}, ${data.name}".trim().removeSuffix(",")
    }

    private fun bindEntries(parent: ViewGroup, entries: List<TimeEventEntry>?, binding: ListItemTimeentryBinding) {
        val entriesLayout = binding.events
        // Recycled child views still hold rows from their previous day, so the container is
        // emptied first.
        entriesLayout.removeAllViews()

        // Entries in the Checked state are shown one row each, and all other entries are merged
        // into one summed row that comes after them.
        val (checkedEvents, uncheckedEvents) = (entries.orEmpty()).partition { it.stateEnum == TimeEventState.Checked }

        addCheckedRows(parent, binding, checkedEvents, entriesLayout)

        addUncheckedRow(parent, uncheckedEvents, entriesLayout)
    }

    /**
     * Builds one row for all unchecked entries, showing their summed total and no time span, with
     * one state row per entry inside it.
     */
    private fun addUncheckedRow(parent: ViewGroup, uncheckedEvents: List<TimeEventEntry>, entriesLayout: LinearLayout) {
        if (uncheckedEvents.any()) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = TimeEventRowBinding.inflate(layoutInflater)
            val summed = TimeEventHelper.calculateSum(*uncheckedEvents.toTypedArray()).total
            binding.eventStatus.textResource = R.string.uncheckedStatus
            binding.eventTime.text = summed.toHumanReadableHoursMinutes()
            binding.eventTimeSpan.hide()
            binding.checkedLayout.show()
            binding.events.removeAllViews()
            // The checkbox is rebound on each pass, so after the loop its checked state and click
            // listener come from the last entry; the listener also passes the whole unchecked
            // list.
            uncheckedEvents.forEach { entry ->
                addStateRow(parent, binding.events, entry)
                binding.checkBox.bindCheckBox(entry)

                binding.checkBox.setOnClickListener {
                    TimeEventEntry.updateTimeEventMarkState(entry, binding.checkBox.isChecked, uncheckedEvents)
                }
            }
            entriesLayout.addView(binding.root)
        }
    }

    /**
     * Shows the box and mirrors the entry's checkedInHoursReport flag.
     */
    private fun CheckBox.bindCheckBox(it: TimeEventEntry) {
        show()
        isChecked = (it.checkedInHoursReport)
    }

    /**
     * The checkbox is visible only on an editable adapter for a day with at least one valid entry.
     * It is ticked only when every one of those entries is marked checkedInHoursReport.
     */
    private fun bindHeaderCheckBox(binding: ListHeaderTimeentryDateBinding, dateEvents: List<TimeEventEntry>?) {
        binding.checkBox.showIf(editable && dateEvents?.any() ?: false)
        binding.checkBox.isChecked = dateEvents?.all { it.checkedInHoursReport } ?: false
    }

    /**
     * Each checked entry gets its own row with its own sum and time span.
     */
    private fun addCheckedRows(parent: ViewGroup, binding: ListItemTimeentryBinding, checkedEvents: List<TimeEventEntry>, entriesLayout: LinearLayout) {
        checkedEvents.forEach {
            val layoutInflater = LayoutInflater.from(parent.context)
            val subBinding = TimeEventRowBinding.inflate(layoutInflater)

            val summed = it.hourSum()

            subBinding.eventStatus.textResource = R.string.checkedStatus
            subBinding.eventTime.text = summed.toHumanReadableHoursMinutes()
            subBinding.eventTimeSpan.text = it.timeSpan()

            subBinding.checkedLayout.show()

            // binding.events is the same container as entriesLayout, so each entry's state rows
            // are added to that container just before the entry's own summary row.
            addStateRows(parent, binding.events, it)
            entriesLayout.addView(subBinding.root)
        }
    }

    /**
     * Always tries three rows in the fixed order Work, Travel, Break, each showing the entry's
     * hours for that state.
     */
    private fun addStateRows(parent: ViewGroup, entriesLayout: LinearLayout, timeEventEntry: TimeEventEntry) {
        addStateRow(parent, entriesLayout, timeEventEntry, TimeEventState.Work)
        addStateRow(parent, entriesLayout, timeEventEntry, TimeEventState.Travel)
        addStateRow(parent, entriesLayout, timeEventEntry, TimeEventState.Break)
    }

    /**
     * By default the state is the entry's own state, which is how unchecked entries get a single
     * row.
     */
    private fun addStateRow(parent: ViewGroup, entriesLayout: LinearLayout, timeEventEntry: TimeEventEntry, timeEventState: TimeEventState = timeEventEntry.stateEnum) {
        // A checked entry whose total hour sum is zero gets no state rows at all.
        if (timeEventEntry.isChecked() && timeEventEntry.hourSum().isZero()) {
            return
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TimeEventRowChildBinding.inflate(layoutInflater)

        val translatedState = TimeEventHelper.toPrettyString(parent.context, timeEventState)
        binding.state.text = translatedState
        // Checked entries show no time span on their state rows, because their summary row already
        // shows it.
        binding.timeSpan.text = if (timeEventEntry.isChecked()) "" else timeEventEntry.timeSpan()
        binding.hourSum.text = timeEventEntry.hourSum(timeEventState).toHumanReadableHoursMinutes()

        entriesLayout.addView(binding.root)
    }

    /**
     * eventData must be assigned before loadMonth, which reads it. The list is notified only after
     * all three structures have been rebuilt.
     */
    fun updateData(data: Map<DateTime, List<TimeEventEntry>>, month: Int, year: Int) {
        eventData = data
        loadMonth(month, year)
        notifyDataSetChanged()
    }
}
