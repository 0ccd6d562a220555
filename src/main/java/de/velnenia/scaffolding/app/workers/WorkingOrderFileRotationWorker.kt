/*
 * Sends an attachment rotation to the server in the background. rotateFile stores the new angle on
 * the local entry, then queues a one-time job, keyed by the entry's compoundKey, that waits for
 * the network. doWork posts the file id and angle and maps the response to success, retry or
 * failure.
 */
package de.velnenia.scaffolding.app.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.networkConstraint
import java.util.concurrent.TimeUnit
import timber.log.Timber

class WorkingOrderFileRotationWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        private fun buildWorkRequest(
            data: Data,
            constraints: Constraints
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<WorkingOrderFileRotationWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
        }

        /**
         * The job is unique per compoundKey with REPLACE, so rotating the same attachment again
         * while a job is queued swaps in the newest angle. The body carries the absolute angle
         * rather than a delta, so only the latest request matters.
         */
        suspend fun rotateFile(attachment: WorkingOrderFileEntry, rotationDegrees: Float) {
            val data = workDataOf(
                "Fid" to attachment.id,
                "Rotation" to rotationDegrees
            )
            val work = buildWorkRequest(data, networkConstraint())
            // The local entry is saved before queuing, so the new angle is stored while the upload
            // still waits for network.
            attachment.rotationDegrees = rotationDegrees
            attachment.insertOrUpdateAwait()
            VeroApp.workManager.enqueueUniqueWork(
                attachment.compoundKey,
                ExistingWorkPolicy.REPLACE,
                work
            )
            Timber.e("Rotating ${attachment.compoundKey} by $rotationDegrees degrees")
        }
    }

    override suspend fun doWork(): Result {
        val fid = inputData.getInt("Fid", -1)
        val rotation = inputData.getFloat("Rotation", -1f)
        // Both defaults mark missing input, and such a job fails at once instead of retrying.
        if (fid == -1 || rotation == -1f) {
            return Result.failure()
        }
        val body = jsonObject("fid" to fid, "rotationDegree" to rotation)
        val request = Fuel.post("v1/files/rotate")
            .body(body)
        val (_, response, _) = request.awaitJson()
        // runAttemptCount is 0 on the first run. Failed responses therefore retry on attempts 0 to
        // 3 and fail on attempt 4, which gives at most five posts spaced by the linear 10-second
        // backoff.
        return if (response.isSuccessful) Result.success()
        else if (runAttemptCount > 3) Result.failure()
        else Result.retry()
    }
}
