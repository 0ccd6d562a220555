package de.velnenia.scaffolding.app.ui.projectlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import livedata.asMutableLiveData

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectFilterData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.ProjectType
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryAdapterController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper
import de.velnenia.scaffolding.app.utilities.debounce
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.isSameDay
import de.velnenia.scaffolding.app.utilities.extensions.containsAny
import de.velnenia.scaffolding.app.utilities.extensions.mapAwait
import de.velnenia.scaffolding.app.utilities.extensions.mapAwaitSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// region CLASS =========================================================================
class FilterableProjectListViewModel(
	private val parentProjectId: Long?,
	
	private val projectRepo: ProjectRepository,
	private val employeeRepo: EmployeeRepository,
	private val labelRepo: LabelRepository
) : ViewModel() {
// region FIELDS & PROPERTIES ===========================================================
private val refreshTrigger = RefreshTrigger().asMutableLiveData()
private val expandTrigger = ProjectEntryAdapterController.ExpandTrigger().asMutableLiveData()

/**
 * Holds the unfiltered list from the last emission, so expand and sub-project fetching see every
 * project, including ones the filter or search hides.
 */
private var loadedProjects = listOf<ProjectEntry>()

val parentProject = (null as ProjectEntry?).asMutableLiveData()

/**
 * Every new trigger value restarts the whole load, so a filter change and a search change are both
 * handled through this single path.
 */
val projects = refreshTrigger.switchMap { fetchProjects(it, parentProjectId) }

private val debouncedSearch: (String) -> Unit = debounce(
	scope = viewModelScope
) {
	// If the trigger holds no value the copy is null and the query is dropped; the same holds for
	// filter().
	refreshTrigger.value = refreshTrigger.value?.copy(searchQuery = it)
}

// endregion
// region METHODS =======================================================================
// region Fetching =====================================================================
/**
 * Load all projects.
 *
 * @return A LiveData instance of a list of all saved projects.
 */
private fun loadAllProjects(): LiveData<List<ProjectEntry>> {
	return projectRepo.getAllLive()
}

/**
 * Loads the projects (the children of [parentProjectId] if given), filters, searches and sorts them
 * and maps them to wrappers carrying the project leader and labels.
 */
private fun fetchProjects(
	trigger: RefreshTrigger,
	parentProjectId: Long?
): LiveData<List<ProjectEntryWrapper>> {

	// The parent's children are used when an id is given, else every project; each emission of the
	// source list re-runs the whole pipeline and replaces the previous result.
	return (parentProjectId?.let { loadChildProjects(it) } ?: loadAllProjects()).mapAwaitSource { projects ->
		loadedProjects = projects

		projects
			.applyFilters(trigger.filter)
			.let {
				// Search runs on the already filtered list, so a project hidden by a filter is
				// never found by search.
				ProjectEntryAdapterController.searched(projects = it, query = trigger.searchQuery, expandTrigger = expandTrigger)
			}
			.let { ProjectEntryAdapterController.sorted(it) }
			.let { filteredProjects ->
				expandTrigger.mapAwait {
					// Only this mapping reruns on expand or collapse, so filtering, searching and
					// sorting are not repeated; leader and label lookups run for every row on each
					// rerun.
					ProjectEntryAdapterController.mapped(filteredProjects, it).map { withData ->
						withData.copy(
							leader = withData.project.projectLeader?.let { leaderId -> employeeRepo.fetchById(leaderId) },
							labels = withData.project.labelIds.mapNotNull { labelId -> labelRepo.getById(labelId) }
						)
					}
				}
			}
	}
}

/**
 * Load direct and indirect children of the given parent project.
 *
 * @return A LiveData instance of a list of all child projects of the specified parent project.
 */
private fun loadChildProjects(parentId: Long): LiveData<List<ProjectEntry>> {
	return projectRepo.fetchByIdLive(parentId).map {
		// Published as a side effect of the mapping, so it stays null until the parent row has
		// been loaded and becomes null again if that row disappears.
		parentProject.value = it

		// A missing parent yields an empty list rather than null, so the downstream filters always
		// receive a list.
		it?.childrenTransitive().orEmpty()
	}
}

// region Filter -----------------------------------------------------------------------
private suspend fun List<ProjectEntry>.applyFilters(data: ProjectFilterData): List<ProjectEntry> = withContext(Dispatchers.Default) {
	// Every filter only drops entries, so the order of the calls changes the work done, not the
	// result.
	filterByActiveStaff(data = data)
		.filterByState(data)
		.filterByStartDate(data = data)
		.filterByType(data)
		.filterByLabels(data)
}

/**
 * Filters all items to start either on the filter date or later.
 */
private fun List<ProjectEntry>.filterByStartDate(data: ProjectFilterData): List<ProjectEntry> {
	return filter { entry ->
		entry.startDate.fromServerDateTimeRobust().let { startDate ->
			// Filter projects starting after given date or on the same date
			startDate.isAfter(data.date) || isSameDay(startDate, data.date ?: startDate)
		}
	}
}

/**
 * If the user specifies selected labels, filters them to all project that have one or more of the designated labels.
 */
private fun List<ProjectEntry>.filterByLabels(data: ProjectFilterData): List<ProjectEntry> {
	return filter {
		// Either filter selection is empty or project has one or more of the selected labels
		data.labels.isEmpty() || data.labels.containsAny(it.labelIds)
	}
}

/**
 * If the user wants to filter out all the projects without active staff, removes them.
 */
private fun List<ProjectEntry>.filterByActiveStaff(data: ProjectFilterData): List<ProjectEntry> {
	return filter { entry ->
		!(data.onlyWithActiveStaff && entry.activeStaff.isBlank())
	}
}

/**
 * If the user specifies a filter for a specific project state, remove all other projects.
 */
private fun List<ProjectEntry>.filterByState(data: ProjectFilterData): List<ProjectEntry> {
	// A null state means no state filter.
	return filter { data.state == null || it.projectState() == data.state }
}

/**
 * If the user specifies a filter for a specific project type ([ProjectType.Project] / [ProjectType.FrameContract]),
 * filter all projects that aren't of the chosen type.
 */
private fun List<ProjectEntry>.filterByType(data: ProjectFilterData): List<ProjectEntry> {
	return filter {
		when (data.type) {
			ProjectType.All -> true
			// Project means every entry that is not a frame contract.
			ProjectType.Project -> !it.isFrameContract
			ProjectType.FrameContract -> it.isFrameContract
		}
	}
}

// endregion
// endregion

// region Events -----------------------------------------------------------------------
/**
 * Collapses the specified project, hiding its children.
 */
fun collapse(project: ProjectEntry) {
	ProjectEntryAdapterController.collapse(project, expandTrigger)
}

/**
 * Expands the specified project, showing its children.
 */
fun expand(project: ProjectEntry) {
	ProjectEntryAdapterController.expand(
		project = project,
		rawProjects = loadedProjects,
		expandTrigger = expandTrigger,
		applyRoot = true
	)
}

/**
 * Fetches the children of the specified [project].
 */
fun fetchSubProjects(project: ProjectEntry) {
	ProjectEntryAdapterController.fetchSubProjects(
		project = project,
		rawProjects = loadedProjects,
		expandTrigger = expandTrigger,
		scope = viewModelScope
	)
}

/**
 * Applies the given filter data, which refreshes the [projects].
 */
fun filter(filterData: ProjectFilterData) {
	refreshTrigger.value = refreshTrigger.value?.copy(filter = filterData)
}

/**
 * Updates the search query (debounced), which refreshes the [projects].
 */
fun search(query: String) {
	debouncedSearch(query)
}

// endregion

// region Util -----------------------------------------------------------------------
/**
 * Check if each of the filter values are set to the default value (no filter)
 */
fun hasDefaultFilterValues(): Boolean =
	refreshTrigger.value?.filter?.hasDefaultValues() ?: true

// endregion

// endregion
}
// endregion
