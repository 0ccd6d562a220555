/*
 * Holds the views of a two-line avatar list row, looked up once by id when the holder is built.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R

class AvatarDoubleLineVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * All five ids must exist in the layout, because each property is non-null.
   */
  val name: TextView = itemView.findViewById(R.id.textView_text)
  val subText: TextView = itemView.findViewById(R.id.subText)
  val avatar: ImageView = itemView.findViewById(R.id.imageView_avatar)
  val avatarIcon: ImageView = itemView.findViewById(R.id.imageView_avatar_icon)
  val icon: ImageView = itemView.findViewById(R.id.imageView_icon)
}
