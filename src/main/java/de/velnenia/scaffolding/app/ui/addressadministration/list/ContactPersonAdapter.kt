/*
 * Shows contact persons in a RecyclerView with an in-memory search filter. The adapter keeps the
 * full list and a filtered visible list. Item count, binding and clicks read only the visible
 * list, while each search filters the full list again. A tap acts on the contact's interactive
 * data, or shows a snackbar when there is none, and a long tap is always consumed.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ListItemContactPersonBinding

class ContactPersonAdapter(
    var contactPersons: List<ContactPersonEntry>,
    val act: AppCompatActivity
): RecyclerView.Adapter<ContactPersonAdapter.ViewHolder>() {
    
    class ViewHolder(
        private val binding: ListItemContactPersonBinding
    ): RecyclerView.ViewHolder(binding.root) {
        
        fun bindView(contactPerson: ContactPersonEntry) {
            
            binding.apply {
                root.makeClickableWithRipple()
                // When the organization is empty, the text ends in "()", which is stripped:
                // "Miller ()" becomes "Miller ".
                title.text = "${contactPerson.combinedName} (${contactPerson.organization})".removeSuffix("()")
                
                // Every field sets its visibility in both branches, because a recycled row keeps
                // whatever visibility its previous item left.
                if (contactPerson.phone.isBlank()) phone.hide() else { phone.text = contactPerson.phone; phone.show() }
                if (contactPerson.cell.isBlank()) cell.hide() else { cell.text = contactPerson.cell; cell.show() }
                if (contactPerson.fax.isBlank()) fax.hide() else { fax.text = "${R.string.fax.s()}: ${contactPerson.fax}"; fax.show() }
                if (contactPerson.email.isBlank()) email.hide() else { email.text = contactPerson.email; email.show() }
                
                val combinedAddress = contactPerson.combinedAddress
                if (combinedAddress.isBlank()) address.hide() else { address.text = combinedAddress; address.show() }
            }
        }
    }
    
    /**
     * Starts as a copy of contactPersons; reassigning contactPersons does not change it until the
     * next onSearched.
     */
    private var visibleContactPersons = contactPersons.toList()
    
    fun onSearched(query: String) {
        // Filters the full list rather than the visible one, so a broader query after a narrow one
        // brings hidden entries back.
        visibleContactPersons = contactPersons.filterBySearch(query, ContactPersonEntry::searchRepr)
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = visibleContactPersons.size
    
    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        val contactPerson = visibleContactPersons[index]
        viewHolder.bindView(contactPerson)
        viewHolder.itemView.apply {
            // The listeners are set again on every bind and capture this row's item, so a recycled
            // view never acts on its previous contact.
            setOnClickListener {
                if (contactPerson.hasInteractiveContactData())
                    handleClick(contactPerson)
                else
                    act.showSnackbar(R.string.noInteractiveContactData, contactPerson.combinedName)
            }
            // Returning true marks the long press as handled.
            setOnLongClickListener { handleLongClick(contactPerson); true }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ListItemContactPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
    
    fun remove(contactPerson: ContactPersonEntry) {
        // On a read-only list, -= assigns a new list without the first equal entry. Removing the
        // entry from both lists keeps it from coming back on the next search.
        contactPersons -= contactPerson
        visibleContactPersons -= contactPerson
        notifyDataSetChanged()
    }
}
