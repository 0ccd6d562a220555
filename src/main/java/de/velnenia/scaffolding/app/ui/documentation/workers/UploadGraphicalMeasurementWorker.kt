/*
 * Uploads the locally stored graphical measurements of one document and replaces their local paths
 * with server file ids. doWork loads the document named by DOC_ID and splits each
 * graphical-measurement child's reportedValues on "~" into rows. It hands each child's rows to
 * uploadData, which uploads the image and measurement files through uploadFile and then the shapes
 * JSON through uploadShapes. uploadData then writes the new values back and saves the document,
 * and progress is reported through ProgressNotifier as each row succeeds. A 401 stops the run with
 * a restart flag, and failed uploads make the work retry until the attempt limit, after which rows
 * that were not uploaded are dropped.
 */
package de.velnenia.scaffolding.app.ui.documentation.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.network.DOC_ID
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.dialogs.ProgressNotifier
import de.velnenia.scaffolding.app.utilities.SemanticResult
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.getLongOrNull
import de.velnenia.scaffolding.app.utilities.extensions.plus
import de.velnenia.scaffolding.app.utilities.extensions.toUri
import de.velnenia.scaffolding.app.workers.WorkingOrderWorker
import androidx.work.Constraints
import timber.log.Timber
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Both repositories are constructor arguments, so WorkManager's default reflective factory cannot
 * build this worker; a custom WorkerFactory has to supply them.
 */
