/*
 * Shows hour bookings held by EditHoursViewModel, which is created with this screen's Params. Each
 * emission of the view model's events does two things. It records the project and work order of
 * every sequence into bookedWos, and it hands the whole resource to handleHoursResource. A booking
 * returned from the booking editor arrives through onActivityResult and goes to
 * handleCreationOfBooking. The done item starts syncEvents and closes the activity only on
 * success. Back asks for confirmation whenever the view model reports unsynced changes.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmationDialog
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.AnkoContext
import org.joda.time.DateTime
import org.koin.core.parameter.parametersOf

/**
 * The bookings of one day ([Params.AddHours]) or of the own hours ([Params.EditHours]); edits are
 * kept in the session and sent with the done button.
 */
class AddEditHoursListUI(val params: Params) : UI() {

    /**
     * Resolved through bindViewModel with params as the Koin parameter, so the view model is told
     * which of AddHours or EditHours it serves.
     */
    internal val viewModel: EditHoursViewModel by bindViewModel { parametersOf(params) }

    /**
     * Assigned in createView; the event observer and the toolbar callbacks read it, so none of
     * them may run before createView.
     */
    internal lateinit var view: AddEditHoursView

    /**
     * The projects and work orders of the shown bookings, offered in the booking editor.
     */
    internal val bookedWos = mutableSetOf<EventInfo>()

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.workingHours)

        view = AddEditHoursView.instantiate(ui) { handleFabClick() }

        // bookedWos is a set, so a pair seen in several sequences is kept once. Sequences whose
        // toProjectWo is null add nothing. Entries are only added here, never removed.
        viewModel.events.observe(act) { resource ->
            resource.data?.forEach { sequence ->
                sequence.toProjectWo()?.let { bookedWos.add(EventInfo(it, sequence.name.orEmpty())) }
            }
            handleHoursResource(resource)
        }
        // The refresh layout is the root handed to the host, so the whole list sits inside it.
        return view.refreshLayout
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        DoneToolbarItem {
            // Every tap starts a new sync and a new observer on its result. SUCCESS closes the
            // screen. Any status other than LOADING or SUCCESS stops the animation and shows the
            // resource's message, or the generic error text when the message is null.
            viewModel.syncEvents().observe(act) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> view.startRefreshAnimation()
                    Resource.Status.SUCCESS -> {
                        view.stopRefreshAnimation()
                        act.finish()
                    }
                    else -> {
                        view.stopRefreshAnimation()
                        view.showErrorSnackbar(resource.message ?: act.getString(R.string.error))
                    }
                }
            }
        }
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The extra is read for every result, but it is only used when the result is RESULT_OK and
        // the booking is present; all other results go to super.
        val booking = data?.getParcelableExtra<AddEditHoursBooking>(AddEditBookingUI.EXTRA_EDIT_HOURS_ADD_BOOKING)
        if (resultCode == Activity.RESULT_OK && booking != null) handleCreationOfBooking(booking)
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * hasUnsyncedChanges being false or still null both count as nothing to lose and let the
     * default back handling run. If the dialog is dismissed without confirming, the screen stays
     * as it is.
     */
    override fun onBack(context: Context): BackAction {
        // Unsynced changes are only dropped after the user confirms.
        if (viewModel.hasUnsyncedChanges.value != true) return BackAction.SuperOnBackPressed
        ConfirmationDialog.show(act, R.string.editHoursConfirmationDialogTitle) {
            viewModel.discardUnsyncedChanges()
            act.finish()
        }
        return BackAction.Own
    }

    companion object {
        sealed class Params : Parcelable {
            /**
             * Hours of [employeeNo] on [day].
             */
            @Parcelize
            data class AddHours(val day: DateTime, val employeeNo: Long) : Params() {
                /**
                 * Another name for day.
                 */
                val date: DateTime get() = day
            }

            /**
             * The own hours of today.
             */
            @Parcelize
            object EditHours : Params()
        }
    }
}
