/*
 * Syncs employees, marking the employees sync state as running before the call and setting it from
 * the returned response afterwards.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey

//step 15
internal suspend fun syncIfAllStep15() {
    SyncState.markAsRunning(SyncStateKey.EMPLOYEES)

    // The response is stored so the state is set only after the sync returns.
    val response = syncEmployees()

    SyncState.markBasedOnResponse(
            SyncStateKey.EMPLOYEES,
            response
    )
}
