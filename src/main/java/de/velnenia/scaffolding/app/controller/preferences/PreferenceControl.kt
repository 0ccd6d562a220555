/*
 * Bundles the actions behind a preferences screen: dialogs for changing the password, the profile
 * picture, the update track and a forced resync, plain setters that write toggles into Prefs, and
 * the scheduling of background uploads through WorkManager. For uploads,
 * postUnsyncedDocumentEntries fetches the unsynced documents and splits them into three groups:
 * plain documents, inner documents and sub-project parents. It enqueues plain documents as unique
 * chains named after their root document. It then has inner chains and outer request triples
 * built, which chainDocumentWork joins and enqueues. The inner chains are only built, not
 * enqueued, so chainDocumentWork must run after them or they never start.
 */
package de.velnenia.scaffolding.app.controller.preferences

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.await
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.network.FileUploadUnsyncedWorker
import de.velnenia.scaffolding.app.network.INNER_DOC_ID
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.UploadInnerDocumentFilesWorker
import de.velnenia.scaffolding.app.network.UploadInnerDocumentWorker
import de.velnenia.scaffolding.app.network.UploadPhotosWorker
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.prefs.enableSplitViewInPrefs
import de.velnenia.scaffolding.app.prefs.setGpsPreferenceInPrefs
import de.velnenia.scaffolding.app.ui.dialogs.ChangePasswordDialog
import de.velnenia.scaffolding.app.ui.dialogs.ChangeProfilePictureDialog
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.ui.measurements.UploadOversizesWorker
import de.velnenia.scaffolding.app.ui.preferences.PreferencesUi
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.setErrorRes
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime
import timber.log.Timber

@Suppress("TooManyFunctions", "LargeClass")
object PreferenceControl {

