/*
 * Lists time bookings, one per team member, and lets the user pick a member to edit that member's
 * booking on a separate screen. The edited booking comes back through onActivityResult and
 * replaces that member's entries in the view model's timeBookings. buildContents turns each
 * booking into a two-line entry, and the observer in createView rebuilds the list on every change.
 * The done toolbar action asks for confirmation, then returns the view model's adjustedBooking
 * list as the activity result.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter.Content
import de.velnenia.scaffolding.app.ui.adapters.list.TwoLinesTextAdapter
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import de.velnenia.scaffolding.app.ui.addEdithours.list.EventInfo
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmationDialog
import de.velnenia.scaffolding.app.utilities.extensions.contains
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createRecyclerView
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.linearLayout
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SelectMemberToAdjustTimeUI(private val params: Params) : UI() {
    private val workStr by lazy { string(R.string.workStatus) }
    private val pauseStr by lazy { string(R.string.pauseStatus) }
    private val travelStr by lazy { string(R.string.editHoursTravelStatus) }

    /**
     * The view model is created with the current booking as its parameter.
     */
    private val viewModel: SelectMemberToAdjustTimeVM by bindViewModel {
        parametersOf(params.currentBooking)
    }

    private fun buildContents(
        list: List<AddEditHoursBooking>,
    ) = list.map { booking ->
        val travelTo: String? = booking.travelRange?.timeSpan
        val travelBack: String? = booking.travelBackRange?.timeSpan
        val workTime: String = booking.timeRange.timeSpan

        // Builds up to three lines: a travel-to line only when travelRange is set, a work line
        // that gets a pause suffix only when pauseRange1 is set, and a travel-back line only when
        // travelBackRange is set. With no travel and no pause, the result is just the work line
        // with a trailing newline, which is trimmed below.
        val info: String =
            "${if (booking.travelRange != null) "$travelTo (${booking.travelRange}) $travelStr\n" else ""}" +
                    "${if (booking.pauseRange1 == null) "$workTime (${booking.timeRange}) $workStr\n"
                    else "$workTime (${booking.timeRange}) $workStr ($pauseStr ${booking.pauseRange1})\n"}" +
                    (travelBack?.let { "$it (${booking.travelBackRange}) $travelStr\n" }.orEmpty())

        // The title is the first component of the first team entry, and adjustMember matches on it
        // later. first() throws on an empty team.
        Content(
            booking.team.first().first,
            info.trimEnd('\n'),
            booking,
            false,
        )
    }

    private fun adjustMember(content: Content<AddEditHoursBooking>) {
        // Searches the first team entry of every booking for one whose first component equals the
        // tapped title. If two members share that title, the first match wins.
        val pnrNameIdTriple = viewModel.timeBookings.value?.map { it.team[0] }
            ?.find { it.first == content.text }
        if (pnrNameIdTriple == null) {
            Timber.d("Employee with name = ${content.text} could not be found ")
            return
        }

        // Reuse an already adjusted booking of this member, else start from the current booking
        val existingBooking =
            viewModel.adjustedBooking.find { list -> list.team == listOf(pnrNameIdTriple) }

        // When this member has no adjusted booking yet, the current booking is copied and narrowed
        // to this single member.
        val currentUserBooking =
            existingBooking ?: params.currentBooking.copy(team = listOf(pnrNameIdTriple))
        // Driver ids are kept only when they list exactly this member's second component.
        // Otherwise they are cleared, and the co-driver ids below follow the same rule.
        val driverIds = currentUserBooking.driverIds?.takeIf { list ->
            list.size == 1 && list[0] == pnrNameIdTriple.second
        }
        val coDriverIds = currentUserBooking.coDriverIds?.takeIf { list ->
            list.size == 1 && list[0] == pnrNameIdTriple.second
        }

        val adjustedBooking =
            currentUserBooking.copy(driverIds = driverIds, coDriverIds = coDriverIds)
        val editParams = AddEditBookingUI.Params.EditMemberBookingParams(
            adjustedBooking,
            params.bookedWos,
        )

        // Opens the edit screen. A returned booking is expected back in onActivityResult.
        act.startAs(ActivityState.AddEditHoursState(editParams))
    }

    private fun addBookingFromResult(intent: Intent?) {
        // Access the global ViewModels current list
        val currentList: List<AddEditHoursBooking> = viewModel.timeBookings.value ?: return

        // A missing intent or extra leaves the list unchanged.
        val newBooking =
            intent?.getParcelableExtra<AddEditHoursBooking>(AddEditBookingUI.EXTRA_EDIT_HOURS_ADD_BOOKING)
                ?: return

        // Remove any list entries that have the same team member as the new booking
        val filteredList = currentList.filterNot { booking ->
            booking.team.contains(newBooking.team[0])
        }

        // The new booking is appended, so the edited member moves to the end of the list.
        // postValue makes the observer in createView rebuild the entries.
        val newList = filteredList + newBooking
        viewModel.timeBookings.postValue(newList)
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = listOf(
        DoneToolbarItem {
            // The result is set only after the user confirms. The list is copied into an ArrayList
            // so it can be stored as an intent extra.
            ConfirmationDialog.show(act, R.string.selectMemberToAdjustTimeToolbar) {
                act.setResult(Activity.RESULT_OK, intentOf {
                    putExtra(RESULT_EXTRA, ArrayList(viewModel.adjustedBooking))
                })
                act.finish()
            }
        },
    )

    override fun createView(ui: AnkoContext<MainActivity>): View {
        ui.setToolbarTitle(R.string.selectMemberToAdjustTimeToolbar)

        return ui.linearLayout {
            val recycler = createRecyclerView(ui.owner)
            recycler.show()
            val adapter = TwoLinesTextAdapter(
                emptyList<Content<AddEditHoursBooking>>(),
                true,
            ) { content ->
                when {
                    // An entry whose team includes the signed-in user's pnr shows a snackbar
                    // instead of opening the edit screen.
                    content.item.team.contains { it.second == Prefs.pnr } -> {
                        Snackbar.make(
                            this,
                            R.string.teamLeaderCannotBeSelectedInAdjustMemberUI,
                            Snackbar.LENGTH_SHORT,
                        ).apply { show() }
                    }
                    else -> adjustMember(content)

                }
            }

            recycler.layoutManager = LinearLayoutManager(ui.ctx)
            recycler.adapter = adapter
            // The observer is tied to the activity's lifecycle, and each emission replaces all
            // adapter contents.
            viewModel.timeBookings.observe(act) { bookings ->
                adapter.update(buildContents(bookings))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            AddEditBookingUI.EDIT_HOURS_ADD_BOOKING -> {
                // Cancelled or failed edits are ignored.
                if (resultCode != Activity.RESULT_OK) return
                addBookingFromResult(intent)
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    companion object {
        /**
         * Key under which the confirmed adjusted bookings are returned.
         */
        const val RESULT_EXTRA = "timeData"

        const val STATE_EXTRA = "inputTimeData"

        /**
         * Parcelable so the screen's parameters can travel with the activity state.
         */
        @Parcelize
        data class Params(
            val currentBooking: AddEditHoursBooking,
            val bookedWos: List<EventInfo>,
        ) : Parcelable
    }
}
