/*
 * Sync step that delegates the available-actions sync to the adapter's repository sync call.
 */
package de.velnenia.scaffolding.app.sync

internal suspend fun SyncAdapter.availableActionsSyncStep() {
    availableActionsRepository.sync()
}
