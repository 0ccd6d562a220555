/*
 * Opens the default Realm and, when needsToDownloadEntity says so, shows the progress dialog and
 * runs downloadAndPersistEntity; if that returns false, the no-images label becomes non-clickable
 * and shows a message naming the entity.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import io.realm.Realm

internal suspend fun PhotoPreviewActivity.downloadEntityInRealm() {
    Realm.getDefaultInstance().use { realm ->
        if (needsToDownloadEntity(this, realm)) {
            progressDialog?.show()
            val downloadResult = downloadAndPersistEntity(this, realm)
            if (!downloadResult) {
                binding.noImagesPhotoPreview.isClickable = false
                binding.noImagesPhotoPreview.text = formattedString(R.string.photoPreviewNoMediaFound, getEntityName())
            }
        }
    }
}
