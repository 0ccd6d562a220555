/*
 * Models gallery rows as a single show-more button, a text header tagged with an item type, or a
 * file entry with file-kind flags, where an entry counts as an image unless told otherwise.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

sealed class GalleryItem {
    object ShowMoreButton: GalleryItem()
    data class Header(val type: ItemType, val text: String): GalleryItem()
    data class Media(
        val media: WorkingOrderFileEntry,
        val isPdf: Boolean = false,
        val isDwg: Boolean = false,
        val isImage: Boolean = true,
        val isExcel: Boolean = false,
        val isWord: Boolean = false,
        val isPowerPoint: Boolean = false,
        val type: ItemType,
        val isVideo: Boolean = false
    ): GalleryItem()
}
