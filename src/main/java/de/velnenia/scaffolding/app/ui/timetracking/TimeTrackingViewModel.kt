/*
 * Holds the selection state for booking time on a project or a working order, and turns it into
 * screen states. A bookable entity is loaded once and fed through switchMap into a main state; the
 * task, vehicle and team selection states each derive from that main state. The user's picks of
 * task, vehicles and team members live in MutableLiveData fields, which the UI helpers change in
 * place and then reassign so observers fire. A mediator gathers these picks with the main state
 * into one record, and the overview state is rebuilt from it whenever any of them changes.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import de.velnenia.scaffolding.app.database.DetailViewTeam
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.database.TeamType
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.database.toEmployees
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.task.TaskRepository
import de.velnenia.scaffolding.app.features.team.TeamRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Employee
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.network.fetchTeam
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty

/**
 * A wo of 0 means no working order, so bookings go to the project; state decides which overview
 * variant is emitted.
 */
class TimeTrackingViewModel(
    val employeeRepo: EmployeeRepository,
    val woRepo: WorkingOrderRepository,
    val projectRepo: ProjectRepository,
    val taskRepo: TaskRepository,
    val resourceRepo: ResourceRepository,
    val teamRepo: TeamRepository,
    val project: Long,
    val wo: Long,
    val projectYear: Int,
    val state: FullSizeTimeTrackingActivity.State
) : ViewModel() {

    // region LiveData State

    val selectedTeamMembers = MutableLiveData<List<Long>>(emptyList())
    val selectedTask = MutableLiveData<TaskEntry?>(null)
    val selectedVehicles = MutableLiveData<MutableSet<ResourceEntry>>(mutableSetOf())
    /**
     * Maps each vehicle to its driver selection; getMappedVehicles and getVehicleSelection expect
     * an entry for every vehicle in selectedVehicles.
     */
    val previousVehicleSelections =
        MutableLiveData<MutableMap<ResourceEntry, TimeTrackingVehicleAdapter.VehicleSelection>>(mutableMapOf())
    val updateOverviewToolbarTitle = MutableLiveData<Boolean?>(null)
    val shouldUpdateTeamToolbar = MutableLiveData(false)
    /**
     * The shouldUpdate flag re-emits the current count even when the selection itself did not
     * change, so the toolbar can be refreshed on demand.
     */
    val teamToolbarTitle = MediatorLiveData<Int>().apply {
        addSource(selectedTeamMembers) { this.value = it?.size ?: 0 }
        addSource(shouldUpdateTeamToolbar) { this.value = selectedTeamMembers.value?.size ?: 0 }
    }
    val shouldUpdateVehicleToolbar = MutableLiveData(false)
    val vehicleToolbarTitle = MediatorLiveData<Int>().apply {
        addSource(selectedVehicles) { this.value = it?.size ?: 0 }
        addSource(shouldUpdateVehicleToolbar) { this.value = selectedVehicles.value?.size ?: 0 }
    }
    val shouldUpdateTaskToolbar = MutableLiveData(false)
    val taskToolbarTitle = MediatorLiveData<TaskEntry?>().apply {
        addSource(selectedTask) { this.value = it }
        addSource(shouldUpdateTaskToolbar) { this.value = selectedTask.value }
    }

    /**
     * Returns the LiveData's own set when it has one, so in-place changes reach it; the empty
     * fallback set is detached and edits to it are lost.
     */
    val currentSelectedVehicles: MutableSet<ResourceEntry>
        get() = selectedVehicles.value ?: mutableSetOf()

    val currentVehicleSelections: MutableMap<ResourceEntry, TimeTrackingVehicleAdapter.VehicleSelection>
        get() = previousVehicleSelections.value ?: mutableMapOf()

    // endregion

    // region Reactive Pipeline

    val timeTrackingState: LiveData<TimeTrackingState>

    init {
        // A booking refers to the working order when one is given, otherwise to the project itself.
        val bookableEntity = if (wo != 0L) {
            // Working orders are looked up by a combined key, e.g. project 12 and wo 3 give
            // "12-3".
            woRepo.fetchByIdLive("$project-$wo").map { BookableEntity.from(it) }
        } else {
            projectRepo.fetchByIdLive(project).map { BookableEntity.from(it) }
        }

        // switchMap restarts this block for every new bookable, so the team is fetched again
        // whenever the booking record changes.
        timeTrackingState = bookableEntity.switchMap { bookable ->
            liveData {
                if (bookable == null) {
                    emit(TimeTrackingState.BookingNotFound)
                    return@liveData
                }
                val teamEntry = teamRepo.fetchTeam()
                // A team leader gets the team from fetchTeam, falling back to one built from the
                // stored member ids when that returns null; others get only the stored members
                // that exist locally, as Team(last = ...).
                val preFetchedTeam = if (isTeamLeader(bookable)) {
                    fetchTeam() ?: fetchOfflineTeam(teamEntry.memberIds)
                } else {
                    val offlineEmployees = teamEntry.memberIds.mapNotNull { employeeRepo.fetchById(it)?.let { entry -> Employee(entry, null) } }
                    Team(last = offlineEmployees)
                }
                emit(TimeTrackingState.BookingData(bookable, teamEntry, preFetchedTeam, true))
            }
        }
    }

    /**
     * The task preselection prefers the last booked task; only when there is none and the booking
     * is a working order is the order's task name looked up.
     */
    val taskSelectionState: LiveData<TaskSelectionState> =
        timeTrackingState.switchMap { state ->
            liveData {
                val available = taskRepo.fetchAll()
                val relevantWo = (state as? TimeTrackingState.BookingData)?.bookable?.let { (it as? WoBookable)?.wo }
                val lastBooked = taskRepo.fetchLastTask(project.toInt(), wo.toInt())
                val derived = if (lastBooked == null && relevantWo != null) relevantWo.task?.let { taskRepo.fetchByName(it) } else null
                emit(TaskSelectionState.Selecting(available, lastBooked ?: derived))
            }
        }

    val vehicleSelectionState: LiveData<VehicleSelectionState> =
        timeTrackingState.switchMap { mainState ->
            liveData(viewModelScope.coroutineContext) {
                // Any state other than BookingData, such as BookingNotFound, leaves the vehicle
                // step in Initial.
                if (mainState !is TimeTrackingState.BookingData) {
                    emit(VehicleSelectionState.Initial)
                    return@liveData
                }
                emit(
                    VehicleSelectionState.Selecting(
                        mainState.teamEntry,
                        resourceRepo.fetchAll()
                    )
                )
            }
        }

    val teamSelectionState: LiveData<TeamSelectionState> =
        timeTrackingState.switchMap { mainState ->
            liveData(viewModelScope.coroutineContext) {
                if (mainState !is TimeTrackingState.BookingData) {
                    emit(TeamSelectionState.Initial)
                    return@liveData
                }
                val relevantWo = (mainState.bookable as? WoBookable)?.wo
                val result = resolveMembers(relevantWo, mainState.teamEntry)
                // Setting the value directly is allowed because the block runs on the main
                // dispatcher of viewModelScope; it also updates teamToolbarTitle and the overview
                // before this state is emitted.
                selectedTeamMembers.value = result

                val alreadyPreFetchedTeam = mainState.team

                emit(
                    TeamSelectionState.Selecting(
                        alreadyPreFetchedTeam.mapToProjectAwait() as Map<Long, ProjectEntry>,
                        result,
                        alreadyPreFetchedTeam
                    )
                )
            }
        }

    /**
     * Starts with an all-null record, so copy always has a value to work on; each source replaces
     * only its own field, which keeps the latest value of every source.
     */
    private val overviewRefreshData = MediatorLiveData<OverviewRefreshData?>().apply {
        value = OverviewRefreshData(null, null, null, null, null)
        addSource(selectedTask) { task -> this.value = this.value?.copy(selectedTask = task) }
        addSource(selectedVehicles) { vehicles -> this.value = this.value?.copy(selectedVehicles = vehicles.toList()) }
        addSource(selectedTeamMembers) { pnrs -> this.value = this.value?.copy(selectedEmployeePnrs = pnrs) }
        addSource(timeTrackingState) { mainState ->
            if (mainState is TimeTrackingState.BookingData) {
                value = value?.copy(
                    teamEntry = mainState.teamEntry,
                    bookable = mainState.bookable
                )
            }
        }
    }

    val trackingOverviewState: LiveData<TrackingOverviewState> =
        overviewRefreshData.switchMap { refreshData ->
            liveData {
                // Emits nothing for a null record.
                if (refreshData == null) return@liveData

                // Until the main state delivers BookingData, no team is known and the overview
                // shows no employees.
                val teamPnrs = if (refreshData.teamEntry != null && refreshData.bookable != null) {
                    getSelectedTeam(refreshData.teamEntry, refreshData.bookable)
                } else {
                    emptyList()
                }
                val selectedEmployees = employeeRepo.fetchByPnrs(teamPnrs.toLongArray())
                // Takes the title from the current main state rather than from
                // refreshData.bookable.
                val bookableTitle = (timeTrackingState.value as? TimeTrackingState.BookingData)?.bookable?.projectName() ?: ""

                // Only Travel and Work produce an overview; any other state emits nothing.
                when (state) {
                    FullSizeTimeTrackingActivity.State.Travel -> {
                        // Read directly rather than through refreshData, because
                        // previousVehicleSelections is not a source; a change there alone does not
                        // rebuild the overview.
                        val selectedDrivers = previousVehicleSelections.value ?: mutableMapOf()
                        emit(
                            TrackingOverviewState.Overview.Travel(
                                selectedDrivers,
                                refreshData.selectedVehicles ?: emptyList(),
                                selectedEmployees,
                                bookableTitle
                            )
                        )
                    }
                    FullSizeTimeTrackingActivity.State.Work -> {
                        emit(TrackingOverviewState.Overview.Work(refreshData.selectedTask, selectedEmployees, bookableTitle))
                    }
                    else -> {}
                }
            }
        }
    // endregion

    // region UI Helpers

    fun getCurrentDriversCoDrivers() =
        currentSelectedVehicles.map { vehicle ->
            currentVehicleSelections[vehicle]?.driver to currentVehicleSelections[vehicle]?.coDrivers
        }

    /**
     * Throws a NullPointerException if a selected vehicle has no entry in the selection map.
     */
    fun getMappedVehicles() =
        currentSelectedVehicles.map { it to currentVehicleSelections[it]!! }

    /**
     * For a leader with pnr 7 and selected members [3, 5] the result is [7, 3, 5]; otherwise the
     * stored team's leader and members are returned.
     */
    fun getSelectedTeam(teamEntry: TeamEntry, bookable: BookableEntity?, withPnr: Boolean = false): List<Long> {
        val teamMembers = if (isTeamLeader(bookable)) {
            listOf(Prefs.pnr) + selectedTeamMembers.value.orEmpty()
        } else {
            teamEntry.getLeaderAndMembers().orEmpty()
        }
        // withPnr gives the list that is booked and stored as the team's members: without the own number, which the
        // event, the active staff and the team's leader add themselves.
        return if (withPnr) teamMembers.filter { it != Prefs.pnr } else teamMembers
    }

    /**
     * Returns null for an empty selection, otherwise the same pairs as getMappedVehicles, under
     * the same rule that each vehicle needs an entry.
     */
    fun getVehicleSelection() =
        if (currentSelectedVehicles.isEmpty()) null else currentSelectedVehicles.map { it to currentVehicleSelections[it]!! }

    /**
     * Changes the existing map and assigns it again, because setting the value is what notifies
     * observers.
     */
    fun setPreviousVehicleSelectionsPos(key: ResourceEntry, value: TimeTrackingVehicleAdapter.VehicleSelection) {
        val current = currentVehicleSelections
        current[key] = value
        previousVehicleSelections.value = current
    }

    /**
     * Copies into a new mutable map, so later in-place edits do not change the caller's map.
     */
    fun setPreviousVehicleSelection(previousSelectionMap: Map<ResourceEntry, TimeTrackingVehicleAdapter.VehicleSelection>) {
        previousVehicleSelections.value = previousSelectionMap.toMutableMap()
    }

    /**
     * Converting to a set drops duplicate resources.
     */
    fun setSelectedVehicles(resources: List<ResourceEntry>) {
        selectedVehicles.value = resources.toMutableSet()
    }

    /**
     * Like the map setter, changes the set in place and reassigns it so observers see the change.
     */
    fun addSelectedVehicles(element: ResourceEntry) {
        val current = selectedVehicles.value ?: mutableSetOf()
        current.add(element)
        selectedVehicles.value = current
    }

    fun removeSelectedVehicle(element: ResourceEntry) {
        val current = selectedVehicles.value ?: mutableSetOf()
        current.remove(element)
        selectedVehicles.value = current
    }

    suspend fun fetchResourceById(resourceId: Long): ResourceEntry? = resourceRepo.fetchById(resourceId)

    // endregion

    // region Helpers

    internal suspend fun fetchOfflineTeam(preselectedMembers: List<Long>): Team {
        // Members come from the given ids; every other active employee, except the current user,
        // is sorted and passed as the third list of the Team.
        val members = employeeRepo.fetchByPnrs(preselectedMembers.toLongArray())
        val vacationNames =
            employeeRepo.fetchAllActive().filter { user -> user.pnr != Prefs.pnr && members.none { selectable -> selectable.pnr == user.pnr } }
                .sorted()
        return Team(members.toEmployees(), emptyList(), vacationNames.toEmployees())
    }

    /**
     * Example: with no stored members, preplanned staff [7, 3, 5] and own pnr 7 gives [3, 5];
     * staff [3, 5] without 7 gives an empty list.
     */
    internal fun resolveMembers(wo: WorkingOrderEntry?, team: TeamEntry?): List<Long> =
        team.members() ?: wo.preplannedStaffWithoutLeader() ?: emptyList()

    private fun TeamEntry?.members(): List<Long>? = this?.memberIds?.orNullIfEmpty()

    /**
     * Preplanned staff count only when the current user is among them, and the user's own number
     * is removed.
     */
    private fun WorkingOrderEntry?.preplannedStaffWithoutLeader(): List<Long>? =
        this?.getPreplannedStaff()
            ?.takeIf { it.contains(Prefs.pnr) }
            ?.filter { it != Prefs.pnr }

    private fun getTeamStatus(bookable: BookableEntity?): FullSizeTimeTrackingActivity.TeamStatus {
        // Project bookings and working orders without a detail team give NoBookingFound.
        val team = (bookable as? WoBookable)?.wo?.pnrsForDetailView ?: return FullSizeTimeTrackingActivity.TeamStatus.NoBookingFound
        return when (team.type) {
            TeamType.Preplanned -> FullSizeTimeTrackingActivity.TeamStatus.Preplanned(team.isEmptyOrNotTeamLeader())
            TeamType.Active -> FullSizeTimeTrackingActivity.TeamStatus.Active(team.isEmptyOrNotTeamLeader())
        }
    }

    /**
     * True when the team is empty, the user is not in it, or the user is first: [7, 3] with pnr 7
     * gives true, [3, 7] gives false.
     */
    private fun DetailViewTeam.isEmptyOrNotTeamLeader(): Boolean {
        val iAmLeader = team.firstOrNull() == Prefs.pnr
        val iAmNotMember = !team.contains(Prefs.pnr)
        return team.isEmpty() || iAmNotMember || iAmLeader
    }

    internal fun isTeamLeader(bookable: BookableEntity?): Boolean = getTeamStatus(bookable).isTeamLeader

    // endregion
}
