package de.velnenia.scaffolding.app.ui.dialogs

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.await
import androidx.work.workDataOf
import de.velnenia.scaffolding.app.VeroApp
import timber.log.Timber

interface ProgressNotifier {

    suspend fun notifyProgress(worker: CoroutineWorker, progress: Int) {
        Timber.e("notifyProgress(${worker.id}) --> $progress")
        worker.setProgress(progressDataOf(progress))
    }

    suspend fun lastProgress(worker: CoroutineWorker): Int {
        // On the first attempt there is no earlier run to resume from, so the lookup is skipped
        // and zero returned.
        if (worker.runAttemptCount == 0)
            return 0
        val workInfo: WorkInfo =
            VeroApp.workManager.getWorkInfoById(worker.id)
                .await()
        // Reads the output data, not the progress data written by notifyProgress; missing key
        // yields zero.
        return workInfo.outputData.getInt(PROGRESS_CURRENT, 0)
    }

    companion object {
        fun progressDataOf(progress: Int): Data = workDataOf(PROGRESS_CURRENT to progress)

        /**
         * Shared key between progressDataOf and lastProgress; both must use it.
         */
        const val PROGRESS_CURRENT = "Current"
    }
}
