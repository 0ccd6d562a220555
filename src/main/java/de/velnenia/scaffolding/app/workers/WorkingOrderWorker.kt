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
import androidx.work.workDataOf
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.controller.manageworkingorder.deleteWorkingOrderAwait
import de.velnenia.scaffolding.app.database.PERSIST_STATE
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument
import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.finishWorkingOrderAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.MultiSelectProgressDialog
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.toUtc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber
import org.joda.time.DateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class WorkingOrderWorker(val ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params), ProgressNotifier {

    // ✅ Set exception handler and Dispatchers.IO as a context
    private val exceptionHandler by exceptionHandler()
    private val workerContext = Dispatchers.IO + exceptionHandler

    private suspend fun postWoStatusChange(id: String, action: UpdateAction, timestamp: String): ApiResponse<Int> {

        // id is expected as "ktr-aanr"; without a dash both parts are the whole id, and a
        // non-numeric part throws NumberFormatException, which the catch in doWork turns into a
        // failed run.
        val ktr = id.substringBefore("-").toLong()
        val aanr = id.substringAfter("-").toLong()

        // exceptionHandler is already part of workerContext, so adding it again changes nothing.
        return withContext(workerContext + exceptionHandler) {
            when (action) {
                UpdateAction.FINISH -> finishWorkingOrderAwait(ktr, aanr, timestamp)
                UpdateAction.DELETE -> deleteWorkingOrderAwait(ktr, aanr)
            }
        }
    }


    override suspend fun doWork(): Result {

        // Resumes from the progress stored for an earlier attempt so the dialog does not jump back
        // to zero on retry.
        var progress = lastProgress(this)
        notifyProgress(this, progress)

        // return success when there were no pending status changes
        var fail = false

        try {
            VeroApp.woStatusDao.getAllPending().forEach { change ->

                // resolve action string to enum
                val action = UpdateAction.values().firstOrNull { it.name == change.action } ?: return@forEach

                val timestamp = change.timestamp
                var changes = 0

                // try to apply changes for each pending woId
                // set fail flag on failure
                change.woIds.forEach { woId ->

                    when (val response = postWoStatusChange(woId, action, timestamp)) {
                        is ApiResponse.Success -> {
                            // Counts successes inside this change only; once every woId of the
                            // change has succeeded the whole row is deleted, otherwise only this
                            // woId is removed so a retry does not resend it.
                            changes++
                            if (changes == change.woIds.size) VeroApp.woStatusDao.delete(change)
                            else VeroApp.woStatusDao.removeWoId(change.id, woId)

                            notifyProgress(this, ++progress)
                        }
                        is ApiResponse.Error -> if (response.responseCode == 401) {
                            // report the authorization failure so the worker can be restarted
                            return Result.failure(workDataOf(RESTART to true))
                        } else {
                            // Any other error leaves the woId pending and the loop continues with
                            // the next one, so one failing order does not block the rest.
                            fail = true
                        }
                    }

                    // This is necessary to allow this for loop to be cancelled!
                    yield()
                }

                yield()
            }
        } catch (e: Exception) {
            SyncState.markAsFailed(SyncStateKey.STATUS_UPLOAD)
            // Cancellation also lands here because it is caught as Exception; it still fails the
            // sync state but is kept out of analytics.
            if (e !is CancellationException) {
                Analytics.reportException(e)
            }
            return Result.failure(ProgressNotifier.progressDataOf(progress))
        }

        return when {
            // return failure after 3 attempts, return retry otherwise
            fail -> if (runAttemptCount > 3) Result.failure(ProgressNotifier.progressDataOf(progress)) else Result.retry()
            // return success when all changes were applied, even when nothing happened
            else -> Result.success(ProgressNotifier.progressDataOf(progress))
        }
    }

    companion object {

        /**
         * Output data key set to true only when the server answered 401.
         */
        const val RESTART = "restartWorkerDue401"

        private fun buildWorkRequest(constraints: Constraints): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(WorkingOrderWorker::class.java)
                    .setConstraints(constraints)
                    .addTag(WorkingOrderWorkerKt.UPLOAD_WORKING_ORDER_WORKER_TAG)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                    .build()
        }

        /**
         * Enqueue [UploadDocumentWorker]-Task to upload the pending [DocumentEntry]s
         */
        private suspend fun enqueueDocumentUploadTask(entries: List<DocumentEntry>) {
            val request = UploadDocumentWorker.initWorker()
            val policy = workPolicyFor("UploadDocuments")
            VeroApp.workManager.enqueueUniqueWork("UploadDocuments", policy, request).result.await()
            Timber.d("Enqueued DocumentWorker for ${entries.size} documents with policy($policy)")
        }

        /**
         * New status changes are added to the pending changes and the work request is enqueued.
         *
         * Query the keep strategy for the worker. Use KEEP when the worker is already enqueued or blocked.
         */
        private suspend fun enqueueWork(action: UpdateAction, timestamp: String, vararg woIds: String) {

            // Persisted first so the change survives process death even if enqueueing fails; the
            // worker reads all pending rows, not just this one.
            val change = WorkingOrderStatusChange(timestamp, action.name, woIds.toList())
            val rowId = VeroApp.woStatusDao.insert(change)
            Timber.d("WorkingOrderStatusChange($rowId) for ${woIds.size} WOs at $timestamp")

            // Enqueue the change and define the work constraints
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = buildWorkRequest(constraints)
            val policy = workPolicyFor("UploadStatusChanges")
            VeroApp.workManager.enqueueUniqueWork("UploadStatusChanges", policy, request).result.await()

            Timber.d("Enqueued $action for ${woIds.size} WOS at $timestamp with policy($policy)")
        }

        /**
         * Create a [DocumentEntry] for a [WorkingOrderEntry] for all default document of [automation].
         * The created documents are added to the documents of [wo].
         * @return A list of [DocumentEntry]s that can be used for an upload [WorkManager] task
         */
        private fun createDefaultDocuments(automation: WorkflowAutomation, defaultDocuments: Map<String, DefaultDocument>, timestamp: String, wo: WorkingOrderEntry): List<DocumentEntry> {
            val entries = arrayListOf<DocumentEntry>()
            val keys = RelKeys.forWorkingOrder(wo.ktr, wo.aanr)
            automation.createDefaultDocuments.forEach { id ->
                defaultDocuments[id]?.let {
                    val entry = it.toDocument(timestamp, keys)
                    // Takes the status rating of the newest default document; a later document
                    // without a rating resets it to null.
                    wo.lastRating = entry.children.firstOrNull { it.isStatusRating }?.statusRating
                    // Appends to the existing documents, treating a null list as empty.
                    wo.documents = (wo.documents ?: emptyList()).plus(entry).toRealmList()
                    entries.add(entry)
                }
            }
            return entries
        }

        /**
         * The FINISH action offers the option to trigger a workflow automation and to create a list of default documents.
         * Therefore, the linked automations are fetched and the document templates.
         * All required relationship keys are calculated and the default documents are connected to the proper [WorkingOrderEntry].
         *
         * When an automation was found, all default document templates are instantiated as a [DocumentEntry].
         */
        private suspend fun invokeOnFinishAutomations(timestamp: String, vararg work: WorkingOrderEntry) {

            val withRelation = work.filter { it.workflowAutomationIds.isNotEmpty() }
            // Maps each working order to its own automation ids; orders without ids are left out
            // so they get no default documents and are not written twice.
            val forWorkingOrdersAutomationIds = withRelation.associateBy({ it }, { it.workflowAutomationIds })

            val automations = WorkflowAutomation
                    .queryFor(forWorkingOrdersAutomationIds.values.flatten().distinct(), WorkflowAutomation.Trigger.ON_FINISH)
                    .associateBy { it.id }

            val automationEntries = arrayListOf<DocumentEntry>()

            // query default documents for automations
            val defaultDocumentIds = automations.values.flatMap { it.createDefaultDocuments }.distinct()
            // Queried one id at a time; ids without a stored template are dropped, so their
            // automations create nothing.
            val defaultDocuments = defaultDocumentIds.mapNotNull { id ->
                DefaultDocument.queryByIdsAwait(listOf(id)).firstOrNull()?.let { id to it }
            }.toMap()

            Timber.d("Computed ${defaultDocuments.size} many templates")

            Timber.d("Triggering FINISH automation for ${work.size} WOs")
            forWorkingOrdersAutomationIds.forEach { (wo, ids) ->
                for (id in ids) {
                    // An automation id with no ON_FINISH match is skipped and the remaining ids
                    // of this working order are still processed.
                    val automation = automations[id] ?: continue
                    automationEntries.addAll(createDefaultDocuments(automation, defaultDocuments, timestamp, wo))
                }
            }

            // Set relation entries with default document
            withRelation.insertOrUpdateAllAwait()

            enqueueDocumentUploadTask(automationEntries)
        }

        private fun notifyProgress(progress: Int) {
            // The dialog is told the total is 4 steps; markWorkingOrdersAs reports 0 through 4.
            MultiSelectProgressDialog.notifyProgress(progress, 4)
        }

        private suspend fun workPolicyFor(uniqueWorkName: String): ExistingWorkPolicy {
            val workStatus = VeroApp.workManager.getWorkInfosForUniqueWork(uniqueWorkName).await()
            // KEEP while a run is still enqueued or blocked, since that pending run will read
            // every change already in the table; otherwise APPEND_OR_REPLACE chains the new
            // request behind running work or replaces finished, failed or cancelled work instead
            // of dropping it.
            return if (workStatus.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }) ExistingWorkPolicy.KEEP else ExistingWorkPolicy.APPEND_OR_REPLACE
        }

        suspend fun markWorkingOrdersAs(action: UpdateAction, work: Array<WorkingOrderEntry>, invokeAutomation: Boolean = true) {
            var progress = 0
            notifyProgress(progress++)

            // Order matters: orders are tagged and given default documents before they are
            // persisted, and the status change row is inserted only after the orders are stored,
            // so the worker never uploads a change for an order missing locally.
            withContext(Dispatchers.IO) {
                // create timestamps
                val timestamp = DateTime.now().toUtc()

                // tag working order for upload
                work.forEach {
                    it.apiState = when (action) {
                        UpdateAction.FINISH -> WorkingOrderEntryApiState.finished
                        UpdateAction.DELETE -> WorkingOrderEntryApiState.deleted
                    }.constant
                    // Hidden locally right away; the server call happens later in the worker.
                    it.persistState = PERSIST_STATE.HIDE.constant
                    it.updatedAt = timestamp
                }

                notifyProgress(progress++)

                // trigger the FINISH automations
                if (invokeAutomation && action == UpdateAction.FINISH) {
                    invokeOnFinishAutomations(timestamp, *work)
                }

                notifyProgress(progress++)

                // persist the working orders
                work.toList().insertOrUpdateAllAwait()

                notifyProgress(progress++)

                // enqueue api upload
                enqueueWork(action, timestamp, *work.map { it.id }.toTypedArray())

                notifyProgress(progress++)
            }
        }

        suspend fun restartDocumentUploadTask() {
            val request = UploadDocumentWorker.initWorker()
            val policy = workPolicyFor("UploadDocuments")
            VeroApp.workManager.enqueueUniqueWork("UploadDocuments", policy, request).result.await()
            Timber.d("Restarted DocumentWorker with policy($policy)")
        }

        suspend fun restartWork() {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = buildWorkRequest(constraints)
            val policy = workPolicyFor("UploadStatusChanges")
            VeroApp.workManager.enqueueUniqueWork("UploadStatusChanges", policy, request).result.await()
            Timber.d("Restarted WorkingOrderWorker with policy($policy)")
        }
    }
}
