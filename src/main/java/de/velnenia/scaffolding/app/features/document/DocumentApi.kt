/*
 * Suspend server calls for documentation: fetch the documents of one RelKeys set, with or without
 * offline ones, fetch the schemas of a RelType, and set a document's labels or permission groups
 * from lists of ids, each result wrapped in an ApiResponse.
 */
package de.velnenia.scaffolding.app.features.document

import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.rest.ApiResponse

interface DocumentApi {
    suspend fun fetchDocuments(keys: RelKeys, includeOffline: Boolean): ApiResponse<List<DocumentEntry>>

    suspend fun fetchSchemas(type: RelType): ApiResponse<List<DynamicDocumentationSchemaEntry>>

    suspend fun updateLabels(documentId: String, labelIds: List<Long>): ApiResponse<Boolean>

    suspend fun updatePermissions(documentId: String, groupIds: List<Long>): ApiResponse<Boolean>
}
