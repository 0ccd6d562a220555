/*
 * Registers ShareViewModel in a Koin module and builds it from fourteen repositories, each looked
 * up by type in the Koin container. The view model gets no other arguments, so everything it uses
 * for sharing comes from these repositories.
 */
package de.velnenia.scaffolding.app.ui.share.view

import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.feedback.FeedbackRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.features.principal.PrincipalRepo
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.scaffold.ScaffoldRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.share.viewmodel.ShareViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each repository requested below must be defined in a module loaded together with this one, or
 * Koin fails at runtime when it resolves the view model.
 */
val shareExtensionModule = module {
    // Koin's viewModel definition ties the instance to the ViewModelStore of the Android component
    // that asks for it, so the same instance survives configuration changes.
    viewModel {
        // The arguments are passed by position, so their order must match the order of
        // ShareViewModel's constructor parameters.
        ShareViewModel(
            get<FilesRepository>(),
            get<WorkingOrderRepository>(),
            get<ProjectRepository>(),
            get<FeedbackRepository>(),
            get<ScaffoldRepository>(),
            get<EmployeeRepository>(),
            get<ResourceRepository>(),
            get<QuotationRequestRepository>(),
            get<InvoiceRepository>(),
            get<PrincipalRepo>(),
            get<LabelRepository>(),
            get<CustomerRepository>(),
            get<ChatRoomsRepository>(),
            get<PermissionGroupRepo>()
        )
    }
}
