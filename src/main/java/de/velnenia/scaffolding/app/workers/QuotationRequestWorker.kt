/*
 * Hides quotation requests locally and deletes them on the server in a background job.
 * markQuotationRequestAsDeleted marks each entry hidden in Realm. It then has enqueueUpdate pack
 * their ids and the action name into a one-time work request that needs a network. doWork later
 * reads that input and calls the server delete for each id on the IO dispatcher, removing the
 * local entry after each success. The outcome decides whether WorkManager marks the job done,
 * retries it or gives up with a toast.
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

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.PERSIST_STATE
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.network.deleteQuotationRequestAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.extensions.executeAsync
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.quantityString

import io.realm.Realm

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuotationRequestWorker(val ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

	private val exceptionHandler: CoroutineExceptionHandler by exceptionHandler()

	private val ioContext = Dispatchers.IO + exceptionHandler
	private val mainContext = Dispatchers.Main + exceptionHandler

	override suspend fun doWork(): Result = withContext(mainContext) {
		// The input action name must match an UpdateAction constant exactly, or the worker throws.
		val action = UpdateAction.values().find {
			it.name == inputData.getString(ACTION)
		} ?: throw IllegalArgumentException("action is null")

		val quotationIds = inputData.getStringArray(QUOTATION_IDS)
			?: throw IllegalArgumentException("quotationIds is null")

		var successCount = 0

		// Every retry walks the full id list again, including ids a previous run already deleted.
		quotationIds.forEach { id ->
			when (action) {
				UpdateAction.DELETE -> {
					val response = withContext(ioContext) {
						deleteQuotationRequestAwait(id.toInt())
					}
					// Only a server success counts and removes the local entry; any other response
					// leaves the hidden entry in place.
					if (response is ApiResponse.Success) {
						successCount++
						withContext(Dispatchers.Main) {
							Realm.getDefaultInstance().use { realm ->
								realm.executeAsync {
									QuotationRequestEntry.deleteRequest(id.toInt(), it)
								}
							}
						}
					}
				}
				UpdateAction.FINISH -> {
					// not Implemented
				}
			}
		}

		when {
			// An empty id list gives 0 == 0 and succeeds at once.
			quotationIds.size == successCount -> Result.success()
			// runAttemptCount starts at 0, so failure comes on the fifth run; e.g. with 5 ids and
			// 3 deleted on attempt 4, the toast reports 2 and the job stops.
			runAttemptCount > 3 -> {
				val text = when (action) {
					UpdateAction.FINISH -> -1
					UpdateAction.DELETE -> R.plurals.quotationCouldNotDelete
				}
				Toast.makeText(ctx, quantityString(text, quotationIds.size - successCount), Toast.LENGTH_SHORT)
					.show()
				Result.failure()
			}
			else -> Result.retry()
		}
	}

	companion object {

		const val QUOTATION_IDS = "QUOTATION_ID"
		const val ACTION = "Update Action"

		suspend fun markQuotationRequestAsDeleted(values: Array<QuotationRequestEntry>) {
			withContext(Dispatchers.Main) {
				Realm.getDefaultInstance().use { realm ->
					values.forEach {
						// Hiding first makes the entries vanish locally before the network job
						// runs.
						it.persistState = PERSIST_STATE.HIDE.constant
						it.insertOrUpdateAwait(realm)
					}
					enqueueUpdate(UpdateAction.DELETE, *values)
				}
			}
		}

		private fun enqueueUpdate(action: UpdateAction, vararg values: QuotationRequestEntry) {
			// Ids travel as strings and doWork parses them back with toInt.
			val ids = values.map { it.id.toString() }.toTypedArray()
			val inputData = Data.Builder()
				.put(QUOTATION_IDS, ids)
				.put(ACTION, action.name)
				.build()
			val constraints = Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.build()
			val request = buildWorkRequest(inputData, constraints)
			VeroApp.workManager.enqueue(request)
		}

		/**
		 * Linear backoff waits 10 seconds, then 20, 30 and so on between retries.
		 */
		private fun buildWorkRequest(inputData: Data, constraints: Constraints) =
			OneTimeWorkRequest.Builder(QuotationRequestWorker::class.java)
				.setConstraints(constraints)
				.setInputData(inputData)
				.addTag(QuotationRequestWorkerKt.requestUploadTag)
				.setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
				.build()
	}
}
