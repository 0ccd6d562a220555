package de.velnenia.scaffolding.app.database.workflowautomation

import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default values give Realm the no-argument constructor it needs; id is the primary key, so
 * each stored template needs a distinct id.
 */
open class DefaultDocument(
    @PrimaryKey var id: String = "",
    var schemaId: Long = 0L,
    var title: String = "",
    var type: String = "",
    var required: Boolean = false,
    var children: RealmList<DefaultDocumentChild> = RealmList()
) : RealmObject() {

    companion object {
        // Special DocumentTag to identify documents belonging to the WorkflowAutomation
        const val TAG_WORKFLOW_AUTOMATION = "TAG_WORKFLOW_AUTOMATION"

        @Suppress("BlockingMethodInNonBlockingContext")
        suspend fun queryByIdsAwait(ids: List<String>): List<DefaultDocument> {
            // Realm instances are thread-confined, so the instance is opened, queried and closed
            // on the main thread inside this block.
            return withContext(Dispatchers.Main) {
                // use closes the instance once the block ends, after awaitAll has returned the
                // templates whose id is in ids.
                Realm.getDefaultInstance().use {
                    it.where<DefaultDocument>()
                        .`in`("id", ids.toTypedArray())
                        .awaitAll()
                }
            }
        }
    }

    /**
     * timestamp goes unchanged into createdOn, so the caller picks its format; this method builds
     * the entry but does not write it to Realm.
     */
    fun toDocument(timestamp: String, relKeys: RelKeys) : DocumentEntry {
        val document = DocumentEntry()
        document.schemaId = schemaId
        document.localId = DocumentEntry.nextLocalIdFor(relKeys)
        document.templateTitle = title
        document.relKey1 = relKeys.relKey1.toString()
        // relKey2 is optional, and the safe call keeps a null key as null rather than turning it
        // into the string "null".
        document.relKey2 = relKeys.relKey2?.toString()
        document.relType = relKeys.relType.rawType
        document.createdOn = timestamp
        document.author = Prefs.pnr
        val dynamicDocumentationEntries = children.map { it.toDynamicDocument() }
        document.children = dynamicDocumentationEntries.toRealmList()
        document.tag = TAG_WORKFLOW_AUTOMATION
        return document
    }

}
