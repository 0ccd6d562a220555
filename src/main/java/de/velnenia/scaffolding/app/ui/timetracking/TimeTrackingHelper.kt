/*
 * Handles time-tracking bookings and the steps after login. pressedState may first close the
 * previous working day, then works out the start time and calls startBooking, which builds a
 * TimeTrackEventBuilder. For End, the booking goes through the end-of-day dialog and possibly the
 * edit-hours UI; every other state goes straight to persistEventAndSync. persistEventAndSync
 * writes the event, crew changes, time events, active staff, the booked notification, vehicle
 * state and Bluetooth service changes, then requests syncs and content notifications. loginUser
 * fetches a token, checks permissions or single working-order mode, stores the last pnr, syncs and
 * opens the working-order list.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.login.LoginViewModel
import de.velnenia.scaffolding.app.activity.login.views.PasswordEditTextView
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TimeTrackEventBuilder
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.database.generateTrackEventCrewStates
import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.database.vehicles.getUidForNewEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.network.syncTeam
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.services.BleSmartPSEService
import de.velnenia.scaffolding.app.services.BleTimeTrackingService
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.sync.BookedNotificationHelper
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.dialogs.AskToTurnOnBluetoothDialog
import de.velnenia.scaffolding.app.ui.dialogs.DialogItem
import de.velnenia.scaffolding.app.ui.dialogs.WorkingTimeExcessDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.persistFakeTimeEvent
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.displayEditHoursDialog
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.displayEndDayDialog
import de.velnenia.scaffolding.app.utilities.getStart
import de.velnenia.scaffolding.app.utilities.hourMinutesFromLocalToUtc
import de.velnenia.scaffolding.app.utilities.isBluetoothAdapterEnabled
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.startLocationService
import de.velnenia.scaffolding.app.utilities.extensions.startSmartPseService
import de.velnenia.scaffolding.app.utilities.extensions.startTimeTrackingService
import de.velnenia.scaffolding.app.utilities.extensions.stopLocationService
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.jetbrains.anko.runOnUiThread
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Entry point for a pressed state button. The steps run in this order: stop location tracking,
 * optionally close the previous day, work out and record the day start, then book. The time
 * defaults to now; getStart derives the booking timestamp from it.
 */
suspend fun pressedState(
        standaloneTravel: Boolean,
        pressedState: TimeTrackEventState,
        selectedEmployee: List<Long>,
        selectedEmployeeSelcEntry: List<Long>,
        selectedSalesTask: TaskEntry?,
        selectedVehicle: FullSizeTimeTrackingActivity.SelectedVehicles?,
        workingOrder: BookableEntity,
        activity: FragmentActivity,
        time: DateTime = DateTime.now()
) {
    // Travel is the only state that keeps the location service running here; persistEventAndSync
    // starts it again when vehicles are selected.
    if (pressedState != TimeTrackEventState.Travel) {
        //Stop collecting location data, when vehicle use was ended
        VeroApp.context.stopLocationService()
    }
    // Read once and passed down, so persistEventAndSync skips writing the time event when the day
    // was just closed by startNewWorkingDayDb.
    val continueBookingOnNewDay = FullSizeTimeTrackingActivity.continueBookingOnNewDay
    if (continueBookingOnNewDay) startNewWorkingDayDb(workingOrder)
    // Snapshot taken before getStart, so the check below can see whether that call changed the
    // flag.
    val dayStartedTimeConsumed = Prefs.isDayStartedTimeConsumed
    val startBookingTimestamp = getStart(time)

    // Remember the day start only when the flag flipped to consumed while computing the start
    if (!dayStartedTimeConsumed && Prefs.isDayStartedTimeConsumed) {
        Prefs.setDayStartedTime(startBookingTimestamp)
    }

    // Arguments are positional and startBooking orders them differently from this function:
    // selectedEmployeeSelcEntry goes third and selectedEmployee seventh.
    startBooking(
            workingOrder,
            pressedState,
            selectedEmployeeSelcEntry,
            selectedVehicle,
            selectedSalesTask,
            standaloneTravel,
            selectedEmployee,

            activity,
            continueBookingOnNewDay,
            startBookingTimestamp
    )

}

/**
 * Returns false without the worktime-exceeded permission. Hours.hoursBetween counts whole hours
 * only. With a 12-hour limit and a start of 06:30 UTC, the result is 11 at 18:29 (not exceeded)
 * and 12 at 18:30 (exceeded).
 */
