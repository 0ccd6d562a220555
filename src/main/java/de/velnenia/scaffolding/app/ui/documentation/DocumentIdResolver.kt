package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import io.realm.Realm

private class DocumentIdResolver(private val docId: String?, private val offlineId: String?) {

    /**
     * Opens the default Realm for the lookup only; use closes it even on early return or
     * exception.
     */
    suspend fun resolve(): String? = Realm.getDefaultInstance().use { realm ->
        if (docId == null) return@use offlineId

        // The id may be either a server id or an offline id, so both lookups are tried.
        var doc = DocumentEntry.fetchDocumentAwait(docId, realm) ?: DocumentEntry.fetchDocumentByOfflineIdAwait(docId, realm)

        // Throws if no document is found for the id or for any origin in the chain.
        while (doc!!.originDocumentId?.takeIf { !doc.synced } != null) {
            // if the origin doc hasn't been synced yet, follow the chain of origin docs
            doc = DocumentEntry.fetchDocumentByOfflineIdAwait(doc.originDocumentId!!, realm) ?: DocumentEntry.fetchDocumentAwait(doc.originDocumentId!!, realm)
        }
        if (!doc.synced) doc.originDocumentId?.let {
            // an unsynced doc with an originDocumentId resolves to that id
            return@use it
        }

        // otherwise use the doc's own id
        doc.id
    }

}
