/*
 * Builds the form for creating or editing a quotation request inside a fullscreen dialog activity,
 * then fills its pick-lists from the Realm database in a coroutine. createViews lays out a loading
 * view and a hidden scroll view of labelled input rows. It gathers the rows into a
 * CreateEditQuotationRequestViews, starts launchUpdateUi and returns at once. launchUpdateUi loads
 * customers, employees and addresses, and wires each dialog row so that a selection is written to
 * that row's tag. When showLoadingScreen is true it also fills in default date and status, and it
 * ends by swapping the loading view for the form.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.fetchAllAddressesAwait
import de.velnenia.scaffolding.app.database.fetchAllCustomersAwait
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.toHumanReadableShortMonth
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.createPreload
import de.velnenia.scaffolding.app.utilities.view.mandatoryFieldsReminder
import de.velnenia.scaffolding.app.utilities.view.modularDateRow
import de.velnenia.scaffolding.app.utilities.view.modularDialogRow
import de.velnenia.scaffolding.app.utilities.view.modularTextIconRow
import de.velnenia.scaffolding.app.utilities.view.modularTextRow
import de.velnenia.scaffolding.app.utilities.view.modularTwoTextRow
import de.velnenia.scaffolding.app.utilities.view.numberType
import de.velnenia.scaffolding.app.utilities.view.setupFilterableDialog
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.joda.time.DateTime
import kotlin.properties.Delegates

/**
 * The returned views are usable immediately, but pick-list contents and defaults only arrive when
 * the launched coroutine finishes. showLoadingScreen decides whether the date and status defaults
 * are filled in.
 */
internal fun AnkoContext<FullscreenDialogActivity>.createViews(showLoadingScreen: Boolean = true):
        CreateEditQuotationRequestViews {

    // The notNull delegates let these be assigned inside the Anko DSL lambdas and read afterwards;
    // reading one before it is assigned throws IllegalStateException.
    var preload: View by Delegates.notNull()

    var container: View by Delegates.notNull()
    var customer: TextInputLayout by Delegates.notNull()
    var date: TextInputLayout by Delegates.notNull()
    var statusValue: TextInputLayout by Delegates.notNull()
    var title: TextInputLayout by Delegates.notNull()
    var detailDescription: TextInputLayout by Delegates.notNull()
    var technicalContactKey: TextInputLayout by Delegates.notNull()
    var responsibleEmployee: TextInputLayout by Delegates.notNull()
    var address: TextInputLayout by Delegates.notNull()
    var zipCode: TextInputLayout by Delegates.notNull()
    var city: TextInputLayout by Delegates.notNull()

    // Passed to the date row so it can show its picker dialog.
    val fragmentManager = owner.supportFragmentManager

    val ui = relativeLayout {
        lparams(width = matchParent, height = matchParent)

        preload = createPreload(R.string.loadingFurtherInformation)

        // The form starts hidden and stays hidden until launchUpdateUi has bound the database data
        // and calls show on it.
        container = scrollView {
            hide()
            backgroundResource = R.color.white

            catchFocusAwayFromDefault()

            verticalLayout {

                // The " *" appended to a hint marks a required field, in line with the reminder
                // added at the end of this layout.
                customer = modularDialogRow<Any?>(R.string.customer.s() + " *")
                title = modularTextRow(R.string.quotationRequestObjectDesc.s() + " *")
                date = modularDateRow(R.string.quotationRequestDate.s() + " *", fragmentManager)
                statusValue = modularDialogRow<Any?>(R.string.quotationRequestState.s() + " *")
                technicalContactKey = modularDialogRow<Any?>(R.string.siteManager.s())
                responsibleEmployee = modularDialogRow<Any?>(R.string.responsibleEmployee.s())
                detailDescription = modularTextRow(R.string.description.s())

                address = modularTextIconRow(R.drawable.map_marker, R.string.address.s())
                // The returned pair holds the postal code field first, fixed at 128dp wide, and
                // the city field second.
                modularTwoTextRow(leftTextWidth = dip(128),
                                  hintLeft = R.string.postalCode.s(),
                                  hintRight = R.string.city.s())
                        .let {
                            zipCode = it.first
                            // Postal code must be a number.
                            zipCode.editText!!.numberType()
                            city = it.second
                        }

                mandatoryFieldsReminder()
            }
        }.lparams(width = matchParent, height = matchParent)
    }

    // These arguments are positional, so their order follows the constructor rather than the
    // layout; for example, date comes before status, and customer comes after technical contact.
    val views = CreateEditQuotationRequestViews(
            ui,
            container,
            date,
            statusValue,
            title,
            detailDescription,
            technicalContactKey,
            customer,
            responsibleEmployee,
            address,
            zipCode,
            city
    )

    // Layout completed. Now asynchronously update the UI with the latest data from the database.

    launchUpdateUi(showLoadingScreen, views, preload)

    return views
}

