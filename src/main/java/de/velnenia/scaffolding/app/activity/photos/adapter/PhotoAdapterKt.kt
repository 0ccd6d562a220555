/*
 * Fetches the unsynced photo entries for the given keys and returns the result of passing them to
 * purgeMissingPhotoEntries.
 */
@file:JvmName("PhotoAdapterKt")

package de.velnenia.scaffolding.app.activity.photos.adapter

import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.purgeMissingPhotoEntries
import io.realm.Realm
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purgePhotos(relKeys: RelKeys): List<PhotoEntry> = withContext(Dispatchers.Main) {
    // use closes the Realm instance when the block ends, even if a call inside it throws.
    Realm.getDefaultInstance().use { realm ->
        val missingPaths = PhotoEntry.fetchUnsyncedByKeysTransitiveAwait(relKeys)
        purgeMissingPhotoEntries(missingPaths, realm)
    }
}
