/*
 * Fills small avatar rows from two parallel lists, with ids giving the count and names giving each
 * label. The base adapter loads each picture with the Vehicle type, and tapping a row opens
 * ResourceInfoDialog for that row's id.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.AvatarSingleLineVH
import de.velnenia.scaffolding.app.ui.dialogs.ResourceInfoDialog
import de.velnenia.scaffolding.app.utilities.AdapterType
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import org.koin.androidx.scope.ScopeActivity

class ResourceAdapter(
    private val ids: List<Long>,
    private val names: List<String>,
    private val act: ScopeActivity
) : ProfilePictureAdapter<AvatarSingleLineVH>(ids, AdapterType.Vehicle) {

    override fun getItemCount(): Int = ids.size

    override fun onBindViewHolder(holder: AvatarSingleLineVH, i: Int) {
        // names is read at the same index as ids, so it needs at least ids.size entries or binding
        // throws IndexOutOfBoundsException.
        val pnr = ids[i]

        holder.name.text = names[i]

        // The click handler captures this bind's id, so a recycled holder opens the dialog for its
        // current row.
        holder.itemView.makeClickableWithRipple { ResourceInfoDialog(pnr, act) }

        forceLoadPicture(pnr, holder.avatar, holder.avatarIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarSingleLineVH {
        // Inflated unattached because RecyclerView adds the view to parent itself.
        val v = LayoutInflater.from(context).inflate(R.layout.avatar_single_line_small, parent, false)!!
        return AvatarSingleLineVH(v)
    }
}
