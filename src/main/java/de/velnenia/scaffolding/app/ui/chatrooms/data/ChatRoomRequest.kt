/*
 * Holds a chat room's name, member ids and RelKeys, and turns them into a Gson JSON object, with
 * the RelKeys added by addRelKeys.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data

import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.utilities.extensions.addRelKeys
import com.google.gson.JsonObject

data class ChatRoomRequest(val name: String, val members: List<Long>, val relKeys: RelKeys) {
    /**
     * allowedMembers is simply the size of the list, so three member ids give 3.
     */
    fun toJson(): JsonObject = jsonObject(
        "currentMembers" to jsonArray(members),
        "name" to name,
        "allowedMembers" to members.size
    ).addRelKeys(relKeys)
}
