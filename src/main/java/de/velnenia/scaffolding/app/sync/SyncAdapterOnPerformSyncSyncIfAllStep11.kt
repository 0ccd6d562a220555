/*
 * Downloads quotation requests, passing this adapter to the download.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.downloadQuotationRequests

//step 11
internal suspend fun SyncAdapter.syncIfAllStep11() {
    downloadQuotationRequests(this)
}
