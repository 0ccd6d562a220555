/*
 * Sync step that runs the permission group synchronization; the passed coroutine scope is not
 * used.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncPermissionGroups
import kotlinx.coroutines.CoroutineScope

class PermissionSyncBlock : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        syncPermissionGroups()
    }
}
