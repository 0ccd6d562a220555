package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncProfilePictures
import de.velnenia.scaffolding.app.prefs.Prefs
import kotlinx.coroutines.CoroutineScope

/**
 * Sync step that synchronizes the profile picture of the current user.
 */
internal class ProfilePictureSyncBlock(private val adapter: SyncAdapter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Prefs.pnr is read at each invocation, so the value current when the step runs is used.
        syncProfilePictures(adapter.context, adapter.filesRepository, Prefs.pnr)
    }

}
