/*
 * Declares a Koin module that builds TimeTrackingViewModel from four caller-supplied parameters
 * plus six repositories resolved from the container by type.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.task.TaskRepository
import de.velnenia.scaffolding.app.features.team.TeamRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object TimeTracking {
    val module: Module = module {
        // Parameters are destructured by position, so callers must pass project, wo, projectYear
        // and state in exactly this order; a mismatch fails when the view model is created.
        viewModel { (project: Long, wo: Long, projectYear: Int, state: FullSizeTimeTrackingActivity.State) ->
            // Repositories are resolved in this order before the view model is built
            val workingOrderRepository: WorkingOrderRepository = get()
            val projectRepository: ProjectRepository = get()
            val taskRepository: TaskRepository = get()
            val employeeRepository: EmployeeRepository = get()
            val resourceRepository: ResourceRepository = get()
            val teamRepository: TeamRepository = get()

            // Constructor order differs from resolution order: employeeRepository goes first, and
            // the four caller parameters follow all repositories.
            TimeTrackingViewModel(
                employeeRepository,
                workingOrderRepository,
                projectRepository,
                taskRepository,
                resourceRepository,
                teamRepository,
                project,
                wo,
                projectYear,
                state
            )
        }
    }
}
