/*
 * Shows working orders and contact events per day on a month or week calendar, with a list of the
 * selected day's items in week mode. onViewCreated attaches the pull-to-refresh listener and
 * starts syncAndPopulateList, which syncs contact events and last month's finished working orders,
 * fills the calendar from local data, then refreshes the week list and redraws the decorators.
 * Decorators, the week list and the filter all read the shared maps and displayedItems, so every
 * change to them must be followed by invalidateDecorators and a week-list refresh. Switching mode
 * stores it in Prefs and throws away and rebuilds the whole swipe-refresh container, which
 * replaces the calendar, the list and the refresh layout. The top-level helpers adapt
 * MaterialCalendarView: per-day decorators, long presses on day cells and the title background.
 */
package de.velnenia.scaffolding.app.ui.preplannigboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.LineBackgroundSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionsMenu
import androidx.core.view.children
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.controller.preplanningboard.applyEmployeeFilter
import de.velnenia.scaffolding.app.controller.preplanningboard.fetchCalendarItemsForMonthYear
import de.velnenia.scaffolding.app.controller.preplanningboard.populateCalendar
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.contactEvent.ContactEventRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.CalendarItem
import de.velnenia.scaffolding.app.ui.adapters.list.PreplanningBoardAdapter
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventVH
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.DateTimeRange
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.addStickyHeaders
import de.velnenia.scaffolding.app.utilities.lastYear
import de.velnenia.scaffolding.app.utilities.nextYear
import de.velnenia.scaffolding.app.utilities.toHumanDateNoAbbrevs
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onScrolled
import de.velnenia.scaffolding.app.utilities.extensions.removeItemDecoration
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.scrollToDate
import de.velnenia.scaffolding.app.utilities.extensions.selectedDay
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.app.utilities.view.MonthPicker
import de.velnenia.scaffolding.app.utilities.view.OwnTypefaces
import de.velnenia.scaffolding.app.utilities.view.WeekPicker
import de.velnenia.scaffolding.app.utilities.view.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.view.createMonthPicker
import de.velnenia.scaffolding.app.utilities.view.createPlaceholder
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.createWeekPicker
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.toolBar
import de.velnenia.scaffolding.app.utilities.views.FakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.createFakeScrollBar
import de.velnenia.scaffolding.app.utilities.views.linkFakeScrollBarWithByScrolled
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sp
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.koin.core.component.inject
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import java.util.Calendar
import java.util.Date

/**
 * User interface for viewing working orders and contact events in a month- or week calendar.
 * The preplanning board fetches both contact events and working orders on each sync.
 *
 * One can switch between month- and week mode by clicking on a day or a title.
 */
class PreplanningBoardUi : UI() {

    /**
     * onMonthChanged starts a fetch only for months missing from this set, and reloadCalendar
     * empties it so that every month can be fetched again.
     */
    internal val fetchedMonthYears =
        mutableSetOf<MonthYear>() // months whose calendar items have already been fetched
    /**
     * reloadCalendar clears this together with fetchedMonthYears before populateCalendar runs, so
     * no stale day survives a reload.
     */
    internal val dayToCalendarItems =
        mutableMapOf<CalendarDay, MutableList<CalendarItem>>() // which working orders / contact events occur during which date

    /**
     * Resolved lazily through Koin on first access; syncFinishedWos uses it to pull finished
     * working orders.
     */
    val woRepo: WorkingOrderRepository by inject()
    /**
     * Resolved lazily through Koin; syncContacts uses it to sync contact events.
     */
    private val contactEventRepo: ContactEventRepository by inject()

    /**
     * Decorators, showItemsForDay and getCurrentDayItems all read this map; a day without an entry
     * counts as zero items for the decorators and as an empty list for the week list.
     */
    internal var displayedItems: Map<CalendarDay, List<CalendarItem>> = emptyMap() // how does the adapter see the items

    // configure ui views
    private lateinit var rootLayout: LinearLayout //permanent
    /**
     * rebuildCalendarView detaches this view from its parent and replaces it with a freshly built
     * container appended to rootLayout.
     */
    private lateinit var viewContainer: View // state changes between month and week calendar view

    /**
     * Reassigned by createCalendarView on every rebuild, so it always refers to the calendar that
     * is currently on screen.
     */
    private lateinit var calendarView: MaterialCalendarView
    /**
     * Only setupWeekLayout creates this view, so the code that touches it runs only in week mode.
     */
    private lateinit var weekRecyclerView: RecyclerView
    /**
     * updateAdapter replaces this with a new adapter on every call; updateWeekAdapter checks
     * isInitialized because no week list may have been shown yet.
     */
    private lateinit var weekListAdapter: PreplanningBoardAdapter
    /**
     * Created only in week mode; showPlaceholder and updateAdapter toggle it against
     * weekRecyclerView.
     */
    private lateinit var placeholder: View
    private lateinit var fakeScrollBar: FakeScrollBar
    /**
     * Nullable, so the scroll listener in updateAdapter uses safe calls.
     */
    private var fabMenu: FloatingActionsMenu? = null
    /**
     * Kept so updateAdapter can remove the previous sticky-header decoration before adding the
     * next one; it is null until the first list is shown.
     */
    private var stickyHeaderDecoration: StickyRecyclerHeadersDecoration? = null

