package de.velnenia.scaffolding.app.ui.dialogs

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.workDataOf
import timber.log.Timber

interface ProgressNotifier {

    suspend fun notifyProgress(worker: CoroutineWorker, progress: Int) {
        Timber.e("notifyProgress(${worker.id}) --> $progress")
        lastProgressById[worker.id] = progress
        worker.setProgress(progressDataOf(progress))
    }

    suspend fun lastProgress(worker: CoroutineWorker): Int {
        // On the first attempt there is no earlier run to resume from, so the lookup is skipped
        // and zero returned.
        if (worker.runAttemptCount == 0)
            return 0
        // WorkManager deletes the progress data when an attempt ends, retry included, so the last
        // value notifyProgress reported in this process is kept here; none yields zero.
        return lastProgressById[worker.id] ?: 0
    }

    companion object {
        private val lastProgressById = java.util.concurrent.ConcurrentHashMap<java.util.UUID, Int>()

        fun progressDataOf(progress: Int): Data = workDataOf(PROGRESS_CURRENT to progress)

        /**
         * Shared key between progressDataOf and lastProgress; both must use it.
         */
        const val PROGRESS_CURRENT = "Current"
    }
}
