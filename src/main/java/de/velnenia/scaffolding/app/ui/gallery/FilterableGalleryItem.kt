/*
 * Represents one gallery list entry, either a section header when headerText is set or a file
 * entry; equality compares both fields, and hashing uses the header text or the file id.
 */
package de.velnenia.scaffolding.app.ui.gallery

import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

data class FilterableGalleryItem(
    val file: WorkingOrderFileEntry? = null,
    val headerText: String? = null
) {

    val isHeader: Boolean
        get() = headerText != null

    override fun equals(other: Any?): Boolean {
        return other is FilterableGalleryItem
                && other.headerText == headerText
                && other.file == file
    }

    // Headers hash by their text, file items by the file id
    override fun hashCode() = if (isHeader) headerText.hashCode() else file!!.id
}
