/*
 * Holds the views of a comment row with author, avatar, body, info line and state icons, looked up
 * once by id.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R

class AvatarTripleLineCommentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
  /**
   * Every one of these eight ids must exist in the layout, because each property has a non-null
   * type.
   */
  val root: RelativeLayout = itemView.findViewById(R.id.root)
  val comment: TextView = itemView.findViewById(R.id.commentBody)
  val name: TextView = itemView.findViewById(R.id.author)
  val info: TextView = itemView.findViewById(R.id.textInfo)
  val avatar: ImageView = itemView.findViewById(R.id.imageView_avatar)
  val avatarIcon: ImageView = itemView.findViewById(R.id.imageView_avatar_icon)
  val state: ImageView = itemView.findViewById(R.id.commentState)
  val likeState: ImageView = itemView.findViewById(R.id.likeState)
}
