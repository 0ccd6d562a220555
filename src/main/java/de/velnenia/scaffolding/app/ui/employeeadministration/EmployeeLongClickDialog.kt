/*
 * Shows a long-press action dialog for one employee: an Anko view inside a MaterialDialog with
 * rows to invite, promote to admin, edit and finish the contract. Which rows appear depends on the
 * register token, the current user's permission and admin flag, and the contract state. The init
 * block builds the view first and only then stores the built dialog in the lateinit field, so each
 * row's click handler can dismiss it before opening the next step. Promotion and contract
 * finishing run their network call through asyn off the main thread. Back on the UI thread they
 * dismiss a progress dialog and either call reloadUi with the employee's pnr or show an API error
 * toast.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration

import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.finishContractOnDate
import de.velnenia.scaffolding.app.network.transferAdminRights
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.InviteEmployeeDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.loadImageUri
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.iconRowLeft
import de.velnenia.scaffolding.app.utilities.views.SquareRatioPhotoView

import io.realm.Realm

import kotlin.io.use

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.UI
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.joda.time.DateTime

class EmployeeLongClickDialog(e: EmployeeEntry, act: AppCompatActivity, reloadUi: (Long) -> Unit) {

    /**
     * Assigned only in showDialog after the view is built. The click handlers can read it because
     * clicks can only arrive after init has finished and the dialog is shown.
     */
    private lateinit var dialog: MaterialDialog

    init {
        val view = createView(act, this, e, reloadUi, e.profilePictureUrl.orNullIfBlank())

        MaterialDialog.Builder(act)
            .title(e.firstName + " " + e.lastName)
            .customView(view, false)
            .showDialog(this)
    }

    private fun createView(
        act: AppCompatActivity,
        owner: EmployeeLongClickDialog,
        employee: EmployeeEntry,
        reloadUi: (Long) -> Unit,
        imageUrl: String?
    ) = act.UI {
        scrollView {

            verticalLayout {

                // The photo and a 12dp spacer are added only for a non-blank URL. The image itself
                // is loaded at the end, after all rows exist.
                val photoView = if (imageUrl != null) {
                    val photo = customView<SquareRatioPhotoView> {}.lparams(matchParent, wrapContent)
                    view {}.lparams(matchParent, dip(12))
                    photo
                } else null

                // Visible only while the employee still has a non-blank register token and the
                // current user holds adm_app_conf.
                iconRowLeft(R.string.inviteMember, iconRes = R.drawable.share_variant, tintRes = R.color.accent) {
                    owner.dialog.dismiss()
                    InviteEmployeeDialog(act, employee)
                }.showIf(employee.registerToken.isNotBlank() && can(Permission.adm_app_conf))

                val promoteRow = iconRowLeft(R.string.promoteToAdmin, iconRes = R.drawable.star, tintRes = R.color.accent) {
                    owner.dialog.dismiss()
                    // Asks for confirmation with the actionNotUndoable text, and only the OK
                    // button goes on to promoteToAdmin.
                    MaterialDialog.Builder(ctx)
                        .content(R.string.actionNotUndoable)
                        .onPositive_(android.R.string.ok) { promoteToAdmin(act, owner, employee, reloadUi) }
                        .negativeText(android.R.string.cancel)
                        .showSafe()
                }
                // Visible only if the stored entry for the logged-in pnr from Prefs is an admin. A
                // missing entry counts as not admin, and use closes the Realm instance after the
                // lookup.
                promoteRow.showIf(
                    Realm.getDefaultInstance().use { realm ->
                        EmployeeEntry.fetchByPnr(Prefs.pnr, realm)?.isAdmin ?: false
                    }
                )

                iconRowLeft(R.string.edit, iconRes = R.drawable.pencil, tintRes = R.color.accent) {
                    owner.dialog.dismiss()
                    // Opens the edit form keyed by the employee's pnr, with the three string
                    // fields empty. The result is cast to CreateEditEmployeeData, and reloadUi
                    // runs only when it carries a non-null employee.
                    act.launchFullscreenDialog(DialogState.CreateEditEmployee("", "", "", employee.pnr)) {
                        val editedEmployee = (it as CreateEditEmployeeData).employee
                        if (editedEmployee != null) reloadUi(editedEmployee.pnr)
                    }
                }

                // Visible only when a most recent contract id exists and validUntil is not earlier
                // than today, with today converted to the ServerDay format for the comparison.
                iconRowLeft(R.string.finishContract, iconRes = R.drawable.account_remove, tintRes = R.color.accent) {
                    owner.dialog.dismiss()
                    showDatePicker(act, owner, employee, reloadUi)
                }.showIf(employee.mostRecentContractId != null && employee.validUntil >= DateTime.now().convert(DisplayOption.ServerDay))


                photoView?.loadImageUri(imageUrl?.toUri())
            }
        }
    }.view

    private fun showDatePicker(
        act: AppCompatActivity,
        owner: EmployeeLongClickDialog,
        employee: EmployeeEntry,
        reloadUi: (Long) -> Unit
    ) {
        val now = DateTime.now()
        // The picker preselects today and expects a zero-based month while Joda's monthOfYear runs
        // 1 to 12, so March (3) is passed as 2.
        val dpd = DatePickerDialog.newInstance(
            { _, year, month, day -> onDateSet(act, owner, employee, reloadUi, year, month, day) }
            , now.year, now.monthOfYear - 1, now.dayOfMonth
        )
        dpd.show(act.supportFragmentManager, "dpd")
    }

    private fun onDateSet(
        act: AppCompatActivity,
        owner: EmployeeLongClickDialog,
        employee: EmployeeEntry,
        reloadUi: (Long) -> Unit,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Adds one to undo the zero-based month from the picker, so month 2 becomes 3 before
        // parsing. The parsed date is then converted to ServerDay form for the request.
        val date = DateTime.parse("$year-${month + 1}-$day")
        finishContract(act, owner, employee, reloadUi, date.convert(DisplayOption.ServerDay))
    }

    private fun MaterialDialog.Builder.showDialog(dialog: EmployeeLongClickDialog) {
        build().apply {
            // The field is set before show() so that click handlers can dismiss this dialog.
            dialog.dialog = this
            show()
        }
    }

    private fun promoteToAdmin(
        act: AppCompatActivity,
        dialog: EmployeeLongClickDialog,
        employee: EmployeeEntry,
        reloadUi: (Long) -> Unit
    ) {
        // Created before the background work starts and dismissed in both the success and the
        // failure branch.
        val progressDialog = createProgressDialog(R.string.uploadingChanges.s(), act)

        dialog.asyn {
            val success = transferAdminRights(employee.pnr)
            // On success only, the local permission groups swap: the current user gets 0 and the
            // promoted employee gets 1. runBlocking makes the background thread wait for both
            // updates before the UI callback runs.
            if (success) runBlocking {
                EmployeeEntry.changePermissionGroupId(Prefs.pnr, 0)
                EmployeeEntry.changePermissionGroupId(employee.pnr, 1)
            }

            // Dismissing dialogs, reloading and showing toasts touch views, so they run on the UI
            // thread.
            uiThread {
                if (success) {
                    progressDialog.dismiss()
                    reloadUi(employee.pnr)
                } else {
                    progressDialog.dismiss()
                    act.toast(R.string.apiError)
                }
            }
        }
    }

    private fun finishContract(
        act: AppCompatActivity,
        dialog: EmployeeLongClickDialog,
        employee: EmployeeEntry,
        reloadUi: (Long) -> Unit,
        date: String
    ) {
        val progressDialog = createProgressDialog(R.string.finishContract.s(), act)

        dialog.asyn {
            // The !! relies on the finish-contract row being shown only when mostRecentContractId
            // is non-null.
            val success = finishContractOnDate(employee.pnr, employee.mostRecentContractId!!, date)
            uiThread {
                if (success) {
                    progressDialog.dismiss()
                    reloadUi(employee.pnr)
                } else {
                    progressDialog.dismiss()
                    act.toast(R.string.apiError)
                }
            }
        }

    }
}
