/*
 * Holds one employee's membership in a chat room, built from a JSON member record with the owning
 * room's id supplied by the caller.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class ChatRoomMemberEntry : RealmObject() {

    @PrimaryKey
    lateinit var id: String
    var chatRoomId: Long = 0L
    var employeeId: Long = 0L
    lateinit var displayName: String
    lateinit var joinedAt: String

    init {
        id = ""
        displayName = ""
        joinedAt = ""
    }

    companion object {

        fun fromJson(json: JSONObject, roomId: Long): ChatRoomMemberEntry = ChatRoomMemberEntry().apply {
            chatRoomId = roomId
            // memberId is required, and getLong throws when it is missing.
            employeeId = json.getLong("memberId")
            displayName = json.getStringOrEmpty("displayName")
            joinedAt = json.getStringOrEmpty("joined")

            // The key joins room and employee, so room 7 and member 42 give "7-42" and the same
            // employee gets a separate entry per room. It is assigned only after employeeId has
            // been read.
            id = "$roomId-$employeeId"
        }
    }
}
