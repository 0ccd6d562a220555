/*
 * Shows a modal sync-status dialog whose rows track downloads and uploads and record each row's
 * state in SyncState. show() first counts pending uploads into totalsByKey and writes each upload
 * row's "current/total" text, then builds the dialog. Only when the dialog appears does
 * startObserving attach WorkManager-tag observers and a network observer, and launch a loop that
 * redraws row icons from SyncState every second. Row observers turn worker progress into the
 * current count, while state observers only mark download keys running or succeeded. Dismissal
 * detaches everything and clears the shared maps and the loop, and dialogShown keeps one dialog
 * open at a time.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.network.UploadPhotosWorker
import de.velnenia.scaffolding.app.ui.documentation.workers.UploadGraphicalMeasurementWorker
import de.velnenia.scaffolding.app.workers.ProjectDownloadWorker
import de.velnenia.scaffolding.app.workers.QuotationRequestDownloadWorker
import de.velnenia.scaffolding.app.workers.WorkingOrderDownloadPersistWorker
import de.velnenia.scaffolding.app.workers.WorkingOrderWorkerKt
import timber.log.Timber
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.await
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.app.utilities.App
import de.velnenia.scaffolding.app.utilities.Update
import de.velnenia.scaffolding.app.utilities.extensions.combinedLiveDataOf
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.databinding.DialogSyncRowBinding
import de.velnenia.scaffolding.databinding.DialogSyncStateBinding
import io.realm.Realm
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SyncStatusDialog : KoinComponent {

    /**
     * Resolved lazily through Koin on first use, in fetchUnsyncedDocumentsAndFiles.
     */
    private val repository: DocumentRepository by inject()

    /**
     * Needs the same LiveData instance the observer was attached to, because observeWorkByTag
     * builds a new mapped LiveData on every call. A null observer is ignored.
     */
    private fun detachObserver(data: LiveData<List<WorkInfoWrapper>>, observer: Observer<List<WorkInfoWrapper>>?) {
        observer ?: return
        data.removeObserver(observer)
    }

    private fun observeRequestDownload() = observeWorkByTag(QuotationRequestDownloadWorker.QUOTATION_REQUEST_DOWNLOAD_WORKER)

    /**
     * Gives each row its label; only the three upload rows show the count text that
     * computeTotalAmounts fills. Once the polling loop reveals the update banner, tapping it opens
     * the store listing through Update.
     */
    private fun setupBinding(binding: DialogSyncStateBinding, activity: Activity) {
        binding.customers.statusText.setText(R.string.customers)
        binding.suppliers.statusText.setText(R.string.suppliers)
        binding.employees.statusText.setText(R.string.employees)
        binding.resources.statusText.setText(R.string.resources)
        binding.requests.statusText.setText(R.string.quotationRequests)
        binding.projects.statusText.setText(R.string.projects)
        binding.workingOrders.statusText.setText(R.string.workingOrders)
        binding.filesDownload.statusText.setText(R.string.files)
        binding.hours.statusText.setText(R.string.hours)
        binding.statusUpload.statusText.setText(R.string.syncStateStatusUpload)
        binding.statusUpload.statusCount.show()
        binding.documentUpload.statusText.setText(R.string.syncStateDocumentUpload)
        binding.documentUpload.statusCount.show()
        binding.filesUpload.statusText.setText(R.string.files)
        binding.filesUpload.statusCount.show()

        binding.updateLayout.setOnClickListener {
            activity.startActivity(Update.getToPlayStoreIntent(activity))
        }
    }

    /**
     * Polls SyncState once a second on an IO coroutine in GlobalScope, so the loop is not tied to
     * the activity and ends only when reset cancels syncJob. The update flag is read off the main
     * thread, and views are touched only inside the Main block. The banner is only ever shown
     * here, never hidden again.
     */
    private fun setupSyncObserverThread(binding: DialogSyncStateBinding) {
        syncJob = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                val hasFoundUpdate = SyncState.hasFoundUpdate

                withContext(Dispatchers.Main) {
                    if (hasFoundUpdate)
                        binding.updateLayout.show()

                    updateRowVisibility(binding.customers, SyncStateKey.CUSTOMERS)
                    updateRowVisibility(binding.suppliers, SyncStateKey.SUPPLIERS)
                    updateRowVisibility(binding.employees, SyncStateKey.EMPLOYEES)
                    updateRowVisibility(binding.resources, SyncStateKey.RESOURCES)
                    updateRowVisibility(binding.requests, SyncStateKey.QUOTATION_REQUESTS)
                    updateRowVisibility(binding.projects, SyncStateKey.PROJECTS)
                    updateRowVisibility(binding.workingOrders, SyncStateKey.WORKING_ORDERS)
                    updateRowVisibility(binding.filesDownload, SyncStateKey.FILES)
                    updateRowVisibility(binding.hours, SyncStateKey.HOURS)
                    updateRowVisibility(binding.statusUpload, SyncStateKey.STATUS_UPLOAD)
                    updateRowVisibility(binding.documentUpload, SyncStateKey.DOCUMENT_UPLOAD)
                    updateRowVisibility(binding.filesUpload, SyncStateKey.FILE_UPLOAD)
                }

                // Suspends between passes; cancellation through syncJob also takes effect at this
                // point.
                delay(1000L)
            }
        }
    }

    private fun observeWorkerUpload() = observeWorkByTag(WorkingOrderWorkerKt.UPLOAD_WORKING_ORDER_WORKER_TAG)

    /**
     * The id is kept so computeProgress can recognise the same work across later callbacks.
     */
    private fun toWorkInfoWrappers(infos: List<WorkInfo>): List<WorkInfoWrapper> {
        return infos.map { info ->
            // Succeeded work reports its counts in the output data, other work in its progress
            val data = if (info.state == WorkInfo.State.SUCCEEDED) info.outputData else info.progress
            WorkInfoWrapper(info.id, info.state, data)
        }
    }

    /**
     * Swaps the spinner for the done icon once SyncState reports the key finished; the
     * if-expression yields whichever view must be shown. Resource 0 clears the image, both when
     * drawablesRes gives null and when the key is not finished, so a stale icon does not stay.
     */
    private fun updateRowVisibility(binding: DialogSyncRowBinding, key: SyncStateKey) {
        if (SyncState.isFinished(key)) {
            binding.statusSync.hide()
            binding.statusSyncDone.setImageResource(SyncState.drawablesRes(key) ?: 0)
            binding.statusSyncDone
        } else {
            binding.statusSyncDone.setImageResource(0)
            binding.statusSyncDone.hide()
            binding.statusSync
        }.show()
    }

    @SuppressLint("")
    private fun updateStatusRowWithCurrent(binding: DialogSyncRowBinding, current: Int, key: SyncStateKey) {
        // Keeps the total after the slash and replaces the count before it. The text must already
        // hold two integers around '/', because destructuring a shorter list throws. For "0/5" and
        // current 3 the row becomes "3/5"; current 5 would also mark the key succeeded.
        val (_, to) = binding.statusCount.text.split('/')
            .mapNotNull { it.toIntOrNull() }

        Timber.i("updateStatusRowWithCurrent($key) = $current/$to")
        binding.statusCount.text = "$current/$to"

        if (current == to)
            SyncState.markAsSucceeded(key)
    }

    @SuppressLint("")
    private fun updateStatusRowWithTotal(binding: DialogSyncRowBinding, total: Int, key: SyncStateKey) {
        // Keeps the count and replaces the total: "2/4" with total 7 becomes "2/7" and marks the
        // key running, while total 0 marks it pending. It has the same two-integer precondition as
        // updateStatusRowWithCurrent.
        val (from, _) = binding.statusCount.text.split('/')
            .mapNotNull { it.toIntOrNull() }

        Timber.i("updateStatusRowWithTotal($key) = $from/$total")
        binding.statusCount.text = "$from/$total"

        if (total == 0)
            SyncState.markAsPending(key)
        else
            SyncState.markAsRunning(key)
    }

    /**
     * Each call wraps the tag's WorkInfo LiveData in a new mapped LiveData, so every observer gets
     * its own source.
     */
    private fun observeWorkByTag(tag: String): LiveData<List<WorkInfoWrapper>> {
        val data = VeroApp.workManager.getWorkInfosByTagLiveData(tag)
        return data.map { toWorkInfoWrappers(it) }
    }

    /**
     * Upload rows get row observers that update counts, while download keys only get state marks.
     * The working-order download drives both WORKING_ORDERS and FILES.
     */
    private fun createObservers(binding: DialogSyncStateBinding): List<ObserverWrapper> {
        return listOf(
            createRowObserver(SyncStateKey.DOCUMENT_UPLOAD, binding.documentUpload, observeDocumentUpload()),
            createRowObserver(SyncStateKey.STATUS_UPLOAD, binding.statusUpload, observeWorkerUpload()),
            createRowObserver(SyncStateKey.FILE_UPLOAD, binding.filesUpload, observePhotoUploads()),
            createStateObserver(observeWorkingOrderDownload(), SyncStateKey.WORKING_ORDERS, SyncStateKey.FILES),
            createStateObserver(observeProjectDownload(), SyncStateKey.PROJECTS),
            createStateObserver(observeRequestDownload(), SyncStateKey.QUOTATION_REQUESTS)
        )
    }

    private fun observeWorkingOrderDownload() = observeWorkByTag(WorkingOrderDownloadPersistWorker.WORKING_ORDER_DOWNLOAD_WORKER)

    private suspend fun getPendingWorkAmount() = VeroApp.woStatusDao.getAmountOfPendingWork()

    private suspend fun countUploadRunning() = extractRunningProgress(WorkingOrderWorkerKt.UPLOAD_WORKING_ORDER_WORKER_TAG)

    /**
     * observeForever ignores lifecycles, so every attach here needs the matching detach in
     * stopObserving.
     */
    private fun attachObserver(data: LiveData<List<WorkInfoWrapper>>, observer: Observer<List<WorkInfoWrapper>>?) {
        observer ?: return
        data.observeForever(observer)
    }

    /**
     * Runs from the dialog's show listener. The final call feeds the network observer the current
     * availability directly, so a connection already lost when the dialog opens is reported to
     * SyncState.
     */
    private fun startObserving(
        binding: DialogSyncStateBinding,
        list: List<ObserverWrapper>,
        observer: Observer<Boolean>
    ) {
        VeroApp.networkManager.state.observeForever(observer)
        list.forEach { attachObserver(it.source, it.observer) }

        setupSyncObserverThread(binding)
        observer.onChanged(App.isNetworkAvailable())
    }

    /**
     * Clears the shared maps so a later dialog starts from empty progress. Row observers ignore
     * callbacks once totalsByKey is empty.
     */
    private fun reset() {
        syncJob?.cancel()
        syncJob = null

        pendingIdsByKey.clear()
        totalsByKey.clear()
    }

    /**
     * For each upload row, adds what is still unsynced to what running workers report as done,
     * stores the totals for the row observers and writes both numbers into the rows. For example,
     * 3 unsynced documents plus running document uploads reporting 2 give a total of 5 and the row
     * "2/5". This must finish before observers are attached, because row observers skip callbacks
     * until their key has a total.
     */
    private suspend fun computeTotalAmounts(binding: DialogSyncStateBinding) {
        withContext(Dispatchers.Default) {
            val (documents, photos) = fetchUnsyncedDocumentsAndFiles()

            val unsyncedValues = countDocumentValues(documents)
            val pendingWorkAmount = getPendingWorkAmount()
            val runningDocumentUploads = countDocumentUploadRunning()
            val runningWorkerUpload = countUploadRunning()
            val runningFiles = filesRunningCount()

            val totalDocumentAmount = documents.size + runningDocumentUploads
            val totalStatusUploadAmount = pendingWorkAmount + runningWorkerUpload
            val totalFilesAmount = unsyncedValues + photos.size + runningFiles

            totalsByKey[SyncStateKey.DOCUMENT_UPLOAD] = totalDocumentAmount
            totalsByKey[SyncStateKey.STATUS_UPLOAD] = totalStatusUploadAmount
            totalsByKey[SyncStateKey.FILE_UPLOAD] = totalFilesAmount

            withContext(Dispatchers.Main) {
                updateStatusRowWithCurrent(binding.documentUpload, runningDocumentUploads, SyncStateKey.DOCUMENT_UPLOAD)
                updateStatusRowWithCurrent(binding.statusUpload, runningWorkerUpload, SyncStateKey.STATUS_UPLOAD)
                updateStatusRowWithCurrent(binding.filesUpload, runningFiles, SyncStateKey.FILE_UPLOAD)

                // The totals are written after the current counts, so their pending-or-running
                // mark overrides any succeeded mark set by comparing against the row's earlier
                // total.
                updateStatusRowWithTotal(binding.documentUpload, totalDocumentAmount, SyncStateKey.DOCUMENT_UPLOAD)
                updateStatusRowWithTotal(binding.statusUpload, totalStatusUploadAmount, SyncStateKey.STATUS_UPLOAD)
                updateStatusRowWithTotal(binding.filesUpload, totalFilesAmount, SyncStateKey.FILE_UPLOAD)
            }
        }
    }

    /**
     * Marks every given key succeeded when all work under the tag is finished, and running
     * otherwise; an empty list counts as all finished. While offline, callbacks change nothing.
     */
    private fun createStateObserver(
        data: LiveData<List<WorkInfoWrapper>>,
        vararg keys: SyncStateKey
    ): ObserverWrapper {
        val observer = Observer<List<WorkInfoWrapper>> { list ->
            if (!App.isNetworkAvailable())
                return@Observer

            val allFinished = list.all { it.state.isFinished }

            for (key in keys) {
                when (allFinished) {
                    true -> SyncState.markAsSucceeded(key)
                    else -> SyncState.markAsRunning(key)
                }
            }
        }

        return ObserverWrapper(data, observer)
    }

    private fun createRowObserver(
        key: SyncStateKey,
        binding: DialogSyncRowBinding,
        data: LiveData<List<WorkInfoWrapper>>
    ): ObserverWrapper {
        // No stored total means computeTotalAmounts has not run yet or reset has cleared it, so
        // the callback does nothing. A total of 0 marks the key succeeded even while offline.
        val observer = Observer<List<WorkInfoWrapper>> { list ->
            val total = totalsByKey[key] ?: return@Observer

            if (total == 0) {
                SyncState.markAsSucceeded(key)
                return@Observer
            }

            if (!App.isNetworkAvailable())
                return@Observer

            // Unfinished work takes precedence over failures, so a row stays running while any
            // work under the tag is active. An empty list ends up succeeded, because all() is true
            // on it.
            when {
                list.any { !it.state.isFinished } -> SyncState.markAsRunning(key)
                list.any { it.state == WorkInfo.State.FAILED } -> SyncState.markAsFailed(key)
                list.all { it.state.isFinished } -> SyncState.markAsSucceeded(key)
                else -> SyncState.markAsRunning(key)
            }

            // Reaching the total here also marks the key succeeded, through
            // updateStatusRowWithCurrent.
            val progress = computeProgress(list, key)
            updateStatusRowWithCurrent(binding, progress, key)
        }

        return ObserverWrapper(data, observer)
    }

    /**
     * Undoes startObserving; reset then cancels the polling loop and clears the shared maps.
     */
    private fun stopObserving(list: List<ObserverWrapper>, observer: Observer<Boolean>) {
        VeroApp.networkManager.state.removeObserver(observer)
        list.forEach { detachObserver(it.source, it.observer) }

        reset()
    }

    private fun observeDocumentUpload() = observeWorkByTag(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG)

    private suspend fun countDocumentUploadRunning() = extractRunningProgress(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG)

    /**
     * reduce throws on an empty list, hence the early 0; a Data without the current count
     * contributes 0.
     */
    private fun sumProgressCounts(list: List<Data>): Int {
        if (list.isEmpty())
            return 0

        return list
            .map { it.getInt(ProgressNotifier.PROGRESS_CURRENT, 0) }
            .reduce { acc, i -> acc + i }
    }

    /**
     * A one-shot query, unlike the LiveData observers: sums the current count of work under the
     * tag that is still enqueued, blocked or running.
     */
    private suspend fun extractRunningProgress(tag: String): Int {
        val workInfos = VeroApp.workManager.getWorkInfosByTag(tag).await()
        val runningWorkerInfo = workInfos.filter { !it.state.isFinished }
        return sumProgressCounts(runningWorkerInfo.map { it.progress })
    }

    /**
     * Runs the repository and Realm reads on the main thread; use closes the Realm instance once
     * the photos are fetched. A null document list becomes empty.
     */
    private suspend fun fetchUnsyncedDocumentsAndFiles(): Pair<List<DocumentEntry>, List<PhotoEntry>> {
        return withContext(Dispatchers.Main) {
            val unsyncedDocuments = repository.fetchUnsynced()

            val unsyncedFiles = withContext(Dispatchers.Main) {
                Realm.getDefaultInstance().use { realm ->
                    PhotoEntry.fetchUnsyncedPhotosAwait(realm)
                }
            }

            Pair(unsyncedDocuments.orEmpty(), unsyncedFiles)
        }
    }

    /**
     * Counts reported values only on children that are local files or graphical measurements. A
     * document with a local-file child holding 3 values and another child holding 5 adds 3.
     */
    private fun countDocumentValues(documents: List<DocumentEntry>): Int {
        return documents
            .flatMap { document -> document.children }
            .filter { documentationEntry -> documentationEntry.isLocalFile || documentationEntry.isGraphicalMeasurement }
            .map { dynamicDocumentationEntry -> dynamicDocumentationEntry.reportedValues.countOrZero() }
            .sum()
    }

    /**
     * The files row follows photo uploads, graphical measurement uploads and PhotoUploadService
     * progress as one source, matching the two tags summed in filesRunningCount.
     */
    private fun observePhotoUploads(): LiveData<List<WorkInfoWrapper>> {
        val photoUpload = observeWorkByTag(UploadPhotosWorker.PHOTO_UPLOAD_WORKER_TAG)
        val measurementUpload = observeWorkByTag(UploadGraphicalMeasurementWorker.UPLOAD_GMEASUREMENT_WORKER)

        return combinedLiveDataOf(photoUpload, measurementUpload, PhotoUploadService.progress)
    }

    private suspend fun filesRunningCount(): Int {
        val photoUploadProgress = extractRunningProgress(UploadPhotosWorker.PHOTO_UPLOAD_WORKER_TAG)
        val measurementsProgress = extractRunningProgress(UploadGraphicalMeasurementWorker.UPLOAD_GMEASUREMENT_WORKER)
        return photoUploadProgress + measurementsProgress
    }

    /**
     * Runs once, before the dialog appears, and only ever shows rows, so later changes of
     * shouldShow are not reflected by it.
     */
    private fun showVisibleRows(binding: DialogSyncStateBinding) {
        if (SyncState.shouldShow(SyncStateKey.CUSTOMERS)) binding.customers.root.show()
        if (SyncState.shouldShow(SyncStateKey.SUPPLIERS)) binding.suppliers.root.show()
        if (SyncState.shouldShow(SyncStateKey.EMPLOYEES)) binding.employees.root.show()
        if (SyncState.shouldShow(SyncStateKey.RESOURCES)) binding.resources.root.show()
        if (SyncState.shouldShow(SyncStateKey.QUOTATION_REQUESTS)) binding.requests.root.show()
        if (SyncState.shouldShow(SyncStateKey.PROJECTS)) binding.projects.root.show()
        if (SyncState.shouldShow(SyncStateKey.WORKING_ORDERS)) binding.workingOrders.root.show()
        if (SyncState.shouldShow(SyncStateKey.FILES)) binding.filesDownload.root.show()
        if (SyncState.shouldShow(SyncStateKey.HOURS)) binding.hours.root.show()
        if (SyncState.shouldShow(SyncStateKey.STATUS_UPLOAD)) binding.statusUpload.root.show()
        if (SyncState.shouldShow(SyncStateKey.DOCUMENT_UPLOAD)) binding.documentUpload.root.show()
        if (SyncState.shouldShow(SyncStateKey.FILE_UPLOAD)) binding.filesUpload.root.show()
    }

    private fun createNetworkObserver() = Observer(::onNetworkChanged)

    /**
     * Only a lost connection is reported. Reconnecting changes nothing here, and the WorkInfo
     * observers resume marking rows on their next callback.
     */
    private fun onNetworkChanged(connected: Boolean) {
        if (!connected)
            SyncState.onNetworkConnectionLost()
    }

    /**
     * Holds, per upload key, the ids of work seen queued, blocked or running, so computeProgress
     * keeps counting that work after it finishes. reset clears it.
     */
    private val pendingIdsByKey = mutableMapOf<SyncStateKey, Set<UUID>>()
    /**
     * Holds the upload totals from computeTotalAmounts; a missing key makes row observers skip
     * callbacks.
     */
    private val totalsByKey = mutableMapOf<SyncStateKey, Int>()

    /**
     * Sums the current count of work that is running now or was seen unfinished before. For
     * example, A running at 2 and B enqueued give 2 and remember both ids. On the next callback, A
     * succeeded with 5 in its output and B running at 1 give 6. Newly enqueued work only counts
     * from the following callback, and work first seen already finished never counts.
     */
    private fun computeProgress(list: List<WorkInfoWrapper>, key: SyncStateKey): Int {
        // Work once seen queued or running keeps counting towards the progress of this key
        val pendingIds = pendingIdsByKey[key].orEmpty()

        val running = list.filter { info ->
            info.state == WorkInfo.State.RUNNING || pendingIds.contains(info.id)
        }

        val blockedOrEnqueued = list.filter { info ->
            info.state in listOf(
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED
            )
        }

        val targetInfo = running + blockedOrEnqueued
        // Ids only accumulate; finished work stays in the set until reset.
        pendingIdsByKey[key] = pendingIds + targetInfo.map { it.id }

        return sumProgressCounts(running.map { it.progress })
    }

    private fun observeProjectDownload() = observeWorkByTag(ProjectDownloadWorker.PROJECT_DOWNLOAD_WORKER)

    /**
     * Holds the polling loop from setupSyncObserverThread, and is null while no dialog is
     * observing.
     */
    private var syncJob: Job? = null
    /**
     * Set before the asynchronous setup so repeated calls return early. It is cleared on dismiss,
     * or when setup is cancelled.
     */
    private var dialogShown = false

    /**
     * Returns at once if a dialog is already open or being prepared. Setup runs in the activity's
     * lifecycleScope, so leaving the activity before the totals are computed cancels it.
     */
    fun show(act: ScopeActivity) {
        synchronized(this) {
            if (dialogShown)
                return

            // Clears the previous run's states before counting starts.
            SyncState.reset()
            dialogShown = true

            val owner = act.lifecycleScope
            owner.launch {
                // Inflated without a parent, because the dialog hosts the root as its custom view.
                val binding = DialogSyncStateBinding.inflate(LayoutInflater.from(act))

                val start = System.currentTimeMillis()
                computeTotalAmounts(binding)
                val end = System.currentTimeMillis() - start
                Timber.i("computeTotalAmounts took $end")

                // Observers are only created here; the show listener attaches them and the dismiss
                // listener detaches them, pairing each observeForever with a removal.
                val observers = createObservers(binding)
                val observer = createNetworkObserver()
                lateinit var dialog: MaterialDialog
                // The activity destroyed with the dialog showing dismisses it, so its observers are released.
                val onDestroy = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss() }

                dialog = MaterialDialog.Builder(act)
                    .customView(binding.root, false)
                    .canceledOnTouchOutside(false)
                    .showListener {
                        startObserving(binding, observers, observer)
                        dialogShown = true
                    }
                    .dismissListener {
                        stopObserving(observers, observer)
                        act.lifecycle.removeObserver(onDestroy)
                        dialogShown = false
                    }
                    .positiveText(R.string.hideDialog)
                    .build()

                setupBinding(binding, act)
                showVisibleRows(binding)
                dialog.show()
                // Added after show, so dialog is initialised whenever the ON_DESTROY observer
                // runs; the dismiss listener removes it again.
                act.lifecycle.addObserver(onDestroy)
            }.invokeOnCompletion { cause ->
                // Cancelled before the dialog was shown (the activity was left): no dismiss listener clears the flag.
                if (cause != null) dialogShown = false
            }
        }
    }

}
