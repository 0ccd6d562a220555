/*
 * Groups three Koin modules that build the documentation screens' view models. Each module takes
 * one runtime value that the caller passes through parametersOf (a document id, a list filter or a
 * RelType). It fills the remaining constructor slots with repositories resolved through get, so
 * those repositories must be registered in another loaded module.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.availableActions.AvailableActionsRepository
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurementRepository
import de.velnenia.scaffolding.app.features.partnerRelation.PartnerRelationRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object Document {

    /**
     * The caller supplies documentId, which goes in third place among the positional arguments, so
     * this argument order must follow the constructor's parameter order.
     */
    val detailModule: Module = module {
        viewModel { (documentId: String) ->
            DocumentationDetailViewModel(
                get<LabelRepository>(),
                get<DocumentRepository>(),
                documentId,
                get<AvailableActionsRepository>(),
                get<ProjectRepository>(),
                get<WorkingOrderRepository>(),
                get<EmployeeRepository>(),
                get<MatrixMeasurementRepository>(),
                get<InvoiceRepository>(),
                get<CustomerRepository>(),
                get<ContactPersonRepository>(),
                get<PartnerRelationRepository>()
            )
        }
    }

    val filterModule: Module = module {
        // The filter dialog state is passed in when the view model is requested, so each
        // resolution can start from a different DialogState.DocumentListFilter.
        viewModel { (filter: DialogState.DocumentListFilter) ->
            DocumentFilterViewModel(
                filter,
                get<ProjectRepository>(),
                get<LabelRepository>(),
                get<EmployeeRepository>(),
                get<DocumentRepository>()
            )
        }
    }

    val selectSchemaModule: Module = module {
        // relType comes from the caller's parameters, and the document repository is the only
        // injected dependency.
        viewModel { (relType: RelType) ->
            SelectDocumentationSchemaViewModel(relType, get<DocumentRepository>())
        }
    }
}
