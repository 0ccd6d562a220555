/*
 * WorkManager job that runs uploadPhotos once per attempt and maps its outcome to success, retry
 * or failure. A partial upload is retried until the attempt limit. The request built by initWorker
 * carries the constraints it is given and a tag, so the job can be found later.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import de.velnenia.scaffolding.app.features.files.FilesRepository
import java.util.concurrent.TimeUnit

/**
 * Uploads all unsynced photos.
 */
class FileUploadUnsyncedWorker(
    context: Context,
    params: WorkerParameters,
    private val filesRepository: FilesRepository
) : CoroutineWorker(context, params) {

    /**
     * Every file uploaded gives success. A partial upload gives retry, or failure once the attempt
     * limit is reached.
     */
    override suspend fun doWork(): Result =
        when (val result = uploadPhotos(applicationContext, dataRepository = filesRepository)) {
            // Nothing to upload is reported as Failure by uploadPhotos, so it is not retried.
            is PhotoUploadResult.Failure -> Result.failure()
            is PhotoUploadResult.Success -> when {
                result.hasUploadedAll -> Result.success()
                // runAttemptCount is 0 on the first run, so the fourth run ends in failure; a
                // partial upload is retried at most three times.
                runAttemptCount == 3 -> Result.failure()
                else -> Result.retry()
            }
        }

    companion object {
        /**
         * Tag used to find or cancel this job in WorkManager.
         */
        const val FILE_UPLOAD_UNSYNCED_WORKER_TAG = "FileUploadUnsyncedWorker"

        /**
         * Retries back off linearly: 10 s, 20 s, 30 s after each attempt.
         */
        fun initWorker(constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<FileUploadUnsyncedWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .addTag(FILE_UPLOAD_UNSYNCED_WORKER_TAG)
                .build()
    }
}
