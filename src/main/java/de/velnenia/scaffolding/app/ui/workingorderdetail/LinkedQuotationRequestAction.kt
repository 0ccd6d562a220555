/*
 * Opens the linked quotation request by the entry's id, through the fragment given at
 * construction; when the entry is null, invoking it does nothing.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.database.QuotationRequestEntry

private class LinkedQuotationRequestAction(private val entry: QuotationRequestEntry?, private val fragment:
PunchClockFragment) : (PunchClockFragment) -> Unit {
    override fun invoke(it: PunchClockFragment) = openQuotationRequest(it)

    private fun openQuotationRequest(it: PunchClockFragment) {
        entry?.let { fragment.showLinkedQuotationRequest(entry.id) }
    }
}
