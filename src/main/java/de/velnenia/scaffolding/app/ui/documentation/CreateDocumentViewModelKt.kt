@file:JvmName("CreateDocumentViewModelKt")

package de.velnenia.scaffolding.app.ui.documentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing the view model; all repositories are resolved from the container.
 */
val createDocModule = module {
    // The params must be passed as parameters when the view model is requested, since only they
    // come from the caller.
    viewModel { (params: CreateDocumentationUI.Companion.DocumentationParams) ->
        CreateDocumentViewModel(
            params = params,
            workingOrderRepository = get(),
            customerRepository = get(),
            employeeRepository = get(),
            invoiceRepository = get(),
            contactRepository = get(),
            partnerRelationRepository = get(),
            projectRepository = get(),
            labelRepository = get(),
            matrixMeasurementRepository = get(),
            documentRepository = get(),
            oversizesRepository = get()
        )
    }
}
