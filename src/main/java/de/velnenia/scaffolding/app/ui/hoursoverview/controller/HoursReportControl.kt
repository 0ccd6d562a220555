/*
 * Drives the hours report screen: filter, month and refresh actions are passed to the view model,
 * and reloadUI rebuilds the toolbar, pager and summary line when new entries arrive. reloadUI
 * splits entries by origin into tracked and manual lists, groups each by date, and gives both maps
 * to the pager adapter. The summary line then reads the adapter's items back for the visible tab,
 * so it must run after the adapter is updated. The toolbar reads the month, year and employee
 * fallback from Prefs.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.controller

import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportView
import de.velnenia.scaffolding.app.ui.hoursoverview.viewmodel.HoursReportViewModel
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.TimeEventHelper
import de.velnenia.scaffolding.app.utilities.getCurrentMonthHumanReadable
import de.velnenia.scaffolding.app.utilities.getCurrentYear
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import io.realm.Realm
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * The dialog result is cast to HoursReportFilterData, so any other result type throws a
 * ClassCastException before the callback runs.
 */
fun startFilterDialog(
    act: MainActivity,
    employeeID: Long?,
    callback: (data: HoursReportFilterData) -> Unit
) {
    launchFullscreenDialog(act, DialogState.HoursReportFilter(employeeID)) {
        val data = it as HoursReportFilterData
        callback.invoke(data)
    }
}

fun onFilterSelected(
    filterData: HoursReportFilterData,
    viewModel: HoursReportViewModel,
    filterItem: MenuItem
) {
    viewModel.updateFilterData(filterData)
        // The icon reflects the filter just chosen rather than the one read from Prefs.
        updateFilterIcon(filterItem,filterData)
}
fun onMonthSelected(
    monthYear: MonthYear,
    viewModel: HoursReportViewModel
) {
    viewModel.updateMonthYear(monthYear)

}
fun onRefreshMenuClicked(viewModel: HoursReportViewModel) {
    viewModel.refreshHours()
}

/**
 * By default the position is the pager's current page, so the summary matches the visible tab.
 */
fun onTabChanged(view: HoursReportView, position: Int = view.pager.currentItem)  {
    val hours = view.getItemsByTab(position)
    updateSummaryText(hours, view.hoursSum)


}

/**
 * Builds one line with the net, break and travel hours of the given entries, each number formatted
 * with toDecimal.
 */
private fun updateSummaryText(
    hours: List<TimeEventEntry>,
   hoursSum: TextView
) {
    val netHours = formatNetHours(hours)
    val breakHours = formatBreaks(hours)
    val travelHours = formatTravelTime(hours)

    val info = "${string(R.string.workingHours)}: ${netHours}h - ${string(R.string.workBreak)}: ${breakHours}h - ${string(R.string.stateTravel)}: ${travelHours}h"

    hoursSum.text = info
}

private fun formatNetHours(hours: List<TimeEventEntry>): String {
    // calculateSum runs once here and again in formatBreaks, so the list is summed twice per
    // summary.
    return TimeEventHelper.calculateSum(*hours.toTypedArray()).net.toDouble().toDecimal()
}


private fun formatBreaks(hours: List<TimeEventEntry>): String {
    return TimeEventHelper.calculateSum(*hours.toTypedArray()).breaks.toDouble().toDecimal()
}

private fun formatTravelTime(hours: List<TimeEventEntry>): String {
    // Travel times are added as BigDecimal and turned into a double only for formatting.
    var travelSum = BigDecimal.ZERO
    for (t in hours) {
        travelSum = travelSum.add(BigDecimal(t.travelTimeByOrigin))
    }
    return travelSum.toDouble().toDecimal()
}



/**
 * The outline icon marks the default filter, and the filled icon marks a filter that has been
 * changed.
 */
fun updateFilterIcon(
    item: MenuItem,
    filter: HoursReportFilterData = HoursReportFilterData.fromPrefs()
) {
     item.setIcon(
         if (filter.isDefaultFilter())
             R.drawable.filter_outline
         else
             R.drawable.filter
     )

}


