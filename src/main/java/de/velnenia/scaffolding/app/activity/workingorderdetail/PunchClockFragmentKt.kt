/*
 * Drives the punch-clock controls of a project or working-order detail screen and supplies the
 * dialog steps a booking passes through before it is recorded. The four click listeners start
 * coroutines tied to the view lifecycle. Each check step suspends until its dialog is answered,
 * and those returning Unit? use null to stop the chain. updateTimeControl reads the most recent
 * time event from Realm in the background and then colours and enables the drive, work, break and
 * end layouts on the UI thread, based on fragment.bookable. The static
 * FullSizeTimeTrackingActivity.continueBookingOnNewDay is reset when listeners are bound and set
 * by the exceeded-time dialogs. The file also converts stored files and photos into gallery items.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import libs.kodatimes.now
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TeamType
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.generateTravelState
import de.velnenia.scaffolding.app.database.generateVehicleStates
import de.velnenia.scaffolding.app.database.hasSecurityAdviceContentForProjectWo
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.TeamInfoDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchMostRecentTimeEvent
import de.velnenia.scaffolding.app.ui.hoursoverview.model.persistFakeTimeEvent
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelFragment
import de.velnenia.scaffolding.app.ui.timetracking.FullSizeTimeTrackingActivity
import de.velnenia.scaffolding.app.ui.timetracking.display12HoursExcessDialog
import de.velnenia.scaffolding.app.ui.timetracking.display24HoursExcessDialog
import de.velnenia.scaffolding.app.ui.timetracking.isWorkingTimeExceededDb
import de.velnenia.scaffolding.app.ui.timetracking.pressedState
import de.velnenia.scaffolding.app.ui.timetracking.updateDisplayedTimeControlTimeSince
import de.velnenia.scaffolding.app.ui.workingorderdetail.GalleryItem
import de.velnenia.scaffolding.app.ui.workingorderdetail.ItemType
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClock
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.resetDetailFragment
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.hourMinutesFromLocalToUtc
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.onUiThreadDelayed
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.validateDayStartedViews
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.isNotFinishing
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast
import org.joda.time.DateTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Greys the work control with the default punch-clock colour and makes it ignore taps.
 * enableWorkLayout undoes this by restoring the ripple background. updateTimeControl uses both.
 */
internal fun disableWorkLayout(fragment: PunchClockFragment) = fragment.detailViews.punchClock.workLayout.run {
    backgroundColor = context.getColorRes(R.color.punchClockDefault)
    isEnabled = false
    isClickable = false
}

internal fun enableWorkLayout(fragment: PunchClockFragment) = fragment.detailViews.punchClock.workLayout.run {
    backgroundResource = R.drawable.ripple
    isEnabled = true
    isClickable = true
}

/**
 * Same treatment as disableWorkLayout, applied to the end control. updateTimeControl disables both
 * controls together when the latest event belongs to another project or working order.
 */
internal fun disableEndLayout(fragment: PunchClockFragment) = fragment.detailViews.punchClock.endLayout.run {
    backgroundColor = context.getColorRes(R.color.punchClockDefault)
    isEnabled = false
    isClickable = false
}

internal fun enableEndLayout(fragment: PunchClockFragment) = fragment.detailViews.punchClock.endLayout.run {
    backgroundResource = R.drawable.ripple
    isEnabled = true
    isClickable = true
}

/**
 * A null list is a no-op; otherwise the ids are handed to imageViewAdapter.remove unchanged.
 */
fun PunchClockFragment.removePhotos(photos: List<Int>?) {
    photos?.let { imageViewAdapter.remove(it) }
}

/**
 * Each of the four layouts gets one handler. The handler first disables the punch clock for 700 ms
 * so quick repeated taps do not start several chains, then runs the matching action with this
 * fragment and the given bookable.
 */
