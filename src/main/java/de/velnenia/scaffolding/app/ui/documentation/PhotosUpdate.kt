/*
 * Returns a copy of a photo row whose imageData is replaced by the given list of minified photo
 * entries.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

private class PhotosUpdate(val photos: List<PhotoEntryMinified>) : (BaseRowData.PhotoRowData) -> BaseRowData.PhotoRowData {
    override fun invoke(row: BaseRowData.PhotoRowData) = row.copy(imageData = photos)
}
