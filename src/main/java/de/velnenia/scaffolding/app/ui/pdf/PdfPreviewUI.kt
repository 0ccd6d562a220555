/*
 * Shows a PDF that the view model supplies for the path in `parameters`, and adds an optional
 * comments sheet, a share action and a full-screen mode. `createView` sets the toolbar and
 * inflates the layout. `onViewCreated` then observes the view model, and each successful view
 * state stores `pdfFile` and calls `loadPdf`, which sets up comments only when `fid` is non-null.
 * Full screen lives in `viewModel.fullScreenEnabled`, which the toolbar toggle, the exit button
 * and the system UI listener all write and `setFullScreen` applies. With `MissingSignatureParams`,
 * a signature item gathers document and template data off the main thread and opens the
 * documentation screen. Its result is tracked through WorkManager until the new PDF replaces
 * `parameters` and is refreshed.
 */
package de.velnenia.scaffolding.app.ui.pdf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.TemplateRowType
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.PermissionGroupShareDialog
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.utilities.DownloadState
import de.velnenia.scaffolding.app.utilities.PdfViewParts
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.sharePdf
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.getSerializable
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.view.CommentsBottomSheet
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.setToolbarSubtitle
import de.velnenia.scaffolding.databinding.ActivityPdfPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.toast
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.UUID

/**
 * The constructor argument seeds the mutable `parameters` property, which `handleUploadResult` may
 * later replace.
 */
class PdfPreviewUI(parameters: PdfPreviewUI.Companion.Params) : UI() {
    companion object {
        /**
         * Open so that `MissingSignatureParams` can extend it. A null `fid` means no comments
         * panel and plain sharing. A non-null `commentId` opens the comments sheet expanded.
         */
        @Parcelize
        open class Params(
            open val fid: Long?,
            open val path: String,
            open val title: String,
            open val uploadDate: String,
            open val uploader: Long,
            open val commentId: Long? = null
        ): Parcelable {

            companion object {
                /**
                 * Leaves `fid` null, so `loadPdf` hides the comments panel and sharing skips the
                 * permission dialog.
                 */
                fun noComments(
                    path: String,
                    title: String,
                    uploadDate: String,
                    uploader: Long,
                ) = Params(
                    fid = null,
                    path = path,
                    title = title,
                    uploadDate = uploadDate,
                    uploader = uploader
                )

                /**
                 * A blank description falls back to the file name, and a blank creation time falls
                 * back to the upload time. A null uploader becomes 0.
                 */
                fun fromFile(
                    file: WorkingOrderFileEntry,
                    commentId: Long? = null
                ) = Params(
                    fid = file.id.toLong(),
                    path = file.filePath,
                    title = file.desc.orNullIfBlank() ?: file.fileName,
                    uploadDate = file.creationTime.orNullIfBlank() ?: file.uploadTime,
                    uploader = file.uploader ?: 0,
                    commentId = commentId
                )

                /**
                 * A non-numeric `targetId` gives `fid` 0 rather than null, so a comments sheet is
                 * still set up. The title falls back to the last path segment, e.g.
                 * "a/b/report.pdf" gives "report.pdf".
                 */
                fun fromLiveTicker(item: LiveTickerEntry) = Params(
                    fid = item.targetId.toLongOrNull() ?: 0,
                    path = item.filePath,
                    title = item.description.orNullIfBlank() ?: item.filePath.substringAfterLast("/"),
                    uploadDate = item.timestamp,
                    uploader = item.employeeNo
                )
            }
        }

        /**
         * Adds the id of the document whose signatures are still missing. `commentId` keeps its
         * null default. A value of this type makes `createMenu` add the signature item.
         */
        @Parcelize
        data class MissingSignatureParams(
            override val fid: Long?,
            override val path: String,
            override val title: String,
            override val uploadDate: String,
            override val uploader: Long,
            val documentId: String,
        ): Params(fid, path, title, uploadDate, uploader) {

            companion object {
                fun noComments(
                    path: String,
                    title: String,
                    uploadDate: String,
                    uploader: Long,
                    documentId: String
                ) = MissingSignatureParams(
                    fid = null,
                    path = path,
                    title = title,
                    uploadDate = uploadDate,
                    uploader = uploader,
                    documentId = documentId
                )
            }
        }
    }

