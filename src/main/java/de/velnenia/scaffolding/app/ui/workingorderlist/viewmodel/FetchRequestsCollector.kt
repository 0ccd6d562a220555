/*
 * Narrows a fixed list of quotation requests to those matching the trigger's search query, then
 * orders the result by the trigger's request sort type.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.utilities.filterBySearchAwait

class FetchRequestsCollector(private val requests: List<QuotationRequestEntry>) {
    suspend operator fun invoke(trigger: RefreshTrigger): List<QuotationRequestEntry> {
        // Apply search filter
        val searched = requests.filterBySearchAwait(trigger.searchQuery) {
            // Each request is matched against the text of its own searchRepr.
            it.searchRepr()
        }

        // Apply the sort filter
        return when (trigger.quotationRequestSortType) {
            // Sort types other than these four request ones reach the else branch and keep the
            // filtered order unchanged.
            SortTypeDialog.SortType.REQUEST_DATE_ASCENDING -> searched.sortedBy { it.date }
            SortTypeDialog.SortType.REQUEST_DATE_DESCENDING -> searched.sortedByDescending { it.date }
            SortTypeDialog.SortType.REQUEST_ID_ASCENDING -> searched.sortedBy { it.id }
            SortTypeDialog.SortType.REQUEST_ID_DESCENDING -> searched.sortedByDescending { it.id }

            else -> searched
        }
    }
}
