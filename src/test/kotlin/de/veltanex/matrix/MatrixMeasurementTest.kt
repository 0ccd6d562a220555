package de.veltanex.matrix

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.UploadDocumentWorker
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 38: a documentation form's matrix row opens the matrix editor; a grid of two fields (OK refused before a size is
 * given) is confirmed through every step, the matrix comes back to the row, and the document's Done uploads it
 * (UploadMatrixMeasurementWorker) before the document, whose row then holds the server's matrix id.
 */
@RunWith(RobolectricTestRunner::class)
class MatrixMeasurementTest {

    @Test
    fun aConfirmedMatrixIsStoredWithTheDocument() {
        val seed = File.createTempFile("matrix", ".json").apply { writeText("""{"schemas": [{"id": 31, "name": "Scaffold matrix",
            "applicableEntities": ["projects"], "children": [{"id": 311, "title": "Facade grid", "type": "matrixMeasurement", "required": false}]}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            val form = StandInSession.open(ActivityState.CreateDocumentationState(
                CreateDocumentationUI.Companion.CreateDocumentationParams(RelKeys.forProject(4711), 31, "Harbour Hall"))).get()
            StandInSession.idleUntil(form, "rows") { "Facade grid" in AppStart.visibleTexts(form) }
            StandInSession.clickRow(form, "Facade grid")
            StandInSession.idleUntil { shadowOf(form).peekNextStartedActivityForResult() != null }
            val started = shadowOf(form).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()

            // the editor starts by asking for the grid: two fields wide, one high
            StandInSession.idleUntil(editor, "grid dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val grid = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue("OK before a size is given", !grid.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
            grid.findViewById<TextInputLayout>(R.id.firstInputLayout)!!.editText!!.setText("2")
            grid.findViewById<TextInputLayout>(R.id.secondInputLayout)!!.editText!!.setText("1")
            grid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StandInSession.idleUntil { !grid.isShowing }
            // heights, widths, markers, anchors, points, finished
            for (step in listOf("Row heights", "Column widths", "Markers", "Anchors", "Points", "Finished")) {
                assertTrue(step, editor.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_confirm).isEnabled)
                shadowOf(editor).clickMenuItem(R.id.action_confirm)
                StandInSession.idleUntil(editor, step) { editor.supportActionBar?.title?.startsWith(step) == true }
            }
            StandInSession.idleUntil(editor, "editor closes") { editor.isFinishing }
            shadowOf(form).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
            StandInSession.idleUntil(form, "matrix on the row") { form.getString(R.string.matrixPrettyPrint, 1, 2, 0, 0) in AppStart.visibleTexts(form) }

            shadowOf(form).clickMenuItem(form.menu!!.getItem(form.menu!!.size() - 1).itemId)
            StandInSession.idleUntil(form, "form closes") { form.isFinishing }
            StandInSession.idleUntil(form, "uploads done") { VeroApp.workManager.getWorkInfosByTag(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG).get().all { it.state.isFinished } }
            val row = JSONArray(StandInSession.served("documentation/ktr/4711")).getJSONObject(0).getJSONArray("children").getJSONObject(0)
            val matrixId = row.getJSONArray("reportedValues").getString(0)
            val matrix = StandInSession.served("v1/matrixmeasurements/$matrixId")
            assertTrue(matrix, "\"createdBy\":1001" in matrix && "\"columns\":2" in matrix)
        } finally {
            stand.stop(0)
        }
    }
}
