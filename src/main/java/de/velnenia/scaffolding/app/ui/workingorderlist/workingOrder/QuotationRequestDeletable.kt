/*
 * Deletes quotation requests through QuotationRequestWorker and returns success without waiting
 * for the server.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.workers.QuotationRequestWorker

/**
 * A stateless singleton that RequestBookable delegates its Deletable behaviour to.
 */
internal object QuotationRequestDeletable : Deletable<QuotationRequestEntry> {
	/**
	 * Hides the requests locally and leaves the server deletion to the worker; success is
	 * reported at once.
	 */
	override suspend fun delete(vararg entrys: QuotationRequestEntry): ApiResponse<Int> {
		// The entries are copied into a new array before they reach the worker.
		QuotationRequestWorker.markQuotationRequestAsDeleted(arrayOf(*entrys))
		return ApiResponse.success(R.string.quotationDeleted)
	}
}
