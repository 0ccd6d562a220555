/*
 * Lists employees as single-line rows with a name and an avatar. Each employee's pnr is passed to
 * ProfilePictureAdapter as its resource id, and each bind loads that employee's picture into the
 * row's avatar views through forceLoadPicture.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter

import org.jetbrains.anko.dip

open class MemberAdapter(
    val items: List<EmployeeEntry>,
    private val paddingEnabled: Boolean = true,
    val onClick: ((EmployeeEntry) -> Unit)? = null
) : ProfilePictureAdapter<AvatarSingleLineVH>(
    resourcesIds = items.map { it.pnr }
) {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarSingleLineVH =
        AvatarSingleLineVH(
            LayoutInflater.from(context).inflate(
                R.layout.avatar_single_line_text, parent, false
            ).apply {
                if (onClick == null) {
                    background = null
                }
                if (paddingEnabled) {
                    // Start padding of 8 dp, converted to pixels for the parent's display density.
                    setPadding(parent.context.dip(8), 0, 0, 0)
                }
            }
        )

    override fun onBindViewHolder(holder: AvatarSingleLineVH, position: Int) {
        val item = items[position]
        // A listener is set even when onClick is null; clicks then do nothing.
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
        holder.name.setText(item.displayName)
        forceLoadPicture(item.pnr, holder.avatar, holder.avatarIcon)
    }
}
