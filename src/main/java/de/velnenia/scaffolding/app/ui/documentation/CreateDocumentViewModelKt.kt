/*
 * Koin module that builds CreateDocumentViewModel, filling each repository argument from the
 * container through get().
 */
@file:JvmName("CreateDocumentViewModelKt")

package de.velnenia.scaffolding.app.ui.documentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createDocModule = module {
    // The DocumentationParams must be passed as a parameter when the view model is requested,
    // because no other definition supplies them.
    viewModel { (params: CreateDocumentationUI.Companion.DocumentationParams) ->
        CreateDocumentViewModel(
            params = params,
            workingOrderRepo = get(),
            customerRepo = get(),
            employeeRepo = get(),
            invoiceRepo = get(),
            contactPersonRepo = get(),
            relationPartnersRepo = get(),
            projectRepo = get(),
            labelRepo = get(),
            matrixRepo = get(),
            docRepo = get(),
            oversizeRepo = get()
        )
    }
}
