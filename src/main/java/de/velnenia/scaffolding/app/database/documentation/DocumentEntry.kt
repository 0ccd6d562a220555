/*
 * Represents one documentation record stored in Realm, tied to a record by a relation type and one
 * or two relation keys, and holding dynamic child rows with the values reported for them. The
 * companion builds entries either from local input (createFrom) or from server JSON (fromJson),
 * and queries stored entries by keys, id or offlineId. toJson turns an entry back into the upload
 * payload. An entry counts as replaced once another stored entry names its id in originDocumentId.
 * Local ids are numbered per key set by taking the stored maximum plus one.
 */
package de.velnenia.scaffolding.app.database.documentation

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.features.availableActions.model.ActionEnum
import de.velnenia.scaffolding.app.network.DocumentValues
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.buildSearchString
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.equalToIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.optRelType
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.toStringList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Ignore
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import java.util.UUID

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import libs.kodatimes.now

import org.joda.time.DateTime

import com.google.gson.JsonObject

import timber.log.Timber

open class DocumentEntry : RealmObject() {

    /**
     * Defaults to a random UUID; fromJson overwrites it with the server's documentId, and
     * copyForDocumentation sets it from its argument.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    /**
     * Initialised from the freshly generated id, so it keeps that UUID even when fromJson later
     * replaces id. copyForDocumentation takes it from the source document instead.
     */
    var offlineId: String = id
    // Client-side id, counted up per set of rel keys (see nextLocalIdFor)
    var localId: Long = -1
    /**
     * Stays NOT_SET until createFrom sets it or fromJson reads documentSchemaId, which also falls
     * back to NOT_SET.
     */
    var schemaId: Long = NOT_SET
    var author: Long = -1L

    /**
     * Points from a newer entry to the entry it replaces; getNewVersion searches in that
     * direction.
     */
    var originDocumentId: String? = null

    var templateTitle: String = ""

    var children: RealmList<DynamicDocumentationEntry> = RealmList()

    /**
     * UTC string; createFrom stamps the current time, and fromJson falls back to it when the
     * server sends none.
     */
    var createdOn: String = ""

    var relType: String = ""
    /**
     * Stored as text but read back with toLong() in getRelKeys and toJson, so it must hold a
     * number there.
     */
    var relKey1: String = ""
    var relKey2: String? = null

    /**
     * Every key-based fetch below returns only entries with this flag set.
     */
    var active: Boolean = true

    var printOptions: RealmList<PrintOptionEntry> = RealmList()

    var summary: String = ""

    /**
     * True for entries built by fromJson or copyForDocumentation, false for entries from
     * createFrom.
     */
    var synced = false

    var outerDocumentOfflineId: String = ""
    var labelIds: RealmList<Long> = RealmList()

    /**
     * IDs of groups this document belongs to (if any)
     */
    var groupIds: RealmList<Long> = RealmList()

    /**
     * Together with the next flag, this decides signatureState; fromJson sets both to true when
     * the server omits them.
     */
    var _containsAllSignatures = false

    var _containsAllNonRequiredSignatures = false

    /**
     * Holds ActionEnum names as strings.
     */
    var availableActions = RealmList<String>()

    var tag: String = ""
    var isInnerDocument = false

    /**
     * Inverse of WorkingOrderEntry.documents; removeDocument uses it to re-link a replacement.
     */
    @LinkingObjects("documents")
    val workingOrder: RealmResults<WorkingOrderEntry>? = null

    /**
     * Builds a new unmanaged entry whose fields come from unmanagedDoc and the arguments rather
     * than from this receiver. Ids, print options, groups, labels and actions come from the
     * arguments. active, summary and the signature flags keep their defaults.
     */
    fun copyForDocumentation(
        localId: Long,
        id: String,
        selectedPrintOptions: List<PrintOptionEntry>?,
        groupIds: List<Long> = emptyList(),
        labelIds: List<Long>?,
        unmanagedDoc: DocumentEntry,
        availableActions: List<String>
    ): DocumentEntry =
        DocumentEntry().apply {
            this.id = id
            this.localId = localId
            offlineId = unmanagedDoc.offlineId
            schemaId  = unmanagedDoc.schemaId
            author = unmanagedDoc.author
            originDocumentId = unmanagedDoc.originDocumentId
            templateTitle = unmanagedDoc.templateTitle
            // Assigns the source's list object, so both entries refer to the same children list.
            children = unmanagedDoc.children
            createdOn = unmanagedDoc.createdOn
            relType = unmanagedDoc.relType
            relKey1 = unmanagedDoc.relKey1
            relKey2 = unmanagedDoc.relKey2
            this.groupIds = groupIds.asRealmList()
            printOptions = selectedPrintOptions.toRealmList()
            this.labelIds = labelIds.asRealmList()
            this.availableActions = availableActions.asRealmList()
            synced = true
        }