    /**
     * Replaced with each rebuilt container, which is why setupSwipeRefresh has to run again after
     * every rebuild.
     */
    private lateinit var swipe2refresh: SwipeRefreshLayout

    // configure ui interaction
    private var viewMode = Prefs.preplanningBoardViewMode // month view or week view?
    /**
     * Set from the filter screen's result; a non-empty array switches the toolbar to the filled
     * filter icon.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal var filteredEmployees = longArrayOf() // does a member filter their calendar view?

    /**
     * The filter item comes first and the date picker second.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
            createEmployeeFilterItem(activity), // set filter
            createDatePickerItem(activity)
        )
    }

    /**
     * The dialog is chosen at click time from viewMode, so the same toolbar item offers a month
     * picker in month mode and a week picker in week mode.
     */
    private fun createDatePickerItem(activity: MainActivity): RegularToolbarItem {
        return RegularToolbarItem(
            R.string.changeMonth,
            R.drawable.calendar_range
        ) {
            if (viewMode == ViewMode.Month) {
                showMonthPickerDialog(activity)
            } else {
                showWeekPickerDialog(activity)
            }
        }
    }

    /**
     * OK scrolls the calendar to the picked month, the neutral button scrolls to the current date,
     * and Cancel leaves the calendar unchanged.
     */
    private fun showMonthPickerDialog(activity: MainActivity) {

        //build the picker instance
        val picker = activity.createMonthPicker(yearRange = 1)
        // The picker's view becomes the dialog's custom content without scrolling; the picker
        // object stays alive so the OK callback can read its values.
        val monthPickerView = picker.view

        //show the dialog
        MaterialDialog.Builder(activity)
            .title(R.string.chooseMonth)
            .customView(monthPickerView, false)
            .positiveText(android.R.string.ok)
            .neutralText(R.string.today)
            .negativeText(android.R.string.cancel)
            .onPositive_ { scrollToPickedMonth(picker) }
            .onNeutral_ { calendarView.scrollToDate(DateTime.now()) }
            .show()
    }

    /**
     * Same flow as the month dialog, but the result is applied through scrollToPickedWeek.
     */
    private fun showWeekPickerDialog(activity: MainActivity) {

        //build the picker instance
        val picker = activity.createWeekPicker(yearRange = 0)
        // rootView of the picker is embedded as the dialog body.
        val weekPickerView = picker.rootView

        //show the dialog
        MaterialDialog.Builder(activity)
            .title(R.string.chooseWeek)
            .customView(weekPickerView, false)
            .positiveText(android.R.string.ok)
            .neutralText(R.string.currentWeek)
            .negativeText(android.R.string.cancel)
            .onPositive_ { scrollToPickedWeek(picker) }
            .onNeutral_ { calendarView.scrollToDate(DateTime.now()) }
            .show()
    }

    /**
     * Starts from now and replaces the year and then the month, so the day of month and the time
     * carry over; Joda clamps an impossible day, so the 31st moved into a 30-day month becomes the
     * 30th.
     */
    private fun scrollToPickedMonth(picker: MonthPicker) {
        val year = picker.year.value
        val month = picker.month.value
        val date = DateTime.now().withYear(year).withMonthOfYear(month)
        calendarView.scrollToDate(date)
    }

    /**
     * Replaces the year and then the week of the week-year on today's date, so the calendar lands
     * on today's weekday inside the picked week.
     */
    private fun scrollToPickedWeek(picker: WeekPicker) {
        val year = picker.year.value
        val week = picker.week.value
        val date = DateTime.now().withYear(year).withWeekOfWeekyear(week)
        calendarView.scrollToDate(date)
    }

    /**
     * Toolbar item that opens the employee filter for the preplanning board.
     */
    private fun createEmployeeFilterItem(activity: MainActivity): RegularToolbarItem {
        // The current selection is handed to the filter state so the filter screen starts from it;
        // onActivityResult reads the new selection when the PreplanningBoardFilter result arrives.
        return RegularToolbarItem(R.string.setFilter, R.drawable.filter_outline) {
            activity.startAs(ActivityState.PreplanningBoardFilterState(filteredEmployees))
        }
    }

