/*
 * Drives the AR measurement round trip for project 4711 under Robolectric: a seeded service
 * catalogue is served, the ruler's AR action starts ARSceneActivity for a result, and a hand-built
 * result intent is fed back to the detail screen. The catalogue entries go out as the ArInput list
 * under the "Input" extra and come back inside each ShapeOutput, so the seed file's order decides
 * which service each shape carries. The upload is checked from what the server recorded. The
 * project's file list gives each category's fid, and the shapes record under the measurement fid
 * must point at the raw image and log fids.
 */
package de.velnenia.scaffolding.app.ui.armeasurelib

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.core.ArInput
import app.core.ArOutputData
import app.core.Line
import app.core.ShapeOutput
import app.core.Vec3
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.start.StandInSession
import dev.elrevel.armeasurelib.ARSceneActivity
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A working order's ruler → "measure with AR" downloads the catalogue's two services and opens the AR screen,
 * which runs up to where the ARCore stand-in (no session) stops it; a result as the screen returns it (two shapes and
 * the screenshots) is uploaded: log, raw and annotated image to the project, the shapes tied to them.
 */
@RunWith(RobolectricTestRunner::class)
class ArMeasurementTest {

    @Test
    fun aReturnedMeasurementIsUploaded() {
        val app = RuntimeEnvironment.getApplication()
        // The camera grant is made on the application's shadow before any activity starts, so
        // every screen started later finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // a device with OpenGL ES 3, which Sceneform asks for
        shadowOf(app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        // Both catalogue entries share DirectoryOfServicesId 31. Their order in the file is the
        // order asserted for the "Input" list, and entries 0 and 1 of that list are what the two
        // shapes carry.
        val seed = File.createTempFile("dos", ".json").apply { writeText("""{
            "dositems": [{"DirectoryOfServicesId": 31, "serviceItemNo": "1.1", "shortDescription": "Frame scaffold up to 10 m", "measuringUnitKey": "m2"},
                         {"DirectoryOfServicesId": 31, "serviceItemNo": "1.2", "shortDescription": "Console 0.7 m", "measuringUnitKey": "m"}]}""") }
        // The session gets only media and AR measurement upload permissions. The finally block
        // stops stand, so the server is shut down even when an assertion fails.
        val stand = StandInSession.start(permissions = "media_add,media_ar_measurement_add", seed = seed)
        try {
            val detail = StandInSession.pickMeasuring(R.string.measureWithAr)
            // peekNextStartedActivityForResult leaves the intent in the queue, so the wait does
            // not consume it before the next line takes it.
            StandInSession.idleUntil(what = "AR screen") { shadowOf(detail).peekNextStartedActivityForResult() != null }
            val started = shadowOf(detail).nextStartedActivityForResult
            // The non-null assertion makes the test fail right here if the started intent carries
            // no "Input" list.
            val services = started.intent.getParcelableArrayListExtra<ArInput>("Input")!!
            assertEquals(listOf("Frame scaffold up to 10 m", "Console 0.7 m"), services.map { it.displayString })
            // The AR activity is built from the very intent the detail screen started, so it sees
            // the same extras the app sent.
            val ar = Robolectric.buildActivity(ARSceneActivity::class.java, started.intent).setup().get()
            StandInSession.idleUntil { true }
            // After setup and one idle pass the AR screen must still be open, not finished during
            // start-up.
            assertFalse(ar.isFinishing)

            // what the screen hands back on export: per screenshot its raw and annotated image, the session log and the shapes
            fun file(name: String) = Uri.fromFile(File(app.cacheDir, name).apply {
                // Each image is an 8 by 8 PNG written into the cache directory, so a real file
                // stands behind every Uri the upload reads.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } })
            val line = Line(0, Vec3(0f, 0f, 0f), Vec3(2.5f, 0f, 0f), 2.5f)
            val shapes = listOf(ShapeOutput("s1", "LINE", listOf(line), listOf(line), 2.5f, 0f, listOf(services[0])),
                ShapeOutput("s2", "LINE", listOf(line), listOf(line), 2.5f, 0f, listOf(services[1])))
            val log = Uri.fromFile(File(app.cacheDir, "session.log").apply { writeText("session") })
            // One ArOutputData holds raw image, annotated image, log and both shapes for a single
            // screenshot. The "Additional" bundle is copied back unchanged from the started
            // intent, as the screen returns it.
            val result = Intent().putParcelableArrayListExtra("Output", arrayListOf(ArOutputData(file("raw.png"), file("annotated.png"), log, shapes)))
                .putExtra("Additional", started.intent.getBundleExtra("Additional"))
            // The result is delivered to the detail screen with RESULT_OK, against the same intent
            // it started.
            shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, result)
            // The wait ends only on the success toast text, so the checks below run only after the
            // screen reported the whole upload as done.
            StandInSession.idleUntil(detail, "upload") { ShadowToast.getTextOfLatestToast() == "Messungen wurden erfolgreich hochgeladen" }

            // The server's file list for the project is read back as a list of JSON objects.
            val files = JSONArray(StandInSession.served("files/ktr/4711")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            // The map is keyed by category, and with duplicate categories the last file wins, so
            // each category is expected to appear once.
            val fid = files.associate { it.getString("category") to it.getLong("fid") }
            val uploaded = JSONObject(StandInSession.served("files/${fid["measurement"]}/shapes"))
            // The shapes record links back by fid: fidUnmodified must equal the measurement_raw
            // file and fidLog the log file.
            assertEquals(listOf(fid["measurement_raw"], fid["log"]), listOf(uploaded.getLong("fidUnmodified"), uploaded.getLong("fidLog")))
            assertEquals(2, uploaded.getJSONArray("shapes").length())
        } finally {
            // This runs on every exit path, including failed assertions.
            stand.stop(0)
        }
    }
}
