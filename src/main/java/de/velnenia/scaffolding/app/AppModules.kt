/*
 * Collects the app's Koin dependency-injection modules into one list for Koin to load at startup.
 * Two private modules are built here. One provides the shared WorkManager and registers each
 * background worker. The other provides NotificationManagerCompat. The remaining modules come from
 * feature, repository, UI and utility code. Koin looks up definitions only when something requests
 * them, so a module may depend on one listed after it. Both local modules call androidContext(),
 * so Koin must be started with an Android context before anything they provide is requested.
 */
package de.velnenia.scaffolding.app

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import de.velnenia.scaffolding.app.activity.login.Login
import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesRepository
import de.velnenia.scaffolding.app.features.attendanceReport.AttendanceReport
import de.velnenia.scaffolding.app.features.availableActions.AvailableActions
import de.velnenia.scaffolding.app.features.contactEvent.ContactEvent
import de.velnenia.scaffolding.app.features.contactPerson.contactPersonModule
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.entitystatus.EntityStatus
import de.velnenia.scaffolding.app.features.feedback.FeedbackRepository
import de.velnenia.scaffolding.app.features.files.filesModule
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.labelModule
import de.velnenia.scaffolding.app.features.matrixmeasurement.MatrixMeasurements
import de.velnenia.scaffolding.app.features.matrixmeasurement.UploadMatrixMeasurementWorker
import de.velnenia.scaffolding.app.features.oath.OAuth
import de.velnenia.scaffolding.app.features.oversizes.Oversizes
import de.velnenia.scaffolding.app.features.oversizes.worker.OversizesActionWorker
import de.velnenia.scaffolding.app.features.partnerRelation.partnerRelationModule
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.features.principal.PrincipalRepo
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.roomstructurelist.RoomStructure
import de.velnenia.scaffolding.app.features.scaffold.ScaffoldRepository
import de.velnenia.scaffolding.app.features.task.Task
import de.velnenia.scaffolding.app.features.team.Team
import de.velnenia.scaffolding.app.features.user.UserRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.FileUploadUnsyncedWorker
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.UploadInnerDocumentFilesWorker
import de.velnenia.scaffolding.app.network.UploadPhotosWorker
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.services.BluetoothService
import de.velnenia.scaffolding.app.ui.addEdithours.editHoursAddEditBookingModule
import de.velnenia.scaffolding.app.ui.addEdithours.list.editHoursModule
import de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust.selectMemberToEditTimeModule
import de.velnenia.scaffolding.app.ui.addressadministration.detail.customerModule
import de.velnenia.scaffolding.app.ui.chatrooms.chatRoomFormModule
import de.velnenia.scaffolding.app.ui.chatrooms.chatRoomsModule
import de.velnenia.scaffolding.app.ui.dashboard.Dashboard
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.directoryofservices.dosModule
import de.velnenia.scaffolding.app.ui.documentation.createDocModule
import de.velnenia.scaffolding.app.ui.documentation.Document
import de.velnenia.scaffolding.app.ui.documentation.documentListModule
import de.velnenia.scaffolding.app.ui.documentation.SelectSubProjects
import de.velnenia.scaffolding.app.ui.documentation.workers.UploadGraphicalMeasurementWorker
import de.velnenia.scaffolding.app.ui.employeeadministration.viewmodels.employeeListModule
import de.velnenia.scaffolding.app.ui.feedback.feedbackModule
import de.velnenia.scaffolding.app.ui.gpsEntityMap.GpsEntity
import de.velnenia.scaffolding.app.ui.hoursoverview.viewmodel.HoursReportViewModel
import de.velnenia.scaffolding.app.ui.nfc.Nfc
import de.velnenia.scaffolding.app.ui.nkgi.detail.NkgiDetailUi
import de.velnenia.scaffolding.app.ui.nkgi.list.NkgiListUi
import de.velnenia.scaffolding.app.ui.pdf.PdfPreview
import de.velnenia.scaffolding.app.ui.projectlist.FilterableProjectList
import de.velnenia.scaffolding.app.ui.resourceadministration.resourceListModule
import de.velnenia.scaffolding.app.ui.share.view.shareExtensionModule
import de.velnenia.scaffolding.app.ui.timetracking.TimeTracking
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.entityModule
import de.velnenia.scaffolding.app.utilities.bluetoothModule
import de.velnenia.scaffolding.app.utilities.Markdown
import de.velnenia.scaffolding.app.utilities.NetworkManager
import de.velnenia.scaffolding.app.utilities.extensions.RealmDatabase
import de.velnenia.scaffolding.app.workers.WorkingOrderDownloadPersistWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * Holds no mutable state. Callers only read modules, and the two local modules are private, so
 * they reach Koin only through that list.
 */
object AppModules {