    /**
     * Creates the swipe-to-refresh container holding the calendar for the current view mode.
     */
    private fun createCalendarContainer(group: ViewGroup, time: DateTime = DateTime.now()): View {
        // Builds a new SwipeRefreshLayout and stores it in swipe2refresh; the time argument
        // decides which month or week the new calendar opens on.
        return group.ankoView({ SwipeRefreshLayout(it) }, theme = 0) {
            swipe2refresh = this
            // The relative layout fills the refresh container so the floating menu and the
            // placeholder can be positioned over the calendar.
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                // viewMode is read here, so callers must change the mode before rebuilding the
                // container.
                when (viewMode) {
                    ViewMode.Month -> setupMonthLayout(this, this@PreplanningBoardUi, time)
                    ViewMode.Week -> setupWeekLayout(this, this@PreplanningBoardUi, time)
                }
            }
        }
    }

    /**
     * Month mode has only the calendar and the floating menu, with no week list and no
     * placeholder.
     */
    private fun setupMonthLayout(layout: _RelativeLayout, ui: PreplanningBoardUi, time: DateTime) {
        createCalendarView(layout, ui, time)
        ui.fabMenu = createFab(layout, ui)
    }

    /**
     * Week mode stacks the calendar, a 16dp divider and the item list with its scroll bar; the
     * placeholder and the floating menu are added afterwards to the relative layout so they sit on
     * top.
     */
    private fun setupWeekLayout(layout: _RelativeLayout, ui: PreplanningBoardUi, time: DateTime) {
        layout.verticalLayout {
            createCalendarView(this@verticalLayout, ui, time)
            divider(dip(16))
            verticalLayout {
                // The list and the fake scroll bar share one vertical layout that fills the space
                // left below the calendar.
                ui.weekRecyclerView = createRecyclerView(act)
                ui.fakeScrollBar = createFakeScrollBar()
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            // Aligning to both the top and the bottom of the parent stretches the column over the
            // whole refresh area.
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }

        // Added after the column so it is drawn above the list; showPlaceholder and updateAdapter
        // decide which of the two is visible.
        ui.placeholder = layout.createPlaceholder(textRes = R.string.preplanningBoardPlaceholder)
        ui.fabMenu = createFab(layout, ui)
    }

    /**
     * Creates the calendar view with its listeners, styling and decorators:
     * * Percentages under days that show how many contact events and working orders fall on them
     * * Week numbers above mondays in month mode
     */
    private fun createCalendarView(layout: ViewManager, ui: PreplanningBoardUi, time: DateTime) {
        // Built inside the given layout through Anko's customView, which adds the calendar to that
        // layout.
        layout.customView<MaterialCalendarView> {
            // Assigned first so that listeners and helpers going through ui.calendarView reach
            // this new instance and not the discarded one.
            ui.calendarView = this

            // Selected days are highlighted with the pressed-state colour.
            selectionColor = context.getColorRes(R.color.neutral_pressed)
            // configureCalendar must run before addDecorators, because addDayDecorators walks the
            // minimum to maximum dates committed here.
            configureCalendar(this, time, ui)
            setDateChangedListenerFor(this, ui)
            setDateLongClickListenerFor(this, ui)
            setTitleClickListenerFor(this, ui) // clicking on title goes to month view
            styleCalendar(this)
            addDecorators(this, ui)
        }
    }

    /**
     * Items the user lacks permission for come back as null and are dropped, so the menu may hold
     * one, two or no items.
     */
    private fun createFab(layout: _RelativeLayout, ui: PreplanningBoardUi): FloatingActionsMenu? {
        val items = listOf(createFirstFab(ui), createSecondFab(ui)).filterNotNull().toTypedArray()
        return layout.createFloatingActionMenu(items)
    }

    /**
     * Extracts or creates DateTime that is associated with a day in the calendar.
     */
    private fun getSelectedDateTime(ui: PreplanningBoardUi): DateTime? {
        // Only week mode has a meaningful selected day; it falls back to today, and its date is
        // combined with the current time of day. Month mode returns null, so the dialog gets no
        // preselected date.
        return if (ui.viewMode == ViewMode.Week) {
            val date = ui.calendarView.selectedDay?.date ?: today()
            DateTime(date).withTime(LocalTime.now())
        } else {
            null
        }
    }

    /**
     * The permission is checked once, when the menu is built, so the item is left out entirely for
     * users without it.
     */
    private fun createFirstFab(ui: PreplanningBoardUi): FloatingMenuItem? {
        return if (can(Permission.adm_contact_event_create)) {
            FloatingMenuItem(R.drawable.calendar_plus, R.string.createContactEvent) {
                val preselectedDate = getSelectedDateTime(ui)

                // Only a successful result triggers a full reload with a network update; a
                // cancelled dialog changes nothing.
                ui.act.launchFullscreenDialog(DialogState.CreateContactEvent(preselectedDate)) { data: FullscreenDialogData ->
                    if ((data as SemanticFullscreenDialogData).result == SemanticResult.Success) ui.reloadCalendar(reloadAllItems = true)
                }
            }
        } else {
            null
        }
    }

    /**
     * Week mode passes the selected day (or now) as the preselectedDate extra, and month mode
     * starts the screen without any date.
     */
    private fun createSecondFab(ui: PreplanningBoardUi): FloatingMenuItem? {
        return if (can(Permission.adm_wo_create)) {
            FloatingMenuItem(R.drawable.new_project, R.string.createWorkingOrder) {
                if (ui.viewMode == ViewMode.Week) {
                    // Unlike the contact-event path, the selected day keeps its midnight time
                    // here.
                    val date = ui.calendarView.selectedDay?.date ?: Date()
                    val preselectedDate = DateTime(date)
                    ui.act.startActivity<CreateWorkingOrderActivity>("preselectedDate" to preselectedDate)
                } else {
                    ui.act.startActivity(Intent(ui.act, CreateWorkingOrderActivity::class.java))
                }
            }
        } else {
            null
        }
    }

    /**
     * Create all decorators that belong to the [ui]'s displayed items and add them to the [view].
     */
    private fun addDecorators(view: MaterialCalendarView, ui: PreplanningBoardUi) {

        val context = view.context
        // The three colour ranges do not overlap (1–2 green, 3–6 yellow, 7 and more red), so each
        // day gets at most one percentage, and a day with zero items matches none and shows
        // nothing.
        val decorators = arrayOf<DayDecorator?>(
            ui.WorkingOrderDecorator(1..2, context.getColorRes(R.color.traffic_green)),
            ui.WorkingOrderDecorator(3..6, context.getColorRes(R.color.traffic_yellow)),
            ui.WorkingOrderDecorator(7..Int.MAX_VALUE, context.getColorRes(R.color.traffic_red)),
            createWeekCountDecorator(ui)
        )

        // Dropping nulls removes the week-number decorator in week mode, where
        // createWeekCountDecorator returns null.
        view.addDayDecorators(decorators.filterNotNull())
    }

    /**
     * Week numbers are drawn only in month mode, where whole weeks appear as rows.
     */
    private fun createWeekCountDecorator(ui: PreplanningBoardUi): WeekCountDecorator? {
        return if (ui.viewMode == ViewMode.Month) WeekCountDecorator() else null
    }

    /**
     * A successful ManageWorkingOrders result reloads everything with a network update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == ManageWorkingOrders && resultCode == Activity.RESULT_OK) {
            reloadCalendar(reloadAllItems = true)
        }

        // result of the employee filter
        if (requestCode == RequestCodes.PreplanningBoardFilter && resultCode == Activity.RESULT_OK) {
            // A missing extra yields an empty array, which means no employee filter.
            filteredEmployees = intent?.getLongArrayExtra("selectedEmployeesExtra") ?: longArrayOf()
            // The icon is updated first, then the filter is applied, and only after that do the
            // week list and the decorators redraw, so both show the new selection.
            refreshFilterIcon()
            applyEmployeeFilter()
            updateWeekAdapter()
            calendarView.invalidateDecorators()
        }
    }

    /**
     * Looks up the menu item with id 1 and swaps its icon; this requires that the activity's menu
     * has already been created.
     */
    private fun refreshFilterIcon() {
        act.menu!!
            .findItem(1)
            .setIcon(getFilterIcon())
    }

    /**
     * The filled icon marks an active filter, the outlined icon no filter.
     */
    private fun getFilterIcon(): Int {
        return if (filteredEmployees.isNotEmpty()) {
            R.drawable.filter
        } else {
            R.drawable.filter_outline
        }
    }

    /**
     * rootLayout is stored so that rebuildCalendarView can append a new container to it below the
     * toolbar.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        return with(ui) {
            verticalLayout {
                rootLayout = this
                toolBar(act)
                backgroundResource = R.color.white
                ui.setToolbarTitle(R.string.preplanning_board)
                viewContainer = createCalendarContainer(this)
            }
        }
    }

    /**
     * Maps the board's own mode onto the calendar library's display mode.
     */
    private fun createCalendarMode(ui: PreplanningBoardUi): CalendarMode {
        return when (ui.viewMode) {
            ViewMode.Month -> CalendarMode.MONTHS
            ViewMode.Week -> CalendarMode.WEEKS
        }
    }

    /**
     * Latest selectable day: December 31st of next year.
     */
    private fun buildNextYearsCalendarDay(): CalendarDay {
        // CalendarDay counts months from 0, so 11 is December.
        return CalendarDay.from(nextYear, 11, 31)
    }

    /**
     * Earliest selectable day: January 1st of last year.
     */
    private fun buildLastYearsCalendarDay(): CalendarDay {
        // Month 0 is January in CalendarDay.
        return CalendarDay.from(lastYear, 0, 1)
    }

    private fun configureCalendar(view: MaterialCalendarView, time: DateTime, ui: PreplanningBoardUi) {
        // Weeks start on Monday so that the Monday-based week numbers line up with the rows; the
        // minimum and maximum dates also bound the per-day decorators.
        view.state().edit()
            .setFirstDayOfWeek(Calendar.MONDAY)
            .setMinimumDate(buildLastYearsCalendarDay())
            .setMaximumDate(buildNextYearsCalendarDay())
            .setCalendarDisplayMode(createCalendarMode(ui))
            .commit()

        // currentDate decides which page is shown; week mode also selects the day, so
        // getCurrentDayItems has a day to list right after a rebuild.
        view.currentDate = CalendarDay.from(time.toDate())
        if (ui.viewMode == ViewMode.Week) view.selectedDate = CalendarDay.from(time.toDate())
    }

    /**
     * A tap in month mode switches to a week view containing that day, while a tap in week mode
     * lists that day's items.
     */
    private fun setDateChangedListenerFor(view: MaterialCalendarView, ui: PreplanningBoardUi) {
        // set listeners that change the view mode
        view.setOnDateChangedListener { widget, date, _ ->
            if (ui.viewMode == ViewMode.Month) {
                switchToWeekView(date) // switch from month to week view
            } else {
                showItemsForDay(date) // show contact events and working orders of a specific day
            }
        }

        // Fires on every page change, including when week pages cross into a new month.
        view.setOnMonthChangedListener { _, date -> ui.onMonthChanged(view, date) }
    }

    /**
     * The mode must be set before the rebuild, because createCalendarContainer reads viewMode to
     * choose the layout.
     */
    private fun switchToWeekView(date: CalendarDay) {
        setViewMode(ViewMode.Week) // change mode
        rebuildCalendarView(date)
    }

    /**
     * CalendarDay's zero-based month is shifted by one: month 0 of a year becomes MonthYear(1,
     * year). Cached months are skipped; new ones are loaded from local data only, then filtered,
     * then redrawn.
     */
    private fun onMonthChanged(view: MaterialCalendarView, day: CalendarDay) {
        val monthYear = MonthYear(day.month + 1, day.year) // remember: in CalendarDay, month counting starts at 0
        if (!fetchedMonthYears.contains(monthYear)) { // if we have not yet fetched this month
            act.lifecycleScope.launch {
                fetchCalendarItemsForMonthYear(
                    monthYear,
                    networkUpdate = false
                ) // fetch working orders for this month
                applyEmployeeFilter()
                view.invalidateDecorators() // invalidate decorators to display the new items
            }
        }
    }

    /**
     * The long press is wired through the pager helper defined at the end of this document.
     */
    private fun setDateLongClickListenerFor(view: MaterialCalendarView, ui: PreplanningBoardUi) {
        view.setOnDateLongClickListener { day -> ui.onDateLongClicked(day) }
    }

    /**
     * A long press offers to create a working order or a contact event on that day.
     */
    private fun onDateLongClicked(date: CalendarDay) {
        showCreationDialogForDate(date)
    }

    /**
     * Only week mode makes the title clickable, which matches the ripple set in
     * applyTitleBackground.
     */
    private fun setTitleClickListenerFor(view: MaterialCalendarView, ui: PreplanningBoardUi) {
        if (ui.viewMode == ViewMode.Week) {
            view.setOnTitleClickListener { ui.onTitleClicked(view.currentDate) }
        }
    }

    /**
     * Returns to month mode on the month of the week that is currently shown.
     */
    private fun onTitleClicked(date: CalendarDay) {
        showMonthView(date) // swipe around in month mode
    }

    /**
     * Fonts for the title, day numbers and weekday labels, then the title's background and text
     * format.
     */
    private fun styleCalendar(view: MaterialCalendarView) {
        view.setHeaderTextAppearance(R.style.TextAppearance_CalendarTitle)
        view.setDateTextAppearance(R.style.TextAppearance_DayView)
        view.setWeekDayTextAppearance(R.style.mediumPrimary16)
        applyTitleBackground(view)
        applyTitleFormatter(view)
    }

    /**
     * Can click on the title when in week mode.
     */
    private fun applyTitleBackground(view: MaterialCalendarView) {
        // Resource 0 removes any title background in month mode.
        val id = if (viewMode == ViewMode.Week) R.drawable.ripple else null
        view.setTitleBackgroundResource(id ?: 0)
    }

    /**
     * In week mode, show the week number.
     */
    private fun applyTitleFormatter(view: MaterialCalendarView) {
        // The quotes make Joda print the week abbreviation literally; w is the week of the
        // week-year, and MMMM prints the full month name.
        val pattern =
            if (viewMode == ViewMode.Week) "MMMM yyyy '${s(R.string.weekAbbreviation)}' w" else "MMMM yyyy"
        view.setTitleFormatter { day -> formatTitle(pattern, day) }
    }

    private fun formatTitle(pattern: String, day: CalendarDay): String {
        // A formatter is built from the pattern on every title change.
        return DateTimeFormat.forPattern(pattern).print(DateTime(day.date)) // print the title
    }

    /**
     * The positive button creates a working order and the negative one a contact event, both for
     * the long-pressed day.
     */
    private fun showCreationDialogForDate(date: CalendarDay) {
        // prepare option if user wishes to create contact event or working order for this date
        val time = DateTime(date.date)
        MaterialDialog.Builder(act)
            .title(DateTime(date.date).toHumanDateNoAbbrevs())
            .onPositive_(R.string.createWorkingOrder) { startCreateWorkingOrder(time) }
            .onNegative_(R.string.createContactEvent) { startCreateContactEvent(time) }
            .show()
    }

    /**
     * Shows the day's load as a percentage when its amount of items lies within [range].
     */
    inner class WorkingOrderDecorator(val range: IntRange, @ColorInt val color: Int) :
        DayDecorator {
        /**
         * The percentage is the item count times ten: 3 items give 3/10f*100 = 30, shown as 30%,
         * and more than 10 items go above 100%.
         */
        override fun decorate(view: DayViewFacade, day: CalendarDay) {

            val countRequested = displayedItems[day].countOrZero()
            val widthFloat = countRequested / 10f * 100
            val width = widthFloat.toInt()
            view.addSpan(PercentageSpan(width, color))
        }

        /**
         * Both bounds are inclusive, so a count of 2 falls in 1..2 and a count of 3 falls in 3..6.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val count = displayedItems[day].countOrZero()
            return count <= range.last && range.first <= count
        }
    }

    /**
     * Outputs the week number on mondays
     */
    inner class WeekCountDecorator : DayDecorator {

        /**
         * Joda's ISO week-of-week-year, the same numbering the week-mode title prints.
         */
        override fun decorate(view: DayViewFacade, day: CalendarDay) {
            val weekNumber = DateTime(day.calendar).weekOfWeekyear
            view.addSpan(WeekNumberSpan(weekNumber))
        }

        /**
         * Only Mondays qualify, which is the first column because the calendar starts its weeks on
         * Monday.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val dayOfWeek = DateTime(day.calendar).dayOfWeek
            return dayOfWeek == DateTimeConstants.MONDAY
        }
    }

    /**
     * Background of week number
     */
    inner class WeekNumberSpan(private val weekNumber: Int) : LineBackgroundSpan {

        /**
         * The Paint is the one used for the day's own text, so size, alignment and typeface are
         * saved first and restored after drawing; the colour is not touched, so it is not saved.
         */
        override fun drawBackground(
            c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int,
            bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int
        ) {
            // -----------
            //doc loading span: remember previous settings
            //-----------
            val oldTextSize = p.textSize // remember previous settings
            val oldAlign = p.textAlign
            val oldTypeface = p.typeface

            // -----------
            //draw
            //-----------
            val textSize = act.sp(12).toFloat()
            val verticalMargin = act.dip(4).toFloat()
            val middleX = (left + right) / 2f

            val weekNumberAbbreviation = s(R.string.weekAbbreviation)
            val textStyle = Typeface.defaultFromStyle(Typeface.ITALIC)

            p.textAlign = Paint.Align.CENTER
            p.textSize = textSize
            p.typeface = textStyle

            // Draws the abbreviation followed directly by the number, centred and 4dp above the
            // top of the line, so it sits over the Monday's day number.
            c.drawText(weekNumberAbbreviation + weekNumber, middleX, top - verticalMargin, p)


            // -----------
            //doc loading span: restore settings
            //-----------
            p.textSize = oldTextSize // restore previous settings
            p.textAlign = oldAlign
            p.typeface = oldTypeface
        }
    }

    /**
     * Spans containing the amount of allocated working order slots for a day in a percentage.
     * For example, it could contain the text "50%".
     *
     * @property percentage the percentage for work allocation
     * @property color the text's color
     */
    inner class PercentageSpan(
        val percentage: Int,
        @ColorInt val color: Int
    ) : LineBackgroundSpan {

        /**
         * Same save-draw-restore pattern as WeekNumberSpan, but the colour is also changed here,
         * so it is saved and restored as well.
         */
        override fun drawBackground(
            c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int,
            bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int
        ) {
            // -----------
            //doc loading span: remember previous settings
            //-----------
            val oldTextSize = p.textSize // remember previous settings
            val oldAlign = p.textAlign
            val oldColor = p.color
            val oldTypeface = p.typeface

            // -----------
            //draw
            //-----------
            val textSize = act.sp(14).toFloat()
            val verticalMargin = act.dip(16).toFloat()
            val middleX = (left + right) / 2f

            p.typeface = OwnTypefaces.getRobotoMedium()
            p.textAlign = Paint.Align.CENTER
            p.textSize = textSize
            p.color = color

            // Drawn centred, 16dp below the baseline of the day number; for example, 30 becomes
            // "30%".
            c.drawText("$percentage%", middleX, baseline + verticalMargin, p)


            // -----------
            //doc loading span: restore settings
            //-----------
            p.textSize = oldTextSize // restore previous settings
            p.textAlign = oldAlign
            p.typeface = oldTypeface
            p.color = oldColor
        }
    }

    /**
     * Pass context and clicking interactions to create week list adapter
     */
    private fun updateAdapter(calendarItems: List<CalendarItem>) {
        // -----------
        // doc setup: create adapter
        // -----------
        placeholder.hide()
        // Each call builds a new adapter; its first callback reloads all items with a network
        // update, and its second deletes a contact event and then removes that item from the list.
        weekListAdapter = PreplanningBoardAdapter(
            calendarItems,
            act,
            { reloadCalendar(reloadAllItems = true) },
            { mDialog, item ->
                // delete contact event item, then remove it from the list
                if (item.contactEvent != null) {
                    // Only items carrying a contact event are deleted here; the item is removed
                    // from the list only once the deletion callback runs.
                    ContactEventVH.deleteContactEventItem(
                        act,
                        item.contactEvent,
                        mDialog
                    ) {
                        weekListAdapter.removeItem(item)
                    }

                }
            }
        )

        // -----------
        // doc adapter: set and notify
        // -----------
        weekRecyclerView.adapter = weekListAdapter
        // The old sticky-header decoration is removed before a new one is added so that headers
        // are not drawn twice; on the first call it is null.
        weekRecyclerView.removeItemDecoration(stickyHeaderDecoration)
        stickyHeaderDecoration = weekRecyclerView.addStickyHeaders(weekListAdapter)
        weekRecyclerView.linkFakeScrollBarWithByScrolled(fakeScrollBar)

        // -----------
        // doc bottom bar: show and hide when scrolling
        // -----------
        weekRecyclerView.onScrolled { dx, dy ->
            if (dy > 0) {
                fabMenu?.hide()
            } else {
                fabMenu?.show()
            }
        }
        // Needed because showPlaceholder may have hidden the list earlier.
        weekRecyclerView.show()

        weekListAdapter.scrollToMostRecent()
    }

    /**
     * Shows the items of [day] in the week list, or the placeholder if there are none.
     */
    private fun showItemsForDay(day: CalendarDay) {
        // A day without an entry gives an empty list and therefore the placeholder.
        val items = displayedItems[day].orEmpty()
        if (items.isEmpty()) showPlaceholder()
        else updateAdapter(items)
    }

    /**
     * The list and the placeholder are always swapped together so that only one of them is
     * visible.
     */
    private fun showPlaceholder() {
        weekRecyclerView.hide()
        placeholder.show()
    }

    /**
     * Items for the calendar's selected day, or an empty list when that day has none.
     */
    private fun getCurrentDayItems(): List<CalendarItem> {
        val day = calendarView.selectedDay
        return displayedItems[day].orEmpty()
    }

    /**
     * Sets the calendarView to mode MonthView, showing [calendarDay] or today.
     */
    private fun showMonthView(calendarDay: CalendarDay?) {
        // Falls back to today when no day is selected.
        setViewMode(ViewMode.Month)
        val day = calendarDay ?: CalendarDay.today()
        rebuildCalendarView(day)
    }

    /**
     * Both the preference and the field change here, so the mode survives restarts and the next
     * rebuild uses it.
     */
    private fun setViewMode(mode: ViewMode) {
        Prefs.preplanningBoardViewMode = mode
        viewMode = mode
    }

    /**
     * The new container is built from scratch for the current viewMode and centred on calendarDay;
     * the decorators read the existing displayedItems, so nothing is fetched again here.
     */
    private fun rebuildCalendarView(calendarDay: CalendarDay) {
        val parent = viewContainer.parent as ViewManager
        parent.removeView(viewContainer)
        viewContainer = createCalendarContainer(rootLayout, DateTime(calendarDay.date))
        setupSwipeRefresh()
        refreshWeekList()
    }

    /**
     * Must follow every rebuild, because each rebuild replaces swipe2refresh with a new layout.
     */
    private fun setupSwipeRefresh() {
        swipe2refresh.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * Pulling down runs the full sync on the activity's lifecycle scope.
     */
    private fun onSwipeRefresh() {
        act.lifecycleScope.launch {
            syncAndPopulateList()
        }
    }

    /**
     * Clears both caches and repopulates the calendar; reloadAllItems is passed on as
     * networkUpdate, so onSyncFinished reloads without a network update while successful creations
     * reload with one.
     */
    fun reloadCalendar(reloadAllItems: Boolean = false) {
        act.lifecycleScope.launch {
            dayToCalendarItems.clear()
            fetchedMonthYears.clear()
            populateCalendar(networkUpdate = reloadAllItems)
            calendarView.invalidateDecorators()
            refreshWeekList()
        }
    }

    /**
     * The date comes from a calendar day, so it carries a midnight time.
     */
    private fun startCreateWorkingOrder(preselectedDate: DateTime) =
        act.startActivity<CreateWorkingOrderActivity>("preselectedDate" to preselectedDate)

    /**
     * The day is combined with the current time of day, and a successful dialog triggers a full
     * reload.
     */
    private fun startCreateContactEvent(preselectedDate: DateTime) {

        // prepare dialog
        val time = preselectedDate.withTime(LocalTime.now())
        val dialogState = DialogState.CreateContactEvent(time)
        val callback = { data: FullscreenDialogData ->
            if ((data as SemanticFullscreenDialogData).result == SemanticResult.Success) reloadCalendar(true)
        }

        // call dialog
        act.launchFullscreenDialog(dialogState, callback)
    }

    /**
     * Updates the existing adapter in place instead of creating a new one, and does nothing in
     * month mode or before any list has been shown.
     */
    private fun updateWeekAdapter() {
        if (viewMode == ViewMode.Week && ::weekListAdapter.isInitialized) {
            val items = getCurrentDayItems()
            weekListAdapter.updateItems(items)
        }
    }

    /**
     * The refresh listener is attached before the first sync starts.
     */
    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        setupSwipeRefresh()
        act.lifecycleScope.launch { syncAndPopulateList() }
    }

    /**
     * In week mode Back returns to the month view and consumes the event; only in month mode does
     * it fall through to the default handling.
     */
    override fun onBack(context: Context): BackAction {
        return if (viewMode == ViewMode.Week) {
            showMonthView(calendarView.selectedDay)
            BackAction.Own
        } else {
            BackAction.SuperOnBackPressed
        }
    }

    /**
     * Reloads from the local data after a sync, without a network update.
     */
    override fun onSyncFinished() = reloadCalendar(reloadAllItems = false)

    /**
     * Shows progress spinner, syncs, refreshes the week list and decorators and hides the spinner.
     */
    private suspend fun syncAndPopulateList() {
        // The spinner is switched off only after the sync, the list refresh and the redraw have
        // all run.
        swipe2refresh.isRefreshing = true

        // Syncing first means the week list and the decorators read the freshly populated data.
        syncEntities()
        refreshWeekList()
        calendarView.invalidateDecorators()

        swipe2refresh.isRefreshing = false
    }

    /**
     * Delegates to the repository, which pulls the contact events.
     */
    private suspend fun syncContacts() {
        contactEventRepo.syncEvents()
    }

    /**
     * Reloads the week list for the selected day if we're in week mode.
     */
    private fun refreshWeekList() {
        // The week-mode counterpart of showItemsForDay for the selected day; month mode has no
        // list to refresh.
        if (viewMode == ViewMode.Week) {
            val items = getCurrentDayItems()
            if (items.isEmpty()) showPlaceholder()
            else updateAdapter(items)
        }
    }

    /**
     * Syncs contact events and finished working orders, then populates the calendar.
     */
    private suspend fun syncEntities() {
        // Contact events and finished working orders are synced first, and then the calendar is
        // filled from local data only.
        syncContacts()
        syncFinishedWos()
        populateCalendar(onlyLocal = true)
    }

    /**
     * endDate holds the earlier bound, one month before the start of today, and startDate holds
     * today; DateTimeRange receives them earlier first. Joda clamps minusMonths, so the 31st
     * becomes the last day of a shorter previous month.
     */
    private suspend fun syncFinishedWos() {
        val state = WorkingOrderEntryApiState.finished
        val endDate = today().withTimeAtStartOfDay().minusMonths(1)
        val startDate = today()

        val dateRange = DateTimeRange(endDate, startDate)

        val filter = WorkingOrderRepository.WoFilter(state, dateRange)

        woRepo.syncByFilter(filter)
    }

    /**
     * Request code compared in onActivityResult for working-order results.
     */
    private companion object {
        @Deprecated("Deprecated request code")
        const val ManageWorkingOrders = 1
    }
}

/**
 * A decorator whose look depends on the day it decorates.
 */
interface DayDecorator {
    /**
     * Called once for each day at every invalidation; only if it returns true is decorate called
     * for that day.
     */
    fun shouldDecorate(day: CalendarDay): Boolean
    /**
     * Adds spans to the facade of the given day.
     */
    fun decorate(view: DayViewFacade, day: CalendarDay)
}

/**
 * material-calendarview 1.4.3 asks each decorator for its look once per invalidation, not once per
 * day, so the day-dependent decorators are added as one decorator per day of the calendar's range
 * (minimum to maximum date); each asks the decorators that apply to its day at every invalidation.
 */
private fun MaterialCalendarView.addDayDecorators(decorators: List<DayDecorator>) {
    // Walks day by day from the minimum to the maximum date, creating one library decorator per
    // day; with the range set in configureCalendar that is about three years, roughly 1,100
    // decorators.
    val calendar = minimumDate.calendar
    val perDay = mutableListOf<DayViewDecorator>()
    // The check uses !isAfter, so the maximum date itself also gets a decorator.
    while (!CalendarDay.from(calendar).isAfter(maximumDate)) {
        val day = CalendarDay.from(calendar)
        perDay += object : DayViewDecorator {
            // Each decorator matches exactly one day by equality.
            override fun shouldDecorate(other: CalendarDay) = other == day
            // Applicability is checked inside decorate, so new counts in displayedItems show up
            // after the next invalidateDecorators.
            override fun decorate(view: DayViewFacade) =
                decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(view, day) }
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    // All per-day decorators are handed to the calendar in one call.
    addDecorators(perDay)
}

/**
 * material-calendarview 1.4.3 has no long click on days: a long press on a day cell selects that
 * day through the cell's own click and hands the selected day to [listener].
 */
private fun MaterialCalendarView.setOnDateLongClickListener(listener: (CalendarDay) -> Unit) {
    // The pager's id comes from the calendar library's own resources.
    val pager = findViewById<ViewGroup>(com.prolificinteractive.materialcalendarview.R.id.mcv_pager)
    // Listeners are attached to day cells as the pager adds each page.
    pager.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, page: View) {
            // Day cells are the page's CheckedTextViews; the weekday labels are plain TextViews.
            (page as? ViewGroup)?.children?.filterIsInstance<CheckedTextView>()?.forEach { cell ->
                cell.setOnLongClickListener {
                    // performClick goes through the cell's normal click, which selects the day and
                    // fires the date-changed listener; in month mode that also switches to the
                    // week view before the long-press listener runs.
                    it.performClick()
                    selectedDate?.let(listener)
                    // Returning true consumes the long press so no further click handling follows.
                    true
                }
            }
        }

        // Removed pages need no cleanup because their listeners leave with them.
        override fun onChildViewRemoved(parent: View, child: View) {}
    })
}

/**
 * material-calendarview 1.4.3 keeps its title private: it is the middle child of the top bar, the
 * calendar's first child.
 */
private fun MaterialCalendarView.setTitleBackgroundResource(resId: Int) {
    ((getChildAt(0) as? ViewGroup)?.getChildAt(1))?.setBackgroundResource(resId)
}
