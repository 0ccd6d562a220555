/*
 * A RecyclerView adapter that lists employees by display name with a profile picture. It hands
 * their pnr values to ProfilePictureAdapter for picture loading.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.loadVectorDrawable
import de.velnenia.scaffolding.app.utilities.extensions.show

open class OverviewTeamAdapter(val items: List<EmployeeEntry>, val onClick: ((EmployeeEntry) -> Unit)? = null) :
        ProfilePictureAdapter<AvatarSingleLineVH>(items.map { it.pnr }, AdapterType.Employee, true) {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AvatarSingleLineVH, position: Int) {
        val employee = items[position]
        holder.icon!!.loadVectorDrawable(R.drawable.star, tintRes = R.color.accent)
        // Every row gets the star drawable but only position 0 shows it, so a recycled holder must
        // be hidden again explicitly.
        if (position == 0) holder.icon.show() else holder.icon.hide()
        // When onClick is null the listener is still set, but a tap does nothing.
        holder.itemView.setOnClickListener { onClick?.invoke(employee) }
        with(holder) {
            name.text = employee.displayName
            forceLoadPicture(employee.pnr, avatar, avatarIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarSingleLineVH {
        return AvatarSingleLineVH(LayoutInflater.from(context)
                .inflate(R.layout.avatar_single_line_text, parent, false)
                .apply { if (onClick == null) background = null })
    }
}
