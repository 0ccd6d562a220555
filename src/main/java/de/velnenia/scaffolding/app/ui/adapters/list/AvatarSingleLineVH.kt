/*
 * Holds the views of a single-line avatar list row, looked up once by id.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R

class AvatarSingleLineVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val name: TextView = itemView.findViewById(R.id.textView_text)
  val avatar: ImageView = itemView.findViewById(R.id.imageView_avatar)
  val avatarIcon: ImageView = itemView.findViewById(R.id.imageView_avatar_icon)
  /**
   * Null when the layout has no such ImageView, so rows may leave out the icon.
   */
  val icon: ImageView? = itemView.findViewById<View>(R.id.imageView_icon) as? ImageView
}
