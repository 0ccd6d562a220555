/*
 * Takes the result of an AR measurement activity, uploads a shared log and each item's raw and
 * annotated image to the project's files, then posts each item's shapes as JSON that refers to the
 * returned file ids. handleIntent drives the flow: uploadUri for the files, uploadShapes for the
 * JSON built by shapesToJson down to pointToJson, then dumpUri and dumpOutput for local copies in
 * the cache dir. A progress dialog counts the steps, and a toast reports the combined result.
 */
package de.velnenia.scaffolding.app.ui.armeasurelib

import android.app.Activity
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core.ArOutputData
import app.core.Line
import app.core.ShapeOutput
import app.core.Vec3
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.setProgress
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import org.json.JSONObject
import org.json.JSONArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

object ARMeasurement: KoinComponent {

    /**
     * Koin resolves this lazily on the first upload, so Koin must be started before handleIntent
     * uploads anything.
     */
    private val filesRepository: FilesRepository by inject()

    /**
     * Writes the same JSON that uploadShapes posts, including any -1 file ids, into a new
     * "ar_*.log" cache file; the file is not returned.
     */
    private suspend fun dumpOutput(output: ArOutputData, fidUnmodified: Long, fidAnnotated: Long, fidLog: Long) {
        withContext(Dispatchers.IO) {
            val temp = File.createTempFile("ar_", ".log", VeroApp.cacheDir)
            temp.bufferedWriter().use {
                it.write(shapesToJson(output, fidUnmodified, fidAnnotated, fidLog).toString())
            }
        }
    }

    /**
     * Returns the number of bytes copied, or null when the resolver gives no stream; the temp file
     * is created before that check, so it exists in both cases.
     */
    private suspend fun dumpUri(uri: Uri, act: AppCompatActivity, suffix: String = ".png"): Long? {
        return withContext(Dispatchers.IO) {
            val temp = File.createTempFile("ar_", suffix, VeroApp.cacheDir)

            act.contentResolver.openInputStream(uri)?.use { input -> temp.outputStream().use { output -> input.copyTo(output) } } ?: return@withContext null
        }
    }

    /**
     * Keeps the list order; each endpoint is written as an x/y/z object.
     */
    private fun linesToJson(lines: List<Line>) = JSONArray(lines.map {
        JSONObject()
            .put("index", it.index)
            .put("from", pointToJson(it.from))
            .put("to", pointToJson(it.to))
            .put("distance", it.distance)
    })

    /**
     * The payload for one output item: its three file ids plus all of its shapes.
     */
    private fun shapesToJson(output: ArOutputData, fidUnmodified: Long, fidAnnotated: Long, fidLog: Long) = JSONObject()
        .put("fidUnmodified", fidUnmodified)
        .put("fidAnnotated", fidAnnotated)
        .put("fidLog", fidLog)
        .put("shapes", JSONArray(output.shapes.map(this::shapeToJson)))

    private fun shapeToJson(shape: ShapeOutput) = JSONObject()
        .put("id", shape.id)
        .put("type", shape.type)
        .put("lines2D", linesToJson(shape.lines2D))
        .put("lines3D", linesToJson(shape.lines3D))
        .put("perimeter", shape.perimeter)
        .put("area", shape.area)
        .put("attached", JSONArray(shape.attached.map { it.toJson() }))

    private fun pointToJson(point: Vec3) = JSONObject()
        .put("x", point.x)
        .put("y", point.y)
        .put("z", point.z)

    private suspend fun uploadShapes(output: ArOutputData, fidUnmodified: Long, fidAnnotated: Long, fidLog: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val json = shapesToJson(output, fidUnmodified, fidAnnotated, fidLog)
            // Only the HTTP status decides the result; the response body is not read.
            Fuel.post("files/shapes").body(json).response().second.isSuccessful
        }
    }

    // Returns the file id of the upload, or -1 if it failed
    private suspend fun uploadUri(uri: Uri, ktr: Long, suffix: String): Long {
        return withContext(Dispatchers.IO) {
            // Only the "log" suffix gets an explicit text/plain type; the repository's upload takes
            // no content type, so it is not passed on.
            val contentType = if (suffix == "log") "text/plain" else null

            // The suffix is reused as the file category, under the project keys for ktr.
            val info = UploadFileInfo.getForRelKeys(RelKeys.forProject(ktr), desc="", category=suffix)
            val response = filesRepository.uploadFileAwait(uri, FileApi.UploadParams.UploadInfoParams(info))
            if (response is ApiResponse.Success) {
                // A missing body also yields -1.
                response.body?.optLong("fid") ?: -1
            } else {
                -1
            }
        }
    }

    /**
     * Does nothing unless the result is RESULT_OK and both "Output" and "Additional" extras are
     * present. The uploads run in the activity's lifecycle scope, so they are cancelled if the
     * activity is destroyed.
     */
    fun handleIntent(resultCode: Int, intent: Intent?, act: AppCompatActivity) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val output = intent?.getParcelableArrayListExtra<ArOutputData>("Output") ?: return
        val additional = intent.getBundleExtra("Additional") ?: return

        // Bundle.getLong gives 0 when "ktr" is absent.
        val ktr = additional.getLong("ktr")

        act.lifecycleScope.launch {
            // One step for the shared log plus three per item. With two items the max is 7:
            // progress reaches 1 after the log, 2–4 during the first item and 5–7 during the
            // second.
            val dialog = createProgressDialog(act, "Messungen werden hochgeladen...", 1 + 3 * output.size)

            // Only the first item's log is uploaded and shared by all items; an empty output list
            // ends here, before any upload, and the progress dialog is closed.
            val uriLog = output.firstOrNull()?.uriLog ?: run {
                dialog.dismiss()
                return@launch
            }

            var progress = 1
            val fidLog = uploadUri(uriLog, ktr, "log")
            dialog.setProgress(progress)

            // The log copy is kept whether or not its upload succeeded.
            dumpUri(uriLog, act, ".log")

            var success = true
            for (item in output) {
                // A failed upload yields -1; the shapes are then not sent, but the -1 is still
                // written to the local dump.
                val fidRaw = uploadUri(item.uriRaw, ktr, "measurement_raw")
                dialog.setProgress(++progress)
                val fidAnnotated = uploadUri(item.uriAnnotated, ktr, "measurement")
                dialog.setProgress(++progress)

                // Upload the shapes as JSON
                val uploaded = fidRaw != -1L && fidAnnotated != -1L && fidLog != -1L &&
                    uploadShapes(item, fidRaw, fidAnnotated, fidLog)
                // One failed item marks the whole run as failed, but the loop still handles the
                // remaining items.
                success = uploaded && success
                dialog.setProgress(++progress)

                // Keep local copies of the files
                dumpUri(item.uriRaw, act)
                dumpUri(item.uriAnnotated, act)
                dumpOutput(item, fidRaw, fidAnnotated, fidLog)
            }

            dialog.dismiss()

            // A single toast covers all items and does not say which one failed.
            val text = if (success) "Messungen wurden erfolgreich hochgeladen" else "Messungen konnten nicht hochgeladen werden"
            Toast.makeText(act, text, Toast.LENGTH_LONG).show()
        }
    }
}