/**
 * Update the UI with latest data from the DB, asynchronously and within the owner's lifecycle scope.
 *
 * This can be an expensive operation depending on what has to be fetched from the DB.
 */
private fun AnkoContext<FullscreenDialogActivity>.launchUpdateUi(
        showLoadingScreen: Boolean,
        views: CreateEditQuotationRequestViews,
        preload: View
): Job {

    // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity is
    // destroyed first, and the form is then never revealed.
    return owner.lifecycleScope.launch {

        val statusValueStrings = QuotationRequestEntry.getStatusValueStrings()

        // use closes the Realm instance after the fetches, even if one of them throws; only the
        // sorted lists wrapped in DbEntries are used after it is closed.
        val result = Realm.getDefaultInstance().use { realm ->

            val customers = fetchAllCustomersAwait(realm).sorted()
            val employees = EmployeeEntry.fetchAllAwait(realm).sorted()
            val addresses = fetchAllAddressesAwait(realm).sorted()

            DbEntries(
                    customers = customers,
                    employees = employees,
                    addresses = addresses
            )
        }

        // Customers and addresses are treated the same.
        val customersAndAddresses = (result.customers + result.addresses).sorted()

        // transform is the identity, so the chosen status string itself becomes the tag.
        views.requestStatusValue.setupFilterableDialog(
                hint = R.string.quotationRequestState.s(),
                items = statusValueStrings,
                transform = { it },
                callback = { selection -> views.requestStatusValue.tag = selection })

        // Employee rows keep only the selected entry's pnr in the tag.
        views.technicalContact.setupFilterableDialog(
                hint = R.string.siteManager.s(),
                items = result.employees,
                callback = { selection -> views.technicalContact.tag = selection.pnr })

        // Customers and addresses share one pick-list, so either kind can be chosen; the tag
        // becomes the pair of knr and searchName.
        views.customer.setupFilterableDialog(
                hint = R.string.customer.s(),
                items = customersAndAddresses,
                callback = { selection -> views.customer.tag = selection.knr to selection.searchName })

        views.responsibleEmployee.setupFilterableDialog(
                hint = R.string.responsibleEmployee.s(),
                items = result.employees,
                callback = { selection -> views.responsibleEmployee.tag = selection.pnr })

        // Defaults are applied only in this mode. The date row shows today with a short month
        // name, while its tag holds today in the ServerDay format. The status text and its tag are
        // both set to the quotation request string.
        if (showLoadingScreen) {

            val today = DateTime.now()
            val defaultStatusValue = R.string.quotationRequest.s()

            views.requestDate.setText(today.toHumanReadableShortMonth(ctx))
            views.requestDate.tag = convert(today, DisplayOption.ServerDay)
            views.requestStatusValue.setText(defaultStatusValue)
            views.requestStatusValue.tag = defaultStatusValue
        }

        // This is the last step, so if anything above throws, the loading view stays visible and
        // the form remains hidden.
        preload.hide()
        views.container.show()
    }
}
