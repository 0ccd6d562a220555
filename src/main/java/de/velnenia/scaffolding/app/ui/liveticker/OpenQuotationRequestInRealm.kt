package de.velnenia.scaffolding.app.ui.liveticker

import de.velnenia.scaffolding.app.utilities.extensions.inRealmAwait

/**
 * Downloads and stores the quotation request only when it is missing locally.
 */
suspend fun openQuotationRequestInRealm(quotationRequestId: Int) = inRealmAwait {
    if (needsToDownloadQuotationRequest(quotationRequestId, it))
        downloadAndPersistQuotationRequest(quotationRequestId, it)
}
