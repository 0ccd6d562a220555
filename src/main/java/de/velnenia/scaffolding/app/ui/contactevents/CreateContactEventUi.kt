/*
 * Runs the fullscreen dialog for creating a contact event. The done toolbar item checks the form,
 * creates the event on a background thread, uploads any photos held by the pager's photo adapter
 * to the new event's id, and then closes the dialog with a success result. If the photo upload
 * fails, a retry dialog repeats until an upload succeeds or the user gives up. onActivityResult
 * passes camera, picker and crop results into that photo adapter. createView must run before the
 * menu click handler or onActivityResult, because both read the lateinit views and pagerAdapter.
 */
package de.velnenia.scaffolding.app.ui.contactevents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.yalantis.ucrop.UCrop

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.invoices.processPicture
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.network.createContactEvent
import de.velnenia.scaffolding.app.network.uploadContactEventFiles
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SemanticFullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.processTakenPhoto
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.extractUris
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.startCroppingActivity
import de.velnenia.scaffolding.app.utilities.extensions.writeTempCopy
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import org.koin.core.component.inject

class CreateContactEventUi(state: DialogState.CreateContactEvent) : UI() {
    private lateinit var views: CreateEditContactEventViews
    /**
     * Assigned in createView by casting the pager's adapter. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: CreateContactEventPager

    /**
     * Read once from the dialog state at construction. It may be null, and it is passed to
     * updateWithPresetDate when the views are built.
     */
    private val presetDate: DateTime? = state.presetDate
    private val filesRepository: FilesRepository by inject()

    /**
     * Runs createContactEvent inside asyn and then calls onEventCreated on the UI thread. On
     * failure the id is always replaced with -1L, so callers only get a real id together with
     * Success.
     */
    private fun createEvent(
        ui: CreateContactEventUi,
        act: FullscreenDialogActivity,
        onEventCreated: (SemanticResult, Long) -> Unit
    ) {
        ui.asyn {
            // The call returns a pair, destructured into a success flag and the new event's id.
            val (success, id) = createContactEvent(views.toContactEvent())

            act.runOnUiThread {
                when (success) {
                    true -> onEventCreated.invoke(SemanticResult.Success, id)
                    false -> onEventCreated.invoke(SemanticResult.Failure, -1L)
                }
            }
        }
    }

    private fun createDoneItem(
        ui: CreateContactEventUi,
        act: FullscreenDialogActivity
    ): RegularToolbarItem {
        return RegularToolbarItem(
            textResId = R.string.done,
            iconResId = R.drawable.check,
            click = {
                when {
                    // If either check fails, a snackbar is shown and nothing is sent.
                    !views.hasRequiredFields() || !views.isValidDateRange() -> {
                        // The missing-fields message takes precedence. If fields are empty and the
                        // date range is also invalid, only fillRequiredForms is shown.
                        val errorMessageId = when (!views.hasRequiredFields()) {
                            true -> R.string.fillRequiredForms
                            false -> R.string.endTimeIsForAppointmentBegin
                        }
                        act.showSnackbar(errorMessageId)
                    }
                    else -> {
                        val progressDialog = createProgressDialog(
                                R.string.uploadingChanges.s(),
                                act
                            )
                        // This callback runs on the UI thread, because createEvent posts it
                        // through runOnUiThread.
                        createEvent(ui, act) { result, newId ->
                            when (result) {
                                SemanticResult.Success -> {
                                    Toast.makeText(act, R.string.successCreatingContactEvent, Toast.LENGTH_SHORT).show()

                                    // These are the uris that processPicture added from
                                    // onActivityResult.
                                    val images = pagerAdapter.photoAdapter.uris

                                    when (images.isNotEmpty()) {
                                        true -> {
                                            // The same progress dialog stays open and only its
                                            // text changes for the upload step.
                                            progressDialog.setContent(R.string.uploadingImages)
                                            uploadEventPhotos(ui, act, images, newId) { uploadCompleted ->
                                                progressDialog.dismissSafe()
                                                when (uploadCompleted) {
                                                    true -> finishWithSuccess()
                                                    false -> handleTryUploadingAgain(ui, act, images, newId)
                                                }
                                            }
                                            // Leaves only the lambda, skipping the dismiss below,
                                            // so the dialog stays visible while the upload runs.
                                            return@createEvent
                                        }
                                        false -> finishWithSuccess()
                                    }
                                }
                                // On failure the dialog is not finished, so the user can correct
                                // the form and press done again.
                                SemanticResult.Failure -> act.showSnackbar(R.string.errorCreatingContactEvent)
                            }
                            // The progress dialog is dismissed here unless the photo upload was
                            // started above; in that case it is dismissed once the upload, running
                            // on a background thread, has finished.
                            progressDialog.dismissSafe()
                        }
                    }
                }
            }
        )
    }