    /**
     * Keeps only the rows of the new template whose id also exists here and gives them the old
     * reported values. Example: old ids {1,2,3} and template ids {2,3,4} return rows 2 and 3
     * carrying the old values, and row 4 is dropped. A null template yields an empty list. The
     * template's row objects are changed in place.
     */
    fun copyValuesTo(newDocument: DynamicDocumentationTemplateEntry?): List<DynamicDocumentationEntry> {
        val ids = this.children.map { documentEntry -> documentEntry.id }

        return (newDocument?.children
            ?.filter { documentEntry -> ids.contains(documentEntry.id) } ?: listOf())
            .map { newChild ->
                val oldChild = children.first { it.id == newChild.id }
                // Headlines and info rows keep the values of the new template
                if (oldChild.rowType !in listOf(TemplateRowType.Headline, TemplateRowType.Info)) {
                    newChild.reportedValues = oldChild.reportedValues
                }
                newChild
            }
    }

    /**
     * Identity rests on id alone, so any two instances with the same id are equal; hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean = other is DocumentEntry && other.id == this.id

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Opens the default Realm, closed by use, and looks for an entry naming this id as its origin.
     */
    fun getNewVersion() = Realm.getDefaultInstance().use { realm ->
        realm.where<DocumentEntry>()
            .equalTo("originDocumentId", id)
            .firstOrNull(realm)
    }

    /**
     * relKey1 must parse as a number, or toLong() throws; a non-numeric relKey2 becomes null
     * instead.
     */
    fun getRelKeys(): RelKeys? {
        return RelKeys.fromRaw(
            relType,
            relKey1.toLong(),
            relKey2?.toLongOrNull()
        )
    }

    /**
     * Sums each child's value count. Example: children holding 2, 0 and 1 values give 3.
     */
    val reportedValues: Int
        get() = children.sumBy { childDocumentationEntry ->
            childDocumentationEntry.reportedValues.countOrZero()
        }

    /**
     * Both flags give All; only the first gives AllRequired, only the second AllNonRequired, and
     * neither gives None.
     */
    val signatureState: SignatureState
        get() = when {
            _containsAllSignatures && _containsAllNonRequiredSignatures -> SignatureState.All
            _containsAllSignatures -> SignatureState.AllRequired
            _containsAllNonRequiredSignatures -> SignatureState.AllNonRequired
            else -> SignatureState.None
        }

    /**
     * Runs a Realm query on every call.
     */
    fun hasBeenInvalidated(): Boolean = getNewVersion() != null

    fun humanReadableDate(ctx: Context) =
        createdOn.fromServerDateTimeRobust()
            .toHumanReadable()

    // COMPANION OBJECT

