/*
 * Wraps one customer row's binding and exposes its title and two subtitle text views, which
 * `CustomerListAdapter` fills on bind.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.databinding.ListItemAdministerAdressesBinding

class CustomerListItemViewHolder(val binding: ListItemAdministerAdressesBinding) : RecyclerView.ViewHolder(binding.root) {
    val title: TextView = binding.title
    val firstSubTitle: TextView = binding.firstSubtitle
    val secondSubTitle: TextView = binding.secondSubtitle
}
