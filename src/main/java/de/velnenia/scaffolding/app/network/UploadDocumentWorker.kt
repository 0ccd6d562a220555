/*
 * Uploads locally stored documents to the server one at a time, either the single id passed in the
 * input data or every unsynced document carrying the workflow automation tag. Each successful
 * response replaces the local record with the server's version and advances a progress counter
 * shared through ProgressNotifier. An error response sets a retry flag but the loop keeps going, a
 * 401 ends the run at once, and any thrown exception marks the document upload sync state as
 * failed. The companion object builds the one-time requests that start this worker.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.hasKeyWithValueOfType
import androidx.work.workDataOf
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Worker that uploads unsynced documents to the server
 */

class UploadDocumentWorker(
    ctx: Context,
    params: WorkerParameters,
    private val documentRepo: DocumentRepository
) : CoroutineWorker(ctx, params), ProgressNotifier {

    /**
     * Progress starts from the resumed value and only grows on a successful upload, so the count
     * in the output is the resumed value plus this run's successes.
     */
    override suspend fun doWork(): Result {
        // Resume from the last progress if the worker was interrupted
        var progress = lastProgress(this)
        notifyProgress(this, progress)

        // Set if an error occurred while uploading
        var isRetryRequired = false

        return try {
            // A missing document makes requireNotNull throw, which the catch below turns into a
            // failure without a retry.
            fetchUnsyncedDocumentIds().forEach { documentId ->
                val document = requireNotNull(documentRepo.fetchById(documentId))
                // The origin id is replaced by the id of the local origin document, which becomes
                // null when no local document has that id.
                document.originDocumentId?.let { originId ->
                    val originDocument = documentRepo.fetchById(originId)
                    document.originDocumentId = originDocument?.id
                }
                val response = postDocumentAwait(document.toJson(), document.schemaId)
                when (response) {
                    is ApiResponse.Error -> {
                        // Fail the worker with a restart flag when the response code is 401
                        if (response.responseCode == 401) {
                            // forEach is inline, so this returns from doWork itself, skipping the
                            // remaining documents and the final retry or success decision.
                            return Result.failure(
                                inputData + workDataOf(WorkingOrderWorker.RESTART to true)
                            )
                        }
                        // runAttemptCount starts at 0, so the worker retries until a run with
                        // count 4 sees an error and returns failure instead.
                        isRetryRequired = true
                    }
                    is ApiResponse.Success -> {
                        val body = response.body
                        val documentation = document.copyForDocumentation(
                            body.localId,
                            body.id,
                            body.printOptions,
                            body.groupIds,
                            body.labelIds,
                            document,
                            body.availableActions
                        )
                        // With several documents, only the last successful upload's id reaches the
                        // output; it stays null when there was nothing to upload.
                        uploadedDocumentId = documentation.id
                        // Deleting before inserting swaps the local record for the server's copy,
                        // which carries the new ids, print options, groups, labels and actions.
                        documentRepo.delete(document.id, documentation)
                        documentRepo.insert(documentation)
                        // Increment and notify progress
                        progress++
                        notifyProgress(this, progress)
                    }
                }
                // Let cancellation be observed between documents
                yield()
            }
            when {
                // Shouldn't retry, if runAttemptCount is bigger than 3 times
                isRetryRequired && runAttemptCount > 3 -> Result.failure(ProgressNotifier.progressDataOf(progress))

                // Retry because of error
                isRetryRequired -> Result.retry()

                // All uploads were made successfully.
                else -> {
                    // Only reached when no document failed, so the document list is refreshed
                    // after a fully successful pass.
                    applicationContext.sendLocalBroadcast(BroadcastIntents.UpdateDocList)
                    Result.success(
                        // Return the uploaded document id
                        workDataOf(OUTPUT_DATA_EXTRA to uploadedDocumentId) + ProgressNotifier.progressDataOf(progress)
                    )
                }
            }
        } catch (exception: Exception) {
            // Cancellation from yield is caught here too and also marks the sync state as failed,
            // but only other exceptions go to analytics.
            SyncState.markAsFailed(SyncStateKey.DOCUMENT_UPLOAD)
            if (exception !is CancellationException) {
                Analytics.reportException(exception)
            }
            Result.failure(ProgressNotifier.progressDataOf(progress))
        }
    }

    /**
     * Written during the upload loop and read for the success output.
     */
    private var uploadedDocumentId: String? = null

    private suspend fun fetchUnsyncedDocumentIds() = when {
        // When we have a docToFetchId return just the docToFetchId
        inputData.hasKeyWithValueOfType<String>(DOC_ID) -> {
            // For a worker built with initWorker() the key holds null, which is not a String, so
            // the tagged-documents branch below runs instead.
            listOfNotNull(inputData.getString(DOC_ID))
        }
        // Otherwise return all the unsynced documents with Workflow Automation tag
        else -> documentRepo.fetchUnsyncedForTag(DefaultDocument.TAG_WORKFLOW_AUTOMATION).orEmpty().map { it.id }
    }

    companion object {
        const val DOCUMENT_UPLOAD_WORKER_TAG = "DocumentUploadWorker"
        const val OUTPUT_DATA_EXTRA = "UploadDocOutputExtra"

        /**
         * Needs a connected network, and with linear backoff the retries wait about 10, 20, 30
         * seconds and so on.
         */
        private fun buildRequest(docToFetchId: String?): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            return OneTimeWorkRequestBuilder<UploadDocumentWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf(DOC_ID to docToFetchId))
                .addTag(DOCUMENT_UPLOAD_WORKER_TAG)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .build()
        }

        fun initWorker(): OneTimeWorkRequest {
            return buildRequest(null)
        }

        /**
         * Limits the run to the document with this id instead of all tagged unsynced ones.
         */
        fun initWorker(docId: String): OneTimeWorkRequest {
            return buildRequest(docId)
        }
    }
}
