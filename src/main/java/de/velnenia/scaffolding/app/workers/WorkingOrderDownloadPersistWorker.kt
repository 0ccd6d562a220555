/*
 * Downloads working orders through the repository, reconciles them with the stored ones and warms
 * file caches, as a WorkManager coroutine worker. doWork downloads all orders grouped by API state
 * and hands the planned and finished groups to process. process hides stored orders that were not
 * returned again, reinserts only new or newer ones and, for planned orders, notifies about today's
 * newly stored ones. The files of the merged orders are then cached: videos through cacheFile and
 * images through Picasso, each completion counted toward the FILES sync state. The companion
 * enqueues the worker as unique work only when all work under the upload tag has finished.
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
import androidx.work.WorkerParameters
import androidx.work.await
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.PERSIST_STATE
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.files
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.sync.BookedNotificationHelper
import de.velnenia.scaffolding.app.ui.dialogs.SyncState
import de.velnenia.scaffolding.app.ui.dialogs.SyncStateKey
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.BroadcastIntents
import de.velnenia.scaffolding.app.utilities.cacheFile
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.fetchAwait
import de.velnenia.scaffolding.app.utilities.extensions.intentOf
import de.velnenia.scaffolding.app.utilities.extensions.sendLocalBroadcast
import de.velnenia.scaffolding.app.utilities.isToday
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class WorkingOrderDownloadPersistWorker(private val context: Context, params: WorkerParameters, private val woRepo: WorkingOrderRepository) : CoroutineWorker(context, params) {

    private val exceptionHandler by de.velnenia.scaffolding.app.utilities.exceptionHandler()
    /**
     * IO dispatcher plus the shared exception handler; only the Picasso prefetch runs on it, while
     * the video caching runs in the caller's context.
     */
    private val workContext = Dispatchers.IO + exceptionHandler

    /**
     * Any exception from downloading, persisting or caching lands in the catch block, which marks
     * both WORKING_ORDERS and FILES as failed. The work then ends with failure, and this method
     * never returns retry.
     */
    override suspend fun doWork(): Result = try {
        val allWorkingOrders = woRepo.downloadAll()
        val planned = allWorkingOrders[WorkingOrderEntryApiState.planned]
        val finished = if ("northfield" == "eastbrook") emptyList() else allWorkingOrders[WorkingOrderEntryApiState.finished]
        // If the worker was stopped during the download, nothing is persisted and the sync states
        // are left unchanged.
        if(isStopped) {
            Timber.d("Worker has been stopped - exiting...")
            Result.failure()
        } else {
            // Planned orders come first and are the only group that triggers the day notification;
            // each group is compared only against its own stored set.
            process(planned, true) { woRepo.fetchExternal() }
            process(finished, false) { woRepo.fetchFinished() }

            // WORKING_ORDERS is marked succeeded before file caching starts, so a later caching
            // exception still flips it to failed in the catch block.
            SyncState.markAsSucceeded(SyncStateKey.WORKING_ORDERS)

            buildCaches(mergeDistinct(planned, finished))

            context.sendLocalBroadcast(intentOf { action = BroadcastIntents.WoDownloadWorkerFinished })
            Result.success()
        }
    } catch (e: Exception) {
        SyncState.markAsFailed(SyncStateKey.WORKING_ORDERS)
        SyncState.markAsFailed(SyncStateKey.FILES)
        // Cancellation of the coroutine is treated as a normal stop and is not reported to
        // analytics.
        if (e !is CancellationException) Analytics.reportException(e)
        Result.failure()
    }

    private suspend fun buildCaches(workingOrders: Collection<WorkingOrderEntry>) {
        if(forbidden(Permission.media_cache_disk)) {
            return
        }
        // File entries are read from Realm on the main dispatcher, and `use` closes the instance
        // once the list is copied out.
        val workingOrderFiles = withContext(Dispatchers.Main) {
            Realm.getDefaultInstance().use { realm ->
                val woFiles = mutableListOf<WorkingOrderFileEntry>()
                workingOrders.forEach { woFiles.addAll(it.files(realm)) }
                woFiles
            }
        }
        // With no files, FILES is marked succeeded right away, because the counter below would
        // never reach zero.
        if(workingOrderFiles.isEmpty())
            SyncState.markAsSucceeded(SyncStateKey.FILES)
        else {
            val (imageFiles, videoFiles) = workingOrderFiles.partition { it.isImage() }
            // The counter is shared by both cache passes, and FILES succeeds only when it equals
            // the total. For example, 3 videos and 2 images reach 5 on the last image. If the
            // worker stops midway, the count falls short and FILES is not marked here.
            val fileCounter = AtomicInteger(0)
            fun markAsCompletedIfNecessary() {
                if (fileCounter.incrementAndGet() == workingOrderFiles.size) SyncState.markAsSucceeded(SyncStateKey.FILES)
            }
            // Videos are cached one after another first; images start only after this loop
            // returns.
            buildFileCacheFor(videoFiles, ::markAsCompletedIfNecessary)
            buildPicassoCacheFor(imageFiles, ::markAsCompletedIfNecessary)
        }
    }

    private suspend fun buildFileCacheFor(workingOrderFiles: List<WorkingOrderFileEntry>, completionCallback: () -> Unit) {
        for (file in workingOrderFiles) {
            if (isStopped) break
            cacheFile(file.filePath)
            completionCallback()
        }
    }

    /**
     * Images are prefetched with the memory cache bypassed (NO_STORE, NO_CACHE), so the fetch only
     * fills Picasso's disk cache.
     */
    private suspend fun buildPicassoCacheFor(workingOrderFiles: List<WorkingOrderFileEntry>, completionCallback: () -> Unit) = withContext(workContext) {
        val picasso = Picasso.get()
        for (file in workingOrderFiles) {
            if (isStopped) break
            val requestCreator = picasso.load(file.filePath)
                .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                .purgeable()
            requestCreator.fetchAwait()
            completionCallback()
        }
    }

    /**
     * Concatenates the lists, treating null as empty, and keeps the first entry per id. For
     * example, planned [1,2] and finished [2,3] give [1,2,3], with entry 2 taken from planned.
     */
    private fun mergeDistinct(vararg list: List<WorkingOrderEntry>?): List<WorkingOrderEntry> {
        return list.reduce { acc, it -> acc.orEmpty() + it.orEmpty() }.orEmpty().distinctBy { it.id }
    }

    private suspend fun notifyDayOverviewWorkingOrders(context: Context, workingOrders: List<WorkingOrderEntry>, storedToday: List<WorkingOrderEntry>) {
        // today's planned orders, without those stored for today before the insert
        val filteredPlannedOrders = workingOrders.filter { workingOrder ->
            workingOrder.dateUtc?.isToday() == true &&
                    workingOrder.woState == WorkingOrderEntryApiState.planned &&
                    workingOrder.persistState == PERSIST_STATE.SHOW.constant
        }
        // Removes any order equal to one fetchToday returned before the insert, so those are left out
        // of the notification.
        val plannedOrders = filteredPlannedOrders - storedToday
        // Only orders that are new or changed in this run, dated today, planned and shown reach
        // the notification helper.
        val bookableList: List<WoBookable> = plannedOrders.map { WoBookable(it) }
        BookedNotificationHelper.notificate(context, bookableList)
    }

    /**
     * A null group means the download returned no entry for that state, so nothing stored is
     * touched, unlike an empty list, which hides every current order.
     */
    private suspend fun process(fetchedWorkOrders: List<WorkingOrderEntry>?, buildNotificationMessage: Boolean, currentWorkingOrders: suspend () -> List<WorkingOrderEntry>) {
        if (fetchedWorkOrders == null) return

        val currentWorkingOrdersValue = currentWorkingOrders()
        // nothing fetched, simply hide the current ones
        if (fetchedWorkOrders.isEmpty()) {
            currentWorkingOrdersValue.forEach { it.persistState = PERSIST_STATE.HIDE.constant }
            woRepo.insert(*currentWorkingOrdersValue.toTypedArray())
            return
        }

        // current working orders that were not fetched again get hidden
        val obsoleteWorkingOrders = currentWorkingOrdersValue - fetchedWorkOrders

        obsoleteWorkingOrders.forEach {
            it.persistState = PERSIST_STATE.HIDE.constant
        }

        // mark those which must be added back the db (cross check)
        val modifiedWorkingOrders = fetchedWorkOrders
            .map { fetchedOrder -> fetchedOrder to currentWorkingOrdersValue.firstOrNull { it == fetchedOrder } }
            .filter { (fetchedOrder, existingOrder) -> isNewerThan(fetchedOrder, existingOrder) }
            .map { (workingOrder, _) -> workingOrder }

        // today's stored orders are read before the commit, which would add the modified ones to them
        val storedToday = if (buildNotificationMessage) woRepo.fetchToday() else emptyList()
        // commit changes and build up the notification build from own state
        woRepo.insert(*(obsoleteWorkingOrders + modifiedWorkingOrders).toTypedArray())
        if (buildNotificationMessage) notifyDayOverviewWorkingOrders(context, modifiedWorkingOrders, storedToday)
    }

    /**
     * Treats a missing order or a missing timestamp on either side as newer. Otherwise the
     * comparison is strict, so equal updatedAt values (for example, both 100) are not reinserted.
     */
    private fun isNewerThan(newWo: WorkingOrderEntry?, oldWo: WorkingOrderEntry?): Boolean {
        if (newWo == null) return true
        val target = oldWo?.updatedAt ?: return true
        val newWoUpdatedAt = newWo.updatedAt ?: return true
        return newWoUpdatedAt > target
    }

    companion object {
        const val WORKING_ORDER_DOWNLOAD_WORKER = "WorkingOrderDownloadWorker"

        /**
         * The work request is tagged and uses linear backoff starting at 10 seconds.
         */
        private fun buildWorkRequest(constraints: Constraints): OneTimeWorkRequest = OneTimeWorkRequestBuilder<WorkingOrderDownloadPersistWorker>()
            .setConstraints(constraints)
            .addTag(WORKING_ORDER_DOWNLOAD_WORKER)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
            .build()

        suspend fun setUpWorkManager() {
            val woWorkers = VeroApp.workManager.getWorkInfosByTag(WorkingOrderWorkerKt.UPLOAD_WORKING_ORDER_WORKER_TAG).await()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val woDownloadWorker = buildWorkRequest(constraints)
            // all() on an empty list is true, so the worker is also enqueued when no work carries
            // the upload tag.
            val allWoDownloadWorkersFinished = woWorkers.all { it.state.isFinished }
            when {
                // With KEEP, a pending or running unique work under this name causes the new
                // request to be dropped.
                allWoDownloadWorkersFinished -> VeroApp.workManager.enqueueUniqueWork("workerDownloadTag", ExistingWorkPolicy.KEEP, woDownloadWorker)
                else -> {
                    Timber.d("Skipping WorkingOrderDownloadPersistWorker")
                    // When the download is skipped, both states are reported as succeeded so that
                    // the sync UI does not wait for it.
                    SyncState.markAsSucceeded(SyncStateKey.WORKING_ORDERS)
                    SyncState.markAsSucceeded(SyncStateKey.FILES)
                }
            }
        }
    }
}
