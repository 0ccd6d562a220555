/*
 * Drives the screen for entering or editing one hours booking. It binds a view model built from
 * the screen's Params and use cases, mirrors each of the view model's LiveData fields into
 * AddEditBookingViews, and writes row taps back into those fields through pickers and dialogs. The
 * Done toolbar item checks that the set times run in order, asks for confirmation and returns the
 * booking as the activity result. The team-adjust row first validates the required rows, then
 * opens a member selection screen; its result trims the team and finishes the same way. Params
 * decides which rows stay editable and how back handles changes.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.addEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditBookingViews
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBookingUseCases
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursVM
import de.velnenia.scaffolding.app.ui.addEdithours.FetchActiveEmployeesUseCase
import de.velnenia.scaffolding.app.ui.addEdithours.FetchBookablesUseCase
import de.velnenia.scaffolding.app.ui.addEdithours.FetchTasksUseCase
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI.TimeInputType.*
import de.velnenia.scaffolding.app.ui.addEdithours.list.EventInfo
import de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust.SelectMemberToAdjustTimeUI
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmationDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineMultiSelectDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineTextDialog
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.enableIf
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.update
import de.velnenia.scaffolding.app.utilities.toHumanDateNoAbbrevs
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.showInputDialog
import de.velnenia.scaffolding.app.views.IconRowView
import org.jetbrains.anko.AnkoContext
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Screen whose behaviour depends on which Params variant it was started with: the variant sets the
 * toolbar title, the booking date, the editable rows and the back handling.
 */
