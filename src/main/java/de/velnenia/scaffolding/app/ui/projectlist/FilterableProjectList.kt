package de.velnenia.scaffolding.app.ui.projectlist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object FilterableProjectList {
    val module = module {
        // The parent id comes in as a runtime parameter; a null value means the top-level
        // projects are listed.
        viewModel { (parentId: Long?) ->
            FilterableProjectListViewModel(
                    parentProjectId = parentId,
                    projectRepo = get(),
                    employeeRepo = get(),
                    labelRepo = get()
            )
        }

        // Gets the label repository from the same Koin container.
        viewModel { FilterableProjectListFilterViewModel(get()) }
    }
}
