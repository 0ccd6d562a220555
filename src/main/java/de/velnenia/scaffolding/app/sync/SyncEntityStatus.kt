/*
 * Syncs entity status through the adapter's repository, only for RelType.SubProject.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.documentation.RelType

internal suspend fun SyncAdapter.syncEntityStatus() {
    entityStatusRepository.syncStatusFor(RelType.SubProject)
}
