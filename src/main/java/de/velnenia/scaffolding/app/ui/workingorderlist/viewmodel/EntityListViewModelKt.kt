/*
 * Registers a Koin module that builds the list screen's view model from the working order,
 * quotation request, project and employee repositories.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val entityModule = module {
    // The filter and sort prefs are not taken from the graph, so callers must pass them as a
    // parameter when requesting the view model.
    viewModel { (prefs: WoFilterSortPrefs) ->
        EntityListViewModel(
                woRepo = get<WorkingOrderRepository>(),
                requestRepo = get<QuotationRequestRepository>(),
                projectRepo = get<ProjectRepository>(),
                filterSortPrefs = prefs,
                employeeRepo = get<EmployeeRepository>()
        )
    }
}
