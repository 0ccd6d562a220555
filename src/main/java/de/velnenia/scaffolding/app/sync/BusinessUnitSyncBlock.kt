package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.BusinessUnitEntry
import de.velnenia.scaffolding.app.network.downloadAndPersistBusinessUnits
import kotlinx.coroutines.CoroutineScope

/**
 * Sync step that downloads and stores the business units, returning the stored entries.
 */
internal class BusinessUnitSyncBlock : suspend (CoroutineScope) -> List<BusinessUnitEntry> {

    /**
     * The stored entries are returned unchanged, so later steps can use them without reading them
     * back.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BusinessUnitEntry> = downloadAndPersistBusinessUnits()
}
