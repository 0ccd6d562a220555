/*
 * Builds and describes a locally stored chat room. A JSON payload is turned into a room whose
 * comments merge freshly fetched messages with those already stored under the same id, and whose
 * members come from the payload. Derived getters pick the newest comment, parse the relation keys
 * and decide whether the room is editable. Equality rests on the id alone.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrNull
import de.velnenia.scaffolding.app.utilities.extensions.optRelType
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

import org.json.JSONArray
import org.json.JSONObject

open class ChatRoomEntry : RealmObject() {

    @PrimaryKey
    var id: Long = 0L
    lateinit var currentMembers: RealmList<ChatRoomMemberEntry>
    lateinit var comments: RealmList<LiveTickerEntry>
    lateinit var name: String
    lateinit var relType: String
    lateinit var relKey: String
    var relKey2: String? = null

    /**
     * Every field starts at an empty value, so lateinit properties can be read on a freshly
     * constructed object before fromJsonAwait fills them.
     */
    init {
        currentMembers = RealmList()
        comments = RealmList()
        name = ""
        relType = ""
        relKey = ""
    }

    val lastComment: LiveTickerEntry?
        get() {
            // A linear scan keeps the entry with the greatest creationTime. The strict comparison
            // keeps the earliest entry among ties, and an empty list yields null.
            val iter = comments.iterator()
            if (iter.hasNext()) {
                var last = iter.next()
                var lastTime = last.creationTime
                while (iter.hasNext()) {
                    val current = iter.next()
                    val currentTime = current.creationTime
                    if (lastTime < currentTime) {
                        last = current
                        lastTime = currentTime
                    }
                }
                return last
            }
            return null
        }

    val relKeys: RelKeys?
        get() {
            // A relKey that is not a number makes the whole result null, while an unparsable
            // relKey2 is simply passed on as null.
            return RelKeys.fromRaw(
                relType,
                relKey.toLongOrNull() ?: return null,
                relKey2?.toLongOrNull()
            )
        }

    val isEditable: Boolean
        get() = !(isVirtual || relKeys?.relType == RelType.PrivateChatRoom)

    val isVirtual: Boolean
        get() = id < 0

    /**
     * Only id is compared, so two copies of the same room with different contents are equal.
     */
    override fun equals(other: Any?): Boolean = (other as? ChatRoomEntry)?.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object {

        // Fetched comments come first; duplicates are dropped.
        private fun mergeComments(
            existingComments: List<LiveTickerEntry>,
            fetchedComments: List<LiveTickerEntry>): List<LiveTickerEntry> {
            // distinct keeps the first occurrence, so a fetched comment wins over an equal stored
            // one.
            return fetchedComments.plus(existingComments).distinct()
        }

        private suspend fun fetchExistingMessages(dbThread: Realm, roomId: Long): List<LiveTickerEntry> {
            val queriedRoom = dbThread.where<ChatRoomEntry>()
                .equalTo(ChatRoomEntry::id.name, roomId)
                .awaitFirst()
            // When no room with this id is stored, the result is an empty list, so a new room gets
            // only the fetched comments.
            return queriedRoom?.comments ?: listOf()
        }

        private suspend fun getComments(commentsJson: JSONArray?): RealmList<LiveTickerEntry> {
            val comments = commentsJson
                ?.toArrayWithJsonObjects()
                ?.map {
                    // Messages are converted one after another, each awaited before the next
                    // starts.
                    LiveTickerEntry.fromJsonAwait(it)
                }
            return comments.toRealmList()
        }

        private fun parseMembers(memberJson: JSONArray?, roomId: Long): RealmList<ChatRoomMemberEntry> {
            val members = memberJson
                ?.toArrayWithJsonObjects()
                ?.map {
                    ChatRoomMemberEntry.fromJson(it, roomId)
                }
            return members.toRealmList()
        }

        suspend fun fromJsonAwait(json: JSONObject, dbThread: Realm): ChatRoomEntry {
            val chatRoomId = json.getLong("id")
            val fetchedComments = getComments(json.optJSONArray("messages"))
            // Stored comments are read before the new object is built, so messages already held
            // for this id are kept when the payload lists only some of them.
            val existingComments = fetchExistingMessages(dbThread, chatRoomId)
            val allComments = mergeComments(existingComments, fetchedComments)

            return ChatRoomEntry().apply {
                // id must be assigned first, because parseMembers is passed this field to stamp
                // each member.
                id = chatRoomId
                currentMembers = parseMembers(json.optJSONArray("currentMembers"), id)
                comments = allComments.toRealmList()
                name = json.getStringOrEmpty("name")
                relType = json.optRelType("rel_type")
                relKey = json.getStringOrEmpty("rel_key")
                relKey2 = json.getStringOrNull("rel_key2")
            }
        }
    }
}
