/*
 * Wraps a ChatRoomEntry for list display. Sorting puts rooms with the newest last comment first
 * and breaks ties by name. diffCallback treats rooms with the same id and member set as one item,
 * whose content changes when the last comment differs. Preview and timestamp strings fall back to
 * fixed resources when a room has no comment.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import androidx.recyclerview.widget.DiffUtil

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import de.velnenia.scaffolding.app.utilities.toWhatsappLikeTimestamp

data class ChatRoomWrapper(val chatRoom: ChatRoomEntry) : Comparable<ChatRoomWrapper> {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ChatRoomWrapper>() {
            override fun areItemsTheSame(oldItem: ChatRoomWrapper, newItem: ChatRoomWrapper): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ChatRoomWrapper, newItem: ChatRoomWrapper): Boolean {
                return oldItem.chatRoom.lastComment== newItem.chatRoom.lastComment
            }
        }

        fun fromChatRooms(chatRooms: List<ChatRoomEntry>?) = chatRooms?.map { ChatRoomWrapper(it) }?.sorted()
    }

    /**
     * Descending order on a nullable key puts rooms without a last comment after all rooms that
     * have one; equal timestamps then sort by name in ascending order.
     */
    override fun compareTo(other: ChatRoomWrapper): Int =
        compareByDescending<ChatRoomWrapper> { it.chatRoom.lastComment?.timestampForChat }
            .thenBy { it.chatRoom.name }
            .compare(this, other)

    /**
     * Ignores the name and the last comment, so a renamed room still counts as the same diff item;
     * hashCode uses only id, which equal wrappers always share.
     */
    override fun equals(other: Any?): Boolean {
        (other as? ChatRoomWrapper)?.let {
            return it.chatRoom.id == chatRoom.id
                    && it.chatRoom.currentMembers == chatRoom.currentMembers
        }
        return false
    }

    override fun hashCode(): Int = chatRoom.id.hashCode()

    fun formattedPreview(): String {
        return chatRoom.lastComment?.let { comment ->
            "${comment.formattedSender()}: ${comment.formattedPreview()}"
        } ?: R.string.chatRoomNoMessages.string()
    }

    fun formattedTimestamp(): String {
        return chatRoom.lastComment?.let { lastComment ->
            lastComment.timestampForChat
                .fromUtcToLocal()
                .toWhatsappLikeTimestamp(true)
        } ?: R.string.never.string()
    }
}
