/*
 * Combines the repository's live report list with the user's selection set into one immutable view
 * state that is published as LiveData. Each report is paired with its project and employee from
 * their repositories and flagged as selected or not. The refresh and post actions run in the view
 * model scope and set the refreshing flag around their repository calls. Every write copies the
 * current state, so fields set by one path survive updates from another.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import livedata.mutableLiveDataOf

import de.velnenia.scaffolding.app.features.attendanceReport.AttendanceReportRepository
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReport
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportResolved
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.extensions.contains

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AttendanceReportViewModel(
    private val repo: AttendanceReportRepository,
    private val groupBy: GroupBy,
    private val projectRepo: ProjectRepository,
    private val employeeRepo: EmployeeRepository
) : ViewModel() {

    /**
     * Starts as an empty set, which gives the combine below a first selection value to pair with.
     */
    private val selectedItemSet = mutableLiveDataOf<Set<AttendanceReportResolved>>(emptySet())
    private val mutableViewState = MutableStateFlow(AttendanceReportViewState(groupBy = groupBy))
    private val viewStateLiveData: LiveData<AttendanceReportViewState> =
        mutableViewState.asLiveData(viewModelScope.coroutineContext)
    /**
     * Returns a list snapshot of the current selection, or an empty list when the value is unset.
     */
    val selectedItems get() = selectedItemSet.value?.toList() ?: listOf()
    val viewState: LiveData<AttendanceReportViewState> get() = viewStateLiveData

    init {
        refreshDataSet()
        val reportFlow: Flow<List<AttendanceReport>> = repo.fetchAttendanceReportLive(groupBy).asFlow()
        val selectedFlow: Flow<Set<AttendanceReportResolved>> = selectedItemSet.asFlow()
        // Resolves project and employee of each report and marks the selected ones
        combine(reportFlow, selectedFlow) { dataSet, selectedItems ->
            val resolved = dataSet.map { report ->
                val project = projectRepo.fetchById(report.projectNo)
                val employee = employeeRepo.fetchById(report.employeeNo)
                AttendanceReportResolved(report, employee, project)
            }
            // Here an item counts as selected only if the set holds an equal resolved item, not
            // merely one with the same report.
            val d = resolved.map { it.copy(isSelected = selectedItems.contains(it)) }
            // Copying the state keeps groupBy, snackMessage and postState. Any emission also
            // clears isRefreshing.
            mutableViewState.value = mutableViewState.value.copy(data = d, isRefreshing = false)
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job. isRefreshing is true while repo.sync runs.
     */
    fun refreshDataSet() = viewModelScope.launch {
        mutableViewState.value = mutableViewState.value.copy(isRefreshing = true)
        repo.sync(groupBy)
        mutableViewState.value = mutableViewState.value.copy(isRefreshing = false)
    }

    fun sendStates(apiPayload: AttendanceReportPayload, postedIds: List<String>) = viewModelScope.launch {
        mutableViewState.value = mutableViewState.value.copy(isRefreshing = true)
        // postState ends as Success, or as Error carrying the response message.
        when (val postResponse = repo.postStatesForEmployees(apiPayload, postedIds)) {
            is ApiResponse.Error -> mutableViewState.value =
                mutableViewState.value.copy(postState = PostEmployeesState.Error(postResponse.message))
            is ApiResponse.Success -> mutableViewState.value =
                mutableViewState.value.copy(postState = PostEmployeesState.Success)
        }
        mutableViewState.value = mutableViewState.value.copy(isRefreshing = false)
    }

    fun updateSelectedItems(selectedItem: AttendanceReportResolved) {
        val itemSet = selectedItemSet.value ?: emptySet()
        // Items are matched by report alone, so selecting an already chosen report removes it
        // instead of adding a second entry.
        val newSet = if (itemSet.contains { it.report == selectedItem.report }) {
            itemSet.filterNot { it.report == selectedItem.report }
        } else {
            itemSet.plus(selectedItem)
        }
        // filterNot yields a List, so toSet restores a Set before the value is assigned.
        selectedItemSet.value = newSet.toSet()
    }
}