    /**
     * Carries to the documentation screen the header rows already filled from the document and the
     * template's signature rows that are still open.
     */
    @Parcelize
    data class CreateMissingSignaturesDocumentationData(
        val prefilledData: List<DynamicDocumentationEntry>,
        val missingSignatures: List<DynamicDocumentationEntry>
    ): Parcelable

    /**
     * Reassigned after a successful signature upload. The getters below read it on each access, so
     * they follow the new value.
     */
    var parameters = parameters
    /**
     * Assigned only from a successful view state. The share action checks `isInitialized` before
     * using it.
     */
    lateinit var pdfFile: File

    /**
     * Set once the comments sheet exists. Until then, `setFullScreen` leaves the comments panel
     * alone.
     */
    private var commentsLoaded = false

    private lateinit var pdfViewParts: PdfViewParts
    /**
     * Holds the item at index 1 of the created menu. `handleUploadResult` hides it.
     */
    private var menuItem: MenuItem? = null

    private lateinit var binding: ActivityPdfPreviewBinding

    /**
     * The view model is created with the current PDF path as its parameter.
     */
    private val viewModel: PdfPreviewViewModel by bindViewModel {
        parametersOf(parameters.path)
    }
    private val employeeRepository: EmployeeRepository by inject()
    private val permissionGroupRepository: PermissionGroupRepo by inject()
    private val filesRepository: FilesRepository by inject()

    private val title get() = parameters.title
    private val uploadDate get() = parameters.uploadDate
    private val uploader get() = parameters.uploader

