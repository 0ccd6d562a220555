/*
 * Declares storage access for documents and their dynamic documentation templates and schemas.
 * Most reads come in pairs: a suspending form that returns the data once and a LiveData form a
 * screen can observe, for example getById and getByIdLive, or getSchemas and getSchemasLive, both
 * filtered by RelType. Writes and deletes are suspending and take varargs or lists, so several
 * entries go through one call.
 */
package de.velnenia.scaffolding.app.features.document

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType

interface DocumentDao {
    /**
     * The LiveData value is nullable, so observers must handle an id that matches no document.
     */
    fun getByIdLive(docId: String): LiveData<DocumentEntry?>

    suspend fun insert(vararg entries: DocumentEntry)

    suspend fun insertTemplates(vararg entries: DynamicDocumentationTemplateEntry)

    suspend fun insertSchemas(vararg entries: DynamicDocumentationSchemaEntry)

    suspend fun markInactiveDocuments(oldIds: List<DocumentEntry>, docs: List<DocumentEntry>)

    suspend fun getUnsynced(): List<DocumentEntry>

    suspend fun getUnsyncedForTag(tag: String): List<DocumentEntry>

    suspend fun getById(id: String): DocumentEntry?

    suspend fun delete(id: String, entry: DocumentEntry?)

    fun getDocumentsLive(relKeys: RelKeys): LiveData<List<DocumentEntry>>

    suspend fun getDocuments(keys: RelKeys): List<DocumentEntry>

    suspend fun getSchemas(relType: RelType): List<DynamicDocumentationSchemaEntry>

    fun getSchemasLive(relType: RelType): LiveData<List<DynamicDocumentationSchemaEntry>>

    suspend fun getSchemaById(id: Long): DynamicDocumentationSchemaEntry?

    suspend fun deleteSchemas(ids: List<Long>)
}
