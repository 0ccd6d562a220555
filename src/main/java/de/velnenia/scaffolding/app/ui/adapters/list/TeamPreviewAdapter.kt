/*
 * Displays a fixed, non-interactive list of employees, with each row showing a profile picture,
 * the display name and an icon. The employee at position zero gets a tinted star. Pictures are
 * loaded through the inherited forceLoadPicture, and the base class receives every pnr when the
 * adapter is built.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes

class TeamPreviewAdapter(
  val humans: List<EmployeeEntry>
) : ProfilePictureAdapter<TeamPreviewAdapter.VH>(humans.map { it.pnr }) {
  class VH(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewAvatar: ImageView = view.findViewById(R.id.imageView_avatar)
    val imageViewAvatarIcon: ImageView = view.findViewById(R.id.imageView_avatar_icon)
    val name: TextView = view.findViewById(R.id.textView_text)
    val icon: ImageView = view.findViewById(R.id.imageView_icon)
  }

  override fun getItemCount() = humans.size

  override fun getItemId(position: Int) = humans[position].pnr

  override fun onBindViewHolder(holder: VH, position: Int) {
    val human = humans[position]
    forceLoadPicture(human.pnr, holder.imageViewAvatar, holder.imageViewAvatarIcon)
    holder.name.text = human.displayName
    // Only the entry at position zero is starred, so the order of humans decides who gets the
    // star.
    if (position == 0) {
      holder.icon.setImageResource(R.drawable.star)
      holder.icon.setTintRes(R.color.accent)
    } else {
      // Clears the icon explicitly, since a recycled holder may still show the star from position
      // zero.
      holder.icon.setImageResource(0)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
    (context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
      .inflate(R.layout.avatar_single_line_text, parent, false).also {
        it.isClickable = false
      })
}
