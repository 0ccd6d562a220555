/*
 * Uploads the first reported value of each measurement child of a document through OversizesSync
 * and writes the returned ids back into that child, saving the document after each success. The
 * work runs under VeroApp.workerSem on the main dispatcher, with a default Realm instance that
 * closes when done. If any upload fails, it asks WorkManager for a retry, or removes every
 * measurement child once runAttemptCount reaches 3.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class UploadOversizesWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = VeroApp.workerSem.withPermit {
        withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use {
                // The !! throws if the input has no DOC_ID, and the id is tried as a server id
                // first, then as an offline id.
                val docToFetchId = inputData.getString(DOC_ID)!!
                val doc = DocumentEntry.fetchDocumentAwait(docToFetchId, it)
                        ?: DocumentEntry.fetchDocumentByOfflineIdAwait(docToFetchId, it)!!

                // Measurements with no reported values are skipped, and each image is paired with
                // its child's id so the child can be found again after the upload.
                val measurements = doc.children.filter { it.isMeasurement }
                    .mapNotNull { measurement ->
                        measurement.reportedValues?.firstOrNull()?.let { img -> img to measurement.id }
                    }

                var allOversizesUploaded = true
                measurements.forEach { (img, measurementId) ->
                    val newIds = OversizesSync.postOversizeWithId(img)
                    if (newIds != null) {
                        doc.children.find { it.id == measurementId }!!.apply {
                            reportedValues = newIds.asRealmList()
                        }
                        doc.insertOrUpdateAwait(it)
                    } else {
                        // A failed upload does not stop the loop, so later measurements are still
                        // tried.
                        allOversizesUploaded = false
                    }
                }
                if (!allOversizesUploaded) {
                    // On the third attempt the measurements are dropped instead of retrying again
                    if (runAttemptCount == 3) {
                        doc.children.removeAll(doc.children.filter { it.isMeasurement })
                        doc.insertOrUpdateAwait(it)
                    } else {
                        // Returning from use still closes the Realm instance.
                        return@use Result.retry()
                    }
                }

                Result.success()
            }
        }
    }

    companion object {
        /**
         * With linear backoff of 10 seconds, retries wait about 10, 20, then 30 seconds.
         */
        fun initWorker(docId: Data, constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<UploadOversizesWorker>()
                .setConstraints(constraints)
                .setInputData(docId)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()
    }
}
