/*
 * Re-enqueues background uploads that failed and whose output data set RESTART to true, after a
 * successful re-login. handleFailedWorkersRestart reads FAILED work from WorkManager and passes
 * the flagged entries through four restart steps, each selecting its own tag. Every enqueue is
 * awaited before the next one starts, so restarts run one at a time in list order. Stored finished
 * work is then pruned, and a sync is started unless one is already active.
 */
package de.velnenia.scaffolding.app.activity.relogin

import android.app.Activity
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.await
import androidx.work.workDataOf
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.UploadPhotosWorker
import de.velnenia.scaffolding.app.ui.documentation.workers.UploadGraphicalMeasurementWorker
import de.velnenia.scaffolding.app.utilities.App
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import de.velnenia.scaffolding.app.workers.WorkingOrderWorkerKt
import timber.log.Timber

object ReloginControl {

    suspend fun restartDocumentWorkers(list: List<WorkInfo>) {
        val documentWorkers = list.filter { it.tags.contains(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG) }
        // The split depends on whether DOC_ID is in the output data. For example, three failed
        // document workers, two with an id and one without, give two single re-enqueues and one
        // call to restartDocumentUploadTask.
        val (docToFetch, independentDocuments) = documentWorkers.partition { it.outputData.getString(DOC_ID) != null }

        docToFetch.forEach { workInfo ->
            val documentId = workInfo.outputData.getString(DOC_ID) ?: return@forEach

            val uploadDocumentWorker = UploadDocumentWorker.initWorker(documentId)

            VeroApp.workManager
                .beginWith(uploadDocumentWorker)
                .enqueue()
                .result
                .await()

            Timber.e("Restarted UploadDocumentWorker for $documentId")
        }

        // The broad upload task is restarted only when at least one document worker had no id. It
        // is called once, no matter how many such workers there are.
        if (independentDocuments.isEmpty()) return

        WorkingOrderWorker.restartDocumentUploadTask()
    }

    suspend fun restartPhotoWorkers(list: List<WorkInfo>) {
        val allPhotoWorkers = list.filter { it.tags.contains(UploadPhotosWorker.PHOTO_UPLOAD_WORKER_TAG) }

        // One constraint object, requiring a connected network, is shared by every chain built in
        // the loop below.
        val sharedConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        allPhotoWorkers.forEach { photoWorkerInfo ->
            val documentId = photoWorkerInfo.outputData.getString(DOC_ID) ?: return@forEach

            val inputData = workDataOf(DOC_ID to documentId)

            // The chain runs in the order photos, then graphical measurement, then document
            // upload. Under WorkManager chaining, each step starts only after the one before it
            // succeeds.
            val uploadPhotosWorker = UploadPhotosWorker.initWorker(inputData, sharedConstraints)
            val uploadGraphicalMeasurementWorker = UploadGraphicalMeasurementWorker.initWorker(inputData, sharedConstraints)
            val uploadDocumentWorker = UploadDocumentWorker.initWorker(documentId)

            // Wait until the work chain is enqueued
            VeroApp.workManager
                .beginWith(uploadPhotosWorker)
                .then(uploadGraphicalMeasurementWorker)
                .then(uploadDocumentWorker)
                .enqueue()
                .result
                .await()

            Timber.e("Restarted UploadPhotosWorker for $documentId")
        }
    }

    private suspend fun restartGMeasurementWorkers(list: List<WorkInfo>) {
        // These workers are matched by their class's simple name used as a tag, not by a tag
        // constant.
        val allGraphicalMeasurementWorkers = list.filter { it.tags.contains(UploadGraphicalMeasurementWorker::class.java.simpleName) }

        val sharedConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        allGraphicalMeasurementWorkers.forEach { gMeasurementWorkerInfo ->
            val documentId = gMeasurementWorkerInfo.outputData.getString(DOC_ID) ?: return@forEach

            val inputData = workDataOf(DOC_ID to documentId)

            val uploadGraphicalMeasurementWorker = UploadGraphicalMeasurementWorker.initWorker(inputData, sharedConstraints)
            val uploadDocumentWorker = UploadDocumentWorker.initWorker(documentId)

            // Wait until the work chain is enqueued
            VeroApp.workManager
                .beginWith(uploadGraphicalMeasurementWorker)
                .then(uploadDocumentWorker)
                .enqueue()
                .result
                .await()

            Timber.e("Restarted GraphicalMeasurementWorker for $documentId")
        }
    }

    private suspend fun restartWorkingOrderWorker(list: List<WorkInfo>) {
        // Only the first match is needed, because restartWork is called once whether one or
        // several working-order workers failed.
        val workingOrderWorker = list.find { it.tags.contains(WorkingOrderWorkerKt.UPLOAD_WORKING_ORDER_WORKER_TAG) }

        if (workingOrderWorker != null) {
            WorkingOrderWorker.restartWork()
        }
    }

    private suspend fun handleFailedWorkersRestart() {

        val failedWorkersQuery = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.FAILED)).build()

        val failedWorkers = VeroApp.workManager.getWorkInfos(failedWorkersQuery).await()

        // If the RESTART key is missing it reads as false, so failed work that was not flagged is
        // left as it is.
        val unauthorizedWorkers = failedWorkers.filter { it.outputData.getBoolean(WorkingOrderWorker.RESTART, false) }

        restartWorkingOrderWorker(unauthorizedWorkers)

        restartPhotoWorkers(unauthorizedWorkers)

        restartGMeasurementWorkers(unauthorizedWorkers)

        restartDocumentWorkers(unauthorizedWorkers)

        // Removes stored records of finished work, including the failed entries read above, once
        // their replacements are enqueued.
        VeroApp.workManager.pruneWork()
    }

    suspend fun onReloginSuccess(activity: Activity) {
        // The restarts are enqueued before any sync is started below.
        handleFailedWorkersRestart()

        if (!App.isSyncActive()) {
            // The dialog flag is set before sync() is called, and only when no sync is already
            // running.
            VeroApp.shouldShowSyncDialog = true

            activity.sync()
        }
    }
}
