/*
 * Shows chat rooms in a RecyclerView list. Changes between submitted ChatRoomWrapper lists are
 * found with the wrapper's diff callback. Each row is inflated from ChatRoomItemBinding and then
 * bound to its wrapper: avatar letter, a tint keyed on that letter, name, timestamp and preview.
 * Taps pass the row's ChatRoomEntry to the constructor callback.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.utilities.MaterialColors
import de.velnenia.scaffolding.app.utilities.extensions.setTintColor
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ChatRoomItemBinding

class ChatRoomAdapter(
  private val onChatClicked: (ChatRoomEntry) -> Unit
) : ListAdapter<ChatRoomWrapper, ChatRoomAdapter.ChatRoomViewHolder>(ChatRoomWrapper.diffCallback) {

  init {
    // Item ids come from getItemId below, so chat room ids must be unique within the list.
    setHasStableIds(true)
  }


  override fun getItemId(position: Int): Long = getItem(position).chatRoom.id


  override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item, onChatClicked)
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
    val binding = ChatRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ChatRoomViewHolder(binding)
  }


  class ChatRoomViewHolder(private val binding: ChatRoomItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(wrapper: ChatRoomWrapper, onItemClicked: (ChatRoomEntry) -> Unit) {
      val name = wrapper.chatRoom.name

      // The name must be non-empty, since first() throws otherwise.
      binding.avatarLetter.text = name.first().toString().uppercase()
      binding.image.setTintColor(Color.parseColor(MaterialColors.getColorHex(name.first().toString().uppercase())))

      binding.name.text = name
      binding.timestamp.text = wrapper.formattedTimestamp()
      binding.preview.text = wrapper.formattedPreview()

      // The listener is set again on every bind, so a recycled row reports its current room.
      itemView.makeClickableWithRipple(call = {
        onItemClicked(wrapper.chatRoom)
      })
    }

  }

}
