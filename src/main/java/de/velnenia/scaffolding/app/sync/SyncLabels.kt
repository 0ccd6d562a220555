/*
 * Hands label syncing to the adapter's labelRepository.
 */
package de.velnenia.scaffolding.app.sync

internal suspend fun SyncAdapter.syncLabels() {
    labelRepository.sync()
}
