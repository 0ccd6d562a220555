/*
 * Lists the contact persons of the customer from the CustomerDetailViewModel shared with the
 * hosting activity. Every contactTab emission replaces the list adapter. The floating button
 * starts the contact person creation state for that customer's number.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerDetailViewModel
import de.velnenia.scaffolding.app.ui.addressadministration.list.ContactPersonAdapter
import de.velnenia.scaffolding.databinding.FragmentCustomerActiveProjectDetailBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The customer's contact persons in the address detail pager; the button adds one to the customer.
 */
class ContactDetailFragment : Fragment() {

    companion object {
        fun init() = ContactDetailFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view tree is held after the view is
     * gone.
     */
    private var _binding: FragmentCustomerActiveProjectDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: CustomerDetailViewModel by sharedViewModel()

    /**
     * Throws when the fragment is detached or the host is not an AppCompatActivity.
     */
    val act: AppCompatActivity get() = requireActivity() as AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomerActiveProjectDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.fab.setOnClickListener {
            // customerNo is read at tap time and converted to Int for the knr of the new contact
            // person.
            act.startAs(ActivityState.CreateContactPersonState(knr = viewModel.customerNo.toInt()))
        }
        // Tied to viewLifecycleOwner, so bindContacts only runs while the binding is set.
        viewModel.contactTab.observe(viewLifecycleOwner) { bindContacts(it) }
    }

    private fun bindContacts(contacts: List<ContactPersonEntry>) {
        // No empty hint is shown here; an empty list just leaves the view blank.
        binding.rv.adapter = ContactPersonAdapter(contacts, act)
    }
}
