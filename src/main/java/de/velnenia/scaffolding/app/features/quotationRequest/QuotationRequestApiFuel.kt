/*
 * A singleton Fuel client that fetches quotation requests for the window built around the current
 * time. It runs on the IO dispatcher with a 40-second timeout. Any failure becomes an empty list,
 * so callers cannot tell a failed request from one with no data.
 */
package de.velnenia.scaffolding.app.features.quotationRequest

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

object QuotationRequestApiFuel : QuotationRequestApi {
    override suspend fun fetchQuotationRequests(): List<QuotationRequestEntry> {
        return withContext(Dispatchers.IO) {
            // The URL is only a relative path, so it must resolve against a base path set in
            // Fuel's manager.
            val request = Fuel.get(QuotationRequestApi.quotationRequestsUrl(DateTime()))
                .timeout(40_000)
            val (_, response, result) = request.awaitJson()
            if (response.isSuccessful && result is Result.Success) {
                QuotationRequestEntry.fromJson(result.get())
            } else {
                // Both an HTTP error and a parse failure end here, and both yield an empty list.
                emptyList()
            }
        }
    }
}
