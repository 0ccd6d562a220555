/*
 * Binds TwoLinesPictureItem entries to two-line avatar rows. Each item's id goes to the base class
 * for picture loading and to onSelected when its row is tapped.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple

/**
 * Shows items with a profile picture, a first line and an optional second line, which is hidden
 * when blank.
 */
class TwoLinesPictureAdapter(
  val items: List<TwoLinesPictureItem>,
  val onSelected: (Long /*pnr*/) -> Unit
) : ProfilePictureAdapter<AvatarDoubleLineVH>(items.map { it.id }) {
  init {
    setHasStableIds(true)
  }

  override fun getItemCount() = items.size

  companion object {
    private fun bindSecondLine(
      vh: AvatarDoubleLineVH,
      item: TwoLinesPictureItem
    ) {
      // isBlank treats whitespace-only text as empty. The other branch calls show because a
      // recycled holder may have been hidden by an earlier blank item.
      if (item.secondLine.isBlank()) {
        vh.subText.hide()
      } else {
        vh.subText.show()
        vh.subText.text = item.secondLine
      }
    }
  }

  override fun onBindViewHolder(holder: AvatarDoubleLineVH, position: Int) {
    val item = items[position]
    holder.name.text = item.firstLine
    bindSecondLine(holder, item)
    forceLoadPicture(item.id, holder.avatar, holder.avatarIcon)

    // The listener is set again on each bind, so a tap reports this item's id and not the id a
    // recycled holder showed before.
    holder.itemView.makeClickableWithRipple { onSelected(item.id) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarDoubleLineVH(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.avatar_double_line_text, parent, false))
}
