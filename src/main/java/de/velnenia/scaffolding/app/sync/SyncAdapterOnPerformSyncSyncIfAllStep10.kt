/*
 * Syncs internal drive tracking through the adapter's project repository.
 */
package de.velnenia.scaffolding.app.sync

//step 10
internal suspend fun SyncAdapter.syncIfAllStep10() {
    projectRepository.syncInternalDriveTracking()
}
