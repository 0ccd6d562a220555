/*
 * Hands accessory syncing to the adapter's matrixMeasurementRepository.
 */
package de.velnenia.scaffolding.app.sync

internal suspend fun SyncAdapter.syncAvailableAccessories() {
    matrixMeasurementRepository.syncAvailableAccessories()
}
