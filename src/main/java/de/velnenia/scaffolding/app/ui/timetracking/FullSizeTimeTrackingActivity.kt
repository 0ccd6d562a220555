/*
 * Runs the full-screen flow for booking a Travel or Work time event on a project or working order.
 * The flow pages through team, then task or vehicle, then an overview. The caller starts it
 * through the companion start, which packs intent extras; onCreate reads them back before the Koin
 * view model is first touched, so the view model gets those values. Booking data arriving from the
 * view model reveals the pager and menu. Done checks the choices, may ask members to authenticate,
 * may ask how removed members leave, then records the event, saves the team and closes. The
 * companion overview flag and the scanned-members preference are reset on create and on finish.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.nfc.NfcActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.DetailViewTeam
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TeamResourceEntry
import de.velnenia.scaffolding.app.database.TeamType
import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.generateCrewLeaveStateAwait
import de.velnenia.scaffolding.app.database.generateEndTrackEventAwait
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.CrewLeaveDialog
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.ui.dialogs.SelectVehicleUiData
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.currentYear
import de.velnenia.scaffolding.app.utilities.displayAuthenticationDialog
import de.velnenia.scaffolding.app.utilities.getAuthenticatedGroupMembers
import de.velnenia.scaffolding.app.utilities.isBluetoothAdapterEnabled
import de.velnenia.scaffolding.app.utilities.extensions.associateNotNull
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.keyList
import de.velnenia.scaffolding.app.utilities.extensions.onPageChanged
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.styleAsFullScreenDialog
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.valueList
import de.velnenia.scaffolding.databinding.ActivityFullSizeTimeTrackingBinding
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FullSizeTimeTrackingActivity : NfcActivity() {

    /**
     * Set false only by showMostViews; onCreateOptionsMenu reads it to decide whether to hide the
     * search, QR and done items, because the menu may be built before or after booking data
     * arrives.
     */
    @Volatile
    private var mostViewsHidden = true

    private lateinit var binding: ActivityFullSizeTimeTrackingBinding

    lateinit var pagerAdapter: TimeTrackingViewPagerAdapter
    private lateinit var searchMenu: MenuItem
    private lateinit var qrCodeMenu: MenuItem
    private lateinit var doneMenu: MenuItem
    private lateinit var bookableEntity: BookableEntity
    private var teamEntry: TeamEntry? = null
    private var workingOrderEntry: WorkingOrderEntry? = null
    private var team: Team? = null

    lateinit var state: State
    var project: Long = -1
    var projectYear = currentYear
    var wo: Long = -1
    var timestamp: DateTime = DateTime.now()
    var isStandaloneTravel = false

    /**
     * The lazy delegate reads these fields on first access, so readIntentExtras must run before
     * anything touches viewModel; observeTimeTrackingState is the first use in onCreate.
     */
    private val viewModel: TimeTrackingViewModel by viewModel {
        parametersOf(project, wo, projectYear, state)
    }

    private fun readIntentExtras() {
        // The state arrives as an enum ordinal, so reordering State changes what callers' stored
        // values mean.
        state = State.values()[intent.getIntExtra("state", -1)]
        project = intent.getLongExtra("project", -1)
        projectYear = intent.getIntExtra("ProjectYear", currentYear)
        wo = intent.getLongExtra("wo", -1)
        isStandaloneTravel = intent.getBooleanExtra("isStandaloneTravel", false)
        timestamp = intent.getSerializableExtra("timestamp") as DateTime

        // Needs binding, so onCreate must inflate it before calling this method.
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        styleAsFullScreenDialog()
    }

    /**
     * Done is handled in stages. A missing task, or a missing vehicle on standalone travel, jumps
     * to page 1 with a toast. Before the overview page was opened, Done only switches to page 2,
     * so a second press is needed. Only after that does it build the team and book.
     */
    private suspend fun validateChoicesOnDone() {
        val errorMessageResId: Int

        if (state == State.Work && viewModel.selectedTask.value == null) {
            binding.viewPager.setCurrentItem(1, true)
            errorMessageResId = R.string.taskIsRequired
        } else if (state == State.Travel && isStandaloneTravel && viewModel.getVehicleSelection() == null) {
            binding.viewPager.setCurrentItem(1, true)
            errorMessageResId = R.string.vehicleIsRequired
        } else if (hasManuallySeenOverview) {
            // On success the block returns early so no toast is shown; only the catch path
            // supplies a message.
            errorMessageResId = try {
                val pnrs = viewModel.getSelectedTeam(
                    teamEntry!!,
                    bookableEntity,
                    hasManuallySeenOverview
                )

                val pnrsAndSelectedPnrs = if (!isMemberAuthRequired(pnrs)) {
                    pnrs
                } else {
                    // Returns null when the dialog yields no list, in which case nothing is booked
                    // and the activity stays open.
                    displayAuthenticationDialog(this, pnrs, viewModel.employeeRepo)
                }

                if (pnrsAndSelectedPnrs != null) {
                    continueAfterAuthDialog(pnrsAndSelectedPnrs)
                }
                return
            } catch (e: KotlinNullPointerException) {
                VeroApp.context.apply {
                    startActivity(Intent(this, WorkingOrderListActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        action = Intent.ACTION_VIEW
                        data = null
                    })
                }
                R.string.criticalErrorWillRestart
            }
        } else {
            binding.viewPager.setCurrentItem(2, true)
            return
        }
        Toast.makeText(this, errorMessageResId, Toast.LENGTH_SHORT).show()
    }

    private suspend fun continueAfterAuthDialog(pnrs: List<Long>) {

        // The task is passed only for Work and the vehicles only for Travel, so the other one is
        // always null.
        val task = if (state == State.Work) {
            viewModel.selectedTask.value
        } else null

        val vehicles = if (state == State.Travel) {
            viewModel.getVehicleSelection()?.let { vehicleInfo ->
                val driverToCoDrivers = vehicleInfo.associateNotNull { it.second.driver to it.second.coDrivers }
                SelectedVehicles(driverToCoDrivers, vehicleInfo.map { (resource, selection) ->
                    SelectVehicleUiData(resource, selection.type, selection.mileage)
                })
            }
        } else null

        // Without an active booking the current team is empty, so no member can count as removed
        // and the crew leave dialog is skipped.
        val currentTeam = if (teamEntry?.hasActiveBooking() == true) teamEntry?.memberIds else emptyList()

        // True when some current member is missing from the selection. Example: current [1,2,3]
        // with selection [1,2] leaves [3], so true; current [1,2] with selection [1,2,4] leaves
        // nothing, so false.
        val atLeastOneOriginalMemberHasBeenRemoved = currentTeam?.minus(pnrs)?.isEmpty() != true

        if (atLeastOneOriginalMemberHasBeenRemoved.not()) {
            // Only members were kept or added here, so the existing team is passed as the previous
            // team alongside the new selection.
            pressedState(
                isStandaloneTravel,
                state.toTimeTrackEventState(),
                checkNotNull(currentTeam),
                pnrs,
                task,
                vehicles,
                bookableEntity,
                this@FullSizeTimeTrackingActivity,
                timestamp
            )
            saveTeamChanges(pnrs)
            leaveTimeTrackingView()

        } else {
            if (currentTeam == null) {
                finish()
            }
            showCrewLeaveDialog(currentTeam!!, pnrs) {
                // After the leavers' events are written, the previous team is passed as empty, and
                // the activity closes through finish, so leaveTimeTrackingView's result is not set
                // on this path.
                pressedState(
                    isStandaloneTravel,
                    state.toTimeTrackEventState(),
                    emptyList(),
                    pnrs,
                    task,
                    vehicles,
                    bookableEntity,
                    this@FullSizeTimeTrackingActivity,
                    timestamp
                )
                saveTeamChanges(pnrs)

                finish()
            }
        }
    }

    /**
     * State maps only to Work or Travel, so the list check always passes. RESULT_OK reaches the
     * caller of start only when the user holds either BLE-related permission and Bluetooth is off.
     */
    private fun leaveTimeTrackingView() {
        if (listOf(TimeTrackEventState.Work, TimeTrackEventState.Travel, TimeTrackEventState.Break)
                .contains(state.toTimeTrackEventState()) &&
            canAny(Permission.hours_add_smart_pse, Permission.hours_add_monitor_ble) &&
            !isBluetoothAdapterEnabled()) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Does nothing without a team entry. For Travel, the team's resources are replaced by the
     * mapped vehicles. Drivers are linked to their vehicle ids, and vehicles without a driver are
     * left out of that map. Changes are persisted only by the final saveToRealm.
     */
    private fun saveTeamChanges(pnrs: List<Long>) {
        teamEntry?.apply {
            updateTeam(pnrs)

            if (state == State.Travel) {
                with(viewModel.getMappedVehicles()) {
                    val resources = this.map { (resource, _) ->
                        TeamResourceEntry(resource.id)
                    }.toRealmList()
                    val driversToResources = this
                        .filter { (_, selectedVehicleData) -> selectedVehicleData.driver != null }
                        .associate { (vehicle, selectedVehicleData) -> selectedVehicleData.driver!! to vehicle.id }
                    updateResources(resources)
                    mapDriversToResources(driversToResources)
                }
            }
            saveToRealm()
        }
    }

    /**
     * Requires authentication only with the member-auth permission and when a selected number is
     * not yet authenticated. Example: selected [5,7], authenticated [5] gives true; authenticated
     * [5,7,9] gives false.
     */
    private fun isMemberAuthRequired(selectedPnrs: List<Long>): Boolean {
        val scannedListContainsAllSelectedPnrs =
            getAuthenticatedGroupMembers(selectedPnrs).containsAll(selectedPnrs)
        return can(Permission.hours_add_member_auth) && scannedListContainsAllSelectedPnrs.not()
    }

    private fun showCrewLeaveDialog(
        currentMembers: List<Long>,
        selectedPnrs: List<Long>,
        onAcceptListUpdate: suspend () -> Unit
    ) {
        // Members in the current team but not in the selection; both dialog choices act on exactly
        // this list.
        val crewLeavesWithoutThem = currentMembers.minus(selectedPnrs)
        // Each choice first writes its events and only then runs onAcceptListUpdate in a
        // coroutine, so the booking and team save come after the leavers are handled.
        CrewLeaveDialog.show(crewLeavesWithoutThem, this,
            onEndDay = {
                lifecycleScope.launch {
                    // Ends the day for the leavers on this project and working order, both
                    // narrowed to Int.
                    generateEndTrackEventAwait(
                        crewLeavesWithoutThem.toSet(),
                        project.toInt(),
                        wo.toInt()
                    )
                    onAcceptListUpdate()
                }
            },
            onCrewLeave = {
                lifecycleScope.launch {
                    // Writes a crew-leave state for the leavers at the current time instead of
                    // ending their day.
                    generateCrewLeaveStateAwait(
                        crewLeavesWithoutThem,
                        bookableEntity.projectWo(),
                        DateTime.now()
                    )
                    onAcceptListUpdate()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullSizeTimeTrackingBinding.inflate(layoutInflater)

        // The flag lives in the companion and outlives instances, so each new screen must reset it
        // or Done would skip the overview step.
        hasManuallySeenOverview = false

        Prefs.scannedInMembersForAuthentication = listOf()

        readIntentExtras()

        observeTimeTrackingState()
    }

    /**
     * Reads the working order's detail-view team. A missing working order, a missing team or any
     * type other than Preplanned or Active gives NoBookingFound.
     */
    private fun getTeamStatus(): TeamStatus {
        return workingOrderEntry?.pnrsForDetailView?.let { team ->
            if (team.type == TeamType.Preplanned) {
                TeamStatus.Preplanned(team.needsTeamUpdate())
            } else if (team.type == TeamType.Active) {
                TeamStatus.Active(team.needsTeamUpdate())
            } else {
                TeamStatus.NoBookingFound
            }
        } ?: TeamStatus.NoBookingFound
    }

    /**
     * Used as the team-leader flag. It is true when the team is empty, when the logged-in user is
     * not in it, or when the user is listed first. Example: team [4,9] with user 9 gives false;
     * with user 7 gives true.
     */
    private fun DetailViewTeam.needsTeamUpdate(): Boolean {
        val teamLeader = team.firstOrNull()
        return team.isEmpty() ||
                !team.contains(Prefs.pnr) ||
                teamLeader == Prefs.pnr
    }

    /**
     * isTeamLeader exposes the constructor flag; NoBookingFound always counts as leader.
     */
    sealed class TeamStatus(private val teamLeader: Boolean) {
        val isTeamLeader: Boolean
            get() {
                return teamLeader
            }

        object NoBookingFound : TeamStatus(true)
        class Preplanned(teamLeader: Boolean) : TeamStatus(teamLeader)
        class Active(teamLeader: Boolean) : TeamStatus(teamLeader)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.full_size_time_tracking, menu)

        searchMenu = menu.findItem(R.id.search)
        qrCodeMenu = menu.findItem(R.id.qrCode)
        doneMenu = menu.findItem(R.id.done)

        if (mostViewsHidden) {
            searchMenu.isVisible = false
            qrCodeMenu.isVisible = false
            doneMenu.isVisible = false
        }

        (menu.findItem(R.id.search).actionView as SearchView).apply {

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    pagerAdapter.onQuery(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting only drops focus and returns true to consume the event; filtering
                    // already happened on each change.
                    clearFocus()
                    return true
                }
            })
        }

        return true
    }

    override fun onNfcTagDiscovered(id: String) {
        handleScan(id)
    }

    /**
     * Handles a scanned NFC tag or QR code; only the team leader may scan.
     */
    private fun handleScan(code: String) {
        // Leadership is recomputed from the working order on each scan. Codes the helper cannot
        // parse are ignored, and scans before the pager exists are dropped.
        if (isTeamLeader) {
            QrCodeHelper.extractFromString(code, this)?.apply {
                if (this@FullSizeTimeTrackingActivity::pagerAdapter.isInitialized) {
                    pagerAdapter.onQrCodeScan(id, team!!, type)
                }
            }
        } else {
            // The toast is posted to the UI thread so it is safe whichever thread delivered the
            // scan.
            runOnUiThread {
                Toast.makeText(this, R.string.onlyTeamLeaderCanScan, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.done -> {
                // validateChoicesOnDone suspends for the authentication and booking calls, so it
                // runs in the lifecycle scope and stops if the activity is destroyed.
                lifecycleScope.launch {
                    validateChoicesOnDone()
                }
                true
            }
            R.id.qrCode -> {
                QrCodeScannerDialog(this) { data, _ ->
                    handleScan(data)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeTimeTrackingState() {
        viewModel.timeTrackingState.observe(this) { timeTrackingState ->
            when (timeTrackingState) {
                is TimeTrackingState.BookingData -> {
                    // Each BookingData emission stores the bookable, working order and team entry,
                    // then calls showMostViews, which rebuilds the pager adapter.
                    val (bookable, bookedTeamEntry, bookedTeam, showQrScanMenu) = timeTrackingState
                    bookableEntity = bookable
                    workingOrderEntry = (bookable as? WoBookable)?.wo
                    teamEntry = bookedTeamEntry

                    // The QR item appears only when the view model allows it, the user may scan
                    // members, and the menu already exists.
                    if (showQrScanMenu && can(Permission.hours_members_qrscan) &&
                        ::qrCodeMenu.isInitialized) {
                        qrCodeMenu.isVisible = true
                    }
                    team = bookedTeam
                    showMostViews()
                    supportActionBar?.title = bookable.projectName()
                }
                TimeTrackingState.BookingNotFound -> {
                    Toast.makeText(this, R.string.bookableNotFound, Toast.LENGTH_LONG).show()
                    finish()
                }
                TimeTrackingState.Initial -> Unit
            }
        }
    }

    /**
     * Every exit path comes through here, so the scanned-members preference is cleared and the
     * slide-out animation plays however the screen closes.
     */
    override fun finish() {
        super.finish()

        Prefs.scannedInMembersForAuthentication = emptyList()

        overridePendingTransition(R.anim.stay, R.anim.slide_out_up)
    }

    enum class State {
        Travel, Work;

        fun toTimeTrackEventState(): TimeTrackEventState {
            return when (this) {
                Travel -> TimeTrackEventState.Travel
                Work -> TimeTrackEventState.Work
            }
        }

        fun prettyString(): String {
            val stringId: Int

            when (this) {
                Travel -> stringId = R.string.travel
                Work -> stringId = R.string.work
            }

            return stringId.s()
        }
    }

    /**
     * Each call creates a new adapter. Pages with caching disabled are not kept off screen, so
     * each page change sets that page's refresh flag again.
     */
    fun setupViews() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        pagerAdapter = TimeTrackingViewPagerAdapter(state, supportFragmentManager, this)
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.disableCaching()

        binding.viewPager.onPageChanged { position ->
            when (position) {
                // The when picks a LiveData flag and the trailing .value = true sets it. Page 1 is
                // task for Work or vehicle for Travel. Page 2 also marks the overview as seen,
                // which unlocks booking in validateChoicesOnDone.
                0 -> viewModel.shouldUpdateTeamToolbar
                1 -> if (state == State.Work) viewModel.shouldUpdateTaskToolbar else viewModel.shouldUpdateVehicleToolbar
                2 -> {
                    hasManuallySeenOverview = true
                    viewModel.updateOverviewToolbarTitle
                }
                else -> throw IllegalStateException("$position is not possible!")
            }.value = true
        }
    }

    fun showMostViews() {
        mostViewsHidden = false
        binding.viewPager.show()
        binding.tabLayout.show()
        binding.preload.hide()

        setupViews()

        // If the menu is not built yet, onCreateOptionsMenu later sees mostViewsHidden false and
        // leaves the items at their menu defaults.
        if (::searchMenu.isInitialized && ::doneMenu.isInitialized) {
            searchMenu.isVisible = true
            doneMenu.isVisible = true
        }
    }

    private val isTeamLeader: Boolean
        get() = getTeamStatus().isTeamLeader

    /**
     * Drivers and co-drivers are derived from the same map, one entry per driver.
     */
    data class SelectedVehicles(val driverToCoDrivers: Map<Long, List<Long>>,
                                val info: List<SelectVehicleUiData>) {
        val drivers: List<Long>
            get() = driverToCoDrivers.keyList()
        val coDrivers: List<List<Long>>
            get() = driverToCoDrivers.valueList()
    }

    companion object {

        /**
         * Shared by all instances through the companion; set when page 2 is shown and reset in
         * onCreate.
         */
        var hasManuallySeenOverview = false
        var continueBookingOnNewDay = false

        fun start(
            state: State,
            project: Long,
            wo: Long,
            projectYear: Int,
            isStandaloneTravel: Boolean,
            act: Activity,
            timestamp: DateTime = DateTime.now()
        ) {
            // Extra keys must match readIntentExtras exactly, including "ProjectYear". The result
            // comes back to act under request code 136.
            act.startActivityForResult(Intent(act, FullSizeTimeTrackingActivity::class.java).apply {
                putExtra("state", state.ordinal)
                putExtra("project", project)
                putExtra("ProjectYear", projectYear)
                putExtra("wo", wo)
                putExtra("isStandaloneTravel", isStandaloneTravel)
                putExtra("timestamp", timestamp)
            }, 136)
        }
    }
}