class AddEditBookingUI(
    val params: Params,
) : UI() {
    /**
     * Fixed once from params; every time picker opened in onRowClicked is given this date.
     */
    private val date: DateTime = params.date
    /**
     * Bound lazily with the screen's params and a fresh set of use cases; the bookables use case
     * gets its two repositories from the activity's Koin container.
     */
    private val viewModel: AddEditHoursVM by bindViewModel {
        parametersOf(
            params,
            AddEditHoursBookingUseCases(
                tasks = FetchTasksUseCase(),
                bookables = FetchBookablesUseCase(
                    woRepo = act.get<WorkingOrderRepository>(),
                    projectRepo = act.get<ProjectRepository>(),
                ),
                activeEmployees = FetchActiveEmployeesUseCase(),
            )
        )
    }

    override fun onViewCreated(
        act: MainActivity,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(act, savedInstanceState)
        viewModel.selectedTravelStart.observe(act, Observer(views::onStartTravelChanged))
        viewModel.selectedTravelBackStart.observe(act, Observer(views::onStartTravelBackChanged))
        // LiveData hands a new observer the current value straight away, so the first callback is
        // treated as restoring state and must not clear a preset co-driver; every later callback
        // is a real change.
        var initialDriverValue = true
        viewModel.selectedDriver.observe(act, Observer {
            onSelectedDriverChanged(initialDriverValue, it)
            initialDriverValue = false
        })
        viewModel.selectedCoDriver.observe(
            act,
            Observer(
                views::onCoDriverChanged,
            ),
        )
        viewModel.selectedStartPauseTime.observe(act, Observer(views::onPauseStartChanged1))
        viewModel.selectedEndPauseTime.observe(act, Observer(views::onPauseEndChanged1))
        viewModel.selectedStartPauseTime2.observe(act, Observer(views::onPauseStartChanged2))
        viewModel.selectedEndPauseTime2.observe(act, Observer(views::onPauseEndChanged2))
        viewModel.selectedStartPauseTime3.observe(act, Observer(views::onPauseStartChanged3))
        viewModel.selectedEndPauseTime3.observe(act, Observer(views::onPauseEndChanged3))
        viewModel.selectedComment.observe(act, Observer(views::onCommentChanged))
        viewModel.selectedBookable.observe(act, Observer(views::onBookableChanged))
        viewModel.selectedTask.observe(act, Observer(views::onTaskChanged))
        viewModel.selectedStartTime.observe(act, Observer(views::onStartTimeChanged))
        viewModel.selectedEndTime.observe(act, Observer(views::onEndTimeChanged))
        // Same first-callback rule as for drivers: the initial team delivery keeps any preset
        // driver and co-drivers, while later team changes clear them.
        var initialValue = true
        viewModel.selectedEmployees.observe(act, Observer {
            onSelectedEmployeesChanged(initialValue, it)
            initialValue = false
        })
    }

    /**
     * Pushes the new team to the views and, on any change after the first delivery, clears both
     * driver lists so they cannot name people who left the team.
     */
    private fun onSelectedEmployeesChanged(
        initialValue: Boolean,
        it: List<EmployeeEntry>?,
    ) {
        when (initialValue) {
            false -> {
                // only reset when not initial subscription.
                viewModel.selectedDriver.postValue(null)
                viewModel.selectedCoDriver.postValue(null)
            }
            else -> {}
        }

        views.onTeamChanged(it)
    }

    /**
     * A changed driver list clears the co-drivers, since the co-driver dialog offers only team
     * members who are not drivers and an old choice could now overlap. The first delivery is
     * exempt.
     */
    private fun onSelectedDriverChanged(
        initialDriverValue: Boolean,
        employees: List<EmployeeEntry>?,
    ) {
        when (initialDriverValue) {
            false -> {
                viewModel.selectedCoDriver.postValue(null)
            }
            else -> {}
        }

        views.onDriverChanged(employees)
    }

    /**
     * Reads the booking as the view model builds it now and returns it with RESULT_OK under
     * EXTRA_EDIT_HOURS_ADD_BOOKING. Both the Done confirmation and the adjusted-times path end
     * here.
     */
    fun finishWithBooking() {
        val booking = viewModel.getBooking()
        val intent = intentOf {
            putExtra(EXTRA_EDIT_HOURS_ADD_BOOKING, booking)
        }
        act.setResult(Activity.RESULT_OK, intent)
        act.finish()
    }

    /**
     * Only RESULT_OK for SelectMemberEditTime is acted on; a cancelled member screen leaves this
     * one open and unchanged, and other request codes go to the base class.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when (requestCode) {
            RequestCodes.SelectMemberEditTime -> when (resultCode) {
                Activity.RESULT_OK -> {
                    applyAdjustedTimes(data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Team members whose times were adjusted separately are removed from the main booking. For
     * example, if the returned bookings name members 12 and 15 and the team is 12, 15 and 20, the
     * team becomes just 20 before finishing.
     */
    private fun applyAdjustedTimes(data: Intent?) {
        val adjustedTimes = data?.getParcelableArrayListExtra<AddEditHoursBooking>(SelectMemberToAdjustTimeUI.RESULT_EXTRA)
        val newTeam = viewModel.selectedEmployees.value?.filter { employeeEntry ->
            val excludedEmployeeIds = adjustedTimes
                ?.flatMap {
                    // Takes the first component of each team entry of an adjusted booking and
                    // converts it to Long, so it can be compared with EmployeeEntry.pnr.
                    it.team.map { (pnr) -> pnr.toLong() }
                }
                .orEmpty()
            excludedEmployeeIds.contains(employeeEntry.pnr).not()
        }
        // Set synchronously rather than posted, so getBooking in finishWithBooking below already
        // sees the reduced team.
        viewModel.selectedEmployees.value = newTeam
        // Replaced, not appended; missing result data leaves the team as it was and stores an
        // empty list.
        viewModel.adjustedTimeEvents.update(adjustedTimes?.toList().orEmpty())

        finishWithBooking()
    }

    /**
     * Compares each set time with the next one in collectTimeFields order and flags both fields of
     * a pair that does not strictly increase. For example, a start of 8:00, pause at 12:00 to
     * 11:30 and an end of 16:00 give the pairs (8:00,12:00), (12:00,11:30) and (11:30,16:00); only
     * the middle pair fails, so both pause fields are returned. Equal neighbours fail too, and a
     * field can appear twice when both of its pairs fail.
     */
    private fun findOverlappingTimes(inputs: List<TimeInputField>): List<TimeInputField> = inputs.windowed(2)
        .filter { it.first().value >= it.last().value }
        .flatten()

    /**
     * Marks the row of each flagged time as erroneous and shows one toast for the whole check.
     * Earlier markers are not cleared here.
     */
    private fun showOverlappingTimes(inputs: List<TimeInputField>) {
        inputs.forEach { (type) ->
            val view = when (type) {
                TRAVEL_TO -> views.startTravel
                START -> views.startTimeView
                PAUSE1_START -> views.startPauseTimeView1
                PAUSE1_END -> views.endPauseTimeView1
                PAUSE2_START -> views.startPauseTimeView2
                PAUSE2_END -> views.endPauseTimeView2
                PAUSE3_START -> views.startPauseTimeView3
                PAUSE3_END -> views.endPauseTimeView3
                TRAVEL_FROM -> views.startTravelBack
                END -> views.endTimeView
                else -> null
            }
            if (view != null) {
                showRowError(view)
            }
        }
        Toast.makeText(act, R.string.editHoursOverlappingTimes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Marks failed requirements and clears the error with null on passed ones, so rows fixed since
     * the last attempt lose their marker.
     */
    private fun showRequirementErrors(it: List<RequirementWithView>) {
        it.forEach { (hasValidInput, view) ->
            val rowBody = view.rowBody
            rowBody.error = when (hasValidInput) {
                false -> ""
                else -> null
            }
        }
    }

    private fun showRowError(view: IconRowView) {
        val rowBody = view.rowBody
        rowBody.error = ""
    }

    /**
     * Order here is the required chronological order that findOverlappingTimes checks. Unset times
     * drop out, so for example a missing pause 2 makes pause 1's end be compared directly with
     * pause 3's start.
     */
    private fun collectTimeFields(): List<TimeInputField> =
        listOfNotNull(
            viewModel.selectedTravelStart.value?.let { TimeInputField(TRAVEL_TO, it) },
            viewModel.selectedStartTime.value?.let { TimeInputField(START, it) },
            viewModel.selectedStartPauseTime.value?.let { TimeInputField(PAUSE1_START, it) },
            viewModel.selectedEndPauseTime.value?.let { TimeInputField(PAUSE1_END, it) },
            viewModel.selectedStartPauseTime2.value?.let { TimeInputField(PAUSE2_START, it) },
            viewModel.selectedEndPauseTime2.value?.let { TimeInputField(PAUSE2_END, it) },
            viewModel.selectedStartPauseTime3.value?.let { TimeInputField(PAUSE3_START, it) },
            viewModel.selectedEndPauseTime3.value?.let { TimeInputField(PAUSE3_END, it) },
            viewModel.selectedTravelBackStart.value?.let { TimeInputField(TRAVEL_FROM, it) },
            viewModel.selectedEndTime.value?.let { TimeInputField(END, it) },
        )

    /**
     * Stays null until createdMenu runs, so updateDoneMenuItem does nothing before then.
     */
    private var menuItem: MenuItem? = null
    /**
     * Single Done item. It finishes only after the time order check passes and the user confirms;
     * otherwise the offending rows are marked and the screen stays open.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
            DoneToolbarItem(
                click = {
                    val timeFields = collectTimeFields()
                    val overlappingTimes = findOverlappingTimes(timeFields)
                    if (overlappingTimes.isEmpty()) {
                        ConfirmationDialog.show(
                            activity,
                            R.string.editHoursConfirmationDialogTitle,
                            onPositive = {
                                finishWithBooking()
                            }
                        )
                    } else {
                        showOverlappingTimes(overlappingTimes)
                    }
                }
            )
        )
    }

    /**
     * A new booking is left without a prompt. For the edit variants, the current booking is
     * compared with the data the screen was opened with; any difference opens the discard dialog
     * and consumes the back press.
     */
    override fun onBack(context: Context): BackAction =
        when (params) {
            is Params.AddHoursBookingParams -> {
                BackAction.SuperOnBackPressed
            }
            is Params.AddEditBookingParams -> {
                // If both the prepopulated data and getBooking are null, they count as equal and
                // back proceeds without a prompt.
                when (viewModel.getBooking() == params.prePopulatedData) {
                    true -> BackAction.SuperOnBackPressed
                    false -> confirmDiscard().let { BackAction.Own }
                }
            }
            is Params.EditMemberBookingParams -> {
                when (viewModel.getBooking() == params.prePopulatedData) {
                    true -> BackAction.SuperOnBackPressed
                    false -> confirmDiscard().let { BackAction.Own }
                }
            }
        }

    /**
     * Confirming finishes the activity without setting a result, so the edits are dropped;
     * cancelling only closes the dialog.
     */
    private fun confirmDiscard() {
        MDialog.create(act) {
            titleRes { R.string.selectSubProjectDialogTitle }
            onPositive(integer = R.string.discard) { act.finish() }
            onNegative(integer = R.string.cancel)
        }
    }

    /**
     * Assigned in createView; the observers set up in onViewCreated and every dialog and
     * validation step use it, so createView must have run first.
     */
    private lateinit var views: AddEditBookingViews

    override fun createdMenu(
        items: List<MenuItem>,
        activity: MainActivity,
    ) {
        super.createdMenu(items, activity)
        // createMenu returns exactly one item, so index 0 is the Done item.
        menuItem = items[0]
        // Keeps Done enabled only while the view model reports the input as valid.
        viewModel.isValidInput.observe(act, Observer {
            updateDoneMenuItem(it)
        })
    }

    private fun updateDoneMenuItem(it: Boolean) {
        menuItem?.enableIf(it)
    }

    /**
     * Builds the rows for the Params variant, then sets the title from the variant and the
     * subtitle from its date.
     */
    override fun createView(ui: AnkoContext<MainActivity>): View {
        views = when (params) {
            is Params.AddHoursBookingParams,
            is Params.AddEditBookingParams,
            -> {
                // default case, both should be editable
                AddEditBookingViews.instantiate(
                    ui = ui,
                    onRowClicked = ::onRowClicked,
                    onRowLongClicked = ::onRowLongClicked,
                )
            }
            is Params.EditMemberBookingParams -> {
                // a member can't change wo or team
                AddEditBookingViews.instantiate(
                    ui = ui,
                    onRowClicked = ::onRowClicked,
                    onRowLongClicked = ::onRowLongClicked,
                ).apply {
                    // A member booking keeps only its times and comment editable: per-member
                    // adjustment and driver selection are hidden, and the bookable and team rows
                    // are disabled.
                    membersTimeAdjustView.hide()
                    bookableView.isEnabled = false
                    teamView.isEnabled = false
                    selectedDriver.hide()
                    selectedCoDrivers.hide()
                }
            }
        }
        ui.setToolbarTitle(params.title)
        ui.setToolbarSubtitle(params.date.toHumanDateNoAbbrevs())
        return views.root
    }

    /**
     * Routes a row tap by view id. Time rows open a picker that writes straight into the matching
     * view-model field for this screen's date, and ids not listed are ignored. The team-adjust row
     * validates before anything is opened.
     */
    private fun onRowClicked(it: Int) {
        when (it) {
            R.id.membersTimeAdjust -> submitBooking()
            R.id.comment -> showCommentDialog()
            R.id.bookable -> showBookableDialog()
            R.id.task -> showTaskDialog()
            R.id.team -> AddEditBookingViews.showEmployeeDialog(viewModel.employees.value, viewModel.selectedEmployees, act)
            R.id.driver -> showDriverDialog()
            R.id.coDrivers -> showCoDriverDialog()
            R.id.travelStart -> AddEditBookingViews.showTimePicker(
                viewModel.selectedTravelStart,
                titleRes = R.string.startTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.startTime -> AddEditBookingViews.showTimePicker(
                viewModel.selectedStartTime,
                titleRes = R.string.startTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )

            R.id.endTime -> AddEditBookingViews.showTimePicker(
                viewModel.selectedEndTime,
                titleRes = R.string.endTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )

            R.id.pauseStartTime1 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedStartPauseTime,
                titleRes = R.string.startTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.pauseEndTime1 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedEndPauseTime,
                titleRes = R.string.endTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.pauseStartTime2 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedStartPauseTime2,
                titleRes = R.string.startTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.pauseEndTime2 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedEndPauseTime2,
                titleRes = R.string.endTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.pauseStartTime3 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedStartPauseTime3,
                titleRes = R.string.startTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.pauseEndTime3 -> AddEditBookingViews.showTimePicker(
                viewModel.selectedEndPauseTime3,
                titleRes = R.string.endTime,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
            R.id.travelBackTime -> AddEditBookingViews.showTimePicker(
                viewModel.selectedTravelBackStart,
                titleRes = R.string.time,
                fragmentManager = act.supportFragmentManager,
                date = date
            )
        }
    }

    /**
     * Long press clears one of the optional rows by posting null; any other row returns before
     * posting. Clearing the driver also clears the co-drivers through the driver observer.
     */
    private fun onRowLongClicked(it: Int) {
        when (it) {
            R.id.coDrivers -> viewModel.selectedCoDriver
            R.id.driver -> viewModel.selectedDriver
            R.id.travelBackTime -> viewModel.selectedTravelBackStart
            R.id.travelStart -> viewModel.selectedTravelStart
            else -> return
        }.postValue(null)
    }

    /**
     * Validates the rows a team split needs, marks and scrolls to failures, then applies the same
     * time order check as Done before opening per-member adjustment.
     */
    private fun submitBooking() {
        // The team requirement needs at least two members; one member alone counts as missing
        // input.
        val requirementsWithView = listOf(
            RequirementWithView(
                hasValidInput = viewModel.selectedBookable.value != null,
                view = views.bookableView
            ),
            RequirementWithView(
                hasValidInput = (viewModel.selectedEmployees.value?.size ?: 0) > 1,
                view = views.teamView
            ),
            RequirementWithView(
                hasValidInput = viewModel.selectedStartTime.value != null,
                view = views.startTimeView
            ),
            RequirementWithView(
                hasValidInput = viewModel.selectedEndTime.value != null,
                view = views.endTimeView
            ),
        )
        showRequirementErrors(requirementsWithView)
        scrollToFirstInvalid(requirementsWithView)

        // A single failed requirement is enough to stop and show the snackbar instead of
        // continuing.
        val hasInvalid = requirementsWithView.any { it.hasValidInput.not() }

        when (hasInvalid) {
            true -> {
                Snackbar.make(views.root, R.string.addEditBookingMissingFields, Snackbar.LENGTH_SHORT)
                    .also { it.show() }
            }
            false -> {
                // Times out of order are refused as Done refuses them.
                val overlappingTimes = findOverlappingTimes(collectTimeFields())
                if (overlappingTimes.isNotEmpty()) {
                    showOverlappingTimes(overlappingTimes)
                    return
                }
                // A null booking from the view model ends the attempt without any message.
                val booking = viewModel.getBooking()
                    ?: return

                val hasMultipleEmployees = viewModel.selectedEmployees.value?.size ?: 0 > 1
                if (hasMultipleEmployees) {
                    // let the times be adjusted per team member
                    val adjustParams = SelectMemberToAdjustTimeUI.Companion.Params(
                        currentBooking = booking,
                        bookedWos = params.bookedWos,
                    )
                    val state = ActivityState.SelectMemberToEditTimeState(adjustParams)
                    // The chosen adjustments return through onActivityResult, where
                    // applyAdjustedTimes handles results that arrive with
                    // RequestCodes.SelectMemberEditTime.
                    act startAs state
                }
            }
        }
    }

    /**
     * Scrolls to the first failed row in list order. The offset is the row's top within its
     * parent, and nothing scrolls when the root is not a ScrollView.
     */
    private fun scrollToFirstInvalid(requirementsWithView: List<RequirementWithView>) {
        val viewToScrollTo = requirementsWithView
            .firstOrNull { (valid) -> valid.not() }
            ?.view
            ?: return // no invalid items. scroll nowhere
        val currentScrollPos = viewToScrollTo.top
        val scrollView = views.root as? ScrollView
        scrollView?.scrollTo(0, currentScrollPos)
    }

    /**
     * Opens only once bookables have loaded; the choice is posted back as the selected bookable.
     */
    private fun showBookableDialog() {
        val bookables = viewModel.bookables.value
        when (bookables) {
            null -> return
            else -> SearchableTwoLineTextDialog(
                act,
                R.string.hoursAddBookable,
                bookables,
                viewModel.selectedBookable.value,
            ) { viewModel.selectedBookable.postValue(it.selection) }
        }
    }

    /**
     * Offers the team minus anyone already chosen as driver, with the current co-drivers
     * preselected. Without a team no dialog opens.
     */
    private fun showCoDriverDialog() {
        val team = viewModel.selectedEmployees.value
        val employees = when (team) {
            null -> return
            else -> {
                (team - viewModel.selectedDriver.value.orEmpty())
                    .toSearchableTwoLineItems()
            }
        }
        when (employees) {
            null -> return
            else -> SearchableTwoLineMultiSelectDialog(
                act,
                R.string.coDriverSelection,
                items = employees,
                preselectedItems = viewModel.selectedCoDriver.value.orEmpty(),
            ) {
                viewModel.selectedCoDriver.postValue(it)
            }
        }
    }

    /**
     * Posts whatever text the dialog returns as the comment.
     */
    private fun showCommentDialog() {
        showInputDialog(
            act,
            titleRes = R.string.hoursAddCommentDialogTitle,
            onDone = {
                viewModel.selectedComment.postValue(it)
            },
        )
    }

    /**
     * Offers the whole team with the current drivers preselected; posting the result triggers the
     * driver observer, which clears the co-drivers.
     */
    private fun showDriverDialog() {
        val team = viewModel.selectedEmployees.value
            ?: return
        val employees = team
            .toSearchableTwoLineItems()
        when (employees) {
            null -> return
            else -> SearchableTwoLineMultiSelectDialog(
                act,
                R.string.driverSelection,
                items = employees,
                preselectedItems = viewModel.selectedDriver.value.orEmpty(),
            ) {
                viewModel.selectedDriver.postValue(it)
            }
        }
    }

    /**
     * The elvis return inside the argument list skips the dialog while tasks are still null.
     */
    private fun showTaskDialog() {
        SearchableTwoLineTextDialog(
            act,
            R.string.task,
            viewModel.tasks.value
                ?: return,
            viewModel.selectedTask.value,
        ) { viewModel.selectedTask.postValue(it.selection) }
    }

    /**
     * One set time together with the slot it came from, so that a failed order check can find the
     * row to mark.
     */
    data class TimeInputField(
        val type: TimeInputType,
        val value: LocalTime,
    )

    private data class RequirementWithView(
        val hasValidInput: Boolean,
        val view: IconRowView,
    )

    /**
     * Slots in the same order as collectTimeFields; showOverlappingTimes maps each one to its row
     * view.
     */
    enum class TimeInputType {
        TRAVEL_TO,
        START,
        PAUSE1_START,
        PAUSE1_END,
        PAUSE2_START,
        PAUSE2_END,
        PAUSE3_START,
        PAUSE3_END,
        TRAVEL_FROM,
        END,
    }

    companion object {
        const val EDIT_HOURS_ADD_BOOKING = 43
        /**
         * Key under which finishWithBooking stores the booking in the result intent.
         */
        const val EXTRA_EDIT_HOURS_ADD_BOOKING = "EXTRA_EDIT_HOURS_ADD_BOOKING"
    }

    /**
     * Start arguments for the screen. Each variant fixes the title resource and date, and writes
     * and reads its own fields in a matching order.
     */
    sealed class Params(
        val title: Int,
        open val date: DateTime,
        open val bookedWos: List<EventInfo>,
    ) : Parcelable {
        /**
         * Edit variant whose date is today() at construction, so an instance rebuilt from a parcel
         * takes the day it was rebuilt.
         */
        class AddEditBookingParams(
            override val bookedWos: List<EventInfo>,
            val prePopulatedData: AddEditHoursBooking?,
        ) : Params(R.string.hoursAddEditBookingTitle, today(), bookedWos) {
            /**
             * Layout: count of booked entries, each entry, then a flag of 1 or 0 followed by the
             * booking only when the flag is 1.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(bookedWos.size)
                bookedWos.forEach { wo ->
                    wo.writeToParcel(parcel, flags)
                }
                prePopulatedData?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<AddEditBookingParams> {
                /**
                 * Reads in the same order as writeToParcel; a zero flag means no prepopulated
                 * booking and nothing more is read.
                 */
                override fun createFromParcel(parcel: Parcel): AddEditBookingParams {
                    val bookedWos = List(parcel.readInt()) {
                        EventInfo.CREATOR.createFromParcel(parcel)
                    }
                    val prePopulatedData = when (parcel.readInt()) {
                        0 -> null
                        else -> AddEditHoursBooking.CREATOR.createFromParcel(parcel)
                    }
                    return AddEditBookingParams(
                        bookedWos = bookedWos,
                        prePopulatedData = prePopulatedData,
                    )
                }

                override fun newArray(size: Int): Array<AddEditBookingParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * New-booking variant; only the date is carried, and the booked list is always empty.
         */
        class AddHoursBookingParams(
            override val date: DateTime,
        ) : Params(R.string.hoursAddBookingTitle, date, emptyList()) {
            /**
             * The date is the only parceled value and is written as a Serializable.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<AddHoursBookingParams> {
                override fun createFromParcel(parcel: Parcel) = AddHoursBookingParams(
                    date = parcel.readSerializable() as DateTime,
                )

                override fun newArray(size: Int): Array<AddHoursBookingParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Member variant that parcels the booking first and the booked list second, the reverse of
         * AddEditBookingParams. The date is likewise today() at construction.
         */
        class EditMemberBookingParams(
            val prePopulatedData: AddEditHoursBooking?,
            override val bookedWos: List<EventInfo>,
        ) : Params(R.string.hoursAddEditBookingTitle, today(), bookedWos) {
            /**
             * The flag 1 or 0 comes first, then the optional booking, then the count of booked
             * entries and each entry.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                prePopulatedData?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeInt(bookedWos.size)
                bookedWos.forEach { wo ->
                    wo.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<EditMemberBookingParams> {
                /**
                 * Must mirror writeToParcel exactly; reading the list first, as
                 * AddEditBookingParams does, would misread the data.
                 */
                override fun createFromParcel(parcel: Parcel): EditMemberBookingParams {
                    val prePopulatedData = when (parcel.readInt()) {
                        0 -> null
                        else -> AddEditHoursBooking.CREATOR.createFromParcel(parcel)
                    }
                    val bookedWos = List(parcel.readInt()) {
                        EventInfo.CREATOR.createFromParcel(parcel)
                    }
                    return EditMemberBookingParams(
                        prePopulatedData = prePopulatedData,
                        bookedWos = bookedWos,
                    )
                }

                override fun newArray(size: Int): Array<EditMemberBookingParams?> = arrayOfNulls(size)
            }
        }
    }
}