fun isWorkingTimeExceededDb(event: TimeEventEntry, workingTimeLimitHours: Int): Boolean {
    if (forbidden(Permission.hours_worktime_exceeded_dialog)) return false
    // The appended Z makes the stored date and start time read as UTC. A start value that
    // DateTime.parse cannot read throws instead of returning false.
    val startDateTime = DateTime.parse("${event.date}T${event.start}Z").withZone(DateTimeZone.UTC)
    val hours = Hours.hoursBetween(startDateTime, DateTime.now()).hours
    return hours >= workingTimeLimitHours
}

/**
 * Builds the event from the entity's ktr and aanr with the UTC start timestamp. The event's team
 * is the selected crew without the user. The pressed state decides whether the event is persisted
 * at once or only after the end-of-day dialog.
 */
@SuppressLint("CheckResult")
private suspend fun startBooking(
        entity: BookableEntity,
        pressedState: TimeTrackEventState,
        selectedEmployeeSelcEntry: List<Long>,
        selectedVehicle: FullSizeTimeTrackingActivity.SelectedVehicles?,
        selectedSalesTask: TaskEntry?,
        standaloneTravel: Boolean,
        selectedEmployee: List<Long>,
        activity: FragmentActivity,
        continueBookingOnNewDay: Boolean,
        startBookingTimestamp: DateTime
) {
    // Two forms are kept. The UTC string goes into the builder, while the local HH:mm is passed on
    // and turned back into UTC hour-minutes for the time event entries.
    val utcTimestamp: String = startBookingTimestamp.toUtc()
    val localTimestamp: String = startBookingTimestamp.toString("HH:mm")
    val builder = TimeTrackEventBuilder(entity.ktr.toInt(), entity.aanr.toInt(), utcTimestamp, pressedState)
    builder.team = selectedEmployeeSelcEntry

    when (pressedState) {
        TimeTrackEventState.Travel -> {
            // Drivers are set only when the selected vehicles carry a driver list.
            // createVehicleStateEvent later checks builder.drivers to pick each vehicle's employee
            // number.
            selectedVehicle?.drivers?.let { builder.drivers = it }
            persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry, entity,
                    selectedVehicle, activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
        }
        TimeTrackEventState.Work -> {
            // A Work booking needs a selected task: a null task throws here, before anything is
            // persisted.
            builder.task = selectedSalesTask!!.name
            persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry, entity,
                    selectedVehicle, activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
        }
        // End is not persisted here; displayEndDialog decides whether and how it is written.
        TimeTrackEventState.End -> displayEndDialog(activity, standaloneTravel, builder, continueBookingOnNewDay,
                localTimestamp, selectedEmployee, selectedEmployeeSelcEntry, entity,
                selectedVehicle, pressedState)
        else -> persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry, entity,
                selectedVehicle, activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
    }
}
@SuppressLint("CheckResult")
private suspend fun displayEndDialog(activity: FragmentActivity,
                                     standaloneTravel: Boolean,
                                     builder: TimeTrackEventBuilder,
                                     continueBookingOnNewDay: Boolean,
                                     localTimestamp: String,
                                     selectedEmployee: List<Long>,
                                     selectedEmployeeSelcEntry: List<Long>,
                                     entity: BookableEntity,
                                     selectedVehicle: FullSizeTimeTrackingActivity.SelectedVehicles?,
                                     pressedState: TimeTrackEventState) {
    // A null result means the end-of-day dialog closed without going on, so no End event is
    // written and the booking is dropped.
    val onDialogClosed = displayEndDayDialog(activity, standaloneTravel)
    if (onDialogClosed == null) return
    // With the add/edit-on-end permission, the same persistence runs through
    // navigateToEditHoursUi, so the edit-hours dialog follows the booking.
    if (can(Permission.hours_add_edit_on_end)) navigateToEditHoursUi(activity, builder, continueBookingOnNewDay, localTimestamp,
            standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry, entity, selectedVehicle,
            pressedState)
    else persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry, entity, selectedVehicle,
            activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
}

/**
 * The edit-hours dialog must show time entries that include the End event just booked. Online, the
 * dialog opens only after the TimeEntries sync finishes, with a progress dialog shown until then.
 * Offline, it opens right after the local write.
 */
