/*
 * Hosts the address administration screen, a tabbed pager of customers, suppliers and addresses
 * with a search toolbar and a floating action menu. createView inflates the binding and must run
 * before onViewCreated, which connects the pager to the tabs, reports page changes to the view
 * model and observes its subtitle. The tab that is showing decides the customer type for both new
 * entries and contact imports, while search queries go straight to the view model.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import android.Manifest
import android.os.Bundle
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.permissions.PermissionsResultAction
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ImportContactData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.extensions.createFloatingActionMenu
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.FloatingMenuItem
import de.velnenia.scaffolding.databinding.ActivityAddressAdministrationBinding

import kotlin.properties.Delegates.notNull

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

import timber.log.Timber

/**
 * Adressverwaltung (alle Partner: Kunden, Lieferanten, Adressen).
 */
class AddressAdministrationUi: UI() {
    
    private val viewModel: CustomerListViewModel by bindViewModel()
    
    /**
     * Assigned in createView; the notNull delegate throws IllegalStateException on any earlier
     * read, so every other member depends on createView having run first.
     */
    var binding by notNull<ActivityAddressAdministrationBinding>()
    
    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        act.title = R.string.manageAddresses.s()
        
        binding.apply {
            pager.adapter = AddressAdministrationPager(act)
            // The mediator keeps the selected tab and the pager page in step, and configureTab
            // labels each tab by its position.
            TabLayoutMediator(tabLayout, pager, ::configureTab).attach()
        }
        registerPageChangeListener()
        
        observeSubTitle()
        
        createFloatingActionMenu()
    }
    
    override fun onSearched(query: String) {
        viewModel.search(query)
    }
    
    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        SearchToolbarItem()
    )
    
    override fun createView(ui: AnkoContext<MainActivity>): CoordinatorLayout {
        binding = ActivityAddressAdministrationBinding.inflate(act.layoutInflater)
        
        // The toolbar from the inflated layout becomes the action bar, which updateSubTitle later
        // writes to.
        act.setSupportActionBar(binding.toolbar)
        
        AnkoInternals.addView(ui, binding.root)
        
        return binding.rootLayout
    }
    
    // Menu items without the required permission are left out
    private fun createFloatingActionMenu() = binding.fabMenu.createFloatingActionMenu(
        listOfNotNull(createImportItem(), createEntryItem()).toTypedArray()
    )
    
    private fun createEntryItem(): FloatingMenuItem? =
        if (can(Permission.adm_cust_create))
            FloatingMenuItem(
                R.drawable.account_plus,
                R.string.createEntry
            ) {
                // The type is read when the item is clicked, so it follows whichever tab is
                // showing at that moment.
                act.startAs(ActivityState.CreateCustomerState(binding.currentCustomerType))
            }
        else null
    
    private fun createImportItem(): FloatingMenuItem? =
        if (can(Permission.adm_partners_create))
            FloatingMenuItem(
                R.drawable.import_white,
                R.string.importFromContacts
            ) { openContactImportWithPermission() }
        else null
    
    /**
     * Maps the pager page to a customer type in the same order as configureTab: 0 is customer, 1
     * is supplier and 2 is address. Any other index, such as 3, is logged as an error and falls
     * back to Customer, so adding a page means updating both mappings.
     */
    private val ActivityAddressAdministrationBinding.currentCustomerType: CustomerType
        get() = when (pager.currentItem) {
            0 -> CustomerType.Customer
            1 -> CustomerType.Supplier
            2 -> CustomerType.Address
            
            else -> {
                Timber.tag(AddressAdministrationUi::class.java.simpleName).e("Unsupported item ${binding.pager.currentItem}")
                
                CustomerType.Customer
            }
        }

    /**
     * Opens the import at once when READ_CONTACTS is already granted. Otherwise it asks for the
     * permission, opens the import only from onGranted, and shows a short toast if the permission
     * is denied.
     */
    private fun openContactImportWithPermission() {
        val permissionsManager = PermissionsManager.getInstance()
        if (permissionsManager.hasPermission(act, Manifest.permission.READ_CONTACTS))
            launchContactsImport()
        else
            permissionsManager.requestPermissionsIfNecessaryForResult(act, arrayOf(Manifest.permission.READ_CONTACTS), object: PermissionsResultAction() {
                override fun onGranted() = launchContactsImport()
                override fun onDenied(permission: String?) =
                    Toast.makeText(act, R.string.pleaseEnableContactsPermissionForImport, Toast.LENGTH_SHORT).show()
            })
    }
    
    private fun launchContactsImport() {
        // Read once before the dialog opens and captured by the result callback, which uses it for
        // the new entry.
        val customerType = binding.currentCustomerType
        
        launchFullscreenDialog(act,
            DialogState.ImportContactsState
        ) {
            // The dialog result is cast to ImportContactData. Only the display name and the first
            // phone number are passed to the create screen, and the number is null when the
            // contact has none.
            val contact = (it as ImportContactData).contact
            act.startAs(ActivityState.CreateCustomerState(
                customerType,
                contact.displayName,
                contact.phoneNumbers.firstOrNull()?.number
            ))
        }
    }
    
    /**
     * Each emitted count replaces the action bar subtitle.
     */
    private fun observeSubTitle() = viewModel.subTitle.observe(act) { updateSubTitle(it) }

    private fun updateSubTitle(number: Int?) {
        act.supportActionBar?.subtitle = number.toString()
    }

    /**
     * Uses the same position order as currentCustomerType; any position outside 0 to 2 gets an
     * empty label.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> R.string.customers.s()
            1 -> R.string.suppliers.s()
            2 -> R.string.customerTypeAddresses.s()
            else -> ""
        }
    }
    
    private fun registerPageChangeListener() =
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tells the view model which index is selected, using the same 0 to 2 order as the
                // tabs.
                viewModel.setCurrentPage(position)
            }
        })

}
