package de.velnenia.scaffolding.app.services

import android.app.Notification
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import org.koin.android.ext.android.inject
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.tryCancel
import org.koin.android.scope.AndroidScopeComponent
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.network.PhotoUploadResult
import de.velnenia.scaffolding.app.network.uploadPhotos
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.ui.dialogs.WorkInfoWrapper
import de.velnenia.scaffolding.app.utilities.extensions.addAllNotNull
import de.velnenia.scaffolding.app.utilities.extensions.getPendingIntentForService
import de.velnenia.scaffolding.app.utilities.extensions.hideProgress
import de.velnenia.scaffolding.app.utilities.extensions.string
import kotlinx.coroutines.launch
import org.koin.android.scope.serviceScope
import org.koin.core.scope.Scope
import java.util.Collections
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Foreground service that uploads photos.
 *
 * Exposes live progress via `progress` and reports results via a notification.
 */
class PhotoUploadService : LifecycleService(), AndroidScopeComponent {
    companion object {
        /**
         * This action is used to stop an [PhotoUploadService]'s uploads.
         */
        const val ActionStopUpload = "actionStopUpload"

        /**
         * This action is used to start an [PhotoUploadService].
         */
        const val ActionStartUpload = "actionStartUpload"

        /**
         * Key used to provide the images that should be uploaded to an
         * [PhotoUploadService].
         */
        const val ImagePaths = "imagePaths"

        /**
         * Work info id used locally to publish progress/status to LiveData.
         */
        private val workInfoId: UUID = UUID.randomUUID()

        /**
         * Held in the companion, so the latest value outlives any single service instance and
         * every observer of progress reads it from here.
         */
        private val progressData = MutableLiveData<List<WorkInfoWrapper>>()

        /**
         * Live progress/status for UI consumers. Emits a single-element list containing one
         * [WorkInfoWrapper] representing the current upload progress or final result.
         */
        val progress: LiveData<List<WorkInfoWrapper>>
            get() = progressData

        /**
         * Publishes the given [progress] and [state] to observers of the upload progress.
         */
        fun setProgress(
            progress: Int,
            state: WorkInfo.State = WorkInfo.State.RUNNING,
        ) {
            val progressData = ProgressNotifier.progressDataOf(progress)
            PhotoUploadService.progressData.postValue(
                listOf(
                    WorkInfoWrapper(
                        id = workInfoId,
                        state = state,
                        progress = progressData,
                    ),
                ),
            )
        }

        private fun formatProgressText(
            progress: Int,
            uploadingText: String,
        ): String =
            if (progress == 100) {
                "$uploadingText • ${string(R.string.processing)}"
            } else {
                "$uploadingText • $progress%"
            }

        private fun getResultMessageRes(success: Boolean): Int =
            if (success) R.string.successUploadingImages else R.string.errorUploadingImages

        private fun getResultIconRes(success: Boolean): Int =
            if (success) R.drawable.check else R.drawable.exclamation

        private fun getResultTitleRes(success: Boolean): Int =
            if (success) R.string.done else R.string.error
    }

    /**
     * The scope of this service.
     */
    override val scope: Scope by serviceScope()
    private val filesRepository: FilesRepository by inject()

    /**
     * The image paths currently queued for upload.
     */
    var queuedImages: MutableSet<Uri> = Collections.synchronizedSet(LinkedHashSet<Uri>())

    /**
     * The requests currently running used by [PhotoUploadService] to upload images.
     */
    var requests: MutableList<Request> = Collections.synchronizedList(ArrayList())

    /**
     * Starts at -1 so the first update at 0 differs from it and is shown.
     */
    private var lastProgress = -1