class UploadGraphicalMeasurementWorker(
    ctx: Context, params: WorkerParameters,
    private val filesRepo: FilesRepository,
    private val documentRepo: DocumentRepository
) : CoroutineWorker(ctx, params), ProgressNotifier {

    companion object {
        const val UPLOAD_GMEASUREMENT_WORKER = "UploadGraphicalMeasurementWorker"

        /**
         * Builds a one-off request whose input is the caller's Data, which doWork expects to hold
         * DOC_ID. With linear backoff each Result.retry waits 10 seconds longer than the one
         * before: 10, then 20, then 30 seconds.
         */
        fun initWorker(docId: Data, constraints: Constraints): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<UploadGraphicalMeasurementWorker>()
                .setConstraints(constraints)
                .addTag(UPLOAD_GMEASUREMENT_WORKER)
                .setInputData(docId)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
        }
    }

    private val jsonParser: JsonParser by lazy { JsonParser() }

    /**
     * With the default values neither flag is set, and that is what uploadData returns when the
     * parent has no rel keys, so doWork sees that entry as neither a 401 nor a failure.
     */
    private data class UploadGraphicalMeasurementResult(
        val allUploaded: Boolean = false, val hasThrown401:Boolean = false
    )

    private suspend fun uploadData(
        data: List<List<String>>,
        documentationEntry: DynamicDocumentationEntry,
        parentEntry: DocumentEntry, onProgress: suspend (SemanticResult) -> Unit
    ): UploadGraphicalMeasurementResult {
        /**
         * Without rel keys nothing is uploaded, reported or saved for this entry.
         */
        val relKeys = parentEntry.getRelKeys() ?: return UploadGraphicalMeasurementResult()
        val totalUploads = data.size
        /**
         * Gets one value per row, in row order: an uploaded fid, or the row joined back with "~"
         * when it failed, so row positions are kept.
         */
        var successfulUploads = mutableListOf<String>()
        var allUploaded = true


        data.forEach {
            // A single part is a measurement fid already uploaded by an earlier run.
            if (it.size == 1) {
                successfulUploads.add(it[0])
                return@forEach
            }
            // A row with more than one part needs at least three: image path, measurement path and
            // shapes JSON. A two-part row throws here and ends in doWork's catch as a failure.
            val (imagePath, graphicalMeasurement, shapes) = it

            Timber.i("Uploading $imagePath $graphicalMeasurement ${shapes.length} for ${documentationEntry.id}")
            // The image goes first because uploadShapes needs both the image fid and the
            // measurement fid.
            val imageFID = uploadFile(imagePath, relKeys, true)
            if (imageFID is ApiResponse.Error) {
                if (imageFID.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Returning here skips the save below, so rows uploaded earlier in this run
                    // keep their local paths in the document and are uploaded again next time.
                    return  UploadGraphicalMeasurementResult(hasThrown401 = true)
                }
                // Report the failure and continue with the next measurement
                // The row is kept in its place, so a later run uploads it again
                successfulUploads.add(it.joinToString("~"))
                allUploaded = false
                onProgress(SemanticResult.Failure)
                return@forEach
            }
            val imageFidSuccess = (imageFID as ApiResponse.Success).body

            val measurementFID = uploadFile(graphicalMeasurement, relKeys, false)
            if (measurementFID is ApiResponse.Error) {
                if (measurementFID.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return  UploadGraphicalMeasurementResult(hasThrown401 = true)
                }
                // Report the failure and continue with the next measurement
                // The row is kept in its place, so a later run uploads it again
                successfulUploads.add(it.joinToString("~"))
                allUploaded = false
                onProgress(SemanticResult.Failure)
                return@forEach
            }
            val measurementFidSuccess = (measurementFID as ApiResponse.Success).body

            // A shapes error other than 401 only shows in the log: the row still counts as
            // uploaded, its measurement fid is stored and progress is reported.
            val uploadSuccess =
                when (val shapesStatus = uploadShapes(imageFidSuccess, measurementFidSuccess, shapes)){
                    is ApiResponse.Error -> {
                        if (shapesStatus.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            return  UploadGraphicalMeasurementResult(hasThrown401 = true)
                        }
                        false
                    }
                    is ApiResponse.Success -> {true}
                }
            Timber.i("Uploaded $imageFidSuccess $measurementFidSuccess ${uploadSuccess} for ${documentationEntry.id}")
            successfulUploads.add(measurementFidSuccess.toString())
            onProgress(SemanticResult.Success)

        }
        /**
         * The entry is looked up again among parentEntry's children so the change lands in the
         * object that gets saved. If it is missing, !! throws and doWork fails the work.
         */
        val mirroredDynamicDocumentationEntry = parentEntry.children.find {
            it.id == documentationEntry.id
        }!!

        /**
         * Replaces the entry's reportedValues (local paths joined by "~") with the uploaded
         * measurement fids, keeping the rows that failed in place so a later run can upload them.
         */
        mirroredDynamicDocumentationEntry.reportedValues = successfulUploads.asRealmList()
        documentRepo.insert(parentEntry)

        /**
         * allUploaded is true only if every row reached the shapes step; with 3 rows and one
         * failed image upload it is false. An empty data list gives true.
         */
        return UploadGraphicalMeasurementResult(allUploaded = allUploaded)
    }

    private suspend fun uploadFile(
        filePath: String,
        relKeys: RelKeys,
        isImageType: Boolean
    ): ApiResponse<Long> {
        // A path that cannot become a Uri gives an error with no response code, so it is never
        // treated as a 401.
        val imageUri = filePath.toUri() ?: return ApiResponse.error("Could not convert path to uri")
        // The image is filed under the "measurement_raw" category and the measurement file under
        // "measurement".
        val type = if (isImageType) {
            "measurement_raw"
        } else {
            "measurement"
        }
        val uploadInfo = UploadFileInfo.getForRelKeys(relKeys, category = type)
        val uploadParams = FileApi.UploadParams.UploadInfoParams(uploadInfo)

        val uploadStatus = filesRepo.uploadFileAwait(
            imageUri,
            uploadParams
        )
        return when (uploadStatus) {
            is ApiResponse.Error -> {
                ApiResponse.error(uploadStatus.message, uploadStatus.responseCode)
            }
            is ApiResponse.Success -> {

                // A success body without a numeric fid becomes an error, and uploadData handles it
                // like a failed upload.
                uploadStatus.body?.getLongOrNull("fid")?.let { fid ->
                    ApiResponse.success(fid)
                } ?: ApiResponse.error("Could not parse fid")

            }
        }
    }

    private suspend fun uploadShapes(
        imageFID: Long,
        measurementFID: Long,
        shapes: String
    ): ApiResponse<Unit> {
        // Malformed JSON or a value that is not an array throws, which ends in doWork's catch as a
        // failure rather than a retry.
        val jsonShapes = jsonParser.parse(shapes).asJsonArray
        return filesRepo.uploadShapes(
            imageFID,
            measurementFID,
            jsonShapes
        )
    }

    override suspend fun doWork(): Result {
        // Counting starts from the value lastProgress returns, and each successful row adds one;
        // with 2 stored and 3 rows uploaded now, the output holds 5.
        var workerProgress = lastProgress(this)
        notifyProgress(this@UploadGraphicalMeasurementWorker, workerProgress)

        return try {
            var uploadFailed = false

            val docToFetchId = requireNotNull(inputData.getString(DOC_ID))
            val doc = requireNotNull(documentRepo.fetchById(docToFetchId))
            // Maps each graphical-measurement child to its rows: "a~b~c" becomes one row of three
            // parts, while an uploaded fid stays a one-part row. Children whose reportedValues are
            // null are left out.
            val dynamicDocumentationEntries =
                doc.children.filter { it.isGraphicalMeasurement }.mapNotNull { entry ->
                    entry.reportedValues?.map { it.split("~") }
                        ?.let {
                            entry to it
                        }
                }.toMap()

            // Entries are handled one after another. Because forEach is inline, the return inside
            // it leaves doWork itself.
            dynamicDocumentationEntries.forEach { (key, value) ->
                val result = uploadData(value, key, doc) {
                    when (it) {
                        SemanticResult.Success -> {
                            workerProgress++
                            notifyProgress(this@UploadGraphicalMeasurementWorker, workerProgress)
                        }
                        SemanticResult.Failure -> {
                            uploadFailed = true
                        }
                        else -> {
                        }
                    }
                }
                // A 401 ends the whole run at once and skips the remaining entries. The failure
                // output is the input data plus RESTART set to true.
                if (result.hasThrown401){
                    val output = Data.Builder()
                        .put(WorkingOrderWorker.RESTART, true)
                        .build()
                    return Result.failure(inputData.plus(output))

                }

            }
            val outPutData = ProgressNotifier.progressDataOf(workerProgress)
            // uploadFailed is set when any row in any entry failed its image or measurement
            // upload.
            if (uploadFailed) {
                // After the third attempt (runAttemptCount counts from 0) a failed upload stops
                // retrying: every graphical measurement child still holding a row that was not
                // uploaded is dropped from the document and saved, and the work reports success.
                if (runAttemptCount == 3) {
                    val failedGraphicalMeasures =
                        doc.children.filter { child ->
                            child.isGraphicalMeasurement &&
                                child.reportedValues?.any { it.contains("~") } == true
                        }
                    // Only the rows not uploaded are dropped; a child left without rows goes as a whole.
                    failedGraphicalMeasures.forEach { child -> child.reportedValues = child.reportedValues?.filterNot { it.contains("~") }?.asRealmList() }
                    doc.children.removeAll(failedGraphicalMeasures.filter { it.reportedValues.isNullOrEmpty() })
                    documentRepo.insert(doc)
                    Result.success(outPutData)
                } else {
                    // A retry runs doWork again, and rows already turned into fids are skipped as
                    // one-part rows.
                    Result.retry()
                }
            } else {
                Result.success(outPutData)
            }
        } catch (e: Exception) {
            // Coroutine cancellation is not reported to analytics, but any other exception is,
            // including failed requireNotNull checks. In both cases the work fails and is not
            // retried.
            if (e !is CancellationException) {
                Analytics.reportException(e)
            }

            Result.failure(ProgressNotifier.progressDataOf(workerProgress))
        }
    }
}
