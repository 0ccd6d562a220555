/*
 * Stores comments in Realm, attached to a target id, and converts them to and from the server's
 * JSON and to live-ticker entries. `generateComment` builds an entry, gives it the next id for its
 * target from `generateId` and writes it with the persisted status left at Unsynced. The
 * `fetchAllUnsynced` overloads later read those entries back, oldest first. `fromJson` marks
 * entries parsed from the server as Synced. The `@Ignore`d `syncStatus` is a typed view over the
 * persisted `_syncStatus` string.
 */
package de.velnenia.scaffolding.app.database

import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import io.realm.annotations.Ignore
import io.realm.kotlin.where
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

open class CommentEntry: RealmObject() {
    companion object {
        /**
         * Takes the highest id among comments with the same targetId and adds one, or returns 1
         * when there are none. For example, existing ids 3 and 7 on target 42 give 8. Ids are
         * therefore numbered per target, not across all comments.
         */
        fun generateId(targetId: Long, realm: Realm): Long {
            val number = realm.where<CommentEntry>().equalTo("targetId", targetId).max("id")
            return number?.toLong()?.plus(1) ?: 1
        }
        
        private fun saveEntry(entry: CommentEntry, realm: Realm) {
            realm.insert(entry)
        }
        
        const val ThumbsUpIcon = "\uD83D\uDC4D"
        const val ThumbsUpText = ":thumbsup:"
        
        @Deprecated("Deprecated in favour of suspendiable version.")
        fun generateComment(
                targetId: Long, content: String, parentId: Long? = null,
                type: CommentResourceType = CommentResourceType.Files
        ): CommentEntry {
            // Opens the default Realm and closes it through `use` after the transaction. The
            // comment returned is the instance built here.
            return Realm.getDefaultInstance().use { realm ->
                val comment = CommentEntry()
                comment.id = generateId(targetId, realm)
                comment.commentType = type.name
                comment.targetId = targetId
                comment.parentId = parentId
                comment.text = content
                comment.createdBy = Prefs.pnr
                comment.createdOn = DateTime().toUtc()
                realm.executeTransaction { saveEntry(comment, it) }
                comment
            }
        }
        
        suspend fun generateComment(
                keys: RelKeys, content: String, parentId: Long? = null, isFile: Boolean = false,
                type: CommentResourceType = CommentResourceType.Files
        ): CommentEntry {
            // Opening, writing and closing all happen on the Main dispatcher, so the Realm
            // instance never crosses threads.
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    val comment = CommentEntry()
                    // relKey1 serves both as the target for id numbering and as targetId, so these
                    // comments are found by the same targetId queries as the rest.
                    comment.id = generateId(keys.relKey1, realm)
                    comment.commentType = type.name
                    comment.targetId = keys.relKey1
                    // Only one parent field is set. A comment whose parent is a file keeps
                    // parentId null, so `isTopLevelComment` reports it as top-level.
                    if (isFile) comment.parentFid = parentId
                    else comment.parentId = parentId
                    comment.text = content
                    comment.createdBy = Prefs.pnr
                    comment.createdOn = DateTime().toUtc()
                    comment.relType = keys.relType.rawType
                    comment.relKey1 = keys.relKey1
                    comment.relKey2 = keys.relKey2
                    comment.insertOrUpdateAwait(realm)
                    comment
                }
            }
        }
        
        suspend fun fetchAllUnsynced(fileId: Long): List<CommentEntry> {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<CommentEntry>().equalTo("targetId", fileId)
                            .equalTo(CommentEntry::_syncStatus.name, SyncStatus.Unsynced.name)
                            .sort("createdOn", Sort.ASCENDING).awaitAll()
                }
            }
        }
        
        /**
         * Uses the caller's Realm without switching dispatcher or closing it, so the caller owns
         * its thread and lifetime. Only relKey1 filters the query; relType and relKey2 are
         * ignored.
         */
        suspend fun fetchAllUnsynced(realm: Realm, keys: RelKeys): List<CommentEntry> {
            return realm.where<CommentEntry>().equalTo("targetId", keys.relKey1)
                    .equalTo(CommentEntry::_syncStatus.name, SyncStatus.Unsynced.name)
                    .sort("createdOn", Sort.ASCENDING).awaitAll()
        }
        
        /**
         * Returns synced and unsynced comments alike, oldest first.
         */
        suspend fun fetchAllForFile(fileId: Long): List<CommentEntry> {
            return withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    realm.where<CommentEntry>().equalTo("targetId", fileId)
                            .sort("createdOn", Sort.ASCENDING).awaitAll()
                }
            }
        }
        
        fun fromJson(
                json: JSONObject, targetId: Long, type: CommentResourceType
        ): CommentEntry? {
            // A missing "visible" counts as visible; only an explicit false yields null. ID,
            // createdBy and createdOn are read with `getLong`/`getString`, which throw
            // `JSONException` when absent.
            return if (!json.optBoolean("visible", true)) null else CommentEntry().apply {
                id = json.getLong("ID")
                parentId = json.getLongOrNull("parentCommentId")
                text = json.getStringOrEmpty("commentText")
                createdBy = json.getLong("createdBy")
                createdOn = json.getString("createdOn")
                // A JSON null editedOn becomes "", which `isEdited` reads as not edited.
                editedOn = if (json.isNull("editedOn")) "" else json.optString("editedOn")
                commentType = type.name
                // Going through the setter also writes `_syncStatus`, which is the value Realm
                // persists.
                syncStatus = SyncStatus.Synced
                this.targetId = targetId
            }
        }
    }
    
    var id: Long = -1L
    var targetId: Long = -1L
    var parentId: Long? = null
    var parentFid: Long? = null
    var text: String = ""
    var createdBy: Long = -1L
    var createdOn: String = ""
    /**
     * Persisted form of the sync state, stored as the enum name.
     */
    var _syncStatus: String = SyncStatus.Unsynced.name
    var commentType: String = ""
    var relType: String = ""
    var relKey1: Long = 0
    var relKey2: Long? = null
    var editedOn: String = ""
    
    /**
     * Not persisted. The getter resolves the state from `_syncStatus` by name, so objects loaded
     * from Realm report their stored state; an unknown name falls back to the backing field.
     */
    @Ignore
    var syncStatus: SyncStatus = SyncStatus.Unsynced
        get() = SyncStatus.values().find { it.name == _syncStatus }
                ?: field
        set(value) {
            _syncStatus = value.name
            field = value
        }
    
    val relKeys: RelKeys? get() = RelKeys.fromRaw(relType, relKey1, relKey2)
    
    /**
     * An editedOn holding only whitespace also counts as not edited.
     */
    val isEdited: Boolean get() = !editedOn.isBlank()
    
    val isThumbsUp: Boolean get() = text == ThumbsUpText || text == ThumbsUpIcon
    
    val isTopLevelComment: Boolean get() = parentId == null
    
    /**
     * Ignores id, parents and sync state. A locally created entry and a parsed server entry with
     * the same target, author, timestamp, text and type are therefore equal. `hashCode` leaves out
     * targetId, which still keeps equal objects on equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CommentEntry) other.targetId == targetId
                && other.createdBy == createdBy // author
                && other.createdOn == createdOn // date of creation
                && other.text == text // comment text
                && other.commentType == commentType
        else false
    }
    
    override fun hashCode(): Int {
        return "$createdBy-$createdOn-$text-$commentType".hashCode()
    }
    
    /**
     * Sends only text, author, timestamp and, when set, parentId. id, targetId, type and parentFid
     * are not included.
     */
    fun toJson(): JsonObject {
        return jsonObject("commentText" to text, "createdBy" to createdBy, "createdOn" to createdOn)
                .apply { if (parentId != null) addProperty("parentCommentId", parentId) }
    }
    
    fun toLiveTickerEntry(
            keys: RelKeys, action: LiveTickerAction, parentId: Long? = null, fileId: Long? = null
    ): LiveTickerEntry {
        return LiveTickerEntry(keys).apply {
            this.action = action.apiName
            timestamp = createdOn
            creationTime = createdOn
            employeeNo = createdBy
            description = text
            // Uses the parentId argument, which shadows the field, not the comment's own parent;
            // null becomes 0.
            relatedComment = parentId ?: 0
            relatedFile = fileId ?: 0
            origin = LiveTickerOrigin.Comments.apiName
            // The qualified this is needed because `id` inside `apply` refers to the ticker entry.
            // The id that follows is built from the ticker's own origin and targetId, e.g. comment
            // id 7 gives "<origin>-7".
            targetId = this@CommentEntry.id.toString()
            id = "$origin-$targetId"
        }
    }
}
