/*
 * Builds the relative query URL for quotation requests in a date window around a given day, and
 * declares the fetch operation.
 */
package de.velnenia.scaffolding.app.features.quotationRequest

import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import org.joda.time.DateTime

interface QuotationRequestApi {
    companion object {
        /**
         * For 15 March, fromDate is 1 September of the previous year (six months back, first day),
         * and toDate is 30 April (one month ahead, last day).
         */
        fun quotationRequestsUrl(date: DateTime): String {
            val fromDate = convert(
                date.minusMonths(6)
                    .dayOfMonth()
                    .withMinimumValue(),
                DisplayOption.ServerDay
            )
            val toDate = convert(
                date.plusMonths(1)
                    .dayOfMonth()
                    .withMaximumValue(),
                DisplayOption.ServerDay
            )

            // The path is relative with no host, and both dates use the ServerDay format.
            return "/quotationrequest?fromDate=${fromDate}&toDate=${toDate}"
        }
    }

    suspend fun fetchQuotationRequests(): List<QuotationRequestEntry>
}
