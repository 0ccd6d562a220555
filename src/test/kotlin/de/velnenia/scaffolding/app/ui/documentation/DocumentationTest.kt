package de.velnenia.scaffolding.app.ui.documentation

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.controller.preferences.PreferenceControl
import de.velnenia.scaffolding.app.database.PhotoEntryMinified
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.documentation.workers.UploadGraphicalMeasurementWorker
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A project's documentation list → schema picker (two schemas) → form; Done with the required text row empty is
 * refused, then two gallery photos and the text are filled in and the document and its photos reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentationTest {

    @Test
    fun aFilledDocumentAndItsPhotosReachTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // Both read permissions are granted up front, so the gallery pick below meets no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // Two project schemas. The first has a required text row and an optional photo row; the
        // second has an optional text row and a checkbox.
        val seed = File.createTempFile("docs", ".json").apply { writeText("""{"schemas": [
            {"id": 11, "name": "Handover protocol", "applicableEntities": ["projects"], "createdOn": "2026-01-05 10:00:00",
             "children": [{"id": 111, "title": "Inspector", "type": "string", "required": true}, {"id": 112, "title": "Site photos", "type": "photo", "required": false}]},
            {"id": 12, "name": "Daily check", "applicableEntities": ["projects"], "createdOn": "2026-01-06 10:00:00",
             "children": [{"id": 121, "title": "Weather", "type": "string", "required": false}, {"id": 122, "title": "Guard rails fitted", "type": "checkbox", "required": false}]}]}""") }
        val stand = StandInSession.start(permissions = "documentation_view_edit,documentation_add_text", seed = seed)
        try {
            val list = StandInSession.open(ActivityState.ViewDocumentationListState(
                DocumentListFragment.Companion.Params.ForProjectWoDetail(RelKeys.forProject(4711), null, "Harbour Hall"))).get()
            list.findViewById<View>(R.id.fab).performClick()
            val picker = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // Both schema names must be visible, so the picker lists both schemas before one is
            // chosen.
            StandInSession.idleUntil(picker, "two schemas") { AppStart.visibleTexts(picker).containsAll(listOf("Handover protocol", "Daily check")) }
            StandInSession.clickRow(picker, "Handover protocol")
            // The picker starts the form for-result, so its intent comes from
            // nextStartedActivityForResult.
            val form = Robolectric.buildActivity(MainActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
            // Waiting for the photo row means the form's rows are bound before any row is clicked.
            StandInSession.idleUntil(form, "rows") { AppStart.visibleTexts(form).contains("Site photos") }
            // The done item is taken as the form's last menu item. Its id is reused for the second
            // form further down.
            val done = form.menu!!.getItem(form.menu!!.size() - 1).itemId

            shadowOf(form).clickMenuItem(done) // the required inspector is still empty
            StandInSession.idleUntil(form, "refusal") { AppStart.visibleTexts(form).contains(form.getString(R.string.mandatoryFields)) }
            // The refusal leaves the form open, which the wait for the mandatory-fields text alone
            // would not show.
            assertTrue(!form.isFinishing)

            StandInSession.clickRow(form, "Site photos")
            // The intent is kept, because the photo screen's result has to be delivered to the
            // form under it.
            val photoScreen = shadowOf(form).nextStartedActivityForResult.intent
            val photos = Robolectric.buildActivity(DocumentationPhotoActivity::class.java, photoScreen).setup().get()
            photos.findViewById<View>(R.id.choosePictureFromGallery).performClick()
            val picked = (1..2).map { n -> Uri.fromFile(File(app.cacheDir, "site$n.jpg").apply {
                // Each picked file holds a real 8 by 8 JPEG, so both files exist and can be
                // decoded.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }) }
            // Both uris travel in one ClipData, the first as its initial item and the second added
            // after it.
            val gallery = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
            // Answering the gallery request with RESULT_OK hands the two photos to the photo
            // screen.
            shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, gallery)
            shadowOf(photos).clickMenuItem(R.id.done)
            // The photo screen's result code and intent go back to the form under the intent the
            // form started.
            shadowOf(form).receiveResult(photoScreen, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)

            // The required row's title carries " *", so it is clicked under that text.
            StandInSession.clickRow(form, "Inspector *")
            val input = ShadowDialog.getLatestDialog() as MaterialDialog
            input.customView!!.findViewById<EditText>(R.id.editText).setText("Jan Berg")
            input.getActionButton(DialogAction.POSITIVE).performClick()
            // Pressed again with the required text filled in, done is accepted and the form
            // finishes.
            shadowOf(form).clickMenuItem(done)
            StandInSession.idleUntil(form, "form closes") { form.isFinishing }

            var onServer = ""
            // onServer is assigned inside the condition, so the last body served is kept for the
            // assertion message below.
            StandInSession.idleUntil(list, "document on the server") { onServer = StandInSession.served("documentation/ktr/4711"); "Jan Berg" in onServer }
            val fids = Regex("\"fid\":(\\d+)").findAll(StandInSession.served("files/dynamic_documentation/11")).map { it.groupValues[1] }.toList()
            StandInSession.idleUntil(list, "document row") { "Handover protocol" in AppStart.visibleTexts(list) }
            // onServer is the failure message. There must be two files, the photo row's title must
            // appear, and each fid must appear quoted in the document.
            assertTrue(onServer, fids.size == 2 && "\"title\":\"Site photos\"" in onServer && fids.all { "\"$it\"" in onServer })

            // a second document, on the other schema, is stored beside the first
            list.findViewById<View>(R.id.fab).performClick()
            val picker2 = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            StandInSession.idleUntil(picker2, "schemas") { "Daily check" in AppStart.visibleTexts(picker2) }
            StandInSession.clickRow(picker2, "Daily check")
            // The controller is kept rather than the activity, because recreate below needs it.
            val form2Screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(picker2).nextStartedActivityForResult.intent).setup()
            StandInSession.idleUntil(form2Screen.get(), "rows") { "Guard rails fitted" in AppStart.visibleTexts(form2Screen.get()) }
            // a ticked checkbox survives the form's recreation (its saved state)
            StandInSession.clickRow(form2Screen.get(), "Guard rails fitted")
            // recreate destroys the form and builds it again from its saved state, so the tick set
            // just before has to survive that round trip.
            val form2 = form2Screen.recreate().get()
            StandInSession.idleUntil(form2, "rows again") { "Weather" in AppStart.visibleTexts(form2) }
            StandInSession.clickRow(form2, "Weather")
            (ShadowDialog.getLatestDialog() as MaterialDialog).let { it.customView!!.findViewById<EditText>(R.id.editText).setText("Sunny"); it.getActionButton(DialogAction.POSITIVE).performClick() }
            // The done id taken from the first form is used again here.
            shadowOf(form2).clickMenuItem(done)
            // Both documents' values must be served, so the second document sits beside the first
            // rather than replacing it.
            StandInSession.idleUntil(list, "both documents on the server") { StandInSession.served("documentation/ktr/4711").let { "Sunny" in it && "Jan Berg" in it } }
            val served = StandInSession.served("documentation/ktr/4711")
            // [^}]* keeps the match inside the checkbox row's own object, so that row's
            // reportedValues must be exactly ["1"] for the tick.
            assertTrue(served, Regex("\"title\":\"Guard rails fitted\"[^}]*\"reportedValues\":\\[\"1\"\\]").containsMatchIn(served))
            // Both schemas' rows must show on the list once both documents are stored.
            StandInSession.idleUntil(list, "both document rows") { AppStart.visibleTexts(list).containsAll(listOf("Handover protocol", "Daily check")) }
        } finally {
            stand.stop(0)
        }
    }

    /** The document list's filter shows the schema the user picked, not the first of all schemas. */
    @Test
    fun theListFilterShowsThePickedSchema() {
        // Two project schemas with no rows, which is enough for the filter's picker.
        val seed = File.createTempFile("docs", ".json").apply { writeText("""{"schemas": [
            {"id": 11, "name": "Handover protocol", "applicableEntities": ["projects"], "createdOn": "2026-01-05 10:00:00", "children": []},
            {"id": 12, "name": "Daily check", "applicableEntities": ["projects"], "createdOn": "2026-01-06 10:00:00", "children": []}]}""") }
        val stand = StandInSession.start(permissions = "documentation_view_edit", seed = seed)
        try {
            // The schemas are synced into the local store before the list opens, so the filter's
            // picker has both to offer.
            StandInSession.onWorker { runBlocking { KoinJavaComponent.get<DocumentRepository>(DocumentRepository::class.java).syncSchemas(RelType.Project) } }
            val list = StandInSession.open(ActivityState.ViewDocumentationListState(
                DocumentListFragment.Companion.Params.ForProjectWoDetail(RelKeys.forProject(4711), null, "Harbour Hall"))).get()
            list.menu!!.performIdentifierAction(R.id.filter, 0)
            val filter = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            val schemaRow = filter.findViewById<View>(R.id.schemas_filter)
            schemaRow.performClick()
            // The wait ends only when the picker's RecyclerView has laid out exactly two rows.
            StandInSession.idleUntil(filter, "schema picker") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.customView?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
            val picker = ShadowDialog.getLatestDialog() as MaterialDialog
            // Taking the row at index 1 makes the picked name differ from the first row's.
            val second = picker.customView!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1)
            // Returns the first non-blank TextView text found depth-first in v, or null when there
            // is none.
            fun textOf(v: View): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textOf(g.getChildAt(it)) } }
            // The name is read before the click, so the comparison does not depend on what the
            // click changes.
            val picked = textOf(second)!!.trim()
            second.performClick()
            picker.getActionButton(DialogAction.POSITIVE).performClick()
            val body = schemaRow.findViewById<TextView>(R.id.body)
            // The wait ends once the body shows anything other than the placeholder.
            StandInSession.idleUntil(filter, "picked schema shown") { body.text.toString().trim() != filter.getString(R.string.bodyPlaceholder) }
            assertEquals(picked, body.text.toString().trim())
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aGraphicalMeasurementWhoseUploadFailsOnceIsPostedOnTheRetry() {
        val app = RuntimeEnvironment.getApplication()
        // One project schema, whose single row is a graphical measurement.
        val seed = File.createTempFile("docs", ".json").apply { writeText("""{"schemas": [{"id": 13, "name": "Site survey", "applicableEntities": ["projects"],
            "createdOn": "2026-01-07 10:00:00", "children": [{"id": 131, "title": "Facade sketch", "type": "graphicalMeasurement", "required": false}]}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            // The create form for schema 13 is opened directly, without the list or the picker.
            val form = StandInSession.open(ActivityState.CreateDocumentationState(
                CreateDocumentationUI.Companion.CreateDocumentationParams(RelKeys.forProject(4711), 13, "Harbour Hall"))).get()
            StandInSession.idleUntil(form, "rows") { "Facade sketch" in AppStart.visibleTexts(form) }
            StandInSession.clickRow(form, "Facade sketch")
            // The row id inside this intent is echoed back in the result, so the measurements land
            // on the same row.
            val started = shadowOf(form).nextStartedActivityForResult.intent
            // two measured photos come back from the measurement screen; the second's raw photo is not on disk yet
            fun image(name: String, write: Boolean = true) = File(app.cacheDir, name).apply { if (write) writeBytes(byteArrayOf(1, 2, 3)) else delete() }
            // The second raw photo is deleted up front, so its file does not exist when the form
            // is submitted.
            val late = image("b-raw.jpg", write = false)
            // Each raw and annotated pair becomes one GraphicalMeasurement, with "[]" as its
            // measurement data.
            val measured = listOf(image("a-raw.jpg") to image("a.jpg"), late to image("b.jpg")).map { (raw, annotated) ->
                BaseRowData.GraphicalMeasurement(PhotoEntryMinified(Uri.fromFile(raw), ""), PhotoEntryMinified(Uri.fromFile(annotated), ""), "[]") }
            // The row id is read with -1 as its default and passed back unchanged, together with
            // both measurements.
            shadowOf(form).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(DocumentationMeasurementActivity.EXTRA_ROW_ID, started.getLongExtra(DocumentationMeasurementActivity.EXTRA_ROW_ID, -1))
                .putParcelableArrayListExtra(DocumentationMeasurementActivity.EXTRA_MEASUREMENTS, ArrayList(measured)))
            // The last menu item is done, as in the first test.
            shadowOf(form).clickMenuItem(form.menu!!.getItem(form.menu!!.size() - 1).itemId)
            StandInSession.idleUntil(form, "form closes") { form.isFinishing }

            // single() requires exactly one work item with the upload tag, so a second enqueued
            // upload fails the test.
            fun upload() = VeroApp.workManager.getWorkInfosByTag(UploadGraphicalMeasurementWorker.UPLOAD_GMEASUREMENT_WORKER).get().single()
            // One attempt made and the work ENQUEUED again means the first run ended in a retry
            // rather than in failure or success.
            StandInSession.idleUntil(what = "a retry after the failed row") { upload().let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } }
            // Writing the missing raw photo now lets the retry find both files.
            image("b-raw.jpg")
            StandInSession.idleUntil(what = "document on the server") { "Facade sketch" in StandInSession.served("documentation/ktr/4711") }
            val served = StandInSession.served("documentation/ktr/4711")
            // reportedValues must hold two numeric values, one for each measured photo.
            assertTrue(served, Regex("\"title\":\"Facade sketch\"[^}]*\"reportedValues\":\\[\"\\d+\",\"\\d+\"\\]").containsMatchIn(served))
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aSchemaTheServerNoLongerHasLeavesTheFormEmpty() {
        val stand = StandInSession.start()
        // an exception the app's coroutines do not catch ends up here (on a device: the crash)
        val main = Thread.currentThread()
        val crashHandler = main.uncaughtExceptionHandler
        var crash: Throwable? = null
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // a schema the app neither stores nor can download (e.g. deleted on the server meanwhile)
            val form = StandInSession.open(ActivityState.CreateDocumentationState(
                CreateDocumentationUI.Companion.CreateDocumentationParams(RelKeys.forProject(4711), 99, "Harbour Hall"))).get()
            // Three seconds of wall-clock time give the lookup for schema 99 its chance to fail
            // before done is pressed.
            val until = System.currentTimeMillis() + 3_000
            StandInSession.idleUntil(form, "the template lookup") { System.currentTimeMillis() > until }
            shadowOf(form).clickMenuItem(form.menu!!.getItem(form.menu!!.size() - 1).itemId)
            // One more second gives the press time to raise anything it would raise.
            StandInSession.idleUntil(form, "done") { System.currentTimeMillis() > until + 1_000 }
            // The captured exception, if any, becomes the message. The test passes only when
            // nothing was thrown and the form stayed open.
            assertTrue("${crash}", crash == null && !form.isFinishing)
        } finally {
            main.uncaughtExceptionHandler = crashHandler
            stand.stop(0)
        }
    }

    /**
     * The settings' upload of unsent documents: a document derived from another unsent one is queued after it, not dropped;
     * pressed again while they wait, neither is queued twice.
     */
    @Test
    fun aDerivedDocumentIsQueuedAfterItsOrigin() {
        val origin = DocumentEntry()
        // The derived entry points to its origin through originDocumentId. origin.id is read
        // before either entry is stored, and the same value names the unique work below.
        val derived = DocumentEntry().apply { originDocumentId = origin.id }
        // Both entries are stored in a single transaction, so each press below sees both as
        // unsent.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(origin); it.insertOrUpdate(derived) } }
        // The repository comes from Koin, as the settings would obtain it.
        val repo = KoinJavaComponent.get<DocumentRepository>(DocumentRepository::class.java)
        // The upload is pressed twice, each run to completion on a worker, to check that the
        // second press adds nothing.
        repeat(2) { StandInSession.onWorker { runBlocking { PreferenceControl.postUnsyncedDocumentEntries(repo) } } }
        // Only work under the origin's unique name that carries the document upload tag is
        // counted.
        val uploads = VeroApp.workManager.getWorkInfosForUniqueWork(origin.id).get().filter { UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG in it.tags }
        // Two uploads means one for each document: the derived one was not dropped, and the second
        // press did not queue either again.
        assertEquals(2, uploads.size)
    }
}
