/*
 * Shows an edit form for one stored contact person, chosen by id. createView builds the views and
 * starts updateUi. updateUi loads the entry from the contact-person repository in a coroutine and
 * copies its non-blank fields into the form. onViewCreated then fills the customer selection row
 * from the customer repository. Both loads run on the activity's lifecycleScope once the activity
 * is at least created. The toolbar's done item hands the edit to editContactPersonOverNetwork.
 */
package de.velnenia.scaffolding.app.ui.contactperson

import android.os.Bundle
import android.widget.ScrollView

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.contactperson.editContactPersonOverNetwork
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.setupCustomerSelectDialog

import kotlin.properties.Delegates

import kotlinx.coroutines.Job

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.toast
import org.koin.core.component.inject

class EditContactPersonUi(val id: String) : UI() {
  private val contactPersonRepo by inject<ContactPersonRepository>()
  private val customerRepo by inject<CustomerRepository>()
  /**
   * This is assigned in createView. Reading it earlier throws IllegalStateException, so updateUi
   * and the customer row setup depend on createView having run first.
   */
  var views by Delegates.notNull<CreateEditContactPersonViews>()
  /**
   * This holds an empty entry until updateUi's fetch succeeds, and then the loaded one.
   */
  var contactPerson = ContactPersonEntry()

  private fun setupCustomerRowClickListener() {
    act.lifecycleScope.launchWhenCreated {
      // If the views have no customer row, the dialog setup is skipped entirely.
      views.selectedCustomer?.let { row ->
        val customers = customerRepo.getSortedByName()
        row.setupCustomerSelectDialog(customers)
      }
    }
  }

  override fun createMenu(activity: MainActivity): List<ToolbarItem> {
    return listOf(
        RegularToolbarItem(R.string.done, R.drawable.check, click = { editContactPersonOverNetwork() })
    )
  }

  override fun createView(ui: AnkoContext<MainActivity>): ScrollView {
    ui.setToolbarTitle(R.string.editContactPerson)
    // Only the part of id before the first hyphen is parsed, so "12-ab" gives 12. A non-numeric
    // prefix throws NumberFormatException. views must be assigned here before updateUi runs,
    // because updateUi writes into it.
    views = ui.createViews(id.split("-")[0].toInt())
    updateUi()
    return views.root
  }

  override fun onViewCreated(act: MainActivity, bundle: Bundle?) {
    super.onViewCreated(act, bundle)
    setupCustomerRowClickListener()
  }

  fun updateUi(): Job {
    return act.lifecycleScope.launchWhenCreated {
      val refreshedContactPerson = contactPersonRepo.fetchById(id)
      // A missing entry shows an error toast and closes the activity. The return keeps the form
      // from being filled from the empty default entry.
      if (refreshedContactPerson == null) {
        act.toast(R.string.databaseError)
        act.finish()
        return@launchWhenCreated
      }
      contactPerson = refreshedContactPerson
      act.supportActionBar?.title = contactPerson.combinedName

      // Blank values are skipped, so those fields keep whatever the views already show.
      if (contactPerson.personalTitle.isNotBlank()) {
        views.personalTitle.setText(contactPerson.personalTitle)
      }
      if (contactPerson.jobTitle.isNotBlank()) {
        views.jobTitle.setText(contactPerson.jobTitle)
      }
      if (contactPerson.firstName.isNotBlank()) {
        views.firstName.setText(contactPerson.firstName)
      }
      if (contactPerson.lastName.isNotBlank()) {
        views.lastName.setText(contactPerson.lastName)
      }
      if (contactPerson.phone.isNotBlank()) {
        // A leading plus sign means the number includes a country code.
        if (contactPerson.phone.startsWith("+")) {
          views.phone.countryPicker.fullNumber = contactPerson.phone
        } else {
          // A number without a plus sign goes into the plain text field unchanged.
          views.phone.phone.setText(contactPerson.phone)
        }
      }
      if (contactPerson.cell.isNotBlank()) {
        // A leading plus sign means the number includes a country code.
        if (contactPerson.cell.startsWith("+")) {
          views.cell.countryPicker.fullNumber = contactPerson.cell
        } else {
          views.cell.phone.setText(contactPerson.cell)
        }
      }
      if (contactPerson.fax.isNotBlank()) {
        views.fax.setText(contactPerson.fax)
      }
      if (contactPerson.email.isNotBlank()) {
        views.email.setText(contactPerson.email)
      }
      if (contactPerson.street.isNotBlank()) {
        views.street.setText(contactPerson.street)
      }
      if (contactPerson.postalCode.isNotBlank()) {
        views.postalCode.setText(contactPerson.postalCode)
      }
      if (contactPerson.city.isNotBlank()) {
        views.city.setText(contactPerson.city)
      }
      if (contactPerson.notes.isNotBlank()) {
        views.notes.setText(contactPerson.notes)
      }
    }
  }
}
