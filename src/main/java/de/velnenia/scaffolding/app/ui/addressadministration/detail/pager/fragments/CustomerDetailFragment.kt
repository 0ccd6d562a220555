/*
 * Shows one customer's details in a pager tab and offers edit and vCard actions from the options
 * menu. It reads from the CustomerDetailViewModel shared with the host activity. onCreateView
 * inflates the binding and enables the menu, and onViewCreated starts observing customerTab, so
 * each emission fills the views through bindUi. The menu handlers read viewModel.customer when
 * clicked, then either open another screen through startAs or write and share a vCard file.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail.pager.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerDetailViewModel
import de.velnenia.scaffolding.app.ui.addressadministration.detail.CustomerWrapper
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventFilter
import de.velnenia.scaffolding.app.utilities.getFileDownloadDirectoryForSharing
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.shareVcard
import de.velnenia.scaffolding.app.utilities.startGeoIntent
import de.velnenia.scaffolding.app.utilities.extensions.call
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.FragmentCustomerDetailBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CustomerDetailFragment : Fragment() {
    private var _binding: FragmentCustomerDetailBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, since _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the sibling pager
     * fragments see the same data.
     */
    private val viewModel: CustomerDetailViewModel by sharedViewModel()

    companion object {
        fun init() = CustomerDetailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentCustomerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeCustomerTab()
    }

    private fun observeCustomerTab() {
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so bindUi
        // never runs while binding is null.
        viewModel.customerTab.observe(viewLifecycleOwner) {
            bindUi(it)
        }
    }

    private fun contactEvents(customerNo: Long) {
        val filter = ContactEventFilter(customerNo)
        requireActivity().startAs(ActivityState.ContactEventListState(filter))
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_customer_detail, menu)
        setupEditMenuItem(menu)
        setupVcardMenuItem(menu)
    }

    private fun bindUi(customerWrapper: CustomerWrapper) {
        // Without a customer, bindUi binds nothing and leaves every view as it is.
        val customer = customerWrapper.customer ?: return

        // Each block runs only for a non-blank value, so a null or blank field leaves its view in
        // its current state.
        customer.salutation.orNullIfBlank()?.let {
            binding.salutation.setText(customer.salutation)
            binding.salutation.show()
        }
        customer.name.orNullIfBlank()?.let {
            binding.name.setText(customer.name)
            binding.name.show()
        }
        customer.searchName.orNullIfBlank()?.let {
            binding.searchname.setText(customer.searchName)
            binding.searchname.show()
        }
        customer.combinedAddress.orNullIfBlank()?.let {
            binding.customerAddress.setText(it)
            binding.customerAddress.visibility = View.VISIBLE

            // A tap passes the separate address, postal code and city, not the combined string
            // shown.
            binding.customerAddress.makeClickableWithRipple {
                requireActivity().startGeoIntent(
                    customer.address,
                    customer.postalCode,
                    customer.city,
                )
            }
        }
        customer.phone.orNullIfBlank()?.let {
            binding.phone.setText(it)
            binding.phone.visibility = View.VISIBLE

            binding.phone.makeClickableWithRipple {
                requireContext().call(customer.phone)
            }
        }
        customer.info.orNullIfBlank()?.let {
            binding.notes.setText(it)
            binding.notes.show()
        }
        // The contact link appears only when at least one contact event exists, and knr is widened
        // to Long for the filter.
        if (customerWrapper.contactEventCount > 0L) {
            binding.toContact.show()
            binding.toContact.makeClickableWithRipple { contactEvents(customer.knr.toLong()) }
        }
    }

    private fun setupEditMenuItem(menu: Menu) {
        menu.findItem(R.id.edit).setOnMenuItemClickListener {
            // Without the permission a toast is shown, and the click is still reported as handled.
            if (can(Permission.adm_cust_edit)) {
                viewModel.customer?.let {
                    val state = ActivityState.EditCustomerState(
                        it.knr,
                        CustomerType.values()[it.type],
                    )
                    requireActivity().startAs(state)
                }
                return@setOnMenuItemClickListener true
            }

            Toast.makeText(requireActivity(), R.string.permissionsRequired, Toast.LENGTH_SHORT)
                .show()
            return@setOnMenuItemClickListener true
        }
    }

    private fun setupVcardMenuItem(menu: Menu) {
        menu.findItem(R.id.vcard).setOnMenuItemClickListener {
            viewModel.customer?.let {
                val filesDir = requireActivity().getFileDownloadDirectoryForSharing()
                // A fixed file name means each share overwrites the file written by the previous
                // one.
                val cacheFile = File(filesDir, "contactPerson.vcard")
                cacheFile.writeText(it.toVCardString())
                requireActivity().shareVcard(cacheFile)
            }
            return@setOnMenuItemClickListener true
        }
    }
}
