/*
 * Edits an existing quotation request in a fullscreen dialog. createView builds the shared form
 * and starts prefillUi. On a background thread, prefillUi copies the request out of Realm and
 * resolves its customer and employee names, then fills the form on the UI thread. The done item
 * reads request and views, so it depends on that load having run. It then validates the form,
 * uploads in the background, stores the returned entry locally and closes the dialog with a
 * success result.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.view.View
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.editQuotationRequest
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import io.realm.Realm

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.uiThread

/**
 * Fullscreen dialog for editing a stored quotation request; the form is the one of
 * [CreateQuotationRequestUi], filled from the request with the given id.
 */
class EditQuotationRequestUi(state: DialogState.EditQuotationRequest) : UI() {

    internal lateinit var views: CreateEditQuotationRequestViews
    /**
     * Set on the background thread in prefillUi; it is an unmanaged copy, so it stays readable
     * after the Realm instance is closed.
     */
    lateinit var request: QuotationRequestEntry
    private val requestId = state.requestId

    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> = listOf(createDoneItem(this, act))

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        ui.setToolbarTitle(R.string.edit)
        // No default date or status: the fields are filled from the stored request.
        views = ui.createViews(showLoadingScreen = false)
        // Called after views is assigned, because the UI-thread step of the load writes into it.
        prefillUi(ui)
        return views.root
    }

    private fun prefillUi(ui: AnkoContext<FullscreenDialogActivity>) {
        asyn {
            // The names are resolved inside the Realm block; the !! throws if no request has this id.
            val (entry, customer, responsibleName, technicalName) = Realm.getDefaultInstance().use { realm ->
                val entry = realm.copyFromRealm(
                    realm.where(QuotationRequestEntry::class.java).equalTo("id", requestId).findFirst()!!
                )
                // A pair of customer number and search name; it is null when the request has no
                // customer number or no customer is stored under it.
                val customer = entry.customerNo?.let { CustomerEntry.fetchByKnr(it, realm) }
                    ?.let { it.knr to it.searchName }
                val responsibleName = entry.responsibleEmployeeNo?.let { EmployeeEntry.fetchNameSafe(it, realm) }
                val technicalName = entry.technicalContactKey?.let { EmployeeEntry.fetchNameSafe(it, realm) }
                // Packed into a List<Any?> so that four values can leave the use block and be
                // destructured; the casts below restore their types.
                listOf(entry, customer, responsibleName, technicalName)
            }
            request = entry as QuotationRequestEntry
            uiThread {
                ui.setToolbarSubtitle("${request.id} ${request.objectDescription}")
                @Suppress("UNCHECKED_CAST")
                views.updateWithQuotationRequest(request, customer as Pair<Long, String>?, responsibleName as String?, technicalName as String?)
            }
        }
    }
}

/**
 * The done button checks the required fields, then uploads the changes in the background; the
 * dialog closes only when the upload succeeded.
 */
private fun createDoneItem(ui: EditQuotationRequestUi, activity: FullscreenDialogActivity): RegularToolbarItem =
    RegularToolbarItem(R.string.done, R.drawable.check) {
        // Checked first, so an incomplete form only shows a snackbar and never opens the progress
        // dialog.
        if (ui.views.hasRequiredFields()) {
            val progress = createProgressDialog(string(R.string.uploadingChanges), activity)
            ui.asyn {
                // The editor's name comes from the employee number kept in Prefs.pnr.
                val employeeName = Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(Prefs.pnr, it) }
                // A null result marks a failed upload; otherwise the result is written to Realm
                // and the dialog closes.
                val edited = editQuotationRequest(ui.request, ui.views, employeeName)
                edited?.insertOrUpdate()
                uiThread {
                    progress.dismiss()
                    if (edited == null) {
                        showSnackbar(activity, R.string.errorCreatingQuotationRequest)
                    } else {
                        Toast.makeText(activity, R.string.successCreatingQuotationRequest, Toast.LENGTH_SHORT).show()
                        ui.act.done(SemanticFullscreenDialogData(SemanticResult.Success))
                    }
                }
            }
        } else {
            showSnackbar(activity, R.string.fillRequiredForms)
        }
    }
