/*
 * Builds the list of targets that hours can be booked on, from three queries: active projects,
 * internal projects, and external working orders that are not finished. Each result is wrapped as
 * a ProjectBookable or WoBookable, merged, sorted and turned into a searchable two-line item. The
 * three queries run one after another in the caller's coroutine. The use case keeps no state
 * between calls.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.sorted

class FetchBookablesUseCase(
    val projectRepo: ProjectRepository,
    val woRepo: WorkingOrderRepository
) {
    private suspend fun fetchActiveProjectBookables(): List<ProjectBookable> {
        val activeProjects = projectRepo.fetchActive()
        return activeProjects.map { ProjectBookable(it) }
    }

    private suspend fun fetchExternalNotFinishedBookables(): List<WoBookable> {
        val externalWorkingOrders = woRepo.fetchAllExternalNotFinished()
        return externalWorkingOrders.map { WoBookable(it) }
    }

    private suspend fun fetchInternalWritableBookables(): List<ProjectBookable> {
        val internalProjects = projectRepo.fetchInternal()
        return internalProjects.map { ProjectBookable(it) }
    }

    /**
     * Each call queries both repositories again, so the list reflects their current contents.
     */
    suspend operator fun invoke(): List<SearchableTwoLineItem<BookableEntity>> {
        val active = fetchActiveProjectBookables()
        val internal = fetchInternalWritableBookables()
        val external = fetchExternalNotFinishedBookables()
        // No duplicates are removed here, so a project returned by both project queries stays in
        // the list twice.
        val bookables = (internal + external + active).sorted()
        return bookables.map { it.toSearchableTwoLineItem() }
    }
}
