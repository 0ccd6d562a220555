/*
 * Registers the Koin bindings for the attendance report feature. The DAO and the API are
 * singletons. A new repository is built for each injection from those two. The view model is
 * created from a state parameter supplied by the caller, and it also uses project and employee
 * repositories resolved from the graph.
 */
package de.velnenia.scaffolding.app.features.attendanceReport

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.features.attendanceReport.api.AttendanceReportApi
import de.velnenia.scaffolding.app.features.attendanceReport.api.AttendanceReportApiFuel
import de.velnenia.scaffolding.app.features.attendanceReport.database.AttendanceReportDao
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.AttendanceReportViewModel
import de.velnenia.scaffolding.app.features.attendanceReport.viewModel.GroupBy
import de.velnenia.scaffolding.app.god.ActivityState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AttendanceReport {

    val module = module {
        // This only works if AppDatabase can be resolved in the same Koin graph. The DAO is
        // created once, from that database.
        single<AttendanceReportDao> { get<AppDatabase>().attendanceReportDao() }
        single<AttendanceReportApi> { AttendanceReportApiFuel }
        // factory gives each injection its own repository, but every repository shares the single
        // DAO and API.
        factory { AttendanceReportRepository(dao = get(), api = get()) }
        viewModel { (activityState: ActivityState.AttendanceReportState) ->
            AttendanceReportViewModel(
                repo = get(),
                groupBy = when (activityState.projectNo) {
                    // With no projectNo the report is grouped by project. With a projectNo, for
                    // example 42, it becomes GroupBy.State(projectNo = 42).
                    null -> GroupBy.Project
                    else -> GroupBy.State(projectNo = activityState.projectNo)
                },
                projectRepo = get(),
                employeeRepo = get(),
            )
        }
    }
}
