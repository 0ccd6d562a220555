/*
 * Shows a long-press action menu for one customer, with rows for creating a project, quotation
 * request or contact person, editing and deleting. The constructor builds the view through
 * createView, which adds each row only when can() grants its permission and tags it "1" to "5".
 * linkViews then stores the dialog in the field and attaches click handlers to tags 1–4 by looking
 * up their tags. Deletion is wired inside createView and goes through deleteCustomer, which calls
 * the server, removes matching local Realm rows and then runs reloadUi. linkViews must run before
 * show, because the delete path reads the lateinit field.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.quotationrequests.CreatedQuotationRequestData
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooperDelayed
import de.velnenia.scaffolding.app.utilities.view.autoAccentIconRowLeftPrompt
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import io.realm.Realm
import kotlin.io.use
import org.jetbrains.anko.UI
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout

class CustomerLongClickDialog(customer: CustomerEntry,
                              activity: Activity,
                              reloadUi: () -> Unit) {
    /**
     * Set only in linkViews. deleteCustomer dismisses through it, so reading it before linkViews
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: MaterialDialog

    init {
        // This local value shadows the field; linkViews copies it into the field below.
        val dialog = MaterialDialog.Builder(activity)
            .title(customer.searchName)
            .customView(createView(activity = activity, customerLongClickDialog = this, customer = customer, reloadUi = reloadUi), false)
            .build()

        linkViews(dialog = dialog, customerLongClickDialog = this, activity = activity, customer = customer)
        // Shown only after linkViews, so the field and every row handler exist before the user can
        // tap anything.
        dialog.show()
    }

    companion object {
        /**
         * Returns the built root view, not the Anko context. Rows whose permission is missing are
         * left out, so their tags are not found later.
         */
        private fun createView(activity: Activity,
                               customerLongClickDialog: CustomerLongClickDialog,
                               customer: CustomerEntry,
                               reloadUi: () -> Unit) = activity.UI {
            verticalLayout {
                if (can(Permission.adm_project_create)) {
                    iconRowLeft(textRes = R.string.createAssociatedProject,
                        iconRes = R.drawable.playlist_plus, tintRes = R.color.accent, tag = "1")
                }

                if (can(Permission.adm_quotation_request_create)) {
                    iconRowLeft(textRes = R.string.createQuotationRequest,
                        iconRes = R.drawable.book_plus, tintRes = R.color.accent, tag = "2")
                }

                if (can(Permission.adm_partners_create)) {
                    iconRowLeft(textRes = R.string.createContactPerson,
                        iconRes = R.drawable.account_plus, tintRes = R.color.accent, tag = "3")
                }

                if (can(Permission.adm_cust_edit)) {
                    iconRowLeft(textRes = R.string.edit,
                        iconRes = R.drawable.pencil, tintRes = R.color.accent, tag = "4")
                }

                if (can(Permission.adm_cust_del)) {
                    // Unlike tags 1–4, the delete action is attached here, where reloadUi is in
                    // scope; linkViews has no reloadUi parameter.
                    autoAccentIconRowLeftPrompt(textRes = R.string.wipe, iconRes = R.drawable.delete,
                        tag = "5", tintRes = R.color.accent) {
                        deleteCustomer(customerLongClickDialog = customerLongClickDialog, activity = activity, customer = customer, reloadUi = reloadUi)
                    }
                }
            }
        }.view


        private fun deleteCustomer(customerLongClickDialog: CustomerLongClickDialog,
                                   activity: Activity,
                                   customer: CustomerEntry,
                                   reloadUi: () -> Unit) {
            // Closes the menu first, so only the non-cancelable, indeterminate progress dialog is
            // visible during the request.
            customerLongClickDialog.dialog.dismiss()
            val progressDialog = MaterialDialog.Builder(activity)
                .content(R.string.customerIsDeleting)
                .autoDismiss(true).progress(true, 0).cancelable(false).show()

            customerLongClickDialog.asyn {
                // Destructuring yields request, response and result. The customer number goes in
                // the path and Prefs.pnr goes in the deleteBy query parameter.
                val (_, response, result) = Fuel.get("v1/addresses/${customer.knr}?deleteBy=${Prefs.pnr}").response()

                // Both the HTTP status and the Fuel result must be successful. Any other outcome
                // shows the toast and leaves the local record untouched.
                if (response.isSuccessful && result is Result.Success) { //Success
                    // This only reports the problem and does not abort: the transaction still runs
                    // if this block is on the main thread.
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                    }
                    // use closes the Realm instance after the block, whether it succeeds or
                    // throws.
                    Realm.getDefaultInstance().use { realm ->
                        if (!realm.isInTransaction) {
                            realm.executeTransaction {
                                // Deletes every stored entry with this knr, so duplicates are
                                // removed too; if none match, nothing happens.
                                realm.where(CustomerEntry::class.java).equalTo("knr", customer.knr)
                                    .findAll().deleteAllFromRealm()
                            }
                        } else {
                            // In this case the local rows are kept, yet reloadUi below still runs.
                            Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                        }
                    }

                    uiThread { reloadUi() }
                } else { //Error
                    uiThread {
                        Toast.makeText(activity, R.string.customerCouldNotBeDeleted, Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs after either branch, so the progress dialog is dismissed on success and on
                // failure.
                uiThread { progressDialog.dismiss() }
            }
        }

        private fun linkViews(dialog: MaterialDialog,
                              customerLongClickDialog: CustomerLongClickDialog,
                              activity: Activity,
                              customer: CustomerEntry): MaterialDialog {
            customerLongClickDialog.dialog = dialog

            // Non-null because init always passes a custom view. Rows are looked up with ?.
            // because createView may have left them out.
            val view = dialog.customView!!

            //Create project
            view.findViewWithTag<View>("1")?.setOnClickListener {
                dialog.dismiss()
                // Passes the customer number as the "knr" extra; the result comes back under
                // RequestCodes.CreateProjectFinished.
                activity.startActivityForResult<CreateProjectActivity>(RequestCodes.CreateProjectFinished, *arrayOf("knr" to customer.knr))
            }

            //Create Quotation-Request
            view.findViewWithTag<View>("2")?.setOnClickListener {
                dialog.dismiss()
                launchFullscreenDialog(activity, DialogState.CreateQuotationRequest(customerNo = customer.knr)) {
                    // The callback value is cast without a check, so any other type throws
                    // ClassCastException. Only a successful API response triggers the refresh.
                    if ((it as CreatedQuotationRequestData).result is ApiResponse.Success) {
                        // Notifies observers of the working-order URI 300 ms later, on the main
                        // looper.
                        onUiThreadMainLooperDelayed(300L) {
                            activity.notifyChange(uri = Contract.WorkingOrderUri)
                        }
                    }
                }
            }

            //Create contact person
            view.findViewWithTag<View>("3")?.setOnClickListener {
                dialog.dismiss()
                activity.startAs(ActivityState.CreateContactPersonState(knr = customer.knr))
            }

            //Edit customer
            view.findViewWithTag<View>("4")?.setOnClickListener {
                dialog.dismiss()
                // customer.type is used as an enum ordinal: 0 maps to the first CustomerType
                // constant, and any value at or past values().size throws.
                activity.startAs(ActivityState.EditCustomerState(knr = customer.knr, type = CustomerType.values()[customer.type]))
            }

            return dialog
        }
    }
}
