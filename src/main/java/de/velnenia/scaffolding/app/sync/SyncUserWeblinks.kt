/*
 * Hands user weblink syncing to the adapter's userRepository.
 */
package de.velnenia.scaffolding.app.sync

internal suspend fun SyncAdapter.syncUserWeblinks() {
    userRepository.syncUserWeblinks()
}
