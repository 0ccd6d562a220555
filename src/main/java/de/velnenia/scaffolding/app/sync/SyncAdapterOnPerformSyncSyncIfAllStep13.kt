/*
 * Downloads and persists changed entries of type Supplier, marking the suppliers sync state as
 * running first, then setting it from the download's response.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey

internal suspend fun syncIfAllStep13() {
    // suppliers
        SyncState.markAsRunning(SyncStateKey.SUPPLIERS)

        // The download completes before markBasedOnResponse runs, so the state comes from the
        // finished response.
        SyncState.markBasedOnResponse(
                SyncStateKey.SUPPLIERS,
                downloadPersistCustomersByChanged(CustomerType.Supplier, true)
        )
}