    /**
     * Inside the asyn background block, runBlocking waits for the upload. A non-empty result from
     * uploadContactEventFiles counts as success and an empty one as failure. The outcome is handed
     * to onUploadCompleted on the UI thread.
     */
    private fun uploadEventPhotos(
        ui: CreateContactEventUi,
        act: FullscreenDialogActivity,
        uris: List<Uri>,
        id: Long,
        onUploadCompleted: (Boolean) -> Unit
    ) {
        ui.asyn {
            val success = runBlocking {
                uploadContactEventFiles(uris, id, act.baseContext, ui.filesRepository).isNotEmpty()
            }
            uiThread { onUploadCompleted.invoke(success) }
        }
    }

    /**
     * Each failed retry calls this again and reopens the dialog. The attempts are unlimited, but
     * they don't nest on the stack because every step goes through asynchronous callbacks.
     */
    private fun handleTryUploadingAgain(
        ui: CreateContactEventUi,
        act: FullscreenDialogActivity,
        images: List<Uri>,
        id: Long
    ): Unit = ui.showTryUploadingAgainDialog { tryAgain ->
        when (tryAgain) {
            SemanticResult.Success -> uploadEventPhotos(ui, act, images, id) { uploadCompleted ->
                when (uploadCompleted) {
                    true -> finishWithSuccess()
                    false -> handleTryUploadingAgain(ui, act, images, id)
                }
            }
            // The user declined to retry. The event already exists, so the dialog still finishes
            // with Success and the photos stay unuploaded.
            SemanticResult.Failure -> finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        act.done(SemanticFullscreenDialogData(SemanticResult.Success))
    }

    /**
     * The done item comes first, then search.
     */
    override fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
        return listOf(
            createDoneItem(this, act),
            SearchToolbarItem()
        )
    }

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): View {
        // The createViews callback assigns pagerAdapter and applies the preset date. The views
        // field itself is set from the return value.
        views = ui.createViews { views ->
            pagerAdapter = views.pager.adapter as CreateContactEventPager
            views.updateWithPresetDate(presetDate)
        }
        ui.setToolbarTitle(R.string.createContactEvent)
        return views.root
    }

    override fun onSearched(query: String) {
        views.onSearched(query)
    }

    /**
     * The positive button reports Failure, meaning give up, while the neutral button reports
     * Success, meaning retry. Callers read the SemanticResult that way, not as the upload's
     * outcome.
     */
    private fun showTryUploadingAgainDialog(onUploadComplete: (SemanticResult) -> Unit) {
        MaterialDialog.Builder(act)
            .content(R.string.createContactEventPhotoUploadFailedDialogContent)
            .onPositive_(R.string.createContactEventPhotoUploadFailedDialogPositive) {
                onUploadComplete.invoke(SemanticResult.Failure)
            }
            .onNeutral_(R.string.createContactEventPhotoUploadFailedDialogNeutral) {
                onUploadComplete.invoke(SemanticResult.Success)
            }
            .show()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results that are not RESULT_OK are ignored in every branch.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // photo taken with the camera
                RequestCodes.TakePicture -> {
                    act.processTakenPhoto(resultCode)
                }
                // images chosen in a picker
                RequestCodes.SelectPicture -> if (resultCode == Activity.RESULT_OK) {
                    // If no uris can be extracted, handling stops for the whole result.
                    val uris = data?.extractUris()

                    uris ?: return@onActivityResult

                    val selectedUris = arrayListOf<Uri>()

                    // Each picked uri is copied to a temporary file. Copies that fail return null
                    // and are skipped without notice.
                    uris.forEach { uri ->
                        val tempUri = uri.writeTempCopy() ?: return@forEach
                        selectedUris.add(tempUri)
                    }

                    // A single remaining uri is sent to cropping, and its result comes back
                    // through the UCrop.REQUEST_CROP branch. Two or more are added directly
                    // without cropping. For example, if 3 are picked and 1 copy fails, 2 are added
                    // uncropped. If 2 are picked and 1 fails, the remaining one goes to cropping.
                    // If none remain, nothing happens.
                    if (selectedUris.size == 1) {
                        act.startCroppingActivity(selectedUris.first())
                    } else {
                        selectedUris.forEach { resultUri ->
                            processPicture(
                                resultUri,
                                pagerAdapter.photoAdapter,
                                pagerAdapter.placeholderText,
                                pagerAdapter.imagePreview,
                                pagerAdapter.photoRecyclerView,
                                pagerAdapter.act
                            )
                        }
                    }
                }
                UCrop.REQUEST_CROP -> if (resultCode == Activity.RESULT_OK) {
                    // UCrop.getOutput reads the cropped image's uri from the result intent. A null
                    // output ends handling without adding anything.
                    val resultUri = UCrop.getOutput(data!!)

                    resultUri ?: return@onActivityResult

                    processPicture(
                        resultUri,
                        pagerAdapter.photoAdapter,
                        pagerAdapter.placeholderText,
                        pagerAdapter.imagePreview,
                        pagerAdapter.photoRecyclerView,
                        pagerAdapter.act
                    )
                }
            }
        }
    }
}
