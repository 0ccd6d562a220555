/*
 * Runs the fullscreen dialog for creating a quotation request. createView sets the title, builds
 * the form and, when a customer number was given, loads that customer from Realm in an asyn block
 * and prefills the form on the UI thread. The toolbar's done item checks the required fields,
 * passes the form and the current employee's name to uploadQuotationRequest off the main thread,
 * and stores any returned record. It then closes the dialog with a success or error ApiResponse.
 * views and fullAct are lateinit and set in createView, so the done action depends on createView
 * having run first.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.view.View
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.uploadQuotationRequest
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.uiThread

class CreateQuotationRequestUi(state: DialogState.CreateQuotationRequest) : UI() {

    internal lateinit var views: CreateEditQuotationRequestViews
    lateinit var fullAct: FullscreenDialogActivity
    /**
     * -1 marks "no customer given"; prefillUi skips loading in that case.
     */
    val customerNo: Int = state.customerNo ?: -1

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(createDoneItem(this, act))

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        fullAct = ui.owner
        ui.setToolbarTitle(R.string.createQuotationRequest)
        views = ui.createViews()
        prefillUi()
        return views.root
    }

    private fun prefillUi() {
        if(customerNo != -1) {
            asyn {
                // The !! throws inside the background block when no customer matches the number.
                // The Realm instance is closed by use once the lookup returns.
                val customerEntry = Realm.getDefaultInstance().use { CustomerEntry.fetchByKnr(customerNo.toLong(), it) }!!
                // The form may only be touched on the UI thread, so prefilling is posted there.
                uiThread {
                    views.prefillWithCustomer(customerEntry)
                }
            }
        }
    }
}

/**
 * Top-level builder that takes the UI instance so the action can reach its views and fullAct.
 */
private fun createDoneItem(ui: CreateQuotationRequestUi, activity: FullscreenDialogActivity): RegularToolbarItem =
    RegularToolbarItem(R.string.done, R.drawable.check) {
        if(ui.views.hasRequiredFields()) {
            // Shown before the background work and dismissed on both the success and the failure
            // path.
            val progress = createProgressDialog(string(R.string.uploadingChanges), activity)
            ui.asyn {
                val employeeName = Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(Prefs.pnr, it) }
                val newce = uploadQuotationRequest(ui.views, employeeName)
                // A null result means the upload failed; only a non-null record is written
                // locally.
                if(newce != null) {
                    newce.insertOrUpdate()
                }
                uiThread {
                    progress.dismiss()
                    if (newce == null) {
                        showSnackbar(activity, R.string.errorCreatingQuotationRequest)
                        // Failure still closes the dialog, handing the caller an error response
                        // instead of an id.
                        ui.fullAct.done(
                            CreatedQuotationRequestData(
                                ApiResponse.error("")
                            )
                        )
                    } else {
                        Toast.makeText(activity, R.string.successCreatingQuotationRequest, Toast.LENGTH_SHORT).show()
                        ui.fullAct.done(
                            CreatedQuotationRequestData(
                                ApiResponse.success(
                                    newce.id.toLong()
                                )
                            )
                        )
                    }
                }
            }
        } else {
            // Nothing is uploaded and the dialog stays open.
            showSnackbar(activity, R.string.fillRequiredForms)
        }
    }