fun reloadUI(
    items: List<TimeEventEntry>?,
    monthYear: MonthYear,
    employeeId: Long,
    view: HoursReportView,
    onComplete: (() -> Unit)? = null
) {
    setToolbarTitle(view.actionBar)
    setToolbarSubtitle(view.actionBar, employeeId)


    // With null items only the toolbar changes, and the pager and summary keep their old content.
    if (items == null) return
    val (trackedHours, manualHours) = groupEventsByDate(items)

    applyItemsToPager(view, trackedHours, manualHours,monthYear, employeeId, onComplete)

    // Runs after the adapter has the new items. onComplete has already been called at this point,
    // before the summary updates.
    onTabChanged(view)
}

private fun applyItemsToPager(
    hoursReportView: HoursReportView,
    trackedHours: Map<DateTime, List<TimeEventEntry>>,
    manualHours: Map<DateTime, List<TimeEventEntry>>,
    monthYear: MonthYear,
    employeeId: Long,
    onComplete: (() -> Unit)?
) {
    //TODO breaks an encapsulation
    val pagerAdapter = (hoursReportView.pager.adapter as HoursReportView.HoursReportPager)
    // The employee number is set before updateItems, so the new items are applied with it.
    pagerAdapter.employeeNo = employeeId
    pagerAdapter.updateItems(monthYear,trackedHours, manualHours)
    onComplete?.invoke()
}

private fun groupEventsByDate(items: List<TimeEventEntry>): Pair<Map<DateTime, List<TimeEventEntry>>, Map<DateTime, List<TimeEventEntry>>> {
    val (tracked, manual) = partitionByOrigin(items)

    // An empty list gives emptyMap directly and skips sorting and grouping.
    val trackedByDate = if (tracked.isNotEmpty()) groupByDate(tracked) else emptyMap()
    val manualByDate = if (manual.isNotEmpty()) groupByDate(manual) else emptyMap()

    return trackedByDate to manualByDate
}
private fun partitionByOrigin(items: List<TimeEventEntry>): Pair<List<TimeEventEntry>, List<TimeEventEntry>> {
    // Entries with origin "hours" are tracked, and entries with "TimeTrackEvent" are manual. An
    // entry with any other origin is in neither list and never shown.
    val tracked = items.filter { it.origin == "hours" }
    val manual = items.filter { it.origin == "TimeTrackEvent" }
    return tracked to manual
}

/**
 * Sorting comes before groupBy, which keeps encounter order, so each date's list is ordered by
 * start.
 */
private fun groupByDate(items: List<TimeEventEntry>): Map<DateTime, List<TimeEventEntry>> {
    // entries without hours and without start are skipped
    return items.sortedBy { it.start }
        .filter { it.hours.isNotEmpty() || it.start.isNotEmpty() }
        .groupBy { it.dateTime() }
}

fun HoursReportView.getItemsByTab(position: Int): List<TimeEventEntry> {
    val hours = (pager.adapter as? HoursReportView.HoursReportPager)?.getItems()

    // Tab 0 shows tracked entries and tab 1 shows manual entries. Other positions, or an adapter
    // of another type, give an empty list.
    return when (position) {
        0 -> hours?.first
        1 -> hours?.second
        else -> listOf()
    }.orEmpty()

}

fun setToolbarTitle(actionBar: ActionBar?) {

    val (month, year) = Prefs.lastMonthYear
    // Only the year and month are replaced. Joda clamps the day if it is too large, so March 31
    // with stored month 4 becomes April 30.
    val d = DateTime.now().withYear(year).withMonthOfYear(month)

    actionBar?.title = getCurrentMonthHumanReadable(d)

}

fun setToolbarSubtitle(actionBar: ActionBar?, employeeId: Long? = null) {

    // The subtitle shows the current calendar year, not the year stored in Prefs.
    val year = getCurrentYear()
    // use closes the Realm instance after the lookup. A null employeeId falls back to the employee
    // filter stored in Prefs.
    val employee = Realm.getDefaultInstance().use {
        EmployeeEntry.fetchNameSafe(employeeId
            ?: Prefs.employeeFilterHoursOverview, it)
    }

    actionBar?.subtitle = "$year • $employee"
}
