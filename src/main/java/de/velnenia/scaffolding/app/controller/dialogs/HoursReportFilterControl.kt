/*
 * Builds filter option lists: sorted customer names from finished time events for one pnr, and
 * project names of unfinished external working orders, optionally limited to one customer.
 */
package de.velnenia.scaffolding.app.controller.dialogs

import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchFinishedTimeEvents
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HoursReportFilterControl {

    /**
     * The result is distinct, non-blank and ascending; blank names are removed after sorting.
     */
    fun getCustomerNamesDb(pnr: Long): List<String> {
        return fetchFinishedTimeEvents()
            .asSequence()
            .filter { it.pnr == pnr.toInt() }
            .map { it.customerName }
            .distinct()
            .sorted()
            .filter { it.isNotBlank() }
            .toList()
    }

    /**
     * A null customer filter keeps every order; toSet drops duplicate project names but keeps
     * first-seen order, unsorted.
     */
    suspend fun getWorkingOrderNames(repository: WorkingOrderRepository, selectedCustomerName: String? = Prefs.customerFilter): List<String> {
        return withContext(Dispatchers.IO) {
            repository.fetchAllExternalNotFinished()
                .filter { if (selectedCustomerName == null) true else it.workingOrderDescription == selectedCustomerName }
                .mapNotNull { it.projectName.orNullIfBlank() }
                .toSet()
                .toList()
        }
    }
}
