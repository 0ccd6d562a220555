/*
 * Runs as a WorkManager job that uploads the photos of one document entry, which it finds in Realm
 * by the DOC_ID input as either a document ID or an offline ID. doWork first waits for a permit
 * from the app-wide worker semaphore. It then opens a Realm instance on the main dispatcher for
 * the lookup and upload, and turns the upload counts into success, retry or failure. initWorker
 * builds the tagged one-time request with linear backoff that schedules this worker.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withPermit

/**
 * Uploads the photos of a documentation entry.
 */
class UploadPhotosWorker(
    ctx: Context,
    params: WorkerParameters,
    private val fileRepo: FilesRepository
) : CoroutineWorker(ctx, params), ProgressNotifier {

    private val exceptionHandler by de.velnenia.scaffolding.app.utilities.exceptionHandler()

    /**
     * Both contexts carry the same exceptionHandler; ioContext is handed to uploadImages for the
     * upload work.
     */
    private val ioContext = Dispatchers.IO + exceptionHandler
    private val mainContext = Dispatchers.Main + exceptionHandler


    override suspend fun doWork(): Result = VeroApp.workerSem.withPermit {
        withContext(mainContext) {
            withContext(Dispatchers.Main) {
                // The Realm instance is closed by use once uploadImages returns, so only its three
                // returned values outlive this block.
                val (numUploaded, totalImages, tokenExpired) =
                    Realm.getDefaultInstance().use { realm ->
                        val docId = inputData.getString(DOC_ID)
                            ?: throw IllegalArgumentException("DOC_ID is null")

                        // DOC_ID is tried first as a document ID, then as an offline ID; if
                        // neither matches, the worker throws.
                        val dbItem = DocumentEntry.fetchDocumentAwait(docId, realm)
                            ?: DocumentEntry.fetchDocumentByOfflineIdAwait(docId, realm)
                            ?: throw IllegalArgumentException("dbItem is null")

                        uploadImages(
                            this@UploadPhotosWorker,
                            dbItem,
                            fileRepo,
                            ioContext,
                            realm
                        )
                    }

                if (tokenExpired) {
                    // Fail with the restart flag added to the original input
                    return@withContext Result.failure(inputData + workDataOf(WorkingOrderWorker.RESTART to true))
                }

                val progressValues = ProgressNotifier.progressDataOf(numUploaded)

                when {
                    numUploaded == totalImages -> Result.success(progressValues)
                    // runAttemptCount starts at 0, so a fourth run that still misses images fails
                    // instead of retrying; for example, 5 of 7 uploaded on attempt 3 gives a
                    // failure carrying 5.
                    runAttemptCount == 3 -> Result.failure(progressValues)
                    else -> Result.retry()
                }
            }
        }
    }

    companion object {
        const val PHOTO_UPLOAD_WORKER_TAG = "PhotoUploadWorker"

        /**
         * Under LINEAR backoff, retries wait 10 s multiplied by the attempt count, for example 10
         * s, 20 s, 30 s.
         */
        fun initWorker(uris: Data, constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<UploadPhotosWorker>()
                .setConstraints(constraints)
                .setInputData(uris)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .addTag(PHOTO_UPLOAD_WORKER_TAG)
                .build()
    }
}
