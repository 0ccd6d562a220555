package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.extensions.startPhotoUploadService

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the photo upload service for all unsynced photos stored in [PhotoEntry]s.
 */
internal suspend fun SyncAdapter.uploadUnsyncedPhotos() {
    // Realm reads run on the IO dispatcher, and use closes the instance afterwards.
    val photos = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use { realm ->
            PhotoEntry.fetchUnsyncedPhotosAwait(realm)
        }
    }

    // An empty result starts no upload service.
    if (photos.isEmpty())
        return

    context.startPhotoUploadService(photos)
}
