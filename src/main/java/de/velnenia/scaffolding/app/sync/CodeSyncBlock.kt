package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.downloadAndPersistCodes
import kotlinx.coroutines.CoroutineScope

/**
 * Sync step that downloads and stores the codes, returning the result of that call.
 */
internal class CodeSyncBlock : suspend (CoroutineScope) -> Boolean {

    /**
     * The Boolean from downloadAndPersistCodes is passed through unchanged so the caller can act
     * on it.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = downloadAndPersistCodes()
}
