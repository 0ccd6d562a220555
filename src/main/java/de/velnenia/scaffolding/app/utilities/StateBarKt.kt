/*
 * Extension functions on StateBar that drive a status bar with three panels: a start-day button, a
 * "day started at" time, or the booked working order or project with the current time-event state
 * and a running chronometer. setupStateBar assigns `views` and the click listeners, then calls
 * validateDayStartedViews when the punch-clock permission and host type allow.
 * validateDayStartedViews stops the chronometer, loads the latest time event and its bookable, and
 * picks one panel. Tapping the info panel opens the bookable's screen, syncing it from the
 * repositories first when it is not stored locally. All other functions read `views`, so they
 * depend on setupStateBar having assigned it.
 */
@file:JvmName("StateBarKt")

package de.velnenia.scaffolding.app.utilities

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Chronometer
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.dialogs.TeamInfoDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchLatestTimeEventAwait
import de.velnenia.scaffolding.app.ui.hoursoverview.model.fetchMostRecentTimeEvent
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelActivity
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.fetchBookableForId
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.fetchBookableForMostRecentEvent
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.formattedStringFor
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideViews
import de.velnenia.scaffolding.app.utilities.extensions.isTablet
import de.velnenia.scaffolding.app.utilities.extensions.launchWoActivity
import de.velnenia.scaffolding.app.utilities.extensions.offset
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.showViews
import de.velnenia.scaffolding.app.utilities.extensions.setTintRes
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.bodyRegular
import de.velnenia.scaffolding.databinding.StateBarBinding

import io.realm.Realm

import org.jetbrains.anko.imageResource
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Period(long) fills only the time fields, so hours can pass 24, and seconds are not printed; e.g.
 * 3,900,000 ms is 1h 5m and prints "(01:05h)", and 30 hours prints "(30:00h)".
 */
private fun formatElapsedTime(elapsedMillis: Long) = Period(elapsedMillis).toString(
        PeriodFormatterBuilder().minimumPrintedDigits(2).printZeroAlways()
                .appendPrefix("(").appendHours()
                .appendSeparator(":").appendMinutes().appendSuffix("h)").toFormatter())

/**
 * Standalone travel projects open their own activity; every other fragment type opens the working
 * order activity with aanr 0, as a non-sub screen that clears the back stack.
 */
private fun launchProjectScreen(stateBar: StateBar, project: ProjectEntry) {
    val fragmentType = project.fragmentType

    when (fragmentType) {
        DetailFragmentType.StandaloneTravel -> StandaloneTravelActivity.start(project.ktr, 0, stateBar.activity_)
        else -> stateBar.activity_.launchWoActivity(project.ktr, 0, fragmentType, isSub = false, clearStack = true)
    }
}

/**
 * The team composer stays disabled until the dialog's callback re-enables it, so repeated taps do
 * not stack dialogs.
 */
fun StateBar.displayTeamInfoDialog() {
    views.teamComposer.isEnabled = false
    TeamInfoDialog(activity_) {
        views.teamComposer.isEnabled = true
    }
}

private fun launchWorkingOrderScreen(stateBar: StateBar, wo: WorkingOrderEntry) =
    stateBar.activity_.launchWoActivity(wo.ktr, wo.aanr, DetailFragmentType.WorkingOrder, clearStack = true)

/**
 * Clears old entries, then adds one single-line text per employee as "pnr displayName", ellipsized
 * at the end.
 */
