/*
 * Shows customer entries in a RecyclerView, one row each with search name, display name and an
 * address line. The adapter owns the shown list, and `update` swaps its contents and redraws every
 * row. Tapping a row opens the customer detail screen for that entry. A long press opens
 * `CustomerLongClickDialog` only when the user holds one of the permissions checked in
 * `hasCustomerPermission`.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.dialogs.CustomerLongClickDialog
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.joinStringParts
import de.velnenia.scaffolding.databinding.ListItemAdministerAdressesBinding

class CustomerListAdapter(private val act: Activity) : RecyclerView.Adapter<CustomerListItemViewHolder>() {
    var shownCustomers: MutableList<CustomerEntry> = mutableListOf()

    /**
     * Stable ids come from `getItemId`, so each shown entry's `knr` should be distinct within the
     * list.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = shownCustomers.size

    override fun getItemId(position: Int): Long = shownCustomers[position].knr.toLong()

    override fun onBindViewHolder(holder: CustomerListItemViewHolder, pos: Int) {
        val customer = shownCustomers[pos]

        holder.title.text = customer.searchName
        holder.firstSubTitle.text = customer.displayName
        bindAddressLine(holder, customer)

        // The listeners are set again on every bind and capture this position's customer. A
        // recycled holder therefore always acts on the entry it currently shows.
        holder.itemView.setOnClickListener {
            act.startAs(ActivityState.CustomerDetailState(customer.knr, customer.displayName))
        }
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press even without permission, so the press ends
            // here and no dialog opens.
            if (!hasCustomerPermission()) return@setOnLongClickListener true

            CustomerLongClickDialog(customer, act) { }
            true
        }
    }

    private fun bindAddressLine(holder: CustomerListItemViewHolder, entry: CustomerEntry) {
        // The address, postal code and city are joined with ", " into one line.
        val addressOrNothing = joinStringParts(listOf(entry.address, entry.postalCode, entry.city), ", ")

        // A blank joined result falls back to the `noAddress` text.
        holder.secondSubTitle.text = addressOrNothing.ifBlank { string(R.string.noAddress) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerListItemViewHolder {
        val binding = ListItemAdministerAdressesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CustomerListItemViewHolder(binding)
    }

    /**
     * `notifyDataSetChanged` rebinds every row after the swap; with stable ids, RecyclerView can
     * still match rows by `knr`.
     */
    fun update(newItems: List<CustomerEntry>) {
        shownCustomers.update(newItems)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * True as soon as `can` grants any one of the three permissions, for example only
         * `adm_cust_del`.
         */
        private fun hasCustomerPermission(): Boolean {
            val permissions = arrayOf(
                    Permission.adm_project_create,
                    Permission.adm_cust_edit,
                    Permission.adm_cust_del
            )

            return permissions.any { can(it) }
        }
    }
}