fun PunchClockFragment.setPunchClockClickListeners(bookable: BookableEntity) {
    // checkWorkingTimeExceeded sets this static flag to true when the user chooses to continue on
    // a new day. Resetting it here makes each binding start from false.
    FullSizeTimeTrackingActivity.continueBookingOnNewDay = false
    try {
        detailViews.punchClock.driveLayout.setOnClickListener {
            detailViews.punchClock.disableTemporarily(700L)
            // Each step of a chain suspends until its dialog is answered, and launchWhenResumed
            // pauses the chain while the fragment is not resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                travelClickAction(bookable, this@setPunchClockClickListeners)
            }
        }
        detailViews.punchClock.workLayout.setOnClickListener {
            detailViews.punchClock.disableTemporarily(700L)
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                workClickAction(FullSizeTimeTrackingActivity.State.Work, bookable, this@setPunchClockClickListeners)
            }
        }
        detailViews.punchClock.breakLayout.setOnClickListener {
            detailViews.punchClock.disableTemporarily(700L)
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                breakClickAction(this@setPunchClockClickListeners, bookable)
            }
        }
        detailViews.punchClock.endLayout.setOnClickListener {
            detailViews.punchClock.disableTemporarily(700L)
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                runPunchClockAction(this@setPunchClockClickListeners, bookable)
            }
        }
    } catch (e: UninitializedPropertyAccessException) {
        Timber.tag(PunchClockFragment::class.java.simpleName).i("WO not yet initialized")
    }
}

/**
 * Runs on Main so the Realm instance opened and closed by use, and the dialog, share one thread.
 * The lookup key is the working order's task for a WoBookable, otherwise bookable.kurztext. With
 * wo_book_without_task granted and a task found, that task is returned directly. In every other
 * case all tasks are offered in a searchable dialog, with the found task (possibly null)
 * preselected, and the coroutine resumes with the chosen entry.
 */
internal suspend fun selectTask(bookable: BookableEntity, fragment: PunchClockFragment): TaskEntry? = withContext(Dispatchers.Main) {
    Realm.getDefaultInstance().use { realm ->
        val workingOrder = (bookable as? WoBookable)?.wo
        val allTasks = TaskEntry.fetchAllAwait(realm)
        val task = TaskEntry.fetchByAwait(workingOrder?.task ?: bookable.kurztext, realm)
        if (Permission.wo_book_without_task.can() && task != null)
            task
        else
            allTasks.map { SearchableItem(it, it.getNameTitlePerPreferences()) }
                    .let { items ->
                        suspendCancellableCoroutine<TaskEntry?> { continuation ->
                            SearchableTextDialog(
                                    act = fragment.requireActivity(),
                                    titleRes = R.string.selectTaskTitle,
                                    items = items,
                                    initialItem = task
                            ) {
                                continuation.resume(it)
                            }
                        }
                    }
    }
}

// Returns null when a team member still has to authenticate
internal suspend fun checkMembersAuthenticated(fragment: PunchClockFragment, state: TimeTrackEventState): TeamEntry? {
    // The team is read on Main inside a short-lived Realm. The authentication check applies only
    // when hours_add_member_auth is granted. An empty memberIds list passes, because all() is true
    // for no elements.
    val team = withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { TeamEntry.fetchTeam(it) } }
    if (Permission.hours_add_member_auth.can() && !team.memberIds.all { Prefs.isEmployeeAuthenticated(it) }) {
        TeamInfoDialog(fragment.requireActivity())
        val stateText = state.toPrettyStringRes().s()
        // Shows the team dialog and a long toast naming the requested state, so the user knows
        // which booking is waiting for authentication.
        fragment.requireActivity().longToast(R.string.authenticateToContinue.s(stateText))
        return null
    }
    return team
}

