/*
 * Sync step that delegates to syncTeam and, unlike the adapter extension steps, has no receiver.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncTeam

internal suspend fun teamSyncStep() {
    syncTeam()
}
