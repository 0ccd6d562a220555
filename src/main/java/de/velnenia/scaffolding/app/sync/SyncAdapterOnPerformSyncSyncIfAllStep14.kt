/*
 * Downloads and persists changed entries of type Address and hands the response back to the
 * caller.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.rest.ApiResponse

// Step 14.0
internal suspend fun syncIfAllStep14(): ApiResponse<List<CustomerEntry>> {
    // Unlike the customer and supplier steps, no SyncState key is marked here.
    return downloadPersistCustomersByChanged(CustomerType.Address, true)
}
