/*
 * Declares how invoices for a given year and month are fetched remotely for a principal.
 */
package de.velnenia.scaffolding.app.features.invoice

import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry

interface InvoiceApi {
    /**
     * Returns the invoices for the year and month; month defaults to 1 when omitted.
     */
    suspend fun fetchInvoices(year: Int, month: Int = 1, entry: PrincipalEntry): List<InvoiceEntry>
}