// Returns null when the user cancels or dismisses the preplanned team dialog
internal suspend fun handlePreplannedTeam(bookable: BookableEntity, fragment: PunchClockFragment, state: FullSizeTimeTrackingActivity.State): Unit? {
    // The dialog appears only when the working order with id "ktr-aanr" exists (for example ktr 12
    // and aanr 3 give "12-3"), its planned team is Preplanned, that team is non-empty and it does
    // not contain Prefs.pnr. Every other case falls through to Unit, so the booking continues.
    return withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            val workingOrder = WorkingOrderEntry.fetchByIdAwait("${bookable.ktr}-${bookable.aanr}", realm)
            if (workingOrder != null) {
                val plannedTeam = workingOrder.pnrsForDetailView
                val isPreplanned = plannedTeam.type == TeamType.Preplanned
                val hasTeam = plannedTeam.team.isNotEmpty()
                val isNotInTeam = !plannedTeam.team.contains(Prefs.pnr)
                if (isPreplanned && hasTeam && isNotInTeam) {
                    // The when has no else branch, so Travel and Work cover every State value. A
                    // new State would need its own confirmation text here.
                    val confirmRes = when (state) {
                        FullSizeTimeTrackingActivity.State.Travel -> R.string.startTravelBookingConfirm
                        FullSizeTimeTrackingActivity.State.Work -> R.string.startWorkBookingConfirm
                    }
                    // Dismissal also fires after a button press. Without the isActive guard, the
                    // continuation would be resumed twice, which throws IllegalStateException.
                    return@use suspendCancellableCoroutine<Unit?> { continuation ->
                        MaterialDialog.Builder(fragment.requireActivity())
                                .title(R.string.preplannedTeamTitle)
                                .content(R.string.preplannedTeamContent)
                                .onPositive_(confirmRes) { continuation.resume(Unit) }
                                .onNegative_(R.string.cancel) { continuation.resume(null) }
                                .dismissListener { if (continuation.isActive) continuation.resume(null) }
                                .show()
                    }
                }
            }
            Unit
        }
    }
}

/**
 * Applies the driver-to-resource mapping and saves the team before building the travel and vehicle
 * states. ktr and aanr are converted to Int for those states, and a time-entry sync plus a UI
 * refresh follow.
 */
internal suspend fun startDriveAfterDriverSelection(bookable: BookableEntity, fragment: PunchClockFragment, entry: TeamEntry, mapping: Map<Long, Long>) {
    entry.mapDriversToResources(mapping)
    entry.saveToRealm()
    val ktr = bookable.ktr.toInt()
    val aanr = bookable.aanr.toInt()
    entry.generateApiStates(bookable, mapping, ktr, aanr)
    fragment.syncAndNotifyTimeChanges()
}

/**
 * Mappings are removed from the in-memory team first, then the team is written with insertOrUpdate
 * in an async transaction. The coroutine resumes on success and rethrows the transaction's error
 * on failure. use closes the Realm only after that resume.
 */
internal suspend fun resetMappedResources(team: TeamEntry) {
    team.removeMappings()
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync(
                        { it.insertOrUpdate(team) },
                        { continuation.resume(Unit) },
                        { continuation.resumeWithException(it) }
                )
            }
        }
    }
}

/**
 * Advice is shown only when wo_security_advice is granted, this ProjectWo is not yet in the seen
 * list, and content exists for it. Closing the fullscreen dialog records the WO as seen, so the
 * next booking on it resumes at once.
 */
internal suspend fun handleSecurityAdvice(bookable: BookableEntity, fragment: PunchClockFragment) = suspendCancellableCoroutine<Unit> { continuation ->
    val showAdvice = Permission.wo_security_advice.can() && ProjectWo(bookable.ktr.toInt(), bookable.aanr.toInt()).let { wo ->
        !Prefs.hasSeenSecurityAdvice(wo) && hasSecurityAdviceContentForProjectWo(wo)
    }
    if (showAdvice) {
        fragment.activity?.launchFullscreenDialog(DialogState.SecurityAdvice(bookable.ktr.toInt(), bookable.aanr.toInt())) {
            Prefs.appendToSeenSecurityAdvice(bookable.projectWo())
            continuation.resume(Unit)
        }
    } else {
        continuation.resume(Unit)
    }
}

/**
 * One now() value feeds the travel state, the fake travel event (its time converted from local to
 * UTC hour-minutes) and the vehicle states, so all three carry the same moment. The fake event
 * goes to the leader and members. mapping[Prefs.pnr] is the resource mapped to the current user,
 * or null when the user has no entry.
 */