private suspend fun navigateToEditHoursUi(activity: FragmentActivity, builder: TimeTrackEventBuilder, continueBookingOnNewDay: Boolean, localTimestamp: String, standaloneTravel: Boolean, selectedEmployee: List<Long>, selectedEmployeeSelcEntry: List<Long>, entity: BookableEntity, selectedVehicle: FullSizeTimeTrackingActivity.SelectedVehicles?, pressedState: TimeTrackEventState) {
    if (activity.isNetworkAvailable()) {
        val progressDialog = createProgressDialog(R.string.hoursAddEditProgressDialog, activity)
        // Registered before persistEventAndSync, which requests the TimeEntries sync whose
        // completion runs this block.
        SyncAdapter.registerOnSyncFinished(false, SyncAdapter.SyncType.TimeEntries) {
            progressDialog.dismissSafe()
            displayEditHoursDialog(activity)
        }
        persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry,
                entity, selectedVehicle, activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
    }
    else {
        persistEventAndSync(standaloneTravel, selectedEmployee, selectedEmployeeSelcEntry,
                entity, selectedVehicle, activity, pressedState, builder, continueBookingOnNewDay, localTimestamp)
        // Offline there is no sync completion to wait for, so the dialog opens with the locally
        // persisted data.
        displayEditHoursDialog(activity)
    }
}

/**
 * Writes the booking and all its side effects in order: the event, crew changes, time event, team
 * drop on End, active staff and notification. Vehicle state and location come next, then the
 * Bluetooth services. TimeEntries and WorkingOrders syncs are requested last, so they run after
 * every local write.
 */
private suspend fun persistEventAndSync(standaloneTravel: Boolean,
                                        selectedEmployee: List<Long>,
                                        selectedEmployeeSelcEntry: List<Long>,
                                        entity: BookableEntity,
                                        selectedVehicle: FullSizeTimeTrackingActivity.SelectedVehicles?,
                                        activity: FragmentActivity,
                                        pressedState: TimeTrackEventState,
                                        builder: TimeTrackEventBuilder,
                                        continueBookingOnNewDay: Boolean,
                                        localTimestamp: String) {
    // Set before persistToDatabase so the stored event carries the standalone-travel flag.
    builder.isStandaloneTravel = standaloneTravel
    builder.persistToDatabase()

    // Compares everyone selected, minus the user's own pnr, with the crew stored on the event.
    // Example: selectedEmployee [own, 5, 7] and selc entry [5] gives {5, 7} versus {5}, so crew
    // states are generated. If only the user was selected, the set is empty and the step is
    // skipped.
    val old = selectedEmployee
            .asSequence()
            .filterNot { it == Prefs.pnr }
            .toHashSet()
    val oldEmployee = selectedEmployeeSelcEntry.toHashSet()
    if (old.isNotEmpty() && old != oldEmployee) {
        generateTrackEventCrewStates(old, oldEmployee, entity.ktr.toInt(), entity.aanr.toInt())
    }
    //Persist in timeTrack events fake builder
    if (!continueBookingOnNewDay) {
        // One time event is written per selected vehicle, tagged with its id. If a vehicle
        // selection has an empty info list, no time event is written at all.
        if (selectedVehicle != null) {
            selectedVehicle.info.forEach {
                persistFakeTimeEvent(entity.ktr.toInt(), entity.aanr.toInt(), entity.projectName(),
                        localTimestamp.hourMinutesFromLocalToUtc(), pressedState.toTimeEvent(),
                        selectedEmployeeSelcEntry, true, it.vehicle.id.toInt())
            }
        } else {
            persistFakeTimeEvent(entity.ktr.toInt(), entity.aanr.toInt(), entity.projectName(),
                    localTimestamp.hourMinutesFromLocalToUtc(), pressedState.toTimeEvent(),
                    selectedEmployeeSelcEntry, true)
        }
    }

    // Only End removes the stored team; other states return at once.
    dropTeamIfEndState(pressedState)
    updateWorkingOrders(entity, pressedState, selectedEmployeeSelcEntry)

    // Runs before the vehicle and Bluetooth steps, with the same pressed state.
    showBookedNotification(pressedState, activity, entity)

    // Runs only when vehicles were chosen. Location tracking follows the first vehicle in info; an
    // empty list starts none.
    selectedVehicle?.let {
        createVehicleStateEvent(it, entity, builder)
        it.info.firstOrNull()?.let { VeroApp.context.startLocationService(it.vehicle) }
    }

    updateBluetoothServices(activity, pressedState, entity)
    activity.sync(SyncAdapter.SyncType.TimeEntries)
    activity.sync(SyncAdapter.SyncType.WorkingOrders)
    // Observers of the working-order and time content URIs are told to reload after the local
    // changes.
    activity.notifyChange(Contract.WorkingOrderUri)
    activity.notifyChange(Contract.TimeUri)
}

