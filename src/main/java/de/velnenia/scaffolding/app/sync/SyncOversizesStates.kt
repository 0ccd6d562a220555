package de.velnenia.scaffolding.app.sync

/**
 * Hands oversize state syncing to the adapter's oversizesRepository.
 */
internal suspend fun SyncAdapter.syncOversizesStates() {
    oversizesRepository.syncOversizesStates()
}
