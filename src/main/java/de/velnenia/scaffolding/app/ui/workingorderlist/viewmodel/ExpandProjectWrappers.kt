/*
 * Maps projects to wrappers through ProjectEntryAdapterController for the trigger, then copies
 * each wrapper with its leader fetched from employeeRepo and with the same booked wrapper, which
 * may be null.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryAdapterController
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper

internal suspend fun EntityListViewModel.expandProjectWrappers(
    trigger: ProjectEntryAdapterController.ExpandTrigger,
    projects: List<ProjectEntry>,
    wrapper: BookedWrapper?
): List<ProjectEntryWrapper> {
    return ProjectEntryAdapterController
        .mapped(projects, trigger)
        .map {
            val projectLeader = it.project.projectLeader
            // A project with no leader id skips the lookup; otherwise one suspending fetch runs
            // per project, in list order.
            val leader = if (projectLeader == null)
                null
            else employeeRepo.fetchById(projectLeader)
            it.copy(leader = leader, bookedWrapper = wrapper)
        }
}
