/*
 * Posts every unsynced inner document of one outer document and, for each accepted one, replaces
 * the local record with the server's copy. progress is the number of documents stored so far. It
 * starts from the last reported value, is pushed after each stored document, and ends up in the
 * output data. A 401 stops the run at once with failure and a RESTART flag. Any other error marks
 * the run for retry and moves on to the next document. Any thrown Exception marks the document
 * upload sync state as failed.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import kotlinx.coroutines.yield
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Uploads the unsynced inner documents of the outer document whose offline id is given under
 * [DOC_ID], the same way [UploadDocumentWorker] uploads a document.
 */
class UploadInnerDocumentWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params), ProgressNotifier, KoinComponent {

    /**
     * Resolved by Koin on first use.
     */
    private val documentRepo: DocumentRepository by inject()

    override suspend fun doWork(): Result {
        // Starts from the last reported count, so a retry does not restart the progress at zero.
        var progress = lastProgress(this)
        notifyProgress(this, progress)

        var isRetryRequired = false

        return try {
            // The offline id of the outer document; without it the catch below turns the run into
            // a failure.
            val outerDocumentOfflineId = inputData.getString(DOC_ID)
                ?: throw IllegalArgumentException("DOC_ID is null")
            // A null result counts as an empty list. Only inner documents of this outer document
            // are kept, so an empty result gives success with no uploads.
            val innerDocuments = documentRepo.fetchUnsynced().orEmpty()
                .filter { it.isInnerDocument && it.outerDocumentOfflineId == outerDocumentOfflineId }

            // The documents are posted one after another in list order.
            innerDocuments.forEach { document ->
                when (val response = postDocumentAwait(document.toJson(), document.schemaId)) {
                    is ApiResponse.Error -> {
                        // The return leaves doWork itself, so the remaining documents are not
                        // posted.
                        if (response.responseCode == 401) {
                            return Result.failure(inputData + workDataOf(WorkingOrderWorker.RESTART to true))
                        }
                        // The run goes on; the retry is decided once all documents have been
                        // tried.
                        isRetryRequired = true
                    }
                    is ApiResponse.Success -> {
                        // The server's local id, id, print options, groups, labels and available
                        // actions go into the new record.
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
                        // The server copy stays an inner document of the same outer document.
                        documentation.isInnerDocument = true
                        documentation.outerDocumentOfflineId = document.outerDocumentOfflineId
                        // The old record is deleted before the server copy is inserted, so only
                        // one record stands for the document.
                        documentRepo.delete(document.id, documentation)
                        documentRepo.insert(documentation)
                        // Counted only when the document is stored, not when it is posted.
                        progress++
                        notifyProgress(this, progress)
                    }
                }
                // Suspends between documents, so a cancellation of the worker takes effect before
                // the next post.
                yield()
            }
            when {
                // runAttemptCount is 0 on the first run, so runs 0 to 3 may retry and the fifth
                // run (count 4) ends in failure.
                isRetryRequired && runAttemptCount > 3 -> Result.failure(ProgressNotifier.progressDataOf(progress))
                isRetryRequired -> Result.retry()
                else -> Result.success(ProgressNotifier.progressDataOf(progress))
            }
        } catch (exception: Exception) {
            // Marked for every Exception, including a cancellation.
            SyncState.markAsFailed(SyncStateKey.DOCUMENT_UPLOAD)
            // A cancellation is not sent to analytics.
            if (exception !is CancellationException) {
                Analytics.reportException(exception)
            }
            // Even the failure carries the progress count reached so far.
            Result.failure(ProgressNotifier.progressDataOf(progress))
        }
    }

    companion object {
        /**
         * Tag used to find or cancel this job in WorkManager.
         */
        const val INNER_DOCUMENT_UPLOAD_WORKER_TAG = "InnerDocumentUploadWorker"

        /**
         * Retries back off linearly: 10 s, 20 s, 30 s after each attempt.
         */
        fun initWorker(data: Data, constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<UploadInnerDocumentWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .addTag(INNER_DOCUMENT_UPLOAD_WORKER_TAG)
                .build()
    }
}
