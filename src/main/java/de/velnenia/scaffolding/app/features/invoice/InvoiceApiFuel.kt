/*
 * Fetches one year's invoices over HTTP with Fuel on the IO dispatcher and turns the JSON reply
 * into InvoiceEntry objects. The principal supplies both the base URL and the request header. An
 * unsuccessful status or a failed result gives an empty list.
 */
package de.velnenia.scaffolding.app.features.invoice

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InvoiceApiFuel : InvoiceApi {
    override suspend fun fetchInvoices(year: Int, month: Int, entry: PrincipalEntry): List<InvoiceEntry> = withContext(Dispatchers.IO) {
        // externalUrl is taken as an already-encoded path; each appendPath adds an encoded segment
        // after it, so month 3 ends in v1/invoices/<year>?month=3.
        val url = Uri.Builder()
            .encodedPath(entry.externalUrl)
            .appendPath("v1")
            .appendPath("invoices")
            .appendPath(year.toString())
            .appendQueryParameter("month", month.toString())
            .toString()
        val (_, response, result) = Fuel.get(url)
            .header(entry.toHeader())
            .awaitJson()

        // Both the HTTP status and the JSON result must succeed; a success status with a result
        // that is not Result.Success still yields nothing.
        if (response.isSuccessful && result is Result.Success) {
            // Null elements are dropped before mapping, and each entry is built with the requested
            // month.
            result.value.toArrayWithJsonObjects().filterNotNull().map {
                InvoiceEntry.fromJson(
                    it,
                    month
                )
            }
        } else {
            // Callers cannot tell a failed request from a month with no invoices.
            emptyList()
        }
    }
}
