/*
 * Uploads the matrix measurements attached to one document as a background job scheduled through
 * WorkManager. initWorker builds the one-time request carrying the document id, and doWork reads
 * that id, loads the document and sends the first reported value of each matrix-measurement child
 * through the matrix repository. Successful responses replace the child's stored value and the
 * document is saved. A partial failure is retried, and on the last allowed run the measurements
 * are deleted remotely and removed from the document.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UploadMatrixMeasurementWorker(
    ctx: Context,
    params: WorkerParameters,
    private val matrixRepo: MatrixMeasurementRepository,
    private val documentRepo: DocumentRepository,
) : CoroutineWorker(ctx, params) {

    companion object {
        fun initWorker(
            docId: Data,
            constraints: Constraints,
        ): OneTimeWorkRequest {
            // Linear backoff waits about 10, 20, then 30 seconds before each retry.
            return OneTimeWorkRequestBuilder<UploadMatrixMeasurementWorker>()
                .setConstraints(constraints)
                .setInputData(docId)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS,
                )
                .build()
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {
        // A missing id throws here, which ends the work as failed rather than retried.
        val docToFetchId = requireNotNull(inputData.getString(DOC_ID))
        // The Realm instance opened here is closed by use, and each return@use below passes its
        // result out through that block.
        return withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                val entry = requireNotNull(documentRepo.fetchById(docToFetchId))

                // Children without any reported value are left out, so they are neither uploaded
                // nor counted as failures.
                val measurementsMap = entry.children
                    .filter { it.isMatrixMeasurement }
                    .mapNotNull { child -> child.reportedValues?.firstOrNull()?.let { child to it } }
                    .toMap()

                // Every measurement is uploaded, even after an earlier one failed.
                val allSuccessful = measurementsMap.entries.fold(true) { allSoFar, (id, measurement) ->
                    val res = matrixRepo.uploadMatrix(measurement)

                    if (res is de.velnenia.scaffolding.app.utilities.Result.Success) {
                        // The child is found again by id and its value swapped for the response
                        // body, so the saved document holds what the server returned.
                        entry.children.firstOrNull { it.id == id.id }?.reportedValues =
                            asRealmList(listOf(res.body))
                        entry.insertOrUpdateAwait(it)
                    }

                    // One failure makes the fold's result false, for example true, false, true
                    // gives false.
                    allSoFar && res.isSuccessful
                }

                if (allSuccessful) {
                    Timber.i("Success uploading all measurements for $docToFetchId")
                    return@use ListenableWorker.Result.success()
                }

                Timber.w("Failed uploading all measurements for $docToFetchId")

                // runAttemptCount starts at 0, so runs 0 to 2 retry and the fourth run, count 3,
                // falls through to the cleanup.
                if (runAttemptCount != 3) return@use ListenableWorker.Result.retry()

                // Last attempt failed: drop the measurements from the server and the document.
                val measurementChildren = entry.children
                    .filter { it.isMatrixMeasurement }

                matrixRepo.deleteMatrices(
                    measurementChildren
                        .mapNotNull { it.reportedValues?.firstOrNull() }
                        .toTypedArray()
                )

                entry.children.removeAll(measurementChildren)

                entry.insertOrUpdateAwait()

                // Success is reported after cleanup so WorkManager stops rescheduling this
                // document.
                ListenableWorker.Result.success()
            }
        }
    }


}