    /**
     * Makes the working order list the only activity of a fresh task; Android only honours
     * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK.
     */
    internal fun startWorkingOrderListActivity(activity: Activity) {
        val intent = Intent(activity, WorkingOrderListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    /**
     * The dialog hands over the old and new password; the request runs off the main thread, and
     * only the view updates are posted back to the UI thread.
     */
    fun changePassword(activity: Activity) {
        ChangePasswordDialog.show(
            activity
        ) { dialog, binding, passwordChange ->
            val (oldPw, newPw) = passwordChange
            asyn {
                val json = jsonObject(
                    "current_password" to oldPw,
                    "new_password" to newPw,
                    "pnr" to Prefs.pnr
                )
                val (_, response, result) =
                    Fuel.post("user/password").body(json).response()
                uiThread {
                    if (response.isSuccessful && result is Result.Success) {
                        dialog.dismiss()
                        showSnackbar(activity, R.string.changedPassword)
                    } else {
                        // component2 of a Fuel Result is its error; its response status decides
                        // between an inline field error and a general network message.
                        val failure = result.component2()!!

                        // A 400 is read as a wrong current password, so the dialog stays open: the
                        // button comes back and the spinner hides so the user can retry. Any other
                        // status closes the dialog.
                        if (failure.response.statusCode == 400) {
                            binding.oldPassword.setErrorRes(R.string.invalidPassword)
                            binding.changePassword.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.INVISIBLE
                        } else {
                            dialog.dismiss()
                            showSnackbar(activity, R.string.networkError)
                        }
                    }
                }
            }
        }
    }

    /**
     * profilePictureEntry defaults to null; the callback only reports deletion, and on success
     * swaps the filled row for the empty one.
     */
    fun clickedProfilePictureRow(
        ui: PreferencesUi,
        profilePictureEntry: ProfilePictureEntry? = null
    ) {
        ChangeProfilePictureDialog(
            profilePictureEntry,
            ui.act
        ) { isDeleteSuccessful: Boolean ->
            if (isDeleteSuccessful) {
                ui.profilePictureRow.hide()
                ui.emptyProfilePictureRow.show()
                Toast.makeText(ui.act, R.string.successDeletingImage, Toast.LENGTH_SHORT).show()
            } else {
                showSnackbar(ui.act, R.string.errorDeletingImage)
            }
        }
    }

    /**
     * For each inner document, builds a two-step continuation: its files first, then the upload
     * keyed by the outer document. Nothing is enqueued here, hence the lint suppression;
     * chainDocumentWork enqueues the result.
     */
    @SuppressLint("EnqueueWork")
    private fun enqueueInnerDocumentWork(
        innerSubProjectDocumentsList: List<DocumentEntry>,
        networkPreferences: Constraints
    ):
        List<WorkContinuation> {
        return innerSubProjectDocumentsList.map { documentEntry ->
            val uploadInnerDocumentFilesWorkerBuilder =
                Data.Builder().put(
                    INNER_DOC_ID,
                    arrayOf(documentEntry.id)
                ).build()
            // INNER_DOC_ID is passed as an array holding just this one id.
            val uploadInnerDocumentFilesWorker =
                UploadInnerDocumentFilesWorker.initWorker(
                    uploadInnerDocumentFilesWorkerBuilder,
                    networkPreferences
                )
            // DOC_ID carries outerDocumentOfflineId, so the second step works on the parent record
            // rather than on the inner document itself.
            val uploadDocumentOfInnerDocumentWorkerBuilder =
                Data.Builder()
                    .put(DOC_ID, documentEntry.outerDocumentOfflineId)
                    .build()
            val uploadDocumentOfInnerDocumentWorker =
                UploadInnerDocumentWorker.initWorker(
                    uploadDocumentOfInnerDocumentWorkerBuilder,
                    networkPreferences
                )
            VeroApp.workManager
                .beginWith(uploadInnerDocumentFilesWorker)
                .then(uploadDocumentOfInnerDocumentWorker)
        }
    }

    /**
     * When both lists are empty, no branch matches and nothing is enqueued.
     */
    @SuppressLint("EnqueueWork")
    private fun chainDocumentWork(
        innerDocumentWork: List<WorkContinuation>,
        outerDocumentWork: List<Triple<OneTimeWorkRequest, OneTimeWorkRequest, OneTimeWorkRequest>>
    ) {
        // enqueueInnerDocumentWork only builds continuations, so every inner chain is enqueued
        // here, combined, either on its own or ahead of the outer document steps.
        if (innerDocumentWork.isEmpty() && outerDocumentWork.isNotEmpty()) {
            // Example with triples A and B: the photo steps of A and B run in parallel, then both
            // oversize steps, then the document of A, then the document of B.
            var workContinuation = VeroApp.workManager
                .beginWith(outerDocumentWork.map { it.first })
                .then(outerDocumentWork.map { it.second })
            // The document steps are chained one after another, so they upload serially in the
            // createdOn order produced by getOuterDocumentWorkContinuation.
            outerDocumentWork.forEach { trip -> workContinuation = workContinuation.then(trip.third) }
                workContinuation
                .enqueue()
        } else if (innerDocumentWork.isNotEmpty() && outerDocumentWork.isNotEmpty()) {
            // The outer photo step waits for all inner chains (inner files, then their outer
            // document), so sub-project parents upload after their inner documents.
            var workContinuation = WorkContinuation.combine(innerDocumentWork)
                .then(outerDocumentWork.map { it.first })
                .then(outerDocumentWork.map { it.second })
            // Same serial chaining of document steps as in the branch without inner work.
            outerDocumentWork.forEach { trip -> workContinuation = workContinuation.then(trip.third) }
                workContinuation
                .enqueue()
        } else if (innerDocumentWork.isNotEmpty()) {
            // With no sub-project parents, the inner chains run side by side with nothing waiting
            // on them.
            WorkContinuation.combine(innerDocumentWork)
                .enqueue()
        }
    }

    /**
     * Every step of the chain reads DOC_ID. With the default KEEP, an unfinished chain of the same
     * name leaves this call without effect.
     */
    private suspend fun enqueueWorkForNormalDocuments(
        documentToFetchId: String,
        uniqueWorkName: String,
        networkType: Constraints,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    ) {
        // Unlike the photo and oversize steps, the document step gets no network constraint from
        // this call.
        val uploadDocumentWork =
            UploadDocumentWorker.initWorker(documentToFetchId)
        val uploadDocumentWorkBuilder =
            Data.Builder().put(DOC_ID, documentToFetchId)
                .build()
        val uploadPhotoWork =
            UploadPhotosWorker.initWorker(uploadDocumentWorkBuilder, networkType)
        val uploadInvalidWork =
            UploadOversizesWorker.initWorker(uploadDocumentWorkBuilder, networkType)
        // Enqueue the work requests into a unique chain:
        // photos first, then oversizes, then the document itself
        val workContinuation = VeroApp.workManager
            .beginUniqueWork(uniqueWorkName, policy, uploadPhotoWork)
            .then(uploadInvalidWork)
            .then(uploadDocumentWork)
        // Awaiting the enqueue operation makes sure the chain exists before the next call. A later
        // APPEND_OR_REPLACE under the same name then attaches to it.
        workContinuation.enqueue().await()
    }

    /**
     * Drops inner documents and every document that has a sub-project structure child;
     * postUnsyncedDocumentEntries collects those again from the full batch.
     */
    private fun filterNonSubProjectDocuments(entries: List<DocumentEntry>): List<DocumentEntry> {
        return entries.filter { documentEntry ->
            !documentEntry.isInnerDocument &&
                documentEntry.children.none { childEntry ->
                    childEntry.isSubProjectStructure
                }
        }
    }

    /**
     * Walks originDocumentId links only within the fetched batch. If a link points outside it,
     * find yields null and the entry's own id is returned.
     */
    private fun findRootDocumentId(
        bulkFetchedDocuments: List<DocumentEntry>,
        entry: DocumentEntry
    ): String {
        // Example: C has origin B, B has origin A, and A has no origin; the walk goes B, then A,
        // and stops on A's null origin, giving "A". If B's origin were "17", the walk would stop
        // at B, because numeric ids end the walk.
        var rootDocument = bulkFetchedDocuments.find { it.id == entry.originDocumentId }
        // Follow the origin chain until an origin id is numeric or missing
        while (rootDocument?.originDocumentId != null &&
            rootDocument.originDocumentId?.toIntOrNull() == null
        ) {
            rootDocument = bulkFetchedDocuments.find { it.id == rootDocument?.originDocumentId }
        }
        // Documents sharing a root get the same unique work name, so a derived document is
        // appended to the chain of its root.
        return rootDocument?.id
            ?: entry.id
    }

    /**
     * Sorting by createdOn fixes the order in which chainDocumentWork runs the document steps. A
     * createdOn that DateTime.parse can't read throws and aborts the whole upload pass.
     */
    private suspend fun getOuterDocumentWorkContinuation(
        outerSubProjectDocumentsList: List<DocumentEntry>,
        networkType: Constraints
    ):
        List<Triple<OneTimeWorkRequest, OneTimeWorkRequest, OneTimeWorkRequest>> {
        val sortedOuterSubProjectDocumentsList =
            outerSubProjectDocumentsList.sortedWith(
                compareBy {
                    DateTime.parse(it.createdOn)
                }
            )
        // The triple order is photos, oversizes, document, matching first, second and third in
        // chainDocumentWork.
        return sortedOuterSubProjectDocumentsList.map { documentEntry ->
            val uploadOuterDocumentWorkerBuilder =
                Data.Builder().put(
                    DOC_ID,
                    documentEntry.id
                ).build()
            val uploadOuterSubProjectDocumentWork =
                UploadDocumentWorker.initWorker(
                    documentEntry.id
                )
            // sub project structure are normal document that
            // needs to be handled after all the normal
            // documents (documents without inner)
            val uploadInvalidFilesOfOuterDocument =
                UploadOversizesWorker.initWorker(
                    uploadOuterDocumentWorkerBuilder,
                    networkType
                )
            val uploadPhotosOfOuterDocument =
                UploadPhotosWorker.initWorker(uploadOuterDocumentWorkerBuilder, networkType)
            Triple(
                uploadPhotosOfOuterDocument,
                uploadInvalidFilesOfOuterDocument,
                uploadOuterSubProjectDocumentWork
            )
        }
    }

    @SuppressLint("EnqueueWork")
    suspend fun postUnsyncedDocumentEntries(repo: DocumentRepository) {
        // Only the photo, oversize and inner workers receive this CONNECTED constraint.
        val networkPreferences =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Query all the non-posted documents
        val bulkFetchedDocuments: List<DocumentEntry> = repo.fetchUnsynced().orEmpty()
        // Without unsynced documents, no work of any kind is scheduled.
        if (bulkFetchedDocuments.isEmpty()) return
        val nonSubProjectDocuments = filterNonSubProjectDocuments(bulkFetchedDocuments)
        // Roots have no origin; every other plain document is derived from some origin and is
        // placed in the chain of its root.
        val rootDocumentEntries = nonSubProjectDocuments.filter { it.originDocumentId == null }
        val isolatedDocumentEntries = nonSubProjectDocuments.filter { it.originDocumentId != null }

        // Chains still pending from an earlier upload already hold their derived documents
        val pendingChains = rootDocumentEntries.map { it.id }
            .filter { id -> VeroApp.workManager.getWorkInfosForUniqueWork(id).await().any { !it.state.isFinished } }

        // first handle all the documents which aren't inner of, or parents of a subproject structure.
        rootDocumentEntries.forEach { documentEntry ->
            enqueueWorkForNormalDocuments(
                documentEntry.id,
                documentEntry.id,
                networkPreferences
            )
        }
        // Example: root A was not pending and C derives from A, so C gets name "A" and
        // APPEND_OR_REPLACE; C's photo step then waits for A's document step. If A's chain ended
        // failed or cancelled, WorkManager starts a new chain instead.
        isolatedDocumentEntries.forEach { documentEntry ->
            val uniqueWorkName = findRootDocumentId(bulkFetchedDocuments, documentEntry)
            // Appended to the chain of its root enqueued above
            val policy = if (uniqueWorkName == documentEntry.id || uniqueWorkName in pendingChains) ExistingWorkPolicy.KEEP
                else ExistingWorkPolicy.APPEND_OR_REPLACE
            // KEEP covers two cases. When no root is found in the batch, the document runs as its
            // own chain. When the root's chain was already pending, a second copy is not queued.
            enqueueWorkForNormalDocuments(documentEntry.id, uniqueWorkName, networkPreferences, policy)
        }

        // The outer and inner groups are taken from the full batch, not from the filtered plain
        // documents.
        val outerSubProjectDocumentsList =
            bulkFetchedDocuments.filter { documentEntry ->
                documentEntry.children.any { it.isSubProjectStructure }
            }
        val innerSubProjectDocumentsList =
            bulkFetchedDocuments.filter { documentEntry ->
                documentEntry.isInnerDocument
            }

        // These continuations stay idle until chainDocumentWork enqueues them.
        val innerDocumentWork = enqueueInnerDocumentWork(
            innerSubProjectDocumentsList,
            networkPreferences
        )
        val outerDocumentWork = getOuterDocumentWorkContinuation(
            outerSubProjectDocumentsList,
            networkPreferences
        )
        chainDocumentWork(innerDocumentWork, outerDocumentWork)
    }

    /**
     * One unique chain named FILE_WORKER with KEEP: calling again while it is unfinished adds
     * nothing.
     */
    fun postUnsyncedFiles() {
        val networkPreferences =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val unsyncedFileWorker = FileUploadUnsyncedWorker.initWorker(networkPreferences)
        VeroApp.workManager
            .beginUniqueWork("FILE_WORKER", ExistingWorkPolicy.KEEP, unsyncedFileWorker)
            .enqueue()
    }

    /**
     * Positions follow the item order in setUpdateTrack: 0 is production and 1 is alpha. Any other
     * position throws.
     */
    private fun onUpdateTrackSelected(
        ui: PreferencesUi,
        dialog: MaterialDialog,
        itemView: View?,
        position: Int,
        text: CharSequence?
    ) {
        when (position) {
            0 -> {
                Prefs.updateTrack = "production"
                // updateTrackRow is nullable and asserted here, so the row must exist when an item
                // is picked.
                ui.updateTrackRow!!.setText(string(R.string.production))
            }
            1 -> {
                Prefs.updateTrack = "alpha"
                ui.updateTrackRow!!.setText(string(R.string.alpha))
            }
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }

    /**
     * Re-enqueues every unsynced document except those tagged for workflow automation. REPLACE
     * discards any existing chain of the same name, so uploads start over.
     */
    suspend fun restartDocumentWorkers(repo: DocumentRepository) {
        WorkingOrderWorker.restartDocumentUploadTask()
        repo.fetchUnsynced().orEmpty().filter {
            it.tag != DefaultDocument.TAG_WORKFLOW_AUTOMATION
        }.forEach {
            CreateDocumentationUI.enqueueWork(
                it.id, it.originDocumentId, policy = ExistingWorkPolicy.REPLACE
            )
            // Logged at error level so forced re-uploads stand out in the log.
            Timber.e("Enqueued ${it.id} for force-upload policy(REPLACE)")
        }
    }
    /**
     * Only delegates to WorkingOrderWorker.
     */
    suspend fun restartWorkingOrderWorkers() {
        WorkingOrderWorker.restartWork()
    }

    /**
     * The setters from here on forward the value unchanged; only the split view and GPS toggles go
     * through prefs helper functions instead of Prefs properties.
     */
    fun setShowTimeStampSyncSetting(showTimestamp: Boolean) {
        Prefs.showSyncTimeStamp = showTimestamp
    }

    fun setDeletePicturesOnUploadSetting(deletePicturesOnUpload: Boolean) {
        Prefs.deletePhotosOnUpload = deletePicturesOnUpload
    }

    fun toggledExtendedProjectCreation(isEnabled: Boolean) {
        Prefs.createWorkingOrderWithProject = isEnabled
    }

    /**
     * The item order of this list defines the position mapping in onUpdateTrackSelected.
     */
    fun setUpdateTrack(ui: PreferencesUi) {
        val list = listOf(string(R.string.production), string(R.string.alpha))
        MaterialDialog.Builder(ui.act)
            .title(R.string.updateTrack)
            .items(list)
            .itemsCallback { dialog, itemView, position, text ->
                onUpdateTrackSelected(ui, dialog, itemView, position, text)
            }
            .show()
    }

    /**
     * The wipe runs only after the user confirms. activity.sync() runs off the main thread, and
     * the working order list is restarted as a fresh task only after it returns.
     */
    fun wipeDatabasesAndSync(activity: Activity) {
        MaterialDialog.Builder(activity)
            .title(R.string.forceResyncTitle)
            .content(R.string.forceResyncSummary)
            .positiveText(R.string.wipe)
            .onPositive_ {
                asyn {
                    activity.sync()
                    uiThread {
                        startWorkingOrderListActivity(activity)
                    }
                }
            }
            .show()
    }

    /**
     * Goes through a prefs helper rather than writing a Prefs property directly.
     */
    fun toggledSplitView(enabled: Boolean) {
        enableSplitViewInPrefs(enabled)
    }

    /**
     * Same pattern as split view: the value is handed to a prefs helper function.
     */
    fun toggledGps(enabled: Boolean) {
        setGpsPreferenceInPrefs(enabled)
    }

    fun togglePullToSync(enabled: Boolean) {
        Prefs.pullToSync = enabled
    }

    fun toggleReceiveFcmPushNotifications(enabled: Boolean) {
        Prefs.receiveFcmPushNotifications = enabled
    }

    fun toggleAdvancedTimeTrackingMode(enabled: Boolean) {
        Prefs.advancedTimeTrackingMode = enabled
    }

    const val MAX_ATTEMPTS_WORKERS = 3

    fun toggleCacheCustomerAndProject(enabled: Boolean) {
        Prefs.cacheCustomerAndProject = enabled
    }
}
