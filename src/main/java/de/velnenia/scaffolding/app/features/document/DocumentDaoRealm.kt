/*
 * Stores and reads documents, dynamic documentation templates and schemas in a Realm database,
 * implementing DocumentDao. One-shot reads and all writes switch to Dispatchers.Main and go
 * through the suspend helpers transactAwait, awaitAll, awaitFirst and deleteAwait. The live
 * methods build a query and wrap it in LiveData. Because realm is nullable, list reads fall back
 * to empty lists and single reads to null, while inserts and lookups in a null realm skip their
 * Realm work.
 */
package de.velnenia.scaffolding.app.features.document

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.utilities.extensions.addNotNull
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.deleteAwait
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.findFirstLiveData
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.kotlin.oneOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentDaoRealm(val realm: Realm?) : DocumentDao {
    override fun getByIdLive(docId: String): LiveData<DocumentEntry?> {
        // With a null realm the query itself is null, and findFirstLiveData is called on that
        // nullable query, so the extension decides what the LiveData emits then.
        val query = realm?.where(DocumentEntry::class.java)?.equalTo("id", docId)
        return query.findFirstLiveData()
    }

    override suspend fun insert(entries: Array<out DocumentEntry>): Unit = withContext(Dispatchers.Main) {
        // insertOrUpdate overwrites stored objects that share a primary key, so inserting a
        // document again updates it instead of failing.
        realm?.transactAwait { r -> r.insertOrUpdate(entries.toList()) }
    }

    override suspend fun insertTemplates(entries: Array<out DynamicDocumentationTemplateEntry>): Unit = withContext(Dispatchers.Main) {
        realm?.transactAwait { r ->
            r.insertOrUpdate(entries.toList())
        }
    }

    override suspend fun insertSchemas(entries: Array<out DynamicDocumentationSchemaEntry>): Unit = withContext(Dispatchers.Main) {
        realm?.transactAwait { r ->
            r.insertOrUpdate(entries.toList())
        }
    }

    override suspend fun markInactiveDocuments(
        oldIds: List<DocumentEntry>,
        docs: List<DocumentEntry>
    ) {
        // An old entry becomes inactive only if no element of docs equals it. For example, oldIds
        // [A, B, C] and docs [B] set active to false on A and C.
        val inactive = oldIds.filter { !docs.contains(it) }
        inactive.forEach {
            // The flag is set outside any write transaction, so these entries must be unmanaged
            // objects. copyToRealmOrUpdate then writes them over the stored rows.
            it.active = false
        }

        withContext(Dispatchers.Main) {
            realm?.transactAwait { r -> r.copyToRealmOrUpdate(inactive) }
        }
    }

    override suspend fun getUnsynced(): List<DocumentEntry> = withContext(Dispatchers.Main) {
        (realm?.where(DocumentEntry::class.java)?.equalTo("synced", false))?.awaitAll()
            ?: emptyList()
    }

    override suspend fun getUnsyncedForTag(tag: String): List<DocumentEntry> =
        withContext(Dispatchers.Main) {
            (realm?.where(DocumentEntry::class.java)?.equalTo("synced", false)?.equalTo("tag", tag))?.awaitAll()
                ?: emptyList()
        }

    // Falls back to the offline id when no entry matches the id
    override suspend fun getById(id: String): DocumentEntry? = withContext(Dispatchers.Main) {
        (realm?.where(DocumentEntry::class.java)?.equalTo("id", id))?.awaitFirst()
            ?: (realm?.where(DocumentEntry::class.java)?.equalTo("offlineId", id))?.awaitFirst()
    }

    override suspend fun delete(
        id: String,
        entry: DocumentEntry?
    ): Unit = withContext(Dispatchers.Main) {
        // If no document has this id, nothing changes. Otherwise the given entry is added to the
        // documents of the found document's first working order, and then the document is deleted,
        // both in the same transaction.
        realm?.transactAwait { r: Realm ->
            r.where(DocumentEntry::class.java).equalTo("id", id).findFirst()?.let { doc ->
                doc.workingOrder?.firstOrNull()?.documents?.addNotNull(entry)
                doc.deleteFromRealm()
            }
        }
    }

    override fun getDocumentsLive(
        relKeys: RelKeys
    ): LiveData<List<DocumentEntry>> {
        // Key-based fetching is delegated to DocumentEntry, which receives the possibly null
        // realm.
        return DocumentEntry.fetchByKeysLive(relKeys, realm)
    }

    override suspend fun getDocuments(
        keys: RelKeys
    ): List<DocumentEntry> = withContext(Dispatchers.Main) {
         DocumentEntry.fetchByKeysAwait(keys, realm)
    }

    override suspend fun getSchemas(relType: RelType): List<DynamicDocumentationSchemaEntry> =
        withContext(Dispatchers.Main) {
            (realm?.where(DynamicDocumentationSchemaEntry::class.java)
                ?.contains("applicableFor", "|${relType.rawType}|"))?.awaitAll()
                ?: emptyList()
        }


    override fun getSchemasLive(
        relType: RelType
    ): LiveData<List<DynamicDocumentationSchemaEntry>> {
        val query = realm?.where(DynamicDocumentationSchemaEntry::class.java)
            ?.contains("applicableFor", "|${relType.rawType}|")
        return query.findAllLiveData()
    }

    override suspend fun getSchemaById(id: Long): DynamicDocumentationSchemaEntry? =
        withContext(Dispatchers.Main) {
            (realm?.where(DynamicDocumentationSchemaEntry::class.java)
                ?.equalTo("id", id))?.awaitFirst()
        }

    override suspend fun deleteSchemas(ids: List<Long>): Unit = withContext(Dispatchers.Main) {
        // Deletes every schema whose id appears in ids, within one awaited delete.
        realm?.deleteAwait<DynamicDocumentationSchemaEntry> {
            it.where(DynamicDocumentationSchemaEntry::class.java).oneOf("id", ids.toTypedArray())
        }
    }

}
