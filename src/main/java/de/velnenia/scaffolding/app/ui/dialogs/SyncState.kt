/*
 * Tracks the sync status of each visible SyncStateKey in one process-wide map, which is created
 * lazily with every visible key set to Pending. The mark methods all funnel into updateStatus, and
 * it ignores keys outside the map, so invisible keys never gain a status. reset rebuilds the map
 * and clears hasFoundUpdate, but only while nothing is Running.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatus.Finished
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatus.Pending
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatus.Running
import de.velnenia.scaffolding.app.utilities.extensions.toMutableCopy
import timber.log.Timber

object SyncState {
    private val visibleStates by lazy { buildVisibleStates() }
    /**
     * A getter over the same lazy map, so reset mutates that map in place rather than replacing
     * it.
     */
    private val statuses: MutableMap<SyncStateKey, SyncStatus> get() = visibleStates

    fun drawablesRes(stateKey: SyncStateKey) = (statuses[stateKey] as? SyncStatus.Finished)?.drawableRes
    fun isFinished(stateKey: SyncStateKey) = statuses[stateKey] is SyncStatus.Finished

    fun isInProgress() = statuses.values.any { it == Running }

    fun markAsFailed(stateKey: SyncStateKey) = updateStatus(stateKey, Finished.Failure)

    fun markAsPending(stateKey: SyncStateKey) = updateStatus(stateKey, Pending)

    fun markAsRunning(stateKey: SyncStateKey) = updateStatus(stateKey, Running)

    fun markAsSucceeded(stateKey: SyncStateKey) = updateStatus(stateKey, Finished.Success)

    fun markBasedOnResponse(stateKey: SyncStateKey, response: ApiResponse<*>) {
        if (response.isSuccessful()) {
            markAsSucceeded(stateKey)
        } else {
            markAsFailed(stateKey)
        }
    }

    fun onNetworkConnectionLost() {
        Timber.e("SyncStatusDialog lost network connection")

        // Pending and Running entries both become Failure; filterNot builds a separate map, so
        // marking keys during forEach does not change the collection being iterated.
        val statusesWithoutFinished = statuses
                .filterNot { it.value is Finished }

        statusesWithoutFinished.forEach { markAsFailed(it.key) }
    }

    internal fun reset() {
        // Skipped while any key is Running, so an active sync keeps its progress.
        if (isInProgress()) return

        Timber.e("Resetting SyncState")
        hasFoundUpdate = false

        statuses.clear()
        statuses.putAll(buildVisibleStates())
    }

    fun shouldShow(stateKey: SyncStateKey) = statuses.contains(stateKey)

    private fun buildVisibleStates(): MutableMap<SyncStateKey, SyncStatus> {
        return SyncStateKey.values()
                .filter { it.isVisible }
                .map { it to Pending }
                .toMap()
                .toMutableCopy()
    }

    private fun updateStatus(key: SyncStateKey, status: SyncStatus) {
        Timber.e("Trying to mark $key as ${status::class.java.simpleName}")
        // Unknown keys are dropped, so marking an invisible key Running changes nothing; an
        // unchanged status skips both the write and the second log.
        if (statuses.contains(key).not()) return
        if (statuses[key] == status) return

        statuses[key] = status

        Timber.e("Marked $key as ${status::class.java.simpleName}")
    }

    var hasFoundUpdate = false
}
