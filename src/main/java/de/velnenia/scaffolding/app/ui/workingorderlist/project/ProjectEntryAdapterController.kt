/*
 * Turns the flat project list into ordered, searchable rows in which sub projects sit under their
 * parents. sorted and searched produce ordered or filtered ProjectEntry lists, and mapped reduces
 * a list to the rows visible under an ExpandTrigger. The ExpandTrigger lives in a MutableLiveData
 * the caller passes in and is the shared state. expand, collapse, fetchSubProjects and searched
 * replace it with an updated copy, so a LiveData that holds null stays null. fetchSubProjects
 * marks a project as downloading, stores its sub projects in Realm and then expands it.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import androidx.lifecycle.MutableLiveData
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.projects.downloadAndPersistSubProjectsFor
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.WorkingOrderContent
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.utilities.extensions.indexOrNull
import de.velnenia.scaffolding.app.utilities.extensions.reversedIf
import de.velnenia.scaffolding.app.utilities.filterBySearchAwait
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.use
import timber.log.Timber

object ProjectEntryAdapterController {

    /**
     * Immutable snapshot of expanded and downloading project ids. Every mark method returns a new
     * copy, so assigning it to the LiveData always sets a new object.
     */
    data class ExpandTrigger(
            val expanded: Set<Long> = setOf(),
            val downloading: Set<Long> = setOf()
    ) {
        /**
         * Expanding an id also ends its downloading state, which clears the loading flag that
         * fetchSubProjects set.
         */
        fun markExpanded(ids: List<Long>) = copy(
                expanded = expanded + ids,
                downloading = downloading - ids
        )

        fun markDownloading(id: Long) = copy(downloading = downloading + id)
        fun markCollapsed(ids: List<Long>) = copy(expanded = expanded - ids)
    }

    /**
     * Only the direct parent is checked. With A(1), B(2, parent 1), C(3, parent 2) and
     * expanded={1}, rows A and B remain, and A gets stateIcon true. collapse also removes
     * descendants, which hides a whole subtree.
     */
    fun mapped(projects: List<ProjectEntry>, trigger: ExpandTrigger): List<ProjectEntryWrapper> {
        return projects
                .filter { it.parentId == 0L || trigger.expanded.contains(it.parentId) }
                .map {
                    ProjectEntryWrapper(
                            project = it,
                            stateIcon = trigger.expanded.contains(it.id),
                            isLoading = trigger.downloading.contains(it.id)
                    )
                }
    }

    suspend fun sorted(
            projects: List<ProjectEntry>,
            sort: SortTypeDialog.SortType = SortTypeDialog.SortType.DEFAULT_ASCENDING
    ) = withContext(Dispatchers.Default) {
        // Roots are entries with parentId 0. The sub list only supplies extra known ids to
        // buildHierarchy.
        val (roots, sub) = projects.partition { it.parentId == 0L }
        when (sort) {
            SortTypeDialog.SortType.DISTANCE_ASCENDING,
            SortTypeDialog.SortType.DISTANCE_DESCENDING ->
                applyDistanceSort(roots, sub, sort.order)

            SortTypeDialog.SortType.RECENT_ACTIVITY_ASCENDING,
            SortTypeDialog.SortType.RECENT_ACTIVITY_DESCENDING ->
                applyActivitySort(roots, sub, sort.order)

            SortTypeDialog.SortType.POSITION_ASCENDING,
            SortTypeDialog.SortType.POSITION_DESCENDING ->
                applyIdSort(roots, sub, sort.order)

            else -> applyDefaultSort(roots, sub)
        }
    }

    suspend fun searched(
            projects: List<ProjectEntry>,
            query: String,
            expandTrigger: MutableLiveData<ExpandTrigger>
    ): List<ProjectEntry> {
        return withContext(Dispatchers.Default) {
            // Runs on Default, and switches to Main only to change the expand state.
            projects.filterBySearchAwait(query, ProjectEntry::searchRepr)
                    .let { results ->
                        val keep = linkedSetOf<ProjectEntry>()
                        // Each hit is kept together with all its ancestors, so a matched sub
                        // project never appears without its parent rows. The linked set drops
                        // duplicates and keeps the first-seen order.
                        results.forEach { project ->
                            keep.add(project)
                            val parents = parentsForProjectIterative(project, projects)
                            keep.addAll(parents)
                            // With a blank query nothing is expanded, and the current expand state
                            // is left as it is.
                            if (query.isNotBlank() && project.isSubProject && parents.isNotEmpty()) {
                                // LiveData.value may only be set on the main thread.
                                withContext(Dispatchers.Main) {
                                    // applyRoot false expands just the ancestors. The hit becomes
                                    // visible, but its own children stay hidden.
                                    expand(project, projects, expandTrigger, parents, false)
                                }
                            }
                        }
                        keep.toList()
                    }
        }
    }

    fun fetchSubProjects(
            project: ProjectEntry,
            rawProjects: List<ProjectEntry>,
            expandTrigger: MutableLiveData<ExpandTrigger>,
            scope: CoroutineScope
    ) = scope.launch {
        // Set before the download so that mapped flags the row as loading until expand clears it.
        expandTrigger.value = expandTrigger.value?.markDownloading(project.id)
        withContext(Dispatchers.Main) {
            // use closes the Realm instance even when the download throws.
            Realm.getDefaultInstance().use {
                downloadAndPersistSubProjectsFor(project.id, it)
            }
        }
        expand(project, rawProjects, expandTrigger)
    }

    fun expand(
            project: ProjectEntry,
            rawProjects: List<ProjectEntry>,
            expandTrigger: MutableLiveData<ExpandTrigger>,
            parentsOverride: Set<ProjectEntry>? = null,
            applyRoot: Boolean = true
    ) {
        val parents = parentsOverride ?: parentsForProjectIterative(project, rawProjects)
        // For project 5 with parent 3 under root 1, ids are [3, 1, 5], or [3, 1] when applyRoot is
        // false. Parents come nearest first.
        val ids: List<Long> = if (applyRoot) parents.map { it.id } + project.id else parents.map { it.id }
        Timber.e("Expanding %d projects %s", ids.size, ids)
        expandTrigger.value = expandTrigger.value?.markExpanded(ids)
    }

    fun collapse(project: ProjectEntry, expandTrigger: MutableLiveData<ExpandTrigger>) {
        // Descendants are collapsed too, so reopening the project does not bring back expanded
        // grandchildren. Downloading ids are left untouched.
        val children = project.childrenTransitive().map { it.id } + project.id
        Timber.e("Collapsing %d projects %s", children.size, children)
        expandTrigger.value = expandTrigger.value?.markCollapsed(children)
    }

    private fun applyDistanceSort(
            rootProjects: List<ProjectEntry>,
            rawSubProjects: List<ProjectEntry>,
            order: SortTypeDialog.SortOrder
    ): List<ProjectEntry> {
        val location = Prefs.lastLocation
        return rootProjects
                .sortedBy { project ->
                    location?.let { project.calculateDistanceFrom(it) } ?: Float.MAX_VALUE
                }
                .let { if (order != SortTypeDialog.SortOrder.ASCENDING) it.reversed() else it }
                .buildHierarchy(rawSubProjects)
    }

    private fun applyActivitySort(
            rootProjects: List<ProjectEntry>,
            rawSubProjects: List<ProjectEntry>,
            order: SortTypeDialog.SortOrder
    ): List<ProjectEntry> {
        // Unedited roots come first, sorted by customer name, followed by edited ones with
        // lastEditedOn compared as text. DESCENDING reverses the whole list, so edited roots lead
        // and unedited ones trail.
        val (noActivity, activity) = rootProjects.partition { it.lastEditedOn.isEmpty() }
        return (
                noActivity.sortedBy { it.customerNameOrDefault } +
                        activity.sortedBy { it.lastEditedOn }
                ).reversedIf(order == SortTypeDialog.SortOrder.DESCENDING)
                .buildHierarchy(rawSubProjects)
    }

    private fun applyIdSort(
            rootProjects: List<ProjectEntry>,
            rawSubProjects: List<ProjectEntry>,
            order: SortTypeDialog.SortOrder
    ): List<ProjectEntry> {
        return rootProjects
                .sortedBy { it.id }
                .reversedIf(order == SortTypeDialog.SortOrder.DESCENDING)
                .buildHierarchy(rawSubProjects)
    }

    private fun applyDefaultSort(
            rootProjects: List<ProjectEntry>,
            rawSubProjects: List<ProjectEntry>
    ): List<ProjectEntry> {
        return rootProjects
                .let {
                    val order = Prefs.workingOrderContentOrder
                    // CustomerName takes precedence when the preference also lists an id entry.
                    // Without either, roots are sorted by name.
                    when {
                        order.contains(WorkingOrderContent.CustomerName) -> {
                            it.sortedBy { it.customerNameOrDefault }
                        }
                        order.contains(WorkingOrderContent.ProjectNameWithId) ||
                                order.contains(WorkingOrderContent.ProjectId) -> {
                            it.sortedBy { it.id }
                        }
                        else -> it.sortedBy { it.name }
                    }
                }
                .buildHierarchy(rawSubProjects)
    }

    // Root projects keep their order; sub projects are inserted right after their parent.
    private fun List<ProjectEntry>.buildHierarchy(rawProjects: List<ProjectEntry>): List<ProjectEntry> {
        val ordered = mutableListOf<ProjectEntry>()

        // Tree entries whose id is neither a root here nor in rawProjects are dropped.
        val allIds = this.plus(rawProjects).map { it.id }
        this.flattenRootTrees()
                .filter { allIds.contains(it.first.id) }
                .apply {
                    // Depth 0 entries are the roots, added in the order this list already has.
                    val parentProjects = this.filter { it.second == 0 }
                    ordered.addAll(parentProjects.map { it.first })
                }
                .apply {
                    // Sorting by depth places every parent before its children are inserted. Each
                    // sibling is inserted directly after the parent, which pushes earlier siblings
                    // down, so descending numbers 3, 2, 1 end up as P, 1, 2, 3.
                    val subProjects = this.filter { it.second > 0 }
                    subProjects
                            .sortedWith(createSubProjectComparator())
                            .forEach { itWithDepth ->
                                val entry = itWithDepth.first
                                // An entry whose parent is absent from ordered is silently left
                                // out.
                                val parentIndex = ordered.indexOrNull { it.id == entry.parentId }
                                parentIndex?.let {
                                    ordered.add(it + 1, entry)
                                }
                            }
                }
        return ordered
    }

    /**
     * Lists the direct children at the given depth, then each child's subtree one level deeper.
     */
    private fun ProjectEntry.flattenWithDepth(
            depth: Int
    ): List<Pair<ProjectEntry, Int>> = this.children.map { it to depth } + this.children.flatMap { it.flattenWithDepth(depth + 1) }

    /**
     * Only entries with isRoot start a tree. Each root is followed by its descendants with their
     * depths.
     */
    private fun List<ProjectEntry>.flattenRootTrees(): List<Pair<ProjectEntry, Int>> =
            filter { it.isRoot }.associateWith { it.flattenWithDepth(1) }.flatMap { listOf(it.key to 0) + it.value }

    private fun createSubProjectComparator(): Comparator<Pair<ProjectEntry, Int>> = compareBy<Pair<ProjectEntry, Int>>(
            { it.second } // 1️⃣ depth
    ).thenByDescending {
        // A non-numeric externalProjectNumber falls back to the id.
        it.first.externalProjectNumber.toLongOrNull() ?: it.first.id // 2️⃣ descending
    }

    /**
     * Walks up the parentId chain until it reaches 0, the list is null or a parent is not found in
     * the list.
     */
    fun parentsForProjectIterative(
            project: ProjectEntry,
            projects: List<ProjectEntry>?
    ): Set<ProjectEntry> {
        val result = mutableSetOf<ProjectEntry>()
        var currentParentId = project.parentId
        var parent: ProjectEntry?
        while (currentParentId != 0L) {
            parent = projects?.firstOrNull { it.id == currentParentId }
            parent?.let {
                result.add(it)
            }
            // A missing parent ends the walk, so the set may hold only part of the chain.
            currentParentId = parent?.parentId ?: break
        }
        // mutableSetOf keeps insertion order, so the nearest parent comes first and the root comes
        // last.
        return result
    }
}
