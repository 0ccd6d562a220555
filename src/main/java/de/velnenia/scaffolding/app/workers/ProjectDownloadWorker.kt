/*
 * Downloads projects in the background with WorkManager, stores them in Realm and announces the
 * result. setUpWorkManager enqueues one request that needs a network connection and uses a unique
 * name. It does so only when every work item tagged for project state upload has succeeded, failed
 * or been cancelled. doWork fetches the projects and saves them, then may sync scaffold items.
 * After that it notifies content observers, marks the projects sync state as succeeded and
 * broadcasts completion. A non-success response or an exception marks the state as failed and
 * returns failure.
 */
package de.velnenia.scaffolding.app.workers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.await

import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.saveToDb
import de.velnenia.scaffolding.app.network.ScaffoldSync
import de.velnenia.scaffolding.app.network.projects.downloadProjectsAwait
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast

import io.realm.Realm

import java.util.concurrent.TimeUnit

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class ProjectDownloadWorker(
    val ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    companion object {

        const val PROJECT_DOWNLOAD_WORKER = "ProjectDownloadWorker"

        /**
         * The tag lets callers query this work by PROJECT_DOWNLOAD_WORKER. The backoff grows
         * linearly from 10 seconds.
         */
        private fun buildRequest(constraints: Constraints): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<ProjectDownloadWorker>()
                .setConstraints(constraints)
                .addTag(PROJECT_DOWNLOAD_WORKER)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
        }

        suspend fun setUpWorkManager() {
            // An empty list counts as nothing pending, as does a list whose items have all reached
            // a finished state.
            val projectWorkerInfo = VeroApp.workManager.getWorkInfosByTag("uploadProjectStateWorkerTag").await()

            // Schedule the download only when no upload work is still pending
            if (projectWorkerInfo.isEmpty() || projectWorkerInfo.all { it.state in listOf(WorkInfo.State.FAILED, WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED) }) {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                val request = buildRequest(constraints)

                // KEEP drops this request while unfinished work under the same unique name exists,
                // so repeated calls do not queue duplicate downloads.
                VeroApp.workManager.enqueueUniqueWork("downloadWorkerName", ExistingWorkPolicy.KEEP, request)
            }
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.Main) {

        return@withContext try {
            withContext(Dispatchers.Main) {

                // use closes the Realm instance when the block ends, including on the early
                // returns and on exceptions.
                Realm.getDefaultInstance().use { realm ->
                    val response = downloadProjectsAwait()

                    // Checking isStopped after the download keeps a stopped worker from saving
                    // data or changing the sync state.
                    if (isStopped) {
                        Timber.d("Worker has been stopped - exiting...")
                        return@withContext Result.failure()
                    }

                    // A non-success response ends the work without saving, syncing or notifying
                    // observers.
                    if (response is ApiResponse.Success) {
                        response.body.saveToDb(realm)
                    } else {
                        SyncState.markAsFailed(SyncStateKey.PROJECTS)
                        return@withContext Result.failure()
                    }

                    if (ScaffoldSync.shouldSyncScaffoldItems()) {
                        ScaffoldSync.syncScaffoldItemsForProjects()
                    }

                    ctx.notifyChange(Contract.WorkingOrderUri)
                    ctx.notifyChange(Contract.ProjectsUri)
                    ctx.notifyChange(Contract.ChatUri)

                    SyncState.markAsSucceeded(SyncStateKey.PROJECTS)
                    ctx.sendLocalBroadcast(
                        intentOf {
                            action = BroadcastIntents.ProjectDownloadWorkerFinished
                        }
                    )
                    Result.success()
                }
            }
        } catch (ex: Exception) {
            SyncState.markAsFailed(SyncStateKey.PROJECTS)
            Result.failure()
        }
    }
}
