/*
 * Lists employees with an avatar, a name and a profession, and uses each employee's pnr both as
 * the stable row id and as the picture key. setNewItems swaps the whole list and passes the pnrs
 * to the picture base class before redrawing. Taps and long taps pass the bound entry to the
 * callbacks given to the constructor.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.databinding.AvatarDoubleLineTextBinding

/**
 * The employee list: avatar, name and profession per row; a tap and a long tap hand the row's
 * entry on.
 */
class EmployeeItemAdapter(
    private val onClick: (EmployeeEntry) -> Unit,
    private val onLongClick: (EmployeeEntry) -> Unit
) : ProfilePictureAdapter<EmployeeItemAdapter.VH>(emptyList()) {

    class VH(val binding: AvatarDoubleLineTextBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<EmployeeEntry> = emptyList()

    /**
     * updateIds must see the same pnrs as items before the redraw, because getItemId and the
     * picture loading both use pnr.
     */
    fun setNewItems(entries: List<EmployeeEntry>) {
        items = entries
        updateIds(entries.map { it.pnr })
        notifyDataSetChanged()
    }

    /**
     * Scrolls to the row of [pnr]; a pnr that is not listed leaves the list where it is.
     */
    fun scrollTo(pnr: Long) {
        // indexOfFirst gives -1 when no row matches, which the check below turns into no scroll.
        val position = items.indexOfFirst { it.pnr == pnr }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].pnr

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(AvatarDoubleLineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val entry = items[position]
        holder.binding.textViewText.text = entry.name
        holder.binding.subText.text = entry.profession
        holder.itemView.setOnClickListener { onClick(entry) }
        // Returning true consumes the long tap, so the plain click does not fire after it.
        holder.itemView.setOnLongClickListener { onLongClick(entry); true }
        forceLoadPicture(entry.pnr, holder.binding.imageViewAvatar, holder.binding.imageViewAvatarIcon)
    }
}
