/*
 * Backs the screen that attaches shared files to a chosen app entity. Setting
 * selectedShareViewType switches the exposed list to live data for that entity kind, and some
 * kinds get date headers. Choosing an entity opens a dialog that collects a description, labels
 * and permission groups for each file. uploadFiles then uploads the files one by one and reports
 * the outcome through uploadState. syncEntity refreshes the repository behind the selected kind
 * and flags progress through refreshState.
 */
package de.velnenia.scaffolding.app.ui.share.viewmodel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.feedback.FeedbackRepository
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.invoice.InvoiceRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.features.principal.PrincipalRepo
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.scaffold.ScaffoldRepository
import de.velnenia.scaffolding.app.features.share.ShareRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityType
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityViewType
import de.velnenia.scaffolding.app.ui.share.dialog.UploadPicturesWithLabelDescriptionDialog
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.currentMonthYear
import de.velnenia.scaffolding.app.utilities.extensions.SharedFile
import de.velnenia.scaffolding.app.utilities.extensions.combinedLiveDataOf
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog

import kotlinx.coroutines.launch

import livedata.mutableLiveDataOf

import java.lang.ref.WeakReference

/**
 * Of the injected repositories, filesRepo is used only to build shareRepo; the others feed the
 * entity lists, the syncing and the upload dialog.
 */
