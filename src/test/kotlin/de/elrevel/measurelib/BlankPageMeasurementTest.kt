/*
 * Drives the whole blank-page measurement flow under Robolectric, from the working order's detail
 * screen through MeasureActivity and back to the photo upload. Touches are sent straight to the
 * page view as MotionEvents, and menu items and dialogs are clicked through Robolectric's shadows.
 * The detail activity starts MeasureActivity for a result, and that result is handed back by hand,
 * because Robolectric only records started activities and services. The upload service is also
 * built and run by hand. The assertions then read what StandInSession's server stored: the file
 * list for the order, and the shapes record of the annotated file.
 */
package de.elrevel.measurelib

import android.Manifest
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.services.PhotoUploadService
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A working order's ruler → "measure on a blank page"; a freehand stroke and a line (tool picker), an extra line
 * taken back with undo, the line labelled 2.5 m in label mode; the annotated page, its original and both shapes reach
 * the stand-in, which hands the shapes back for the annotated file.
 */
@RunWith(RobolectricTestRunner::class)
class BlankPageMeasurementTest {

    /**
     * Sends one single-pointer event with meta state 0, using the given time as both its down time
     * and its event time.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, time: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))

    /**
     * Draws a stroke 200 px wide and 40 px high over 200 ms: a down at (20, y), eight moves
     * stepping 25 px in x and 5 px in y every 20 ms, and an up at (220, y + 40).
     */
    private fun stroke(view: View, y: Float) {
        val t = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 20f, y, t)
        for (i in 1..8) touch(view, MotionEvent.ACTION_MOVE, 20f + i * 25f, y + i * 5f, t + i * 20L)
        touch(view, MotionEvent.ACTION_UP, 220f, y + 40f, t + 200)
    }

    @Test
    fun twoShapesAreUploadedWithTheirPage() {
        val app = RuntimeEnvironment.getApplication()
        // Granted through the shadow application, so permission checks during the flow report both
        // permissions as held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val stand = StandInSession.start(permissions = "media_add,media_blank_page_measurement_add")
        try {
            val detail = StandInSession.pickMeasuring(R.string.measureOnBlankPage)
            // The recorded intent is replayed into a real MeasureActivity; the same intent is
            // passed back with its result further down.
            val started = shadowOf(detail).nextStartedActivityForResult
            val measure = Robolectric.buildActivity(MeasureActivity::class.java, started.intent).setup().get()
            val page = measure.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            // Strokes are dispatched only once MeasureImageView has a drawable, that is, once the
            // page image has loaded.
            StandInSession.idleUntil(measure, "page loaded") { (page as MeasureImageView).drawable != null }

            stroke(page, 40f) // freehand, the tool it starts with
            shadowOf(measure).clickMenuItem(1) // tool
            val tools = ShadowDialog.getLatestDialog() as AlertDialog
            shadowOf(tools.listView).performItemClick(0) // line
            stroke(page, 120f)
            stroke(page, 200f)
            // The undo removes the stroke at y = 200, leaving the freehand stroke and the line
            // from (20, 120) to (220, 160).
            shadowOf(measure).clickMenuItem(3) // undo: the last line goes
            shadowOf(measure).clickMenuItem(2) // label mode: a tap on the line (at its end) asks for its length
            val t = SystemClock.uptimeMillis()
            // The point (220, 160) is the end of the remaining line: x = 220 and y = 120 + 40.
            touch(page, MotionEvent.ACTION_DOWN, 220f, 160f, t)
            touch(page, MotionEvent.ACTION_UP, 220f, 160f, t + 50)
            val length = ShadowDialog.getLatestDialog() as AlertDialog
            length.findViewById<EditText>(R.id.VALUE_INPUT)!!.setText("2.5")
            length.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StandInSession.idleUntil { !length.isShowing }
            // Going back finishes MeasureActivity with the result code and intent read on the next
            // step.
            measure.onBackPressed()

            shadowOf(detail).receiveResult(started.intent, shadowOf(measure).resultCode, shadowOf(measure).resultIntent)
            StandInSession.idleUntil { detail.supportFragmentManager.fragments.any { it is DialogFragment } }
            val upload = detail.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            (upload.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StandInSession.idleUntil(what = "upload started") { shadowOf(app).peekNextStartedService() != null }
            // Robolectric records started services without running them, so the upload service is
            // created and given one start command here.
            Robolectric.buildService(PhotoUploadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            // The upload is done once no PhotoEntry row is left queued in Realm.
            StandInSession.idleUntil(what = "page uploaded") { Realm.getDefaultInstance().use { it.where(PhotoEntry::class.java).count() == 0L } }

            val files = JSONArray(StandInSession.served("files/ktr-aanr/4711-1")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            // Maps each uploaded file's category to its fid, so the annotated page and its
            // unmodified original can be told apart.
            val fid = files.associate { it.getString("category") to it.getLong("fid") }
            val shapes = JSONObject(StandInSession.served("files/${fid["measurement"]}/shapes"))
            // The shapes record must point back to the raw page through fidUnmodified.
            assertEquals(fid["measurement_raw"], shapes.getLong("fidUnmodified"))
            val drawn = shapes.getJSONArray("shapes").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            // The undone line must not appear, and the freehand stroke comes before the line, in
            // drawing order.
            assertEquals(listOf("FREEHAND", "LINE"), drawn.map { it.getString("type") })
            assertEquals("2.5", drawn[1].getJSONArray("edges").getJSONObject(0).getString("value"))
        } finally {
            // Stopping in finally shuts the session down even when an assertion above fails.
            stand.stop(0)
        }
    }
}
