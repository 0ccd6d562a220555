/*
 * Sends stored oversize post actions to the server as background work. enqueueWork packs the
 * action ids into the input data and schedules a one-time request that waits for a network
 * connection and backs off linearly between retries. doWork reads the ids back, loads the matching
 * actions from the repository, posts each one, and calls removePostedData for each one that was
 * accepted. The run succeeds once the confirmed item count matches the total oversize ids, and
 * otherwise retries until the attempt limit is reached.
 */
package de.velnenia.scaffolding.app.features.oversizes.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizePostActions
import de.velnenia.scaffolding.app.rest.ApiResponse
import java.util.concurrent.TimeUnit

class OversizesActionWorker(
        ctx: Context,
        params: WorkerParameters,
        private val oversizeRepo: OversizesRepository
) : CoroutineWorker(ctx, params) {

    companion object {

        const val EXTRA_POST_ACTION_IDS = "post_action_ids"

        fun enqueueWork(actionIds: List<Int>) {

            val data = Data.Builder()
                    .put(EXTRA_POST_ACTION_IDS, actionIds.toTypedArray())
                    .build()


            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val oversizeRequest = OneTimeWorkRequest.Builder(OversizesActionWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()

            VeroApp.workManager.enqueue(oversizeRequest)
        }

    }


    override suspend fun doWork(): Result {

        // Missing input makes the worker throw rather than return a Result.
        val oversizeIds = inputData.getIntArray(EXTRA_POST_ACTION_IDS) ?: throw IllegalArgumentException("Oversize Position ids must not be null")

        val oversizeActions : List<OversizePostActions> = oversizeRepo.getOversizePostActions(oversizeIds)

        val allIds = oversizeActions.flatMap { it.oversizeIds }

        var completedOversizes = 0

        oversizeActions.forEach {

            val postResult = oversizeRepo.postOversizeAction(it)

            if (postResult is ApiResponse.Success) {
                // This counts the items in the response body, not one per action. For example,
                // with actions holding 3 and 2 ids, allIds.size is 5, and a single success
                // returning 3 items gives 3, so the work retries.
                completedOversizes += postResult.body.size
                oversizeRepo.removePostedData(arrayOf(it))
            }

        }

        return when {
            allIds.size == completedOversizes -> Result.success()
            // runAttemptCount starts at 0, so a fourth run that still falls short fails for good.
            runAttemptCount > 2 -> Result.failure()
            else -> Result.retry()
        }



    }
}