/**
 * Stores who is currently active on the booked working order or project. End clears the list. With
 * no selected crew, the existing list is kept, or just the user if it is empty. With crew [5, 9],
 * the list becomes [own, 5, 9]. Other BookableEntity types are left unchanged.
 */
private suspend fun updateWorkingOrders(
    entity: BookableEntity,
    pressedState: TimeTrackEventState,
    selectedEmployeeSelcEntry: List<Long>
) {
    if (entity is WoBookable){
        val workingOrder = entity.wo
        val newActiveStaff = if (pressedState == TimeTrackEventState.End) {
            emptyList()
        } else if (selectedEmployeeSelcEntry.isEmpty()) {
            // orNullIfEmpty turns an empty list into null so the elvis falls back to the user
            // alone.
            workingOrder.activeStaffIds.orNullIfEmpty() ?: listOf(Prefs.pnr)
        } else {
            listOf(Prefs.pnr) + selectedEmployeeSelcEntry
        }
        workingOrder.setActiveStaff(newActiveStaff)
        workingOrder.insertOrUpdateAwait()
    } else if (entity is ProjectBookable){
        val project = entity.project
        val newActiveStaff = if (pressedState == TimeTrackEventState.End) {
            emptyList()
        } else if (selectedEmployeeSelcEntry.isEmpty()) {
            project.activeStaffIds.orNullIfEmpty() ?: listOf(Prefs.pnr)
        } else {
            listOf(Prefs.pnr) + selectedEmployeeSelcEntry
        }
        project.setActiveStaff(newActiveStaff)
        project.insertOrUpdateAwait()
    }
}

/**
 * Cancelling first leaves at most one booked notification. After End none remains.
 */
private fun showBookedNotification(
    pressedState: TimeTrackEventState,
    activity: FragmentActivity,
    entity: BookableEntity
) {
    BookedNotificationHelper.cancelBooked()
    if (pressedState != TimeTrackEventState.End) BookedNotificationHelper.displayBookedIn(activity, entity)
}

/**
 * With Bluetooth on, both BLE services are started or stopped for the new state. With it off, the
 * user is only asked to turn it on from DetailActivity, for non-End bookings, when a BLE
 * permission is held.
 */
private fun updateBluetoothServices(
    activity: FragmentActivity,
    pressedState: TimeTrackEventState,
    entity: BookableEntity
) {
    if (isBluetoothAdapterEnabled()) {
        updateTimeTrackingService(pressedState, entity)
        updateSmartPseService(pressedState, entity)
    } else if (activity is DetailActivity && pressedState != TimeTrackEventState.End &&
            canAny(Permission.hours_add_monitor_ble, Permission.hours_add_smart_pse)) {
        AskToTurnOnBluetoothDialog.show(activity)
    }
}

/**
 * Smart PSE monitoring runs only during Work with its permission. Every other state, or a missing
 * permission, sends the stop action.
 */
private fun updateSmartPseService(pressedState: TimeTrackEventState, entity: BookableEntity) {
    if (pressedState == TimeTrackEventState.Work && can(Permission.hours_add_smart_pse)) {
        VeroApp.context.startSmartPseService(entity.ktr, entity.aanr)
    } else {
        val context = VeroApp.context
        // Stop is requested by sending ACTION_SERVICE_STOP through startService, not by
        // stopService.
        Intent(context, BleSmartPSEService::class.java)
                .apply { action = BluetoothService.ACTION_SERVICE_STOP }
                .run(context::startService)
    }
}

/**
 * The time-tracking monitor runs for Travel, Work and Break with its permission. End and any other
 * state send the stop action.
 */
private fun updateTimeTrackingService(pressedState: TimeTrackEventState, entity: BookableEntity) {
    if ((pressedState in listOf(TimeTrackEventState.Travel, TimeTrackEventState.Work, TimeTrackEventState.Break))
            && can(Permission.hours_add_monitor_ble)) {
        VeroApp.context.startTimeTrackingService(entity.ktr, entity.aanr)
    } else {
        val context = VeroApp.context
        Intent(context, BleTimeTrackingService::class.java)
                .apply { action = BluetoothService.ACTION_SERVICE_STOP }
                .run(context::startService)
    }
}