class ShareViewModel(
        filesRepo: FilesRepository,
        private val woRepo: WorkingOrderRepository,
        private val projectRepo: ProjectRepository,
        private val feedbackRepo: FeedbackRepository,
        private val scaffoldRepo: ScaffoldRepository,
        private val employeeRepo: EmployeeRepository,
        private val resourceRepo: ResourceRepository,
        private val quotationRepo: QuotationRequestRepository,
        private val invoiceRepo: InvoiceRepository,
        private val principalRepo: PrincipalRepo,
        private val labelsRepo: LabelRepository,
        private val customerRepo: CustomerRepository,
        private val chatRoomRepo: ChatRoomsRepository,
        private val permissionGroupRepo: PermissionGroupRepo
) : ViewModel() {

    /**
     * Labels are synced once per ViewModel instance, so the later labelsRepo.getAll lookup in
     * onEntityForUploadSelected can find current labels.
     */
    init {
        viewModelScope.launch {
            labelsRepo.sync()
        }
    }
    /**
     * Drives the switchMap in data; while it is null the list is empty.
     */
    val selectedShareViewType = mutableLiveDataOf<ShareEntityViewType?>(null)
    val hasSelectedViewType = mutableLiveDataOf(false)
    /**
     * Files waiting to be uploaded, read through sharedMediaValue when an entity is picked.
     */
    val sharedMedia = mutableLiveDataOf<List<SharedFile>>(emptyList())
    /**
     * Built here rather than injected, from the files and feedback repositories.
     */
    private val shareRepo = ShareRepository(filesRepo, feedbackRepo)
    /**
     * Starts at SelectingEntity and is put back there right after each upload result is published.
     */
    val uploadState = mutableLiveDataOf<SharingState>(SharingState.SelectingEntity)

    /** invoice related data */
    var invoiceFilterData = mutableLiveDataOf(
            InvoiceDataWrapper(
                    PrincipalEntry().apply {
                        // The default invoice filter uses the principal and external URL stored in
                        // Prefs and the current month-year; syncEntity reads it for invoice
                        // syncing.
                        externalUrl = Prefs.externalUrl
                        principal = Prefs.principal
                    },
                    currentMonthYear
            )
    )

    /**
     * True while syncEntity is running and false again once the sync call has returned.
     */
    val refreshState = mutableLiveDataOf(false)
    /**
     * Returns a copy of the list made with toList, so later changes to sharedMedia do not affect a
     * snapshot already taken; it is null only when sharedMedia holds null.
     */
    val sharedMediaValue: List<SharedFile>?
        get() = sharedMedia.value?.toList()

    /**
     * switchMap drops the previous repository source each time the type changes and observes only
     * the source for the new type.
     */
    private val data: LiveData<List<ShareEntityType>> = selectedShareViewType
            .switchMap { type ->
                when (type) {
                    // groupBy keeps the keys in the order they first appear, so dates A, B, A give
                    // Header A, fb1, fb3, Header B, fb2.
                    ShareEntityViewType.Feedback -> {
                        feedbackRepo
                                .fetchAll()
                                .map { values ->
                                    values.groupBy { it.date }.flatMap {
                                        listOf(ShareEntityType.Header(it.key)) +
                                                it.value.map { fb -> ShareEntityType.Feedback(fb) }
                                    }
                                }
                    }
                    // Same grouping as feedback, but the header text is the UTC date formatted
                    // with DisplayOption.ServerDay.
                    ShareEntityViewType.WorkingOrder -> {
                        woRepo
                                .getAllLive()
                                .map { values ->
                                    values.groupBy { it.dateUtc!! }.flatMap {
                                        listOf(
                                                ShareEntityType.Header(
                                                        it.key.convert(DisplayOption.ServerDay)
                                                )
                                        ) + it.value.map { wo -> ShareEntityType.Wo(wo) }
                                    }
                                }
                    }
                    // Internal and external projects are merged into one flat list with no
                    // headers.
                    ShareEntityViewType.Project ->
                        combinedLiveDataOf(
                                        projectRepo.fetchInternalLive(),
                                        projectRepo.fetchAllExternalLive(),
                                ).map { list -> list.map { p -> ShareEntityType.Project(p) } }
                    ShareEntityViewType.Scaffold -> {
                        scaffoldRepo
                                .getAllLive()
                                .map { values ->
                                    values.groupBy { it.date }.flatMap {
                                        listOf(ShareEntityType.Header(it.key)) +
                                                it.value.map { scaffold ->
                                                    ShareEntityType.Scaffold(scaffold)
                                                }
                                    }
                                }
                    }
                    ShareEntityViewType.Employee -> {
                        employeeRepo.fetchAllActiveLive().map { list ->
                            list.map { employee -> ShareEntityType.Employee(employee) }
                        }
                    }
                    ShareEntityViewType.Resource -> {
                        resourceRepo.fetchAllLive().map { list ->
                            list.map { res -> ShareEntityType.Resource(res) }
                        }
                    }
                    ShareEntityViewType.QuotationRequest -> {
                        quotationRepo.fetchAllLive().map { list ->
                            list.map { qoute -> ShareEntityType.QuotationRequest(qoute) }
                        }
                    }
                    ShareEntityViewType.Invoice -> {
                        invoiceRepo.fetchAllLive().map { list ->
                            list.map { invoice -> ShareEntityType.Invoice(invoice) }
                        }
                    }
                    ShareEntityViewType.Customer -> {
                        customerRepo.getAllByTypeLive(CustomerType.Customer).map { list ->
                            list.map { customer -> ShareEntityType.Customer(customer) }
                        }
                    }
                    ShareEntityViewType.Chatroom -> {
                        chatRoomRepo.fetchForEmployeeLive().map { list ->
                            list.map { chatRoom -> ShareEntityType.ChatRoom(chatRoom) }
                        }
                    }
                    // Neither a header nor a missing selection is a real entity type, so both show
                    // an empty list.
                    ShareEntityViewType.Header, null -> mutableLiveDataOf(emptyList())
                }
            }

    fun getData(): LiveData<List<ShareEntityType>> = data

    /**
     * Uploads each file with the parameters at the same index, so uploadParams must hold at least
     * as many entries as files. The upload dialog is closed only when every file succeeds.
     */
    private fun uploadFiles(
            context: Context,
            files: List<SharedFile>,
            uploadParams: List<FileApi.UploadParams>,
            shareEntityInfo: SelectedShareViewTypeInfo,
            dialog: MaterialDialog
    ) {
        val progressDialog =
                createProgressDialog(R.string.uploadingFiles.string, context)
        // The application context is kept for building the failure message after the uploads, when
        // the activity passed in may already be gone.
        val appContext = context.applicationContext
        // Weak references keep the running coroutine from holding both dialogs, and through them
        // the activity, in memory.
        val progressDialogRef = WeakReference(progressDialog)
        val dialogRef = WeakReference(dialog)

        viewModelScope.launch {
            var uploadedImagesAmount = 0
            val fileAmount = files.size
            // Uploads run one after another in the same coroutine. A failed upload is not retried;
            // it only leaves the counter lower.
            files.forEachIndexed { i, sha ->
                val upload = uploadParams[i]
                // The progress callback is left empty, so only the final ApiResponse counts.
                val res = shareRepo.uploadSharedFile(shareEntityInfo, sha, upload) {}
                if (res is ApiResponse.Success) {
                    uploadedImagesAmount++
                }
            }

            val res = when {
                // Example: with 5 files and 3 successes this becomes a Failure that reports 2
                // files. The upload dialog then stays open so the user can try again.
                fileAmount == uploadedImagesAmount -> {
                    dialogRef.get()?.dismissSafe()
                    SharingState.Success(textRes = R.string.filesWereUploaded)
                }
                else -> {
                    SharingState.Failure(
                            appContext.getString(
                                    R.string.imagesCouldNotBeUploaded,
                                    fileAmount - uploadedImagesAmount
                            )
                    )
                }
            }

            // Observers see the result first and then SelectingEntity. Both are set directly,
            // which works because viewModelScope runs on the main dispatcher.
            uploadState.value = res
            uploadState.value = SharingState.SelectingEntity
        }.invokeOnCompletion {
            // invokeOnCompletion fires on normal completion and on cancellation, so the progress
            // dialog is dismissed in both cases.
            progressDialogRef.get()?.dismissSafe()
        }
    }

    /**
     * Launched in the activity's lifecycleScope, so loading the dialog data stops if the activity
     * is destroyed. The upload itself runs later in viewModelScope.
     */
    fun onEntityForUploadSelected(act: AppCompatActivity, shareEntityInfo: SelectedShareViewTypeInfo) =
            act.lifecycleScope.launch {
                // Labels are loaded only when the entity has a relType; otherwise the dialog gets
                // no labels.
                val labels =
                        shareEntityInfo.relType?.let { labelsRepo.getAll(RelType.Files, it) } ?: emptyList()
                val permissionGroups = permissionGroupRepo.fetchAll()
                // If no shared media is present, the dialog is never shown.
                val files = sharedMediaValue ?: return@launch
                UploadPicturesWithLabelDescriptionDialog.show(
                        files,
                        labels,
                        permissionGroups,
                        act
                ) { dialog, userInput ->
                    val uploadParams = userInput.mapNotNull {
                        // mapNotNull drops any input for which toUploadParams returns null, so the
                        // result can be shorter than the number of files.
                        shareEntityInfo.toUploadParams(it.description, it.labels, it.permissionGroups)
                    }
                    uploadFiles(
                            act,
                            files,
                            uploadParams,
                            shareEntityInfo,
                            dialog
                    )
                }
            }

    /**
     * Suspending passthrough to the project repository for frame-contract projects.
     */
    suspend fun fetchAllFrameContractProjects() = projectRepo.fetchAllFrameContract()
    /**
     * Suspending passthrough to the principal repository.
     */
    suspend fun fetchAllWithPnr() = principalRepo.fetchAllWithPnr()

    /**
     * The caller passes the type to sync, usually the current selection. Header, null and any
     * other unmatched type skip syncing but still toggle refreshState on and off.
     */
    fun syncEntity(type: ShareEntityViewType?) = viewModelScope.launch {
        refreshState.postValue(true)
        when (type) {
            ShareEntityViewType.WorkingOrder -> woRepo.sync()
            ShareEntityViewType.Project -> projectRepo.sync()
            ShareEntityViewType.Feedback -> feedbackRepo.sync()
            ShareEntityViewType.Scaffold -> scaffoldRepo.sync()
            ShareEntityViewType.Employee -> employeeRepo.sync()
            ShareEntityViewType.Resource -> resourceRepo.sync()
            ShareEntityViewType.QuotationRequest -> quotationRepo.sync()
            // Invoices are synced for the year, month and principal in the current filter. If the
            // filter value is null, nothing is synced.
            ShareEntityViewType.Invoice -> invoiceFilterData.value?.let {
                invoiceRepo.sync(
                        it.monthYear.year,
                        it.monthYear.month,
                        it.principalEntry
                )
            }
            ShareEntityViewType.Customer -> customerRepo.sync(CustomerType.Customer)
            ShareEntityViewType.Chatroom -> chatRoomRepo.syncForEmployee()
            else -> { // noop
            }
        }

        // postValue is used so this works from any thread. It runs only after the sync call above
        // returns.
        refreshState.postValue(false)
    }
}
