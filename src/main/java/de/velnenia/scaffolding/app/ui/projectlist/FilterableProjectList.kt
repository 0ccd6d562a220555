package de.velnenia.scaffolding.app.ui.projectlist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object FilterableProjectList {
    val module = module {
        // The parent id comes in as a runtime parameter and is passed on as customerId; a null
        // value means no customer restriction is given to the view model.
        viewModel { (parentId: Long?) ->
            FilterableProjectListViewModel(
                    customerId = parentId,
                    projectRepo = get(),
                    employeeRepo = get(),
                    labelRepo = get()
            )
        }

        // Gets the label repository from the same Koin container.
        viewModel { FilterableProjectListFilterViewModel(get()) }
    }
}