/**
 * Closes the running booking at the current time. It writes an End event and an End time event
 * with the same UTC hour-minute start, then notifies both content URIs.
 */
suspend fun startNewWorkingDayDb(entity: BookableEntity) {
    val dateTime = DateTime.now()
    val startTime = dateTime.hourMinutesFromLocalToUtc()
    createFakeTimeTrackEvent(entity, startTime)
    persistFakeTimeEvent(entity.ktr.toInt(), entity.aanr.toInt(), entity.projectName(), startTime, TimeEventState.End)
    VeroApp.context.notifyChange(Contract.TimeUri)
    VeroApp.context.notifyChange(Contract.WorkingOrderUri)
}

/**
 * Wraps Realm's async transaction as a suspend call that resumes on success and rethrows its
 * error. It runs on Main because Realm's async transactions need a Looper thread. The Realm
 * instance is closed by use only after the callback resumes the coroutine.
 */
private suspend fun createFakeTimeTrackEvent(entity: BookableEntity, startTime: String) = withContext(Dispatchers.Main) {
    Realm.getDefaultInstance().use {
        suspendCancellableCoroutine<Unit> { cont ->
            it.executeTransactionAsync(
                    Realm.Transaction { realm ->
                        realm.insertOrUpdate(TimeTrackEventBuilder(entity.ktr.toInt(), entity.aanr.toInt(),
                                startTime, TimeTrackEventState.End).build())
                    },
                    Realm.Transaction.OnSuccess { cont.resume(Unit) },
                    Realm.Transaction.OnError { error -> cont.resumeWithException(error) })
        }
    }
}

private suspend fun dropTeamIfEndState(state: TimeTrackEventState) {
    if (state != TimeTrackEventState.End) return
    // The Realm instance is opened on Main and closed as soon as the team is fetched.
    val team = withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { TeamEntry.fetchTeamAwait(it) } }
    team.removeFromRealmAwait()
    // After the local team is removed, syncTeam is called so the removal is passed on.
    syncTeam()
}

/**
 * Writes one parent VehicleStateEntry for all selected vehicles. Entries in info, drivers and
 * coDrivers are matched by index.
 */
private suspend fun createVehicleStateEvent(vehicles: FullSizeTimeTrackingActivity.SelectedVehicles, workingOrder: BookableEntity, builder: TimeTrackEventBuilder) {
    val location = VeroApp.lastLocation
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            VehicleStateEntry().also {
                it.uid = realm.getUidForNewEntry()
                it.vehicles = vehicles.info.mapIndexed { index, info ->
                    VehicleInfoEntry().apply {
                        // Without drivers on the builder, every vehicle gets the user's pnr.
                        // Otherwise the driver at the same index is used, or -1 when the list is
                        // shorter. Example: drivers [11] with two vehicles gives 11 and -1.
                        employeeNo = if (builder.drivers == null) Prefs.pnr else vehicles.drivers.getOrNull(index) ?: -1L
                        coDrivers = vehicles.coDrivers.getOrNull(index).asRealmList()
                        resourceId = info.vehicle.id
                        tripType = info.type.name
                        // A missing mileage is stored as 0.
                        mileage = info.mileage ?: 0F
                    }
                }.toRealmList()
                it.project = workingOrder.ktr.toInt()
                it.workingOrder = workingOrder.aanr.toInt()
                // With no last known location, both coordinates are stored as 0.0.
                it.latitude = location?.latitude ?: 0.0
                it.longitude = location?.longitude ?: 0.0
                // Takes its time from builder.timestamp rather than the current time.
                it.eventTime = builder.timestamp
                it.isParentState = true
            }.insertOrUpdateAwait(realm)
        }
    }
}

fun updateDisplayedTimeControlTimeSince(textView: TextView, time: String) {
    textView.text = string(R.string.sinceTime, textView.context, time)
    textView.show()
}

/**
 * fetchToken returns an error description, or null on success. On failure the error is shown on
 * the password field and the loading callback runs. On success the error is cleared before setup
 * continues.
 */
suspend fun loginUser(context: Context,
                      username: String,
                      passwordEditDelegate: PasswordEditTextView,
                      fragmentActivity: Activity?,
                      viewModel: LoginViewModel,
                      loading: () -> Unit,
                      errorMessage: (String) -> Unit) {
    val errorDescription: String? = viewModel.fetchToken(username, passwordEditDelegate.text())
    if (errorDescription != null) {
        passwordEditDelegate.displayError(errorDescription)
        loading()
        return
    }
    passwordEditDelegate.clearError()

    setupAppForUseAfterLoginSucceeded(context, viewModel, fragmentActivity, loading, errorMessage)
}