    /**
     * Each worker definition builds a fresh worker whenever WorkManager runs that job. WorkManager
     * supplies the WorkerParameters at creation, and every other argument is fetched by type from
     * the graph. So each repository asked for here needs a definition in some loaded module, or
     * creating that worker fails at runtime.
     */
    private val workManagerModule = module {
        // Wrapping this in single means every class that injects WorkManager receives the same
        // instance.
        single { WorkManager.getInstance(androidContext()) }

        // Parameter names differ between workers, such as context versus ctx and filesRepository
        // versus fileRepo. Each definition therefore follows its own worker's constructor rather
        // than a common pattern.
        worker { WorkingOrderDownloadPersistWorker(
            context = get(),
            params = get(),
            woRepo = get()
        ) }

        // This worker needs both a files repository and a document repository, so both types must
        // be defined elsewhere in the list.
        worker { UploadGraphicalMeasurementWorker(
            ctx = get(),
            params = get(),
            filesRepo = get(),
            documentRepo = get()
        ) }
        // Named arguments must match each constructor exactly.
        worker { UploadMatrixMeasurementWorker(
            ctx = get(),
            params = get(),
            matrixRepo = get(),
            documentRepo = get()
        ) }
        // This worker depends on the oversize repository alone, so it works as long as the module
        // providing that repository is loaded.
        worker { OversizesActionWorker(
            ctx = get(),
            params = get(),
            oversizeRepo = get()
        ) }
        // This worker only needs the document repository, the same type the graphical and matrix
        // measurement workers also request.
        worker { UploadDocumentWorker(
            ctx = get(),
            params = get(),
            documentRepo = get()
        ) }
        // This worker and FileUploadUnsyncedWorker take identical arguments under identical names.
        // Each still needs its own definition because Koin registers a worker under its own class.
        worker { UploadInnerDocumentFilesWorker(
            context = get(),
            params = get(),
            filesRepository = get()
        ) }
        // Here the files repository goes in under the name fileRepo, which differs from the
        // filesRepo and filesRepository names used by other workers.
        worker { UploadPhotosWorker(
            ctx = get(),
            params = get(),
            fileRepo = get()
        ) }
        // This worker shares the files repository type with the other upload workers. With single
        // it would be the same object, but with factory each worker gets a new one, depending on
        // how that repository is defined.
        worker { FileUploadUnsyncedWorker(
            context = get(),
            params = get(),
            filesRepository = get()
        ) }
    }

    /**
     * This exposes the platform notification service for injection, built from the application
     * context that androidContext() returns.
     */
    private val notificationManagerModule = module {
        // A single definition means the wrapper is built once on first request and then reused by
        // every caller.
        single {
            NotificationManagerCompat.from(androidContext())
        }
    }

    /**
     * This is the only public entry point. A new feature's module must be added here, or any get()
     * for its types fails when first resolved. Grouping and order are for readers only: resolution
     * is lazy, so placing workManagerModule last does not stop workers from using repositories
     * listed above.
     */
    val modules = listOf(
        // database
        AppDatabase.module,

        AttendanceReport.module,
        AvailableActions.module,
        BluetoothService.module,
        ContactEvent.module,
        Dashboard.module,
        DetailFragment.module,
        Document.detailModule,
        Document.filterModule,
        Document.selectSchemaModule,
        DocumentRepository.module,
        EmployeeRepository.module,
        EntityStatus.module,
        FeedbackRepository.module,
        FilterableProjectList.module,
        GpsEntity.module,
        HoursReportViewModel.module,
        InvoiceRepository.module,
        Login.module,
        Markdown.module,
        MatrixMeasurements.module,
        NetworkManager.module,
        Nfc.module,
        NkgiDetailUi.module,
        NkgiListUi.module,
        OAuth.module,
        OpenIdConnectManager.module,
        Oversizes.module,
        PdfPreview.module,
        PermissionGroupRepo.module,
        PrincipalRepo.module,
        ProjectRepository.module,
        QuotationRequestRepository.module,
        RealmDatabase.module,
        ResourceRepository.module,
        RoomStructure.module,
        ScaffoldRepository.module,
        SelectSubProjects.module,
        Task.module,
        Team.module,
        TimeTracking.module,
        UpdateNotesRepository.module,
        UserRepository.module,
        WorkingOrderRepository.module,

        bluetoothModule,
        chatRoomFormModule,
        chatRoomsModule,
        contactPersonModule,
        createDocModule,
        customerModule,
        documentListModule,
        dosModule,
        editHoursAddEditBookingModule,
        editHoursModule,
        employeeListModule,
        entityModule,
        feedbackModule,
        filesModule,
        labelModule,
        notificationManagerModule,
        partnerRelationModule,
        resourceListModule,
        selectMemberToEditTimeModule,
        shareExtensionModule,

        // workers
        workManagerModule
    )

}
