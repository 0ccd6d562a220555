package de.velnenia.scaffolding.app.ui.liveticker

/**
 * Requests the quotation only when it exists in the realm; an unknown id does nothing.
 */
suspend fun openQuotationRequestInRealm(quotationRequestId: Int) = inRealmAwait {
    if (hasQuotationRequest(quotationRequestId, it))
        requestQuotation(quotationRequestId, it)
}