private suspend fun TeamEntry.generateApiStates(bookable: BookableEntity, mapping: Map<Long, Long>, ktr: Int, aanr: Int) {
    val now = now()
    val time = now.hourMinutesFromLocalToUtc()
    val receivers = getLeaderAndMembers()
    generateTravelState(ktr, aanr, this, now)
    persistFakeTimeEvent(ktr, aanr, bookable.projectName(), time, TimeEventState.Travel, receivers, true, mapping[Prefs.pnr]?.toInt())
    generateVehicleStates(bookable.ktr.toInt(), bookable.aanr.toInt(), this, now)
}

/**
 * Records the Work state for every team member id with the chosen task. The false, empty-list and
 * null arguments are fixed for this path.
 */
internal suspend fun pressWorkState(bookable: BookableEntity, fragment: PunchClockFragment, entry: TeamEntry, task: TaskEntry?) {
    pressedState(
            false,
            FullSizeTimeTrackingActivity.State.Work.toTimeTrackEventState(),
            emptyList(),
            entry.memberIds,
            task,
            null,
            bookable,
            fragment.requireActivity()
    )
}

/**
 * Starts a TimeEntries sync, then notifies observers of Contract.TimeUri after 30 ms on the UI
 * thread.
 */
private fun PunchClockFragment.syncAndNotifyTimeChanges() {
    activity?.sync(SyncAdapter.SyncType.TimeEntries)
    onUiThreadDelayed(30L) { activity?.notifyChange(Contract.TimeUri) }
}

// Returns null when the dialog was cancelled or dismissed
internal suspend fun showBreakConfirmationDialog(fragment: PunchClockFragment) = suspendCancellableCoroutine<Unit?> { continuation ->
    fragment.activity?.let { activity ->
        MaterialDialog.Builder(activity)
                .title(R.string.startStateQuestion.s(R.string.statePause.s()))
                .content(R.string.startStateDialogContent.s(R.string.statePause.s()))
                .onPositive_(R.string.startStateOkay.s(R.string.statePause.s())) {
                    // Only the positive button yields Unit. The negative button and dismissal
                    // resume with null, with the same double-resume guard as the preplanned-team
                    // dialog.
                    continuation.resume(Unit)
                }
                .onNegative_(R.string.cancel) { continuation.resume(null) }
                .dismissListener { if (continuation.isActive) continuation.resume(null) }
                .show()
    }
}

/**
 * Uses the same Unit?/null convention as the dialog steps: Unit lets the drive booking go on, and
 * null stops it after a toast.
 */
internal fun checkDrivePermission(fragment: PunchClockFragment): Unit? {
    if (Permission.hours_add_drive_time.can()) return Unit
    fragment.activity?.toast(R.string.missingDrivePermission)
    return null
}

/**
 * Returns at once when forced authentication is forbidden. Otherwise it waits for one QR scan and
 * pairs the extracted result with its dialog. An employee code only shows a toast and leaves the
 * scanner open. A resource code is added to the team if it is absent, then the dialog is dismissed
 * and the team persisted. Any other or null result does nothing. The function returns after that
 * first scan whatever its type.
 */
internal suspend fun PunchClockFragment.forceDriverAndResourceAuth(teamEntry: TeamEntry) {
    if (Permission.hours_add_drive_time_force_auth.forbidden()) return
    suspendCancellableCoroutine<Pair<QrCodeHelper.Extracted?, MaterialDialog>> { continuation ->
        QrCodeScannerDialog(requireActivity(), R.string.scanVehicleQrCode) { qrData, dialog ->
            continuation.resume(QrCodeHelper.extractFromString(qrData, requireActivity()) to dialog)
        }
    }.let { (extractedVehicleOrDriver, dialog) ->
        when (extractedVehicleOrDriver?.type) {
            QrCodeHelper.Type.Employees -> requireActivity().toast(R.string.scanVehicleQrCode)
            QrCodeHelper.Type.Resources -> {
                val resourceId = extractedVehicleOrDriver.id
                val hasResource = teamEntry.resources.find { it.resourceId == resourceId } != null
                if (!hasResource) teamEntry.addResource(resourceId)
                dialog.dismiss()
                teamEntry.insertOrUpdateAwait()
            }
            else -> {
            }
        }
    }
}

/**
 * Skips entirely when the fragment has no view. The Realm reads run inside asyn. Every UI change
 * is posted only while the fragment is added and its activity is not finishing, because the
 * background work can outlive the fragment.
 */
