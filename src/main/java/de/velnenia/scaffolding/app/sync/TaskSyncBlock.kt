package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncTasks
import kotlinx.coroutines.CoroutineScope

/**
 * Sync step that synchronizes the tasks of the given [SyncAdapter].
 */
internal class TaskSyncBlock(private val adapter: SyncAdapter) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the call runs in the caller's coroutine and any exception
     * reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.syncTasks()
    }

}
