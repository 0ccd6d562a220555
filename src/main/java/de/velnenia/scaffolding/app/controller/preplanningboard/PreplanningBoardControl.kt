/*
 * Builds the preplanning board's calendar data as extension functions on PreplanningBoardUi.
 * populateCalendar loads the current, previous and next month through
 * fetchCalendarItemsForMonthYear. For one month, that function may download contact events, merges
 * working orders with that month's contact events, sorts them by time, and replaces that month's
 * days in dayToCalendarItems. applyEmployeeFilter then derives displayedItems from
 * dayToCalendarItems, so it has to run after the fetches for the display to show them.
 */
package de.velnenia.scaffolding.app.controller.preplanningboard

import com.prolificinteractive.materialcalendarview.CalendarDay
import de.velnenia.scaffolding.app.database.ContactEventEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.downloadAndPersistContactEvents
import de.velnenia.scaffolding.app.ui.adapters.list.CalendarItem
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventWrapper
import de.velnenia.scaffolding.app.ui.preplannigboard.PreplanningBoardUi
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.currentMonthYear
import de.velnenia.scaffolding.app.utilities.nextMonthYear
import de.velnenia.scaffolding.app.utilities.previousMonthYear
import de.velnenia.scaffolding.app.utilities.extensions.containsAny
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

fun PreplanningBoardUi.applyEmployeeFilter() {
    displayedItems = if (filteredEmployees.isNotEmpty()) {
        // mapValues keeps every day key, so a day whose items all fail the filter stays with an
        // empty list instead of disappearing.
        dayToCalendarItems.mapValues { (_, items) ->
            items.filter {
                it.employeePnrs.containsAny(
                    filteredEmployees.toList()
                )
            }
        }
    } else {
        // An empty employee filter shows every fetched item unchanged.
        dayToCalendarItems
    }
}

suspend fun PreplanningBoardUi.fetchCalendarItemsForMonthYear(year: MonthYear, networkUpdate: Boolean, onlyLocal: Boolean = false) {
    if(networkUpdate){
        withContext(Dispatchers.IO) {
            downloadAndPersistContactEvents()
        }
    }
    // populateCalendar passes onlyLocal only for the current month, so these two syncs run once
    // per populateCalendar call.
    if(onlyLocal) {
        woRepo.syncByFilter(WorkingOrderRepository.WoFilter(WorkingOrderEntryApiState.recorded))
        woRepo.syncByFilter(WorkingOrderRepository.WoFilter(WorkingOrderEntryApiState.preplanned))
    }

    val finLocal = woRepo.fetchFinished()
    val preLocal = woRepo.getByFilter(WorkingOrderRepository.WoFilter(WorkingOrderEntryApiState.preplanned))
    val recLocal = woRepo.getByFilter(WorkingOrderRepository.WoFilter(WorkingOrderEntryApiState.recorded))
    val externals = woRepo.fetchAllExternalNotFinished()

    // Checking both month and year keeps, for example, March of one year from matching March of
    // another.
    val fetchedItems: List<WorkingOrderEntry> = (finLocal + preLocal + externals + recLocal)
        .filter { DateTime(it.date).monthOfYear == year.month && DateTime(it.date).year == year.year }

    val fetchedContactEvents: List<ContactEventWrapper> = ContactEventEntry.fetchForMonthYear(year)

    val combinedItems: List<CalendarItem> = fetchedItems.map { wo ->
        CalendarItem(wo = wo)
    } + fetchedContactEvents.map { event ->
        CalendarItem(contactEvent = event)
    }

    val sortedCombinedItems: List<CalendarItem> = combinedItems.sortedBy { it.dateTime }

    // The mutable map keeps insertion order, so days come out ascending and each day's list stays
    // in dateTime order.
    val groupedByDay = sortedCombinedItems.groupByTo(mutableMapOf()) {
        CalendarDay.from(it.dateTime.toDate())
    }

    // Days of this month are cleared first, then putAll stores each day present in this month's
    // result, so a day that no longer has items does not keep its old list.
    dayToCalendarItems.keys.removeAll { DateTime(it.date).monthOfYear == year.month && DateTime(it.date).year == year.year }
    dayToCalendarItems.putAll(groupedByDay)

    fetchedMonthYears.add(year)
}


suspend fun PreplanningBoardUi.populateCalendar(networkUpdate: Boolean = false, onlyLocal: Boolean = false) {
    val currentMonth = currentMonthYear
    val previousMonth = previousMonthYear
    val nextMonth = nextMonthYear

    // With networkUpdate true, contact events are downloaded once per month call, three times in
    // all.
    fetchCalendarItemsForMonthYear(currentMonth, networkUpdate, onlyLocal)
    fetchCalendarItemsForMonthYear(previousMonth, networkUpdate)
    fetchCalendarItemsForMonthYear(nextMonth, networkUpdate)
    // Filtering runs last so displayedItems covers all three freshly loaded months.
    applyEmployeeFilter()
}
