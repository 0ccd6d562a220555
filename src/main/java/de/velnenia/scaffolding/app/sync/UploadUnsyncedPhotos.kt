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
    // The Realm instance is opened on the main thread (its async query needs a looper), and use
    // closes it afterwards.
    val photos = withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            PhotoEntry.fetchUnsyncedPhotosAwait(realm)
        }
    }

    // An empty result starts no upload service.
    if (photos.isEmpty())
        return

    context.startPhotoUploadService(photos)
}
