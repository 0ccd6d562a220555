/*
 * Marks projects as finished or deleted locally, then uploads that change in the background
 * through WorkManager. markProjectsAs writes the new state of each entry into Realm and then
 * enqueues a one-time request whose input data carries the project ids and the action name. doWork
 * reads that input back, looks up each entry, calls the matching network operation and counts the
 * successes. The result is success only if every project succeeded; otherwise the work retries,
 * and on a late attempt it shows a toast with the failure count and gives up.
 */
package de.velnenia.scaffolding.app.workers

import android.content.Context
import android.widget.Toast

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.projects.deleteProjectAwait
import de.velnenia.scaffolding.app.network.projects.finishProjectAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.quantityString

import io.realm.Realm

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectWorker(
    val ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    private val exceptionHandler = de.velnenia.scaffolding.app.utilities.exceptionHandler()
    private val defaultContext = Dispatchers.Default + exceptionHandler.value
    private val mainContext = Dispatchers.Main + exceptionHandler.value

    private suspend fun fetchEntryById(id: Long, realm: Realm) = ProjectEntry.fetchByIdAwait(id, realm)

    /**
     * Runs on the main dispatcher, so the Realm instance opened below stays on one thread and the
     * Toast can be shown; only the network calls switch to defaultContext.
     */
    override suspend fun doWork(): Result = withContext(mainContext) {
        Realm.getDefaultInstance().use { realm ->
            val action = inputData.getString("Update Action")
                .let { type -> UpdateAction.values().find { it.name == type } }
                ?: throw IllegalArgumentException("action is null")

            val projectIds: Array<String> = inputData.getStringArray("PROJECT_IDS")
                ?: throw IllegalArgumentException("projectIds is null")

            // On a retry the whole id list is processed again, including projects that already
            // succeeded; an id with no stored entry counts as a failure.
            val successfulProjectUpdates = projectIds.count { projectId ->
                val entry = fetchEntryById(projectId.toLong(), realm) ?: return@count false
                val result = withContext(defaultContext) {
                    when (action) {
                        // The when picks a bound function reference, and the trailing () invokes
                        // it at once.
                        UpdateAction.FINISH -> entry::finishProjectAwait
                        UpdateAction.DELETE -> entry::deleteProjectAwait
                    }()
                }

                // Only an ApiResponse.Success counts; any other response type is treated as a
                // failure.
                result is ApiResponse.Success<*>
            }

            // For example, with five ids and three successes this is 2, which picks the plural
            // form of the message.
            val projectUpdatesFailed = projectIds.size - successfulProjectUpdates
            // runAttemptCount starts at 0, so runs 0 to 3 retry and the fifth run, with count 4,
            // gives up.
            when {
                successfulProjectUpdates == projectIds.size -> Result.success()
                // After more than three attempts the user is told which updates failed
                runAttemptCount > 3 -> {
                    val resourceId = when (action) {
                        UpdateAction.FINISH -> R.plurals.projectCouldNotFinish
                        UpdateAction.DELETE -> R.plurals.projectCouldNotDelete
                    }

                    Toast.makeText(
                        ctx,
                        resourceId.quantityString(projectUpdatesFailed),
                        Toast.LENGTH_SHORT
                    ).show()

                    Result.failure()
                }
                else -> Result.retry()
            }
        }
    }

    companion object {
        /**
         * With linear backoff, each retry waits 10 seconds longer than the one before.
         */
        private fun buildWorkRequest(data: Data, constraints: Constraints): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(ProjectWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag("uploadProjectStateWorkerTag")
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                .build()

        /**
         * Ids come from ktr and are stored as strings; doWork parses them back with toLong, and
         * both keys must match the ones read there.
         */
        private fun enqueueUpdate(action: UpdateAction, vararg entrys: ProjectEntry) {
            val projectIds = Array(entrys.size) {
                entrys[it].ktr.toString()
            }

            val data = workDataOf("PROJECT_IDS" to projectIds, "Update Action" to action.name)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = buildWorkRequest(data, constraints)

            VeroApp.workManager.enqueue(request)
        }

        /**
         * The local state is saved before the upload is enqueued, so it stays changed even if the
         * upload later fails.
         */
        suspend fun markProjectsAs(action: UpdateAction, entries: Array<ProjectEntry>) {
            withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    entries.forEach { entry ->
                        entry.state = when (action) {
                            UpdateAction.FINISH -> ProjectEntry.State.FINISHED.apiOrdinal
                            UpdateAction.DELETE -> ProjectEntry.State.DELETED.apiOrdinal
                        }
                        entry.insertOrUpdateAwait(realm)
                    }
                }

                enqueueUpdate(action, *entries)
            }
        }
    }
}