fun PunchClockFragment.updateTimeControl() {
    if (view == null) return
    asyn {
        val blockedDb = Realm.getDefaultInstance().use { isBlockedDb(it) }
        // Only work and end are disabled when blocked. Drive and break keep their state.
        if (blockedDb) {
            if (isAdded && activity.isNotFinishing()) {
                activity?.runOnUiThread {
                    disableWorkLayout(this@updateTimeControl)
                    disableEndLayout(this@updateTimeControl)
                }
            }
        } else {
            val mostRecentTimeEvent = Realm.getDefaultInstance().use { it.fetchMostRecentTimeEvent() }
            if (isAdded && activity.isNotFinishing()) {
                activity?.runOnUiThread {
                    val fragment = this@updateTimeControl
                    enableWorkLayout(fragment)
                    enableEndLayout(fragment)
                    // An event for this bookable highlights its control. No event, or an event for
                    // something else, returns every visible control to the idle look.
                    if (mostRecentTimeEvent != null && isCurrentBookableEvent(fragment, mostRecentTimeEvent)) {
                        updateControlsForEvent(fragment, mostRecentTimeEvent)
                    } else {
                        fragment.resetTimeControlLayouts()
                    }
                }
            }
        }
    }
}

// Blocked when the most recent time event belongs to another project or working order
fun PunchClockFragment.isBlockedDb(realm: Realm): Boolean {
    // Example: latest event project 12 / wo 3 against bookable ktr 12 / aanr 4 gives true
    // (blocked). With no event the result is false. A null bookable compares against null, so any
    // event whose project is non-null blocks.
    return realm.fetchMostRecentTimeEvent()?.let { timeEvent ->
        timeEvent.project != bookable?.ktr?.toInt()
                || timeEvent.wo != bookable?.aanr?.toInt()
    } ?: false
}

/**
 * Unlike isBlockedDb, a null bookable here gives false rather than a match.
 */
internal fun isCurrentBookableEvent(fragment: PunchClockFragment, timeEvent: TimeEventEntry): Boolean {
    val bookable = fragment.bookable
    return bookable != null && timeEvent.project == bookable.ktr.toInt() && timeEvent.wo == bookable.aanr.toInt()
}

/**
 * aanr 0 means a project-only booking: ktr 12 with aanr 0 loads ProjectEntry 12 as a
 * ProjectBookable. Otherwise the working order "12-aanr" is loaded. If nothing is found, the
 * fragment is left unchanged.
 */
fun PunchClockFragment.updateUiAfterChange(ktr: Long, aanr: Long) {
    asyn {
        val bookable: BookableEntity? = if (aanr == 0L) {
            ProjectEntry.fetchById(ktr)?.let { ProjectBookable(it) }
        } else {
            WorkingOrderEntry.fetchById("$ktr-$aanr")?.let { WoBookable(it) }
        }
        if (isAdded && activity.isNotFinishing()) {
            activity?.runOnUiThread {
                bookable?.let { applyBookable(this@updateUiAfterChange, it) }
            }
        }
    }
}

/**
 * bookable must be assigned before updateTimeControl, because both the blocked check and the event
 * match read fragment.bookable.
 */
internal fun applyBookable(fragment: PunchClockFragment, bookable: BookableEntity) {
    fragment.bookable = bookable
    fragment.updateTimeControl()
    // hasOwnStateBar throws for fragment types it does not list, so this call needs one of the
    // handled subclasses.
    if (fragment.hasOwnStateBar()) {
        fragment.stateBar.validateDayStartedViews()
    }
}

fun PunchClockFragment.hideTimeControlsIfNecessary() {
    // Only the forbidden case changes anything. The sheet is collapsed, scroll callbacks are
    // removed and all four layouts are hidden. With the permission granted, nothing is shown again
    // here.
    if (Permission.hours_punchclock.forbidden()) {
        detailViews.timeControlBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        detailViews.scrollView.setScrollViewCallbacks(null)
        detailViews.punchClock.run {
            workLayout.hide()
            breakLayout.hide()
            endLayout.hide()
            driveLayout.hide()
        }
    }
}

