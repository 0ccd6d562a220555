/*
 * Shows team members from the parallel lists pnrs and names as avatar rows. A tap on a row opens
 * EmployeeInfoDialog for that member. An optional badge icon marks the starred member or a driver.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.AvatarSingleLineVH
import de.velnenia.scaffolding.app.ui.dialogs.EmployeeInfoDialog
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import androidx.core.view.isGone
import app.ui.setTint

class TeamAdapter(
    private val pnrs: List<Long>,
    private val names: List<String>,
    val act: Activity,
    private val starId: Long? = null,
    private val driverIds: List<Long> = emptyList()
) : ProfilePictureAdapter<AvatarSingleLineVH>(pnrs) {

    override fun getItemCount(): Int = pnrs.size

    /**
     * Chooses the badge by precedence: starId beats driverIds. For example, with starId 7 and
     * driverIds [7, 9], member 7 gets a star, 9 a car, and others none.
     */
    private fun updateIcon(vh: AvatarSingleLineVH, pnr: Long) {
        val iconId = when {
            pnr == starId -> R.drawable.star
            driverIds.contains(pnr) -> R.drawable.car
            else -> 0
        }

        // Rows without a badge are hidden. Setting resource 0 clears the drawable, so a recycled
        // holder never keeps an earlier badge. The calls are skipped when the layout has no icon
        // view.
        vh.icon?.isGone = iconId == 0
        vh.icon?.setImageResource(iconId)
        vh.icon?.setTint(R.color.accent)
    }

    override fun onBindViewHolder(holder: AvatarSingleLineVH, i: Int) {
        val pnr = pnrs[i]
        // names must have at least pnrs.size entries.
        val name = names[i]

        holder.name.text = name

        updateIcon(holder, pnr)

        // Captures this row's pnr, so a reused holder opens the current member.
        holder.itemView.makeClickableWithRipple { EmployeeInfoDialog(pnr, act) }

        forceLoadPicture(pnr, holder.avatar, holder.avatarIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarSingleLineVH {
        val v = LayoutInflater.from(context).inflate(R.layout.avatar_single_line_small, parent, false)!!
        return AvatarSingleLineVH(v)
    }
}