    /**
     * The provider used by [PhotoUploadService] to manage permissions.
     */
    private val permissionsManager = PermissionsManager.getInstance()
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }
    private val notificationBuilder by lazy { NotificationCompat.Builder(this, VeroApp.NotificationChannel) }

    /**
     * A flag used to prevent the result notification from being shown if uploads get cancelled.
     */
    var hasCanceledUpload: Boolean = false

    /**
     * Indicates whether the service should buffer newly queued paths until the current upload
     * finishes.
     */
    private var isUploading: Boolean = false

    // Ensure we show an immediate progress update when new images are added at runtime
    private var notifyPending = false

    private fun buildNotification(): Notification {
        val cancelUploadIntent = Intent(this, PhotoUploadService::class.java)
        cancelUploadIntent.action = ActionStopUpload

        val cancelUploadPendingIntent =
            getPendingIntentForService(cancelUploadIntent)

        return notificationBuilder
            .setContentTitle(string(R.string.uploadingImages))
            .setContentText("")
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setProgress(100, 0, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .clearActions()
            .addAction(
                R.drawable.ic_stat_close,
                string(R.string.cancel),
                cancelUploadPendingIntent,
            ).build()
    }

    private fun finishUploads(
        intent: Intent,
        flags: Int,
        startId: Int,
        results: List<PhotoUploadResult>,
    ) {
        // The base call must run so LifecycleService gets its start event.
        super.onStartCommand(intent, flags, startId)

        // Cancel all active requests.
        requests.forEach { request ->
            request.tryCancel()
        }
        requests.clear()
        queuedImages.clear()

        // Check if any of the uploads have failed.
        val (successfulUploads, failedUploads) =
            results.partition {
                it is PhotoUploadResult.Success
            }
        // Only show a result notification if the upload was not cancelled and some batch had photos to
        // upload; a Failure only means that a batch found nothing to upload.
        if (hasCanceledUpload || successfulUploads.isEmpty()) {
            // The notification is removed.
            stopForeground(true)
            stopSelf()
        } else {
            // Partition guarantees only Success results are in this list, so the cast cannot fail.
            val hasUploadedEverything =
                successfulUploads.all {
                    (it as PhotoUploadResult.Success).hasUploadedAll
                }
            showResultNotification(hasUploadedEverything)
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            stopSelf()
        }
    }

    private fun showResultNotification(success: Boolean) {
        val icon = getResultIconRes(success)
        val titleRes = getResultTitleRes(success)
        val messageRes = getResultMessageRes(success)

        val notification =
            notificationBuilder
                .setSmallIcon(icon)
                .setContentTitle(string(titleRes))
                .setContentText(string(messageRes))
                .setOngoing(false)
                .hideProgress()
                .clearActions()
                .build()

        // Uses the same id 16 as the foreground notification, so the result replaces the progress
        // notification instead of adding a second one.
        notificationManager.notify(VeroApp.NotificationUploadingPhotos, notification)
    }

    private fun handleStartIntent(
        intent: Intent,
        flags: Int,
        startId: Int,
        startIntent: Intent,
    ) {
        val imagePaths = startIntent.getParcelableArrayListExtra<Uri>(ImagePaths)

        // While a batch is running, new paths only join the queue; starting a second upload here
        // would give two coroutines racing over the same queue and counters.
        if (isUploading) {
            queuedImages.addAllNotNull(imagePaths)
            // Force immediate progress notification on next onProgress callback
            notifyPending = true
        } else {
            startUploads(intent, flags, startId, imagePaths)
        }
    }

    private fun startUploads(
        intent: Intent,
        flags: Int,
        startId: Int,
        paths: List<Uri>?,
    ) {
        setProgress(0)
        isUploading = true
        lifecycleScope.launch {
            // Start uploads for initial set
            val results = mutableListOf<PhotoUploadResult>()
            val result = uploadPhotos(this@PhotoUploadService, paths, service = this@PhotoUploadService, dataRepository = filesRepository)
            results.add(result)
            // Process any additional images queued during the upload
            while (queuedImages.isNotEmpty() && !hasCanceledUpload) {
                // Reads the first batch's count on every pass, so each later batch is numbered
                // from that count, not from the sum of all earlier batches.
                val uploadedImages = (result as? PhotoUploadResult.Success)?.uploadedImages ?: 0
                val nextResult = uploadNextBatch(uploadedImages)
                results.add(nextResult)
            }
            isUploading = false
            val finalState =
                when {
                    hasCanceledUpload -> WorkInfo.State.CANCELLED
                    results.any { it is PhotoUploadResult.Success && !it.hasUploadedAll } -> WorkInfo.State.FAILED
                    else -> WorkInfo.State.SUCCEEDED
                }
            finishUploads(intent, flags, startId, results)
            // Sums the counts of successful results only; failures add nothing, so a run where 3
            // of 5 batches succeed with 4 images each reports 12.
            var uploadedImages = 0
            results
                .filterIsInstance<PhotoUploadResult.Success>()
                .forEach { uploadedImages += it.uploadedImages }
            setProgress(uploadedImages, finalState)
        }
    }

    private suspend fun uploadNextBatch(uploadedImages: Int): PhotoUploadResult {
        // Takes a snapshot before clearing, so paths added while this batch runs stay queued for
        // the next pass instead of being lost.
        val pathsToUpload = queuedImages.toList()
        queuedImages.clear()
        return uploadPhotos(this@PhotoUploadService, pathsToUpload, uploadedImages, service = this@PhotoUploadService, dataRepository = filesRepository)
    }

    private fun startForegroundNotification() {
        startForeground(VeroApp.NotificationUploadingPhotos, buildNotification())
    }

    private fun cancelUploads() {
        // Set before stopping, so the drain loop ends and finishUploads shows no result.
        hasCanceledUpload = true

        requests.forEach {
            it.tryCancel()
        }
        stopForeground(true)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()

        // Goes foreground before the permission check so the service still meets its foreground
        // start requirement even when it stops right away.
        startForegroundNotification()

        // Without storage permission there's nothing we can do, so exit.
        if (!permissionsManager.hasPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure requests in flight are cancelled when the service dies for any reason.
        cancelUploads()
        scope.close()
    }

    fun onProgress(
        progress: Int,
        title: String,
    ) {
        val shouldUpdateImmediately = notifyPending
        notifyPending = false
        // Redraw only when progress changes and lands on a multiple of 4, so there are at most
        // about 26 notification updates per upload; a pending flag overrides the filter once and
        // is then cleared.
        if (shouldUpdateImmediately || (lastProgress != progress && progress % 4 == 0)) {
            lastProgress = progress
            updateProgressNotification(progress, title, notificationBuilder, notificationManager)
        }
    }

    private fun updateProgressNotification(
        progress: Int,
        uploadingText: String,
        notificationBuilder: NotificationCompat.Builder,
        notificationManager: NotificationManagerCompat,
    ) {
        val progressText = formatProgressText(progress, uploadingText)

        notificationManager.notify(
            VeroApp.NotificationUploadingPhotos,
            notificationBuilder
                .setProgress(100, progress, progress == 100)
                .setContentText(progressText)
                .build(),
        )
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        when (intent?.action) {
            ActionStartUpload -> {
                // Called on every start intent so the ongoing notification is shown again after an
                // earlier result replaced it.
                startForegroundNotification()

                handleStartIntent(intent, flags, startId, intent)
            }
            ActionStopUpload -> cancelUploads()
        }
        // Tells the system to redeliver the last intent if it kills the service, so an interrupted
        // upload can restart with the same paths.
        return START_REDELIVER_INTENT
    }
}