internal fun updateControlsForEvent(fragment: PunchClockFragment, timeEvent: TimeEventEntry) {
    // Break marks the break control and also disables it. Work and Travel mark their control but
    // keep it tappable. End resets everything. Any other state leaves the layouts as
    // updateTimeControl set them.
    when (timeEvent.stateEnum) {
        TimeEventState.Break -> fragment.detailViews.punchClock.run { applyActiveControl(fragment, timeEvent, breakLayout, breakText, true) }
        TimeEventState.End -> fragment.resetTimeControlLayouts()
        TimeEventState.Work -> fragment.detailViews.punchClock.run { applyActiveControl(fragment, timeEvent, workLayout, workText, false) }
        TimeEventState.Travel -> fragment.detailViews.punchClock.run { applyActiveControl(fragment, timeEvent, driveLayout, driveText, false) }
        else -> {
        }
    }
}

private fun applyActiveControl(fragment: PunchClockFragment, timeEvent: TimeEventEntry, layout: View, layoutTextView: TextView?, willRepresentBreak: Boolean) {
    // Resetting first ensures only one control looks active at a time, since any earlier marking
    // is cleared.
    fragment.resetTimeControlLayouts()
    layout.backgroundColor = fragment.activity!!.getColorRes(R.color.punchClockDisabled)
    if (willRepresentBreak) {
        layout.isEnabled = false
        layout.isClickable = false
    }
    // The text shows the time elapsed since the event's start in local time. A null text view
    // simply gets no text.
    layoutTextView?.let { updateDisplayedTimeControlTimeSince(it, timeEvent.startInLocal()!!) }
}

internal fun PunchClockFragment.resetTimeControlLayouts() {
    val punchClock = detailViews.punchClock
    // Only the visible controls are restored to the ripple look. The end layout is never touched
    // here.
    punchClock.getVisibleControlViews(this).forEach {
        it.backgroundResource = R.drawable.ripple
        it.isEnabled = true
        it.isClickable = true
    }
    // All three texts are cleared only when driveText exists. workText and breakText may each be
    // null and are skipped individually.
    punchClock.driveText?.let { driveText ->
        listOf(driveText, punchClock.workText, punchClock.breakText).forEach { it?.text = "" }
    }
}

/**
 * A standalone travel screen has only the drive control. Every other screen has drive, work and
 * break.
 */
private fun PunchClock.getVisibleControlViews(fragment: PunchClockFragment): List<View> =
        if (fragment.extras.isStandaloneTravel) listOf(driveLayout)
        else listOf(driveLayout, workLayout, breakLayout)

/**
 * Does nothing unless the host activity is a WorkingOrderListActivity.
 */
internal fun resetWorkingOrderDetail(fragment: PunchClockFragment) {
    (fragment.activity as? WorkingOrderListActivity)?.resetDetailFragment()
}

internal suspend fun checkWorkingTimeExceeded(fragment: PunchClockFragment) {
    // With no latest event, the function returns without any dialog.
    withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { fetchLatestTimeEventAwait() } }
            ?.let { latestEvent ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    when {
                        // The 24-hour check comes first, so an event 30 h old shows only the
                        // 24-hour dialog. That dialog's single callback sets
                        // continueBookingOnNewDay to true.
                        isWorkingTimeExceededDb(latestEvent, 24) -> fragment.activity?.display24HoursExcessDialog(latestEvent.dateTime()) {
                            FullSizeTimeTrackingActivity.continueBookingOnNewDay = true
                            continuation.resume(Unit)
                        }
                        // An event 13 h old fails the 24-hour check and passes this one. The first
                        // callback sets the flag to false and the second sets it to true; both let
                        // the booking go on.
                        isWorkingTimeExceededDb(latestEvent, 12) -> fragment.activity?.display12HoursExcessDialog(latestEvent.dateTime(), {
                            FullSizeTimeTrackingActivity.continueBookingOnNewDay = false
                            continuation.resume(Unit)
                        }, {
                            FullSizeTimeTrackingActivity.continueBookingOnNewDay = true
                            continuation.resume(Unit)
                        })
                        else -> continuation.resume(Unit)
                    }
                }
            }
}

