/*
 * Sorts and filters lists of WorkingOrderEntry for the working order list, running the heavy work
 * on Dispatchers.Default. sortWorkingOrders sorts by position for the two position sort types and
 * otherwise uses applyDefaultSort, which always orders by date, newest first, and may then regroup
 * or resort by the first entry of Prefs.workingOrderContentOrder. applyFilter narrows a list with
 * every parsed logic of every filter wrapper in turn. getHeaderId_ turns an entry's date and start
 * time into epoch millis.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.controller.workingorderfilter.FilterLogicParser
import de.velnenia.scaffolding.app.controller.workingorderfilter.FilterValue
import de.velnenia.scaffolding.app.controller.workingorderfilter.OperationData
import de.velnenia.scaffolding.app.controller.workingorderfilter.ParsedLogic
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.workingorderlist.SortWorkingOrders
import de.velnenia.scaffolding.app.utilities.extensions.customerNameOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalTime

object WorkingOrderAdapterController {
    private fun applyDefaultSort(
        list: List<WorkingOrderEntry>,
        sort: SortWorkingOrders,
    ): List<WorkingOrderEntry> {
        var sortedList = list
        // Newest date first is the base order. None returns it as is, and the later stable sorts
        // keep it for ties.
        sortedList = sortedList.sortedByDescending { it.date }

        sortedList =
            when (sort) {
                SortWorkingOrders.SortFutureOrdersAtTop -> {

                    val entriesGroupedByDate =
                        sortedList.groupBy { it.date }

                    val resultList = ArrayList<WorkingOrderEntry>()

                    // dates are walked oldest first, the result is reversed at the end
                    entriesGroupedByDate.keys.reversed().forEach { date ->
                        val group =
                            entriesGroupedByDate.getValue(date).sortedBy { it.startTime }
                                .groupBy { it.startTime }

                        // The key is picked once per date, so Prefs is read on every pass of the
                        // loop.
                        val selector: (WorkingOrderEntry) -> String? =
                            when (Prefs.workingOrderContentOrder.first()) {
                                // The customer name is lowercased so that letter case does not
                                // change the order.
                                WorkingOrderContent.CustomerName -> { workingOrder -> workingOrder.getCustomerNameOrDefaultLower() }
                                WorkingOrderContent.ProjectName -> { workingOrder -> workingOrder.projectName }
                                else -> { workingOrder -> workingOrder.id }
                            }

                        resultList.addAll(group.sortGroupsDescending(selector))
                    }
                    // Built order is oldest date, earliest time, key descending. Reversing it
                    // gives newest date, latest time, key ascending. For times 08:00 [a, b] and
                    // 10:00 [c], the list is built as b, a, c and returned as c, a, b.
                    resultList.reversed()
                }
                SortWorkingOrders.InternalWorkingOrders -> {
                    when (Prefs.workingOrderContentOrder.first()) {
                        WorkingOrderContent.CustomerName ->
                            sortedList.sortedBy {
                                // Customer and project name are joined, so entries for one
                                // customer are ordered by project. Unlike the grouped sort, the
                                // name is not lowercased here.
                                it.customerNameOrDefault() + it.projectName
                            }
                        WorkingOrderContent.ProjectName -> sortedList.sortedBy { it.projectName }
                        else -> sortedList.sortedBy { it.id }
                    }
                }
                SortWorkingOrders.None -> sortedList
            }
        return sortedList
    }

    private fun WorkingOrderEntry.getCustomerNameOrDefaultLower() = this.customerNameOrDefault().lowercase()

    private fun Map<String, List<WorkingOrderEntry>>.sortGroupsDescending(function: (WorkingOrderEntry) -> String?): List<WorkingOrderEntry> {
        val list = ArrayList<WorkingOrderEntry>()
        // Keys come from groupBy in ascending start time order, so the groups stay in that order
        // and only the entries inside each group are sorted.
        this.keys.forEach {
            list.addAll(this.getValue(it).sortedByDescending(function))
        }
        return list
    }

    private fun applyPositionSort(
        sortedList: List<WorkingOrderEntry>,
        sortOrder: SortTypeDialog.SortOrder,
    ): List<WorkingOrderEntry> {
        return when (sortOrder) {
            SortTypeDialog.SortOrder.ASCENDING -> {
                sortedList.sortedBy { it.position }
            }
            SortTypeDialog.SortOrder.DESCENDING -> {
                // The list is sorted ascending and then reversed, so entries with equal positions
                // come out in reverse input order.
                sortedList.sortedBy { it.position }.reversed()
            }
        }
    }

    suspend fun applyFilter(
        sortedList: List<WorkingOrderEntry>,
        workingOrderFilter: List<BasicFilterWrapper>?,
    ): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Default) {
            // A null filter list, or an empty one, returns the input unchanged.
            workingOrderFilter?.let { wof ->
                var filteredList = sortedList
                wof.forEach { basicFilterWrapper ->
                    val parseLogicis: List<ParsedLogic> =
                        basicFilterWrapper.filterLogic.mapNotNull { FilterLogicParser.parse(it) }
                    parseLogicis.forEach { parseLogic ->
                        val (field, operation) = parseLogic
                        val value =
                            basicFilterWrapper.filterValues.map {
                                FilterValue(
                                    raw = it,
                                    field = field,
                                )
                            }
                        // Each pass filters the result of the one before. An entry is kept only if
                        // it passes every logic of every wrapper.
                        filteredList =
                            filteredList.filter {
                                operation.invoke(
                                    OperationData(
                                        field = field,
                                        filterValues = value,
                                    ),
                                    it,
                                )
                            }
                    }
                }
                filteredList
            } ?: sortedList
        }
    }

    fun getHeaderId_(wo: WorkingOrderEntry): Long {
        // A blank start time counts as midnight. A time that cannot be parsed, or a date that
        // cannot be parsed, makes Joda throw.
        val startTime = LocalTime.parse(wo.startTime.ifBlank { "00:00" })
        val dateTime = DateTime.parse(wo.date).withTime(startTime)
        return dateTime.millis
    }

    suspend fun sortWorkingOrders(
        list: List<WorkingOrderEntry>,
        workingOrders: SortWorkingOrders,
        sortType: SortTypeDialog.SortType,
    ): List<WorkingOrderEntry> {
        return withContext(Dispatchers.Default) {
            // Only the two position types use the sort order. Every other type goes to
            // applyDefaultSort and ignores its order.
            when (sortType) {
                SortTypeDialog.SortType.POSITION_ASCENDING, SortTypeDialog.SortType.POSITION_DESCENDING -> {
                    applyPositionSort(
                        list,
                        sortType.order,
                    )
                }
                else -> {
                    applyDefaultSort(list, workingOrders)
                }
            }
        }
    }
}