    companion object {

        // Builds an unsynced entry authored by Prefs.pnr. nextLocalIdFor queries the default
        // Realm, so this call reads the database. Each child row copies its template fields and
        // takes its reported values from the matching DocumentValues.
        fun createFrom(
            keys: RelKeys,
            values: List<DocumentValues>,
            schemaTitle: String,
            schemaId: Long,
            originDocumentId: String?,
            labelIds: List<Long>?,
            actions: List<String>?
        ): DocumentEntry {
            return DocumentEntry().apply {
                author = Prefs.pnr
                this.schemaId = schemaId
                relType = keys.relType.rawType
                relKey1 = keys.relKey1.toString()
                relKey2 = keys.relKey2?.toString()
                localId = nextLocalIdFor(keys)
                this.originDocumentId = originDocumentId
                this.labelIds = labelIds.asRealmList()

                // The set removes duplicate action names, so adding JUMP_TO_ORIGIN or COPY again
                // does not repeat them. A null list stays null.
                val actions = actions?.toMutableSet()
                // Only entries with an origin get the jump and copy actions.
                if (this.originDocumentId != null) {
                    actions?.add(ActionEnum.JUMP_TO_ORIGIN.name)
                    actions?.add(ActionEnum.COPY.name)
                }
                this.availableActions = actions.asRealmList()

                createdOn = now().toUtc()

                children = values.map {
                    DynamicDocumentationEntry().apply {
                        id = it.child.id
                        title = it.child.title
                        rawType = it.child.rawType
                        parentId = it.child.parentId
                        required = it.child.required
                        this.values = it.child.values
                        defaultValue = it.child.defaultValue
                        reportedValues = RealmList(*it.values) as RealmList<String>
                        indentationLevel = it.child.indentationLevel
                    }
                }.toRealmList()

                templateTitle = schemaTitle
            }
        }

        // Matches relType exactly and relKey1, plus relKey2 only when the keys carry one, so keys
        // without relKey2 match entries with any relKey2. The query runs on the main dispatcher.
        suspend fun fetchBy(keys: RelKeys): List<DocumentEntry> {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<DocumentEntry>()
                        .equalTo("relType", keys.relType.rawType)
                        .equalTo("relKey1", keys.relKey1.toString())
                        .equalToIfNotNull("relKey2", keys.relKey2?.toString())
                        .equalTo("active", true)
                        .awaitAll()

                }
            }
        }

        // Project keys match every relType that begins with the project raw type; other keys need
        // an exact relType.
        fun fetchByKeysLive(keys: RelKeys, realm: Realm?): LiveData<List<DocumentEntry>> {
            return realm
                ?.where<DocumentEntry>()
                ?.let {
                    if (keys.isProject.not())
                        it.equalTo("relType", keys.relType.rawType)
                    else
                        it.beginsWith("relType", RelType.Project.rawType)
                }
                ?.equalTo("relKey1", keys.relKey1.toString())
                ?.equalToIfNotNull("relKey2", keys.relKey2?.toString())
                ?.equalTo("active", true)
                .findAllLiveData()
        }

        // Same filter as fetchBy, but it runs on the caller's realm and context. A null realm or
        // result gives an empty list.
        suspend fun fetchByKeysAwait(keys: RelKeys, realm: Realm?): List<DocumentEntry> {
            return realm
                ?.where<DocumentEntry>()
                ?.equalTo("relType", keys.relType.rawType)
                ?.equalTo("relKey1", keys.relKey1.toString())
                ?.equalToIfNotNull("relKey2", keys.relKey2?.toString())
                ?.equalTo("active", true)
                ?.awaitAll()
                .orEmpty()
        }

        // Returns the highest stored localId plus one for the key set, or 1 when none exists.
        // Example: stored ids 1, 2 and 5 give 6. Unlike the fetches, relKey2 is always compared,
        // so keys without relKey2 count only entries whose relKey2 is null.
        fun nextLocalIdFor(relKeys: RelKeys): Long {
            return Realm.getDefaultInstance().use { realm ->
                realm.where<DocumentEntry>()
                    .equalTo("relType", relKeys.relType.rawType)
                    .equalTo("relKey1", relKeys.relKey1.toString())
                    .equalTo("relKey2", relKeys.relKey2?.toString())
                    .max("localId")?.toLong()?.let { localId ->
                        localId + 1
                    } ?: 1L
            }
        }

        @Deprecated("")
        fun fetchDocument(id: String): DocumentEntry? {
            return Realm.getDefaultInstance().use { realm ->
                realm.where<DocumentEntry>()
                    .equalTo("id", id)
                    .firstOrNull(realm)
            }
        }

        // Runs the id lookup on the main dispatcher against the given realm.
        suspend fun fetchDocumentAwait(id: String, realm: Realm): DocumentEntry? {
            return withContext(Dispatchers.Main) {
                realm.where<DocumentEntry>()
                    .equalTo("id", id)
                    .awaitFirst()
            }
        }

        // Opens the default Realm for the lookup and closes it when the block ends.
        suspend fun fetchDocumentAwait(id: String): DocumentEntry? {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    fetchDocumentAwait(id, realm)
                }
            }
        }

        // Looks up by offlineId without switching dispatcher.
        suspend fun fetchDocumentByOfflineIdAwait(offlineId: String, realm: Realm): DocumentEntry? {
            return realm.where<DocumentEntry>()
                .equalTo("offlineId", offlineId)
                .awaitFirst()
        }

        // Returns null when visible is false or documentId is missing or empty. A missing localId
        // leaves the default -1, and missing arrays become empty lists.
        fun fromJson(json: JSONObject): DocumentEntry? {
            val visible: Boolean = json.optBoolean("visible", true)
            if (visible.not()) return null

            val documentEntry = DocumentEntry().apply {
                id = json.getStringOrEmpty("documentId")
                templateTitle = json.optString("title")
                schemaId = json.optLong("documentSchemaId", NOT_SET)
                author = json.optLong("author", NOT_SET)
                localId = json.optLong("localId", this.localId)
                originDocumentId = json.getStringOrNull("originDocumentId")

                // REL KEYS
                relType = json.optRelType("documentRelType")

                relKey1 = json.optString("documentRelKey1")
                relKey2 = json.getStringOrNull("documentRelKey2")
                createdOn = json.getStringOrNull("documentCreatedOn") ?: now().toUtc()

                children = json.optJSONArray("children")
                    ?.toArrayWithJsonObjects()
                    ?.map { DynamicDocumentationEntry.fromJson(it) }
                    .toRealmList()

                // Runs after parsing, because calculateHeaderChildren works on the children list
                // just read.
                children = DynamicDocumentationEntry.calculateHeaderChildren(children).toRealmList()

                synced = true
                summary = json.optString("summary")

                // GROUP IDS
                groupIds = json.optJSONArray("group_ids")
                    ?.toLongList()
                    .asRealmList()

                // LABEL IDS
                labelIds = json.optJSONArray("labelIds")
                    ?.toLongList()
                    .asRealmList()

                // PRINT OPTIONS
                printOptions = json.optJSONArray("printOptions")
                    ?.toArrayWithJsonObjects()?.map { printOptionJson ->
                        PrintOptionEntry.fromJson(printOptionJson)
                    }.toRealmList()

                // SIGNATURES
                _containsAllSignatures = json.optBoolean("containsAllSignatures", true)
                // Defaulting both flags to true makes signatureState All when the server says
                // nothing.
                _containsAllNonRequiredSignatures = json.optBoolean("containsAllNonRequiredSignatures", true)

                // AVAILABLE ACTIONS
                availableActions = json.optJSONArray("availableActions")
                    .toStringList().asRealmList()
            }

            // An entry without an id cannot serve as a primary key, so it is logged and dropped.
            return if (documentEntry.id.isEmpty()) {
                Timber.tag(Companion::class.java.simpleName).d("Parsed documentEntry contains empty 'id' field")
                null
            } else {
                documentEntry
            }

        }


        // Does nothing when no entry has the id. Realm allows these writes only inside a write
        // transaction. The replacement is added to the first linked working order before the
        // delete, while the old entry can still be read.
        fun removeDocument(id: String, updatedDoc: DocumentEntry, realm: Realm) {
            val doc = realm.where<DocumentEntry>()
                .equalTo("id", id).findFirst() ?: return
            doc.workingOrder?.firstOrNull()?.documents?.add(updatedDoc)
            doc.deleteFromRealm()
        }
    }

    // PUBLIC API
    fun searchRepr(): StringBuilder {
        val authorName = this.authorName.orNullIfBlank()
            ?: Realm.getDefaultInstance().use {
                EmployeeEntry.fetchNameSafe(author, it)
            }.also { this.authorName = it }

        return buildSearchString(
                id,
                relKey1,
                relKey2,
                templateTitle,
                schemaId.toString(),
                summary,
                authorName
            )
    }

    @Ignore
    var authorName: String = ""

    /**
     * Returns the first value reported for that child, or null when the child is missing or has no
     * values.
     */
    fun reportedValueForChild(childId: Long): String? {
        return this.children.find { it.id == childId }?.reportedValues?.firstOrNull()
    }

    /**
     * Relation keys from customDocParams override the stored ones, while author is always the
     * current Prefs.pnr. A child with null reportedValues is skipped. Several values become an
     * array, one value a string, and an empty list "". Example: ["a","b"] gives ["a","b"], and
     * ["a"] gives "a".
     */
    fun toJson(customDocParams: CreateDocumentationUI.Companion.DocumentationParams? = null): JsonObject {

        // Headlines carry no values, so they are left out
        val dynamicChildrenList = children.filter { child ->
            child.rowType != TemplateRowType.Headline
        }

        val documentEntry = this

        val relTypeOrCustom = customDocParams?.relKeys?.relType?.rawType ?: relType
        val relKey1OrCustom = customDocParams?.relKeys?.relKey1 ?: relKey1
        // A blank createdOn is replaced by the current UTC time.
        val date = createdOn.orNullIfBlank() ?: DateTime.now().toUtc()
        return jsonObject(
            "author" to Prefs.pnr,
            "originDocumentId" to originDocumentId,
            "rel_type" to relTypeOrCustom,
            "rel_key1" to relKey1OrCustom,
            "createdOn" to date,
            "reportedValues" to jsonArray(
                dynamicChildrenList.mapNotNull { child ->
                    child.reportedValues?.let { values ->
                        jsonObject(
                            "id" to child.id,
                            "value" to if (values.count() > 1) {
                                jsonArray(values.toList())
                            } else {
                                values.getOrNull(0).orEmpty()
                            }
                        )
                    }
                }
            )
        ).apply {
            addIfNotNull(
                "rel_key2",
                customDocParams?.relKeys?.relKey2 ?: documentEntry.relKey2?.toLong()
            )
            // jsonArray never returns null, so labelIds is always present, possibly as an empty
            // array.
            addIfNotNull("labelIds", jsonArray(labelIds.toList()))
        }
    }
}
