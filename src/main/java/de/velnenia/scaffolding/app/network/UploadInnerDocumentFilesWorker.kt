/*
 * Uploads the images of the inner documents listed in the input, one document at a time, and adds
 * up uploaded and total file counts. The whole run holds a permit of the app-wide
 * VeroApp.workerSem, so it only runs while a permit is free. The first document with an upload
 * error ends the run with failure and a RESTART flag. Otherwise the counts decide between success,
 * retry and failure. Only the uploaded count goes into the output data.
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
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import io.realm.Realm
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Uploads the photos of the inner documents whose ids are given under [INNER_DOC_ID].
 */
class UploadInnerDocumentFilesWorker(
    context: Context,
    params: WorkerParameters,
    private val filesRepository: FilesRepository
) : CoroutineWorker(context, params), ProgressNotifier {

    /**
     * Added to both contexts below, which are handed on to uploadImages.
     */
    private val exceptionHandler by de.velnenia.scaffolding.app.utilities.exceptionHandler()

    private val ioContext = Dispatchers.IO + exceptionHandler
    /**
     * Realm work runs on this main-thread context.
     */
    private val mainContext = Dispatchers.Main + exceptionHandler

    /**
     * withPermit releases the permit when the block ends, also on an exception or an early return.
     */
    override suspend fun doWork(): Result = VeroApp.workerSem.withPermit {
        withContext(mainContext) {
            // Without ids the worker throws instead of returning a Result.
            val docIds = inputData.getStringArray(INNER_DOC_ID)
                ?: throw IllegalArgumentException("INNER_DOC_ID is null")

            var uploaded = 0
            var total = 0
            // use closes the realm after the loop, also when the loop returns early.
            Realm.getDefaultInstance().use { realm ->
                for (docId in docIds) {
                    // The id may be a server id or an offline id, as in UploadPhotosWorker.
                    val dbItem = DocumentEntry.fetchDocumentAwait(docId, realm)
                        ?: DocumentEntry.fetchDocumentByOfflineIdAwait(docId, realm)
                        ?: throw IllegalArgumentException("dbItem is null")

                    // Uploads run with ioContext, while the realm and the loop stay on the main
                    // context.
                    val result = uploadImages(this@UploadInnerDocumentFilesWorker, dbItem, filesRepository, ioContext, realm)
                    uploaded += result.uploadedFiles
                    total += result.totalFiles
                    if (result.hasError) {
                        // Documents after the failing one are not handled in this run. The failure
                        // output is the input data plus the RESTART flag.
                        return@withContext Result.failure(inputData + workDataOf(WorkingOrderWorker.RESTART to true))
                    }
                }
            }

            // Only the uploaded count is reported, not the total.
            val progressValues = ProgressNotifier.progressDataOf(uploaded)
            when {
                // For example, two documents with 3 and 2 files: 5 uploaded gives success. With 4
                // uploaded, the result is retry, or failure when runAttemptCount is 3. An empty id
                // list gives 0 of 0, which is success.
                uploaded == total -> Result.success(progressValues)
                runAttemptCount == 3 -> Result.failure(progressValues)
                else -> Result.retry()
            }
        }
    }

    companion object {
        /**
         * Tag used to find or cancel this job in WorkManager.
         */
        const val INNER_DOCUMENT_FILES_UPLOAD_WORKER_TAG = "InnerDocumentFilesUploadWorker"

        /**
         * Retries back off linearly: 10 s, 20 s, 30 s after each attempt.
         */
        fun initWorker(ids: Data, constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<UploadInnerDocumentFilesWorker>()
                .setConstraints(constraints)
                .setInputData(ids)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .addTag(INNER_DOCUMENT_FILES_UPLOAD_WORKER_TAG)
                .build()
    }
}
