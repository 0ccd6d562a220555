/*
 * Builds, for each entity status tab, a searchable, sorted and expandable list of a project's
 * descendant entries. The project is observed as live data and flattened into its transitive
 * children plus itself. Each status from the status repository gets its own pipeline: keep entries
 * with that status plus their parents, apply the debounced search query, sort, then map through
 * that tab's expand trigger. Expand, collapse and fetch calls find the tab's trigger by status and
 * work on the cached descendant list.
 */
package de.velnenia.scaffolding.app.features.roomstructurelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.EntityStatusRepository
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryAdapterController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper
import de.velnenia.scaffolding.app.utilities.debounce
import de.velnenia.scaffolding.app.utilities.extensions.mapAwaitSource
import kotlinx.coroutines.launch
import livedata.mutableLiveDataOf

/**
 * ViewModel for displaying Room Structure as a flat list with status filtering.
 *
 * Shows all sub-projects and their children as a single flat list,
 * with EntityStatus tabs for filtering.
 */
class RoomStructureListViewModel(
    private val projectId: Long,
    projectRepo: ProjectRepository,
    entityStatusRepository: EntityStatusRepository,
) : ViewModel() {
    private val projectRepository = projectRepo

    /**
     * Starts empty; only the debounced search writes to it.
     */
    private val searchQuery = mutableLiveDataOf("")

    // Cached list of all descendant entries of this project
    private var projects = listOf<ProjectEntry>()

    // All entries reachable from this project, including the project itself
    private val subProjects: LiveData<List<ProjectEntry>> =
        projectRepository
            .fetchByIdLive(projectId)
            .map { projectEntry ->
                projectEntry?.let { entry ->
                    entry.childrenTransitive().also { projects = it } + entry
                }.orEmpty()
            }

    // Available statuses for tabs
    private val statuses =
        entityStatusRepository
            .fetchStatusFor(RelType.SubProject)

    // Per-tab expand triggers
    private val expandTriggers = mutableMapOf<EntityStatus, MutableLiveData<ProjectEntryAdapterController.ExpandTrigger>>()

    // Status tab to filtered list map
    // Nested maps: statuses emit → for each status, a sub-pipeline combining subProjects + searchQuery
    val tabToProjects: LiveData<Map<EntityStatus, LiveData<List<ProjectEntryWrapper>>>> = statuses.asLiveData().map { statusesList ->
        statusesList.associateWith { currentStatus ->
            val expandTrigger = mutableLiveDataOf(ProjectEntryAdapterController.ExpandTrigger(setOf(projectId)))
            // Registers the trigger so that expand, collapse and fetch can reach this tab. A new
            // statuses emission replaces the stored trigger per status. Each trigger starts with
            // the root project id expanded.
            expandTriggers[currentStatus] = expandTrigger

            // The whole tab tree is rebuilt whenever the project's entries change, and the search
            // is then reapplied.
            subProjects.switchMap {
                // The list given here includes the root entry, while the cached projects list
                // holds only its descendants.
                val tree = collectMatchingWithParents(currentStatus, it)
                searchQuery.mapAwaitSource { query ->
                    val list = ProjectEntryAdapterController.searched(tree, query, expandTrigger)
                    val sortedList = ProjectEntryAdapterController.sorted(list, SortTypeDialog.SortType.DEFAULT_ASCENDING)

                    // Expand state changes only re-map the already searched and sorted list; they
                    // do not search or sort again.
                    expandTrigger.map {
                        ProjectEntryAdapterController.mapped(sortedList, it)
                    }
                }
            }
        }
    }

    private val refreshing = mutableLiveDataOf(false)
    val _isRefreshing get() = refreshing
    val isRefreshing: LiveData<Boolean> get() = refreshing

    /**
     * Rapid keystrokes collapse into one query update.
     */
    private val debouncedSearch = debounce(scope = viewModelScope) { query: String -> searchQuery.postValue(query) }

    private fun collectMatchingWithParents(
        status: EntityStatus,
        list: List<ProjectEntry>,
    ): List<ProjectEntry> {
        // A set, so a parent shared by several matching entries is added once. For example,
        // matching siblings A and B under parent P give A, P, B and not A, P, B, P. The set keeps
        // insertion order.
        val result = mutableSetOf<ProjectEntry>()
        list.forEach { entry ->
            if (entry.statusEnum == status.enumRaw) {
                result += entry
                result += ProjectEntryAdapterController.parentsForProjectIterative(entry, list)
            }
        }
        return result.toList()
    }

    fun search(query: String) = debouncedSearch(query)

    fun collapse(
        project: ProjectEntry,
        status: EntityStatus,
    ) {
        // Returns quietly if the tab has no pipeline yet, for example before the statuses have
        // emitted.
        val expandTrigger = expandTriggers[status] ?: return
        ProjectEntryAdapterController.collapse(project, expandTrigger)
    }

    fun expand(
        project: ProjectEntry,
        status: EntityStatus,
        withChildren: Boolean = true,
    ) {
        val expandTrigger = expandTriggers[status] ?: return
        // Uses the cached descendants, which exclude the root entry.
        ProjectEntryAdapterController.expand(
            project = project,
            rawProjects = projects,
            expandTrigger = expandTrigger,
            applyRoot = withChildren,
        )
    }

    fun fetchSubProjects(
        parent: ProjectEntry,
        status: EntityStatus,
    ) {
        // Does nothing for a status without a registered trigger.
        val expandTrigger = expandTriggers[status] ?: return
        ProjectEntryAdapterController.fetchSubProjects(
            parent,
            projects,
            expandTrigger,
            viewModelScope,
        )
    }

    /**
     * Looks only in the cached descendants. It returns null for the root project's own id and
     * before the first load.
     */
    fun getProjectById(id: Long): ProjectEntry? = projects.find { it.id == id }

    fun refresh() =
        viewModelScope.launch {
            // Runs on the ViewModel scope, so the flag can be set directly and not posted.
            _isRefreshing.value = true
            projectRepository.syncSubProjectsFor(projectId)
            _isRefreshing.value = false
        }
}
