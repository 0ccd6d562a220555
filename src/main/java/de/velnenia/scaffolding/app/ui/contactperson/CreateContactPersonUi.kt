/*
 * Builds the screen for creating a contact person for the customer number knr, and can prefill it
 * from an optional imported contact. createView builds the views, stores them in views and then
 * fills them from importContact. onViewCreated then starts a coroutine that loads the customers
 * into the customer select dialog. The done toolbar item hands off to
 * createContactPersonOverNetwork.
 */
package de.velnenia.scaffolding.app.ui.contactperson

import android.os.Bundle
import kotlinx.coroutines.launch
import android.view.View

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.contactperson.createContactPersonOverNetwork
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.ui.partners.ImportContact
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.setupCustomerSelectDialog

import kotlin.properties.Delegates

import org.jetbrains.anko.AnkoContext
import org.koin.core.component.inject

class CreateContactPersonUi(val knr: Int, val importContact: ImportContact?) : UI() {
    // set in createView, then used by the update methods
    var views by Delegates.notNull<CreateEditContactPersonViews>()
    val repo by inject<ContactPersonRepository>()
    val customerRepo by inject<CustomerRepository>()

    private fun setCustomerRowClickListener() {
        // loads the customers sorted by name and wires them into the customer select dialog
        act.lifecycleScope.launch {
            // If selectedCustomer is null, the safe call skips the whole call, so the customer
            // repository is not queried.
            views.selectedCustomer?.setupCustomerSelectDialog(customerRepo.getSortedByName())
        }
    }

    private fun updateUi() {
        // With no imported contact, the form stays empty.
        importContact ?: return

        // Blank values are skipped, so the fields keep whatever createViews put in them.
        if (!importContact.givenName.isBlank()) views.firstName.setText(importContact.givenName)
        if (!importContact.familyName.isBlank()) views.lastName.setText(importContact.familyName)
        if (!importContact.phoneNumber.isBlank()) {
            // A number such as "+441234" includes its country code and goes to the country picker
            // as a full number, while "01234" goes into the plain phone field.
            if (importContact.phoneNumber.startsWith("+")) {
                views.phone.countryPicker.fullNumber = importContact.phoneNumber
            } else {
                views.phone.phone.setText(importContact.phoneNumber)
            }
        }
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
            RegularToolbarItem(R.string.done, R.drawable.check) {
                createContactPersonOverNetwork()
            }
        )
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.createContactPerson)
        // This must be assigned before updateUi runs, because reading the notNull delegate unset
        // throws IllegalStateException.
        views = ui.createViews(knr)
        updateUi()
        return views.root
    }

    override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
        super.onViewCreated(act, bundle)
        // This runs after createView, so views is already set when the coroutine reads it.
        setCustomerRowClickListener()
    }
}
