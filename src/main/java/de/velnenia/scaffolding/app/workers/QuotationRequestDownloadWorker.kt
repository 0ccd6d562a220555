/*
 * Schedules and runs a one-time background download of quotation requests into the Realm database.
 * setUpWorkManager reads the state of the upload workers and builds a request that needs a network
 * connection. It enqueues that request as unique work only when no upload is still pending or
 * running. doWork opens a Realm, fetches JSON on an IO context with a 40-second timeout, and
 * stores the parsed entries. The quotation-request sync state is marked succeeded on that path and
 * failed on every other path.
 */
package de.velnenia.scaffolding.app.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.await
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.features.quotationRequest.QuotationRequestApi
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import io.realm.Realm
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Worker to download quotationRequests from the backend
 */
class QuotationRequestDownloadWorker(
    val ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    companion object {
        const val QUOTATION_REQUEST_DOWNLOAD_WORKER = "RequestDownloadWorker"

        suspend fun setUpWorkManager() {
            // await suspends until WorkManager's future resolves, giving every upload work item
            // with this tag in any state.
            val requestWorkersInfo = VeroApp.workManager.getWorkInfosByTag(QuotationRequestWorkerKt.requestUploadTag).await()

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val downloadRequest = buildRequest(constraints)

            // Only enqueue once every upload worker has finished (or none exists)
            if (requestWorkersInfo.all { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.CANCELLED } || requestWorkersInfo.isEmpty()) {
                // With KEEP, a download that is already enqueued or running under this unique name
                // wins, and the new request is discarded.
                VeroApp.workManager.enqueueUniqueWork(
                    QuotationRequestWorkerKt.requestDownloadUniqueName,
                    ExistingWorkPolicy.KEEP,
                    downloadRequest
                )
            }
        }

        private fun buildRequest(constraints: Constraints): OneTimeWorkRequest {
            // The tag lets other code look up or cancel this download by
            // QUOTATION_REQUEST_DOWNLOAD_WORKER, separately from its unique name.
            return OneTimeWorkRequest.Builder(QuotationRequestDownloadWorker::class.java)
                .setConstraints(constraints)
                .addTag(QUOTATION_REQUEST_DOWNLOAD_WORKER)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()
        }
    }

    private val exceptionHandler by exceptionHandler()
    /**
     * Only the network call runs on this context, so the blocking HTTP request stays off the main
     * thread while the Realm work stays on it.
     */
    private val workContext: CoroutineContext = Dispatchers.IO + exceptionHandler

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.Main) {
                // use closes the Realm on every exit, including the early stop return and thrown
                // exceptions.
                Realm.getDefaultInstance().use { realmInstance ->

                    val yearToStore = DateTime()

                    val (_, response, result) = withContext(workContext) {
                        Fuel.get(QuotationRequestApi.quotationRequestsUrl(yearToStore)).timeout(40_000).awaitJson()
                    }

                    // Checked after the download returns, so a stopped worker neither writes
                    // entries nor updates the sync state.
                    if (isStopped) {
                        Timber.d("Worker has been stopped - exiting...")
                        return@use Result.failure()
                    }

                    // Both checks must pass: a 2xx response whose body yields a failed result
                    // still goes to the failure branch.
                    if (response.isSuccessful && result is com.github.kittinunf.result.Result.Success) {

                        val quotationRequests = QuotationRequestEntry.fromJson(result.get())

                        quotationRequests.insertOrUpdateAllAwait(realmInstance)

                        SyncState.markAsSucceeded(SyncStateKey.QUOTATION_REQUESTS)

                        Result.success()
                    } else {
                        // If the request was not successful then fail the request
                        SyncState.markAsFailed(SyncStateKey.QUOTATION_REQUESTS)
                        Result.failure()
                    }
                }
            }
        } catch (ex: Exception) {
            SyncState.markAsFailed(SyncStateKey.QUOTATION_REQUESTS)

            // A cancelled coroutine still marks the sync as failed but is not reported to
            // analytics.
            if (ex !is CancellationException) {
                Analytics.reportException(ex)
            }
            Result.failure()
        }

    }
}
