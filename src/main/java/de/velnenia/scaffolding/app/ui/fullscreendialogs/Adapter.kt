/*
 * Shows contacts in a RecyclerView, filters them by display name and reports a tapped contact
 * through onClick. The constructor list stays the fixed source; onSearched rebuilds currentList
 * from it, and item count and binding read only currentList.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.tamir7.contacts.Contact
import de.velnenia.scaffolding.R

class Adapter(
    private val contacts: List<Contact>,
    private val onClick: (Contact) -> Unit,
) : RecyclerView.Adapter<Adapter.VH>() {

    class VH(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        val name: TextView = view.findViewById<TextView>(R.id.textView_text)!!
        val phone: TextView = view.findViewById<TextView>(R.id.subText)!!

    }

    /**
     * Starts as a copy of every contact, so the list is unfiltered until the first search.
     */
    private var currentList: List<Contact> = contacts.toList()

    fun onSearched(query: String) {
        // Filters from the full list each time, so widening a query from "anna" to "ann" brings
        // back contacts the narrower query removed.
        currentList = contacts.filter { it.displayName.contains(query, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar_double_line_text, parent, false)
        return VH(view)
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val contact = currentList[position]
        holder.name.text = contact.displayName
        val number = contact.phoneNumbers
        // Shows only the first phone number of the contact.
        holder.phone.text = number.first().number
        holder.view.setOnClickListener { onClick(contact) }
    }

}