    /**
     * `listOfNotNull` drops the signature entry unless `parameters` is `MissingSignatureParams`,
     * so the order is share, optional signature, then full-screen toggle.
     */
    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOfNotNull(
            RegularToolbarItem(
                textResId = R.string.sharePdf,
                iconResId = R.drawable.share_variant,
                click = {
                    if (::pdfFile.isInitialized) {
                        // The repository takes an Int id. The permission dialog is offered only
                        // when a file id exists and the user may grant access rights, and every
                        // other case shares directly.
                        val intId = parameters.fid?.toInt()
                        if (intId != null && can(Permission.documents_give_access_rights)) {
                            act.lifecycleScope.launch {
                                val permissionGroups = permissionGroupRepository.fetchAll()
                                // If the file is not in the repository, the coroutine ends without
                                // sharing or showing anything.
                                val file = filesRepository.getById(intId) ?: return@launch
                                // The first callback posts the chosen groups to the server. The
                                // second one shares the PDF without changing permissions.
                                PermissionGroupShareDialog(
                                    act,
                                    R.string.imageShareDialogTitle,
                                    permissionGroups.filterNotNull(),
                                    file.groups,
                                    { selectedGroups ->
                                        act.lifecycleScope.launch {
                                            when (val result = filesRepository.postModifiedGroupPermissions(
                                                intId, selectedGroups
                                            )) {
                                                is ApiResponse.Success -> {
                                                    act.toast(R.string.photoPreviewPermissionsUploaded)
                                                    // The local record is updated only after the server
                                                    // reports success, so on an error the stored groups
                                                    // stay as they were.
                                                    file.groups = selectedGroups.asRealmList()
                                                    filesRepository.insert(file)
                                                }
                                                is ApiResponse.Error -> act.toast(result.message)
                                            }
                                        }
                                    },
                                    { act.sharePdf(pdfFile) }
                                )
                            }
                        } else {
                            act.sharePdf(pdfFile)
                        }
                    } else {
                        // Shown when the view model has not yet delivered a file.
                        act.toast(R.string.sharePdfFileNotAvailable)
                    }
                }
            ),
            if (parameters is MissingSignatureParams) {
                RegularToolbarItem(
                    textResId = R.string.signature,
                    iconResId = R.drawable.signature,
                    click = { openCreateDocumentScreen(parameters as MissingSignatureParams) }
                )
            } else null,
            RegularToolbarItem(
                textResId = R.string.fullScreenToggle,
                iconResId = R.drawable.ic_fullscreen,
                click = ::enableFullScreen
            )
        )
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // `getOrNull` yields null when fewer than two items were created. With
        // `MissingSignatureParams`, index 1 is the signature item.
        menuItem = items.getOrNull(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the documentation request is handled here, and only when it returned `RESULT_OK`.
        // Other request codes go to the superclass.
        if (requestCode == RequestCodes.CreateDocumentationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                handleUploadResult(data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The toolbar is set before inflation, and `PdfViewParts` wraps the PDF view together with the
     * pages view from the same container.
     */
    override fun createView(ui: AnkoContext<MainActivity>): CoordinatorLayout {
        updateToolbar(ui)

        binding = ActivityPdfPreviewBinding.inflate(LayoutInflater.from(ui.owner))
        binding.pdfContainer.pdfView.useBestQuality(true)
        pdfViewParts = PdfViewParts(binding.pdfContainer.pdfView, binding.pdfContainer.pages)

        AnkoInternals.addView(ui, binding.root)

        return binding.root
    }

    /**
     * The observers and listeners are registered only after the superclass has finished its own
     * view setup.
     */
    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        observeViewModel()
        registerSystemUiListener()
        // Every change of the full-screen flag, from any of its three writers, runs
        // `setFullScreen`.
        viewModel.fullScreenEnabled.observe(act, ::setFullScreen)
        bindExitFullScreenButton()
    }

    /**
     * Runs on each successful view state, including after a refresh, so the comments decision is
     * re-evaluated against the current `fid`.
     */
    private fun loadPdf(file: File) {
        binding.progressBar.hide()

        pdfViewParts.loadPdfFile(file)

        val fid = parameters.fid

        if (fid == null) {
            hideCommentsPanel()
        } else {
            setupCommentsSheet(fid)
        }
    }

    private fun openCreateDocumentScreen(missingSignatureParams: MissingSignatureParams) {
        // Work runs on the Default dispatcher and switches to Main only to start the next screen.
        // A missing document or missing relation keys ends it silently.
        act.lifecycleScope.launch(Dispatchers.Default) {
            val document = loadDocument(missingSignatureParams) ?: return@launch

            val relKey = document.getRelKeys() ?: return@launch

            val template = loadTemplate(document.schemaId)

            // Falls back to the template title when the relation is neither a project nor a
            // working order, or cannot be found.
            val name = resolveRelationName(relKey) ?: document.templateTitle

            val preloadedData = preparePreloadedData(document, template)

            withContext(Dispatchers.Main) {
                val completeMissingSignatureParams = CreateDocumentationUI.Companion.CompleteMissingSignaturesParams(
                    relKey,
                    document.schemaId,
                    preloadedData,
                    missingSignatureParams.documentId,
                    name
                )

                act.startAs(ActivityState.CreateDocumentationState(completeMissingSignatureParams))
            }
        }
    }

    /**
     * A thin wrapper that looks the document up by the id carried in the params.
     */
    private fun loadDocument(missingSignatureParams: MissingSignatureParams): DocumentEntry? {
        return DocumentEntry.fetchDocument(missingSignatureParams.documentId)
    }

    /**
     * A thin wrapper whose nullable result is passed on to `preparePreloadedData` as is.
     */
    private fun loadTemplate(schemaId: Long): DynamicDocumentationTemplateEntry? {
        return DynamicDocumentationTemplateEntry.fetchTemplate(schemaId)
    }

    /**
     * A working order is looked up by a composite key, e.g. keys 12 and 3 give "12-3". Its project
     * name is used in that case.
     */
    private fun resolveRelationName(relKey: RelKeys): String? {
        return if (relKey.isProject) {
            ProjectEntry.fetchById(relKey.relKey1)?.name
        } else if (relKey.isWorkingOrder) {
            WorkingOrderEntry.fetchById("${relKey.relKey1}-${relKey.relKey2}")?.projectName
        } else null
    }

    /**
     * `copyValuesTo` returns the header rows filled from the document. The template's signature
     * rows minus those header rows become the missing signatures. A null template yields an empty
     * signature list.
     */
    private suspend fun preparePreloadedData(
        document: DocumentEntry,
        template: DynamicDocumentationTemplateEntry?
    ) = withContext(Dispatchers.Default) {
        val headerChildren = document.copyValuesTo(template)

        val signatureChildren = template?.children?.filter { child ->
            child.rowType == TemplateRowType.Signature
        }?.minus(headerChildren)

        CreateMissingSignaturesDocumentationData(
            prefilledData = DynamicDocumentationEntry.calculateHeaderChildren(headerChildren),
            missingSignatures = signatureChildren ?: listOf()
        )
    }

    /**
     * The menu item is hidden before the extra is read. A missing or non-UUID `DocIdExtra` stops
     * here. The UUID is used as the WorkManager work id for the upload.
     */
    private fun handleUploadResult(data: Intent?) {
        menuItem?.hide()

        val docId = data?.getSerializable("DocIdExtra") as? UUID
            ?: return

        val progressDialog = createProgressDialog(
            R.string.createDocumentationUploadDocumentsDialogContent.s(),
            act
        )

        // The query matches only the work whose id is the returned UUID.
        val query = WorkQuery.Builder.fromIds(listOf(docId)).build()

        VeroApp.workManager
            .getWorkInfosLiveData(query)
            .observe(act) { workInfo ->
                when {
                    // Only the first matching work info is checked. A missing output id, document
                    // or print option leaves the observer waiting for later updates.
                    workInfo.firstOrNull()?.state == WorkInfo.State.SUCCEEDED -> {
                        val newDocumentId = workInfo.first().outputData
                            .getString("UploadDocOutputExtra") ?: return@observe
                        val document = DocumentEntry.fetchDocument(newDocumentId) ?: return@observe
                        val firstDocument = document.printOptions.firstOrNull() ?: return@observe
                        // Built with `noComments`, so `fid` becomes null and the next `loadPdf`
                        // hides the comments panel. The menu items are not rebuilt here.
                        parameters = Params.noComments(
                            path = firstDocument.printUrl,
                            title = firstDocument.printName,
                            uploadDate = document.createdOn,
                            uploader = document.author,
                        )
                        // The dialog is shown only around `refreshPdfFile` and dismissed as soon
                        // as that call returns.
                        progressDialog.show()
                        viewModel.refreshPdfFile(firstDocument.printUrl)
                        progressDialog.dismissSafe()
                    }

                    // Failure and cancellation are treated the same way. Other states, such as
                    // running or enqueued, change nothing.
                    workInfo.firstOrNull()?.state == WorkInfo.State.FAILED || workInfo.firstOrNull()?.state == WorkInfo.State.CANCELLED -> {
                        progressDialog.dismissSafe()
                        act.toast(R.string.networkError)
                    }
                }
            }
    }

    private fun showCommentsPanel() {
        // Shown only outside full screen and only for a file with an id. The 56dp bottom padding
        // keeps the PDF clear of the comments container.
        if (viewModel.fullScreenEnabled.value != true && parameters.fid != null) {
            binding.commentsContainer.root.show()
            binding.shadow.show()
            binding.pdfLayout.updatePadding(bottom = act.dip(56))
        }
    }

    /**
     * Also used in full screen, where the padding reset lets the PDF fill the space the container
     * held.
     */
    private fun hideCommentsPanel() {
        binding.commentsContainer.root.hide()
        binding.shadow.hide()
        binding.pdfLayout.updatePadding(bottom = 0)
    }

    private fun updateToolbar(ui: AnkoContext<MainActivity>) {
        // A blank title becomes "PDF", and "plan.pdf" shows as "plan".
        ui.setToolbarTitle(if (title.isBlank()) "PDF" else title.removeSuffix(".pdf"))

        ui.owner.lifecycleScope.launch {
            // The subtitle is filled in later from a coroutine, so the title appears before the
            // uploader name is known.
            val uploaderName = employeeRepository.fetchNameSafe(uploader)
            // Trimming only removes the trailing space when the name is empty, which leaves "-".
            val uploaderSuffix = "- $uploaderName".trim()
            // A blank date gives just the uploader part, e.g. "- Anna". Otherwise the readable
            // date comes first, followed by a space.
            val subtitle = when {
                uploadDate.isBlank() -> uploaderSuffix
                else -> uploadDate.fromServerDateTimeRobust().toHumanReadable(true) + " " + uploaderSuffix
            }
            ui.setToolbarSubtitle(subtitle)
        }
    }

    /**
     * A given `commentId` is passed to the sheet and expands it. `commentsLoaded` is set before
     * the panel is shown, so later full-screen toggles also move the panel.
     */
    private fun setupCommentsSheet(fid: Long) {
        val commentsSheet = CommentsBottomSheet.create(act, binding.commentsContainer, fid, parameters.commentId)
        commentsSheet.loadComments(fid)
        if (parameters.commentId != null) {
            commentsSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        commentsLoaded = true
        if (parameters.fid != null) showCommentsPanel()
    }

    private fun registerSystemUiListener() {
        // When the system clears the full-screen flag, for example after the user reveals the
        // bars, the view model flag is reset and the observer restores the toolbar and panel.
        act.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                viewModel.fullScreenEnabled.value = false
            }
        }
    }

    /**
     * Shows the exit button only in full screen, and hides or restores the action bar and, once
     * loaded, the comments panel.
     */
    private fun setFullScreen(enabled: Boolean) {
        binding.exitFullScreen.showIf(enabled)

        if (enabled) {
            // The immersive flag keeps the bars hidden until the user swipes them in, and that
            // swipe triggers the listener registered above.
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
            act.supportActionBar?.hide()

            if (commentsLoaded) hideCommentsPanel()
        } else {
            // Clearing to `SYSTEM_UI_FLAG_VISIBLE` brings the status and navigation bars back.
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            act.supportActionBar?.show()

            if (commentsLoaded) showCommentsPanel()
        }
    }

    private fun enableFullScreen() {
        // Only the view model flag is set here, and the observer in `onViewCreated` applies the
        // change.
        viewModel.fullScreenEnabled.value = true
    }

    private fun bindExitFullScreenButton() {
        binding.exitFullScreen.setOnClickListener {
            // Leaves full screen the same way, through the view model flag and its observer.
            viewModel.fullScreenEnabled.value = false
        }
    }

    private fun observeViewModel() {
        // A downloading state switches the bar to determinate progress, and a finished state hides
        // it. Other states leave the bar untouched.
        viewModel.pdfDownloadProgress.observe(act) { state ->
            if (state is DownloadState.Downloading) {
                binding.progressBar.isIndeterminate = false
                binding.progressBar.progress = state.progress
            } else if (state == DownloadState.Finished) {
                binding.progressBar.hide()
            }
        }

        // A state without an error stores and displays the file. A state with an error shows a
        // toast and closes the activity.
        viewModel.viewState.observe(act) { viewState ->
            if (viewState.errorMessage == null) {
                pdfFile = viewState.pdfFile
                loadPdf(viewState.pdfFile)
            } else {
                Toast.makeText(act, viewState.errorMessage, Toast.LENGTH_SHORT).show()
                act.finish()
            }
        }
    }
}
