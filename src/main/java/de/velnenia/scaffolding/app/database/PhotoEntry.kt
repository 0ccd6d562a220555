package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.toFileOrNull

import io.realm.Realm

/**
 * Returns the entries whose file still exists and queues deletion of the rest; the deletion runs
 * on the realm passed to the block, not the caller's.
 */
suspend fun purgeMissingPhotoEntries(entries: List<PhotoEntry>, realm: Realm): List<PhotoEntry> {
    val goodEntries = mutableListOf<PhotoEntry>()
    val badEntries = mutableListOf<PhotoEntry>()

    entries.forEach {
        val file = it.path.toFileOrNull()
        // A path that cannot be turned into a file counts as missing, the same as a deleted file.
        if (file != null && file.exists()) {
            goodEntries += it
        } else {
            badEntries += it
        }
    }

    realm.executeAsync { tmpRealm ->
        badEntries.forEach { it.deleteFromRealm(tmpRealm) }
    }

    return goodEntries
}
