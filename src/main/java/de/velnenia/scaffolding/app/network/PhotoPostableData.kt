/*
 * Bundles a documentation entry's local file paths with that entry's id as rowId.
 */
package de.velnenia.scaffolding.app.network

import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry

data class PhotoPostableData(val values: List<String>, val rowId: Long) {
    companion object {
        fun fromDynamicDocumentation(doc: DynamicDocumentationEntry): PhotoPostableData? {
            // Entries whose localFilePaths is null yield null rather than data.
            return doc.localFilePaths?.let { PhotoPostableData(it, doc.id) }
        }
    }
}
