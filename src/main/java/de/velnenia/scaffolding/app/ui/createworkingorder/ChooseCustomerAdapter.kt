/*
 * Supplies customer display names to an auto-complete list, narrowed by a case-insensitive
 * substring match. The filter always searches the full customers list. The adapter's count and
 * items come from filteredCustomers, which publishResults replaces.
 */
package de.velnenia.scaffolding.app.ui.createworkingorder

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry

class ChooseCustomerAdapter(val ctx: Context, val customers: List<CustomerEntry>) : ArrayAdapter<String>(ctx, R.layout.auto_complete_lines, R.id.textView, customers.map { it.displayName }) {

    // Starts as the full list, so getCount and getItem work before any filtering has run.
    private var filteredCustomers: List<CustomerEntry> = customers

    private companion object {
        private fun createFilter(adapter: ChooseCustomerAdapter) = object : Filter() {
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val matchingCustomers = mutableListOf<CustomerEntry>()
                adapter.customers.forEach {
                    // A null constraint becomes an empty string, which every name contains, so all
                    // customers match. For example, "ber" matches "Weber Bau".
                    if (it.displayName.contains(sequence ?: "", ignoreCase = true)) {
                        matchingCustomers.add(it)
                    }
                }

                results.values = matchingCustomers
                results.count = matchingCustomers.size

                return results
            }

            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
                // With no matches, filteredCustomers keeps its previous contents and the view is
                // told the data is invalidated rather than changed.
                if (filterResults.count == 0) {
                    adapter.notifyDataSetInvalidated()
                } else {
                    adapter.filteredCustomers = filterResults.values as List<CustomerEntry>
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    override fun getCount(): Int {
        return filteredCustomers.size
    }

    override fun getFilter(): Filter {
        // Each call builds a new Filter bound to this adapter.
        return createFilter(this)
    }

    // Positions index filteredCustomers, not the name list handed to the superclass.
    override fun getItem(position: Int) = filteredCustomers[position].displayName

    override fun getItemId(position: Int): Long = position.toLong()
}
