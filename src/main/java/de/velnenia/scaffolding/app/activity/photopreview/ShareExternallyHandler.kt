/*
 * Wraps an entry and its activity in a no-argument function that calls shareExternally with both
 * when invoked.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

class ShareExternallyHandler(private val entry: WorkingOrderFileEntry,
                             private val photoPreviewActivity: PhotoPreviewActivity): () -> Unit {

    override fun invoke() {
        shareExternally(photoPreviewActivity, entry)
    }
}
