package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * Returns a copy of the photo row with its children replaced by the given photos.
 */
private class PhotosUpdate(val photos: List<PhotoEntryMinified>) : (BaseRowData.PhotoRowData) -> BaseRowData.PhotoRowData {
    override fun invoke(p1: BaseRowData.PhotoRowData) = p1.copy(imageData = photos)
}
