/*
 * Sync step that hands the adapter to syncWorkingOrderColorIndicator to sync the working-order
 * color indicator.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncWorkingOrderColorIndicator

internal suspend fun SyncAdapter.workingOrderColorSyncStep() {
    syncWorkingOrderColorIndicator(this)
}
