/*
 * Fetches the customer with the given knr; the result may be null.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.database.CustomerEntry

private suspend fun fetchQuotationCustomer(
        knr: Long
): CustomerEntry? = CustomerEntry.fetchByKnr(knr)
