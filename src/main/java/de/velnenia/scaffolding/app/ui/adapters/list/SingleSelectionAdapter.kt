/*
 * Adds single selection to MemberAdapter. Tapping a row makes it the selected employee and shows a
 * check icon on it, while the previously selected row loses its icon.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import org.jetbrains.anko.imageResource

class SingleSelectionAdapter(items: List<EmployeeEntry>, val selectedAnyone: (() -> Unit)? = null): MemberAdapter(items) {

    var selectedItem: EmployeeEntry? = null

    override fun onBindViewHolder(holder: AvatarSingleLineVH, position: Int) {
        super.onBindViewHolder(holder, position)
        val item  = items[position]

        holder.itemView.setBackgroundResource(R.drawable.ripple)
        holder.itemView.setOnClickListener {
            // Rebinding the old row first removes its check, then the new row is rebound to show
            // it, and finally selectedAnyone is told.
            notifyItemChanged(items.indexOf(selectedItem))
            selectedItem = item
            notifyItemChanged(position)

            selectedAnyone?.invoke()
        }

        // Resource 0 clears the icon. Holders must have an icon view, or the non-null assertion
        // throws.
        holder.icon!!.imageResource = if(item == selectedItem) R.drawable.check else 0
    }
}