private fun populateTeamPreview(stateBar: StateBar, employees: List<EmployeeEntry>) {
    val teamPreview = stateBar.views.teamPreview
    teamPreview.removeAllViews()
    employees.forEach {
        teamPreview.bodyRegular(Color.White) {
            text = "${it.pnr} ${it.displayName}"
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}

fun StateBar.findBarViews(binding: StateBarBinding) = with(binding) {
    StateBarViews(statebar, buttonStartDay, textViewDayTime, infoLayout, ktrAanr, workingOrderName, stateAndExpiredTime, timeChronometer, stateIcon, teamComposer,
            teamComposerIcon, teamComposerCount, teamComposerCountLayout, teamComposerIconLayout, uglyDivider, teamPreview, teamComposerCircle, pb)
}

/**
 * describeResource returns an empty string when the vehicle is not found. trim() then drops the
 * trailing space, though it applies only to the part after the state name, e.g. "Work since 07:30
 * with X" or "Work since 07:30".
 */
private fun buildStateAndTimeText(timeEvent: TimeEventEntry, stateBar: StateBar, timeEventState: TimeEventState,
                                  startTime: String?): String {
    val vehicleInfo = describeResource(timeEvent.vehicleId)

    val stateName = TimeEventHelper.toPrettyString(stateBar.activity_, timeEventState)

    return "$stateName " + "${string(R.string.since)} $startTime $vehicleInfo".trim()
}

/**
 * An event that began at least a full day (86,400 s) ago shows a timestamp without the day; a
 * shorter one shows the event's local start.
 */
private fun formatStartTime(timeEvent: TimeEventEntry, seconds: Seconds, startTime: DateTime) =
        if (seconds.toStandardDays().days > 0) startTime.toHumanReadableTimeStamp(includeDay = false) else timeEvent.startInLocal()

private fun updateChronometerText(chronometer: Chronometer) {
    // Measures against the chronometer base on the elapsedRealtime clock, so each tick shows time
    // counted from the base that offset() set.
    val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
    chronometer.text = formatElapsedTime(elapsedMillis)
}

private fun StateBar.updateBookableViews(bookable: BookableEntity?, lastEvent: TimeEventEntry) {
    // Views update only while dayTime has a context. A null bookable shows the not-found id and
    // the database-error name, and the state and team info are still refreshed.
    if (views.dayTime.context != null) {
        views.ktrAanr.text = bookable?.id ?: string(R.string.bookableNotFound)
        views.woName.text = bookable?.projectName() ?: string(R.string.databaseError)
        refreshWorkingOrderInfo(lastEvent)
        refreshTeamComposerInfo()
    }
}

private suspend fun StateBar.handleBookableClicked(
    projectRepository: ProjectRepository,
    workingOrderRepository: WorkingOrderRepository) {
    // Without any time event there is nothing to open, so the click is ignored.
    val lastEvent = fetchLatestTimeEventAwait() ?: return
    val bookable = fetchBookableForMostRecentEvent()

    if (bookable != null) {
        clickedBookable(bookable)
    } else {
        views.progressBar?.show()
        Toast.makeText(activity_, R.string.downloadingBookable, Toast.LENGTH_SHORT).show()
        // A working order id other than -1 takes priority and is synced together with its project;
        // otherwise the project alone is synced, and -1 in both gives null.
        val syncedBookable = when {
            lastEvent.wo != -1 -> workingOrderRepository.syncById(lastEvent.project, lastEvent.wo)?.let { WoBookable(it) }
            lastEvent.project != -1 -> projectRepository.syncById(lastEvent.project.toLong())?.let { ProjectBookable(it) }
            else -> null
        }
        // The spinner is hidden before either outcome, so it does not stay visible after a failed
        // sync.
        views.progressBar?.hide()

        if (syncedBookable == null) {
            activity_.showSnackbar(R.string.bookableNotFoundProceedMessage)
        } else {
            // The bar is updated with the synced bookable before its screen is opened.
            setBookableInfo(lastEvent, syncedBookable)
            clickedBookable(syncedBookable)
        }
    }
}

/**
 * The positive action records the day start in Prefs and switches to the same panel showDayStarted
 * shows, using the current time.
 */
private fun StateBar.showStartDayDialog() = MaterialDialog.Builder(activity_)
        .title(R.string.beginDayQuestion)
        .content(formattedString(R.string.itIsTime, DateTime.now().toString("HH:mm")))
        .onPositive_(R.string.beginDay) {
            Prefs.activateStartDayMechanism()
            Prefs.setDayStarted()
            val currentTime = DateTime.now()
            setDayStartedText(currentTime)
            hideViews(views.startDay, views.infoLayout)
            showViews(views.dayTime)
        }
        .show()

fun StateBar.launchScreenForBookable(bookable: BookableEntity) {
    when (bookable) {
        is WoBookable -> launchWorkingOrderScreen(this, bookable.wo)
        is ProjectBookable -> launchProjectScreen(this, bookable.project)
    }
}

private fun StateBar.openTeamComposer() = clickedTeamComposer()

/**
 * Only Travel, Work and Break have icons. Any other state throws, so refreshWorkingOrderInfo must
 * only receive events in those states.
 */
private fun iconForState(state: TimeEventState): Int = when (state) {
    TimeEventState.Travel -> R.drawable.car
    TimeEventState.Work -> R.drawable.worker
    TimeEventState.Break -> R.drawable.coffee
    else -> throw IllegalArgumentException("$state is not handled!")
}

private fun StateBar.showDayStarted(startedTime: DateTime) {
    setDayStartedText(startedTime)
    hideViews(views.startDay, views.infoLayout)
    views.dayTime.show()
}

private fun StateBar.showBookableInfoView(lastTimeEvent: TimeEventEntry, referencedBookable: BookableEntity?) {
    setBookableInfo(lastTimeEvent, referencedBookable)
    hideViews(views.startDay, views.dayTime)
    views.infoLayout.show()
}

private fun StateBar.showStartDayView() {
    hideViews(views.dayTime, views.infoLayout)
    views.startDay.show()
}

/**
 * Opens the default Realm and closes it through use(). The result is "with <kurzname>" when the
 * resource exists, otherwise empty.
 */
private fun describeResource(resourceId: Int): String = Realm.getDefaultInstance().use { realm ->
    ResourceEntry.fetchById(resourceId.toLong(), realm)?.run { formattedString(R.string.with, kurzname) }.orEmpty()
}

/**
 * The circle is accent-colored when any time event exists, grey otherwise. The count includes the
 * team leader and members.
 */
fun StateBar.refreshTeamComposerInfo() = Realm.getDefaultInstance().use { realm ->
    if (realm.fetchMostRecentTimeEvent() != null) {
        views.teamComposerCircle.setImageResource(R.color.accent)
    } else {
        views.teamComposerCircle.setImageResource(R.color.grey400)
    }

    val pnrs = TeamEntry.fetchTeam(realm).getLeaderAndMembers()
    views.teamComposerCount.text = pnrs.size.toString()
    views.teamComposerCountLayout.show()
    // Tablets also preview the first three team members; any failure while loading them hides the
    // preview instead of throwing.
    if (activity_.isTablet()) {
        try {
            populateTeamPreview(this, EmployeeEntry.fetchByPnrsSafe(pnrs.take(3)))
            views.teamPreview.show()
        } catch (e: Exception) {
            views.teamPreview.hide()
        }
    }
}

@SuppressLint("SetTextI18n")
fun StateBar.refreshWorkingOrderInfo(te: TimeEventEntry) {
    views.stateIcon.apply {
        imageResource = iconForState(te.stateEnum)
        setTintRes(R.color.white)
    }
    // A missing start time falls back to now, giving zero elapsed time.
    val startTime = te.toDateTime(true) ?: DateTime.now()
    val seconds = Seconds.secondsBetween(startTime, DateTime.now())
    // Sub-second precision is dropped; e.g. start 08:00:00 and now 09:15:30 give 4,530 s,
    // 4,530,000 ms, shown as "(01:15h)".
    val elapsedTimeInMillis = seconds.seconds * 1000L

    views.bookedTimeChronometer.offset(elapsedTimeInMillis)
    // Text is set right away so the correct value shows before the first tick.
    views.bookedTimeChronometer.text = formatElapsedTime(elapsedTimeInMillis)
    views.bookedTimeChronometer.start()
    // Each tick replaces the chronometer's default text with the hour-minute format.
    views.bookedTimeChronometer.setOnChronometerTickListener { updateChronometerText(it) }

    val start = formatStartTime(te, seconds, startTime)

    views.stateAndTime.text = buildStateAndTimeText(te, this, te.stateEnum, start)
}

fun StateBar.setBookableInfo(event: TimeEventEntry, bookableEntity: BookableEntity?) {
    // A NullPointerException from baseContext is taken as no attached activity, and the update is
    // skipped.
    val hasActivity = try {
        activity_.baseContext
        true
    } catch (e: NullPointerException) {
        // No Activity yet
        false
    }
    if (hasActivity) {
        // View changes are posted to the UI thread, because callers such as the click handler run
        // inside coroutines.
        activity_.runOnUiThread { updateBookableViews(bookableEntity, event) }
    }
}

fun StateBar.setDayStartedText(dateTime: DateTime) {
    // Uses the locale's short time format.
    val time = dateTime.toString(DateTimeFormat.shortTime())
    views.dayTime.text = formattedStringFor(R.string.startedDayAt, activity_, time)
}

fun StateBar.setupOnClickListener(
    projectRepo: ProjectRepository,
    woRepo: WorkingOrderRepository) = with(views) {
    startDay.setOnClickListener { showStartDayDialog() }
    teamComposer.setOnClickListener { openTeamComposer() }
    infoLayout.setOnClickListener {
        // The click handler suspends while syncing, so it runs in the StateBar's coroutine scope.
        coroutineScope.launch { handleBookableClicked(projectRepo, woRepo) }
    }
}

fun StateBar.setupStateBar(
    binding: StateBarBinding?,
    projectRepo: ProjectRepository,
    woRepo: WorkingOrderRepository) {
    try {
        // Uses the given binding or binds the activity's statebar view. Any failure is reported
        // and returns before listeners are attached.
        views = findBarViews(binding ?: StateBarBinding.bind(activity_.findViewById(R.id.statebar)))
    } catch (e: Exception) {
        Analytics.reportException(e)
        return
    }

    setupOnClickListener(projectRepo, woRepo)

    // The bar is shown and filled only with the punch-clock permission and only for these three
    // host types; otherwise its visibility is left unchanged.
    if (can(Permission.hours_punchclock) && (this is WorkingOrderListActivity || this is DetailFragment || this is StandaloneTravelFragment)) {
        views.stateBar.show()
        validateDayStartedViews()
    }
}

fun StateBar.stopRefreshThread() {
    // Errors while stopping are reported instead of thrown, so refreshes continue.
    try {
        views.bookedTimeChronometer.stop()
    } catch (e: Exception) {
        Analytics.reportException(e)
    }
}

fun StateBar.validateDayStartedViews(firstTimeEvent: TimeEventEntry? = null) {
    // Stopping first keeps the old chronometer from ticking while the new state loads in the
    // coroutine.
    stopRefreshThread()

    coroutineScope.launch {
        // An event passed in takes priority over fetching the latest one.
        val lastEvent = firstTimeEvent ?: fetchLatestTimeEventAwait()
        // -1 marks a missing project or working order
        val projectId = lastEvent?.project?.toLong()?.takeIf { it != -1L } ?: 0L
        val woId = lastEvent?.wo?.toLong()?.takeIf { it != -1L } ?: 0L
        val referencedBookable = fetchBookableForId(projectId, woId)

        // If the views can no longer be reached after the lookup, the coroutine ends without
        // updating them.
        try {
            views.dayTime.context
        } catch (e: Exception) {
            return@launch
        }

        refreshTeamComposerInfo()

        // A day-started time not yet consumed wins over the last event. With an event the bookable
        // info is shown; otherwise the start-day button is shown.
        when {
            Prefs.hasDayStartedTime() && !Prefs.isDayStartedTimeConsumed -> showDayStarted(Prefs.dayStartedTimeOrCurrent)
            lastEvent != null -> {
                // show spinner while the bookable is still missing
                views.progressBar?.showIf(referencedBookable == null)
                showBookableInfoView(lastEvent, referencedBookable)
            }
            else -> showStartDayView()
        }
    }
}