/**
 * The checks run in order. A user with no permissions gets an error on the UI thread. Single
 * working-order mode goes through setupSingleWoMode. Otherwise the login is marked verified and
 * the app is set up.
 */
private suspend fun setupAppForUseAfterLoginSucceeded(context: Context,
                                                      viewModel: LoginViewModel,
                                                      fragmentActivity: Activity?,
                                                      loading: () -> Unit,
                                                      errorMessage: (String) -> Unit) {
    when {
        (Prefs.permissions.isEmpty()) -> context.runOnUiThread {
            errorMessage(string(R.string.noPermissionsForUser))
            loading()
        }
        can(Permission.hours_single_wo_mode) -> setupSingleWoMode(context, viewModel, fragmentActivity, loading, errorMessage)
        else -> {
            Prefs.loginVerified = true
            setupAppForUse(context, fragmentActivity)

        }
    }
}

/**
 * Order matters: the last pnr is stored, a sync is requested, then the list activity opens. With a
 * null activity no sync is requested.
 */
private suspend fun setupAppForUse(context: Context, fragmentActivity: Activity?) {
    persistLastPnr()

    fragmentActivity?.sync()
    directToListActivity(fragmentActivity, context)
}
@SuppressLint("CheckResult")
private suspend fun persistLastPnr() = withContext(Dispatchers.Main) {
    Realm.getDefaultInstance().use {
        suspendCancellableCoroutine<Unit> { cont ->
            it.executeTransactionAsync(
                    PersistLastPnrTransaction(),
                    Realm.Transaction.OnSuccess { cont.resume(Unit) },
                    Realm.Transaction.OnError { error -> cont.resumeWithException(error) })
        }
    }
}

private suspend fun setupSingleWoMode(context: Context,
                                      viewModel: LoginViewModel,
                                      hostActivity: Activity?,
                                      loading: () -> Unit,
                                      errorMessage: (String) -> Unit) {

    // Any result other than true, including null, counts as no single working order found, and the
    // login stops without being verified.
    val singleWoFound = viewModel.syncTaskBasedInternalProject()
    if (singleWoFound != true) {
        errorMessage(string(R.string.noSingleWorkingOrderFound))
        loading()
        return
    }

    Prefs.loginVerified = true
    persistLastPnr()

    setupAppForUse(context, hostActivity)
}


/**
 * Offers both continuing the booking and starting a new one.
 */
public fun Activity.display12HoursExcessDialog(date: DateTime, onContinue: () -> Unit, onStartNew: () -> Unit) {
    val dialogItem = DialogItem(R.string.workingTimeExcessTitle, R.string.workingTimeExcess12Hours, date, R.string.workingTimeExcessContinue,
            R.string.workingTimeExcessStartNew, onContinue, onStartNew)
    WorkingTimeExcessDialog(this, dialogItem)
}

public fun Activity.display24HoursExcessDialog(date: DateTime, onStartNew: () -> Unit) {
    // Only the start-new choice is passed; the continue text and callback are left to DialogItem's
    // defaults.
    val dialogItem = DialogItem(R.string.workingTimeExcessTitle, R.string.workingTimeExcess24Hours, date,
            startNewTextRes = R.string.workingTimeExcessStartNew, onStartNew = onStartNew)
    WorkingTimeExcessDialog(this, dialogItem)
}

private fun registerWorkingTimeExceeded() {
    // sendWorkingTimeExceededBroadcast runs when a sync finishes, with async set to false.
    SyncAdapter.registerOnSyncFinished(
        async = false,
        block = SendWorkingTimeExceededBroadcast::sendWorkingTimeExceededBroadcast
    )
}

/**
 * With the worktime-exceeded permission, the sync-finished check is registered before leaving
 * login. The list is started from context and the host activity is finished.
 */
private fun directToListActivity(activity: Activity?, context: Context) {
    if (can(Permission.hours_worktime_exceeded_dialog)) registerWorkingTimeExceeded()
    try {
        // Without an activity the Intent constructor throws, which is swallowed below
        val intent = Intent(activity, WorkingOrderListActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts the list in a cleared task, so the login screen is not
        // kept beneath it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        context.startActivity(intent)
        activity?.finish()
    } catch (e: NullPointerException) {
        // With a null activity nothing is started or finished, and no error reaches the caller.
        return
    }
}