// Returns null when the user cancelled the date dialog
internal suspend fun checkWorkingOrderDate(bookable: BookableEntity, fragment: PunchClockFragment): Unit? {
    // The latest event is read on Main inside a short-lived Realm before any date comparison.
    val mostRecentTimeEvent = withContext(Dispatchers.Main) { Realm.getDefaultInstance().use { realm -> realm.fetchMostRecentTimeEvent() } }
    val isSameEvent = mostRecentTimeEvent?.toProjectWo() == bookable.projectWo()
    val isSameEmptyWo = bookable.aanr == 0L
    // No date warning is needed when the booking continues the latest event's project and WO, or
    // when aanr is 0 (project-only).
    if (isSameEmptyWo || isSameEvent) return Unit
    else {
        val today = DateTime.now().withTimeAtStartOfDay()
        // Both dates are cut to the start of the day, and a missing start date counts as today. A
        // start date of tomorrow therefore makes today.isBefore true and shows the future-date
        // dialog, while a start date earlier today matches and returns Unit.
        val workingDate = bookable.entityStartDate?.withTimeAtStartOfDay() ?: today
        return when {
            today.isBefore(workingDate) -> showWorkingDateDialog(fragment, R.string.futureWorkingDateTitle, workingDate)
            today.isAfter(workingDate) -> showWorkingDateDialog(fragment, R.string.pastWorkingDateTitle, workingDate)
            else -> Unit
        }
    }
}

/**
 * The past and future cases differ only in the title. The body formats the date from
 * toHumanReadable. Proceed resumes with Unit; cancel or dismissal resumes with null.
 */
private suspend fun showWorkingDateDialog(fragment: PunchClockFragment, titleRes: Int, workingDate: DateTime) =
        suspendCancellableCoroutine<Unit?> { continuation ->
            fragment.activity?.let { activity ->
                workingDate.toHumanReadable().let { dateString ->
                    MaterialDialog.Builder(activity)
                            .title(titleRes)
                            .content(R.string.futureWorkingDateBody.s(dateString))
                            .onPositive_(R.string.proceed) { continuation.resume(Unit) }
                            .onNegative_(R.string.cancel) { continuation.resume(null) }
                            .dismissListener { if (continuation.isActive) continuation.resume(null) }
                            .show()
                }
            }
        }

/**
 * A StandaloneTravelFragment always has its own state bar. A DetailFragment has one only inside
 * DetailActivity when not in single-WO mode. Any other subclass throws, so new PunchClockFragment
 * types must be added here.
 */
fun PunchClockFragment.hasOwnStateBar(): Boolean = when (this) {
    is StandaloneTravelFragment -> true
    is DetailFragment -> activity is DetailActivity && !Prefs.isSingleWoMode
    else -> throw RuntimeException("$this is not handled!")
}

/**
 * Wraps a server file as ItemType.Server, taking each type flag from the entry's own checks.
 */
fun WorkingOrderFileEntry.toMediaItem(): GalleryItem.Media = GalleryItem.Media(
        media = this,
        isPdf = isPdf(),
        isDwg = isDwg(),
        isImage = isImage(),
        isExcel = isExcel(),
        isWord = isWord(),
        type = ItemType.Server,
        isVideo = isVideo()
)

/**
 * Sorting by mimeType in descending order groups files of one type. For example, "video/mp4" comes
 * before "image/jpeg", which comes before "application/pdf".
 */
fun Iterable<WorkingOrderFileEntry>.toMediaItems(): List<GalleryItem.Media> =
        map { it.toMediaItem() }.sortedByDescending { it.media.mimeType }

/**
 * Photos whose conversion yields null are dropped. Only the image and video flags are set, so the
 * other flags keep the constructor defaults. Unlike server files, this list is not sorted.
 */
fun List<PhotoEntry>.toMediaItems(): List<GalleryItem.Media> = mapNotNull { photo ->
    photo.toWorkingOrderFileEntry()?.let { entry ->
        GalleryItem.Media(
                media = entry,
                isImage = entry.isImage(),
                type = ItemType.Own,
                isVideo = entry.isVideo()
        )
    }
}
