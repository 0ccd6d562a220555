/*
 * Updates a chat room's last comment, closing the Realm instance afterwards.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import io.realm.Realm

internal suspend fun updateLastCommentForChatRoom(source: PhotoUploadSource) {
    Realm.getDefaultInstance().use { realm ->
        val chatRoom = source as PhotoUploadSource.ChatRoom
        updateLastComment(chatRoom.relKeys, realm)
    }
}
