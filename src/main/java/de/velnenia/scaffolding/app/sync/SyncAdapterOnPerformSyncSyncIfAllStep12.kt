/*
 * Downloads and persists changed entries of type Customer, marking the customers sync state as
 * running first, then setting it from the download's response.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey

// Step 12.0
internal suspend fun syncIfAllStep12() {
    // customers
    SyncState.markAsRunning(SyncStateKey.CUSTOMERS)

    // The download completes before markBasedOnResponse runs, so the state comes from the finished
    // response.
    SyncState.markBasedOnResponse(
            SyncStateKey.CUSTOMERS,
            downloadPersistCustomersByChanged(CustomerType.Customer, true)
    )
}
