/*
 * Implements ChatRoomsApi as HTTP calls made with Fuel to paths under "v1/chatrooms". Each call
 * awaits a JSON response and counts it as a success only when the HTTP status is successful and
 * the result is a Result.Success. Otherwise it builds an error from errorMessage(result). Returned
 * JSON is turned into ChatRoomEntry objects on the Main dispatcher, with a default Realm instance
 * that use closes after mapping. downloadCommentsForChatRoom is the only call that returns a
 * nullable entry instead of an ApiResponse.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChatRoomsApiFuel : ChatRoomsApi {

    override suspend fun deleteChatRoom(chatRoomId: Long): ApiResponse<Unit> {
        // Here the id goes into the query string, while putChatRoom puts it into the path.
        val (_, response, result) = Fuel.delete("v1/chatrooms?chatRoomId=$chatRoomId")
                .awaitJson()

        // A successful status alone is not enough: the result must also be a Success, so a failed
        // parse is reported as an error too.
        return if (response.isSuccessful && result is Result.Success) {
            ApiResponse.success(Unit)
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }


    /**
     * The whole download, request and branching included, runs on the IO dispatcher.
     */
    override suspend fun downloadChatRoomsFor(keys: RelKeys): ApiResponse<List<ChatRoomEntry>> = withContext(Dispatchers.IO) {
        // The builder encodes each query value, so relation keys and the member id need no manual
        // escaping.
        val uri = Uri.Builder()
                .appendPath("v1")
                .appendPath("chatrooms")
                .appendQueryParameter("type", "lastComment")

        // Private chats are looked up by the current user's Prefs.pnr as member; all other chats
        // are looked up by relation type and keys.
        if (keys.isPrivateChat)
            uri.appendQueryParameter("member", Prefs.pnr.toString())
        else
            uri.appendQueryParameter("rel_type", keys.relType.rawType)
                    .appendQueryParameter("rel_key", keys.relKey1.toString())
                    .appendQueryParameterIfNotNull("rel_key2", keys.relKey2)

        val (_, response, result) = Fuel.get(uri.toString())
                .awaitJson()

        if (response.isSuccessful && result is Result.Success) {
            // Realm work switches to Main, and the list is fully built inside use, before the
            // instance is closed.
            val entries = withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    // filterNotNull drops any null array elements, so the list may be shorter than
                    // the JSON array.
                    result.value.toArrayWithJsonObjects().filterNotNull()
                            .map { json -> ChatRoomEntry.fromJsonAwait(json, it) }
                }
            }
            ApiResponse.success(entries)
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }

    /**
     * Returns null both when the request fails and when the response array is empty, so callers
     * cannot tell these cases apart.
     */
    override suspend fun downloadCommentsForChatRoom(chatRoomId: Long): ChatRoomEntry? = withContext(Dispatchers.IO) {
        val uri = Uri.Builder()
                .appendPath("v1")
                .appendPath("chatrooms")
                .appendQueryParameter("type", "all")
                .appendQueryParameter("id", chatRoomId.toString())
        val (_, response, result) = Fuel.get(uri.toString())
                .awaitJson()

        if (response.isSuccessful && result is Result.Success) {
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use {
                    result.value.toArrayWithJsonObjects().filterNotNull()
                            .map { json -> ChatRoomEntry.fromJsonAwait(json, it) }
                            .firstOrNull()
                }
            }
        } else
            null
    }


    override suspend fun postChatRoom(request: ChatRoomRequest): ApiResponse<ChatRoomEntry?> {
        val (_, response, result) = Fuel.post("v1/chatrooms")
                .body(request.toJson())
                .awaitJson()

        return if (response.isSuccessful && result is Result.Success) {
            // A success with an empty array yields ApiResponse.success(null), not an error.
            val entry = result.value.toArrayWithJsonObjects()
                    .firstOrNull()?.let { json ->
                        withContext(Dispatchers.Main) {
                            Realm.getDefaultInstance().use {
                                ChatRoomEntry.fromJsonAwait(json, it)
                            }
                        }
                    }
            ApiResponse.success(entry)
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }

    override suspend fun putChatRoom(chatRoomId: Long, request: ChatRoomRequest): ApiResponse<ChatRoomEntry?> {
        // The id is a path segment here, unlike deleteChatRoom, and the body is the same JSON that
        // postChatRoom sends.
        val (_, response, result) = Fuel.put("v1/chatrooms/$chatRoomId")
                .body(request.toJson())
                .awaitJson()

        return if (response.isSuccessful && result is Result.Success) {
            val entry = result.value.toArrayWithJsonObjects()
                    .firstOrNull()?.let { json ->
                        withContext(Dispatchers.Main) {
                            Realm.getDefaultInstance().use {
                                ChatRoomEntry.fromJsonAwait(json, it)
                            }
                        }
                    }
            ApiResponse.success(entry)
        } else {
            ApiResponse.error(errorMessage(result))
        }
    }

}
