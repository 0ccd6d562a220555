package de.veltanex.matrix

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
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
import java.util.Locale
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A documentation form's matrix row opens the matrix editor; a grid of two by two fields (OK refused before a size
 * is given) is confirmed through every step, its row heights and column widths given on the new grid's headers, the
 * matrix comes back to the row, and the document's Done uploads it (UploadMatrixMeasurementWorker) before the document,
 * whose row then holds the server's matrix id and the sizes. Where the device's locale writes decimals with a comma, a
 * row height typed with one is accepted.
 */
@RunWith(RobolectricTestRunner::class)
class MatrixMeasurementTest {

    /** Taps each row (or column) header of the table and gives it the next of [sizes] in the number dialog. */
    private fun giveSizes(editor: MainActivity, rows: Boolean, vararg sizes: String) {
        val table = editor.findViewById<ViewGroup>(R.id.tableLayout)
        val headers = (0 until table.childCount).map { table.getChildAt(it) }.filter { if (rows) it.left == 0 && it.top > 0 else it.top == 0 && it.left > 0 }
        assertEquals(sizes.size, headers.size)
        headers.zip(sizes).forEach { (header, size) ->
            assertTrue("header laid out", header.width > 0 && header.height > 0)
            header.performClick()
            val input = ShadowDialog.getLatestDialog() as AlertDialog
            input.findViewById<TextInputLayout>(R.id.chipInputLayout)!!.editText!!.setText(size)
            input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Opens the document form's matrix row on the stand-in; the editor starts by asking for the grid, which is given as two
     * fields wide and two high (OK refused before a size is given). [steps] gets the form, the editor's intent and the editor.
     */
    private fun withTwoByTwoGrid(steps: (de.velnenia.scaffolding.app.god.MainActivity, Intent, ActivityController<MainActivity>) -> Unit) {
        val seed = File.createTempFile("matrix", ".json").apply { writeText("""{"schemas": [{"id": 31, "name": "Scaffold matrix",
            "applicableEntities": ["projects"], "children": [{"id": 311, "title": "Facade grid", "type": "matrixMeasurement", "required": false}]}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            val form = StandInSession.open(ActivityState.CreateDocumentationState(
                CreateDocumentationUI.Companion.CreateDocumentationParams(RelKeys.forProject(4711), 31, "Harbour Hall"))).get()
            StandInSession.idleUntil(form, "rows") { "Facade grid" in AppStart.visibleTexts(form) }
            StandInSession.clickRow(form, "Facade grid")
            StandInSession.idleUntil { shadowOf(form).peekNextStartedActivityForResult() != null }
            val started = shadowOf(form).nextStartedActivityForResult.intent
            val controller = Robolectric.buildActivity(MainActivity::class.java, started).setup()

            StandInSession.idleUntil(controller.get(), "grid dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val grid = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue("OK before a size is given", !grid.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
            grid.findViewById<TextInputLayout>(R.id.firstInputLayout)!!.editText!!.setText("2")
            grid.findViewById<TextInputLayout>(R.id.secondInputLayout)!!.editText!!.setText("2")
            grid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StandInSession.idleUntil { !grid.isShowing }
            steps(form, started, controller)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun aConfirmedMatrixIsStoredWithTheDocument() = withTwoByTwoGrid { form, started, controller ->
        val editor = controller.get()
        // heights, widths (each given on its header, which a new grid shows), markers, anchors, points, finished
        for (step in listOf("Row heights", "Column widths", "Markers", "Anchors", "Points", "Finished")) {
            assertTrue(step, editor.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_confirm).isEnabled)
            shadowOf(editor).clickMenuItem(R.id.action_confirm)
            StandInSession.idleUntil(editor, step) { editor.supportActionBar?.title?.startsWith(step) == true }
            if (step == "Row heights") giveSizes(editor, rows = true, "2.5", "3")
            if (step == "Column widths") giveSizes(editor, rows = false, "2", "1.5")
        }
        StandInSession.idleUntil(editor, "editor closes") { editor.isFinishing }
        shadowOf(form).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        StandInSession.idleUntil(form, "matrix on the row") { form.getString(R.string.matrixPrettyPrint, 2, 2, 0, 0) in AppStart.visibleTexts(form) }

        shadowOf(form).clickMenuItem(form.menu!!.getItem(form.menu!!.size() - 1).itemId)
        StandInSession.idleUntil(form, "form closes") { form.isFinishing }
        StandInSession.idleUntil(form, "uploads done") { VeroApp.workManager.getWorkInfosByTag(UploadDocumentWorker.DOCUMENT_UPLOAD_WORKER_TAG).get().all { it.state.isFinished } }
        val row = JSONArray(StandInSession.served("documentation/ktr/4711")).getJSONObject(0).getJSONArray("children").getJSONObject(0)
        val matrixId = row.getJSONArray("reportedValues").getString(0)
        val matrix = StandInSession.served("v1/matrixmeasurements/$matrixId")
        assertTrue(matrix, "\"createdBy\":1001" in matrix && "\"columns\":2" in matrix)
        // each cell with its column's width and its row's height, as given on the headers
        for (size in listOf("200,\"heightInCentimeters\":300", "150,\"heightInCentimeters\":250")) assertTrue(matrix, "\"widthInCentimeters\":$size" in matrix)
    }

    @Test
    fun aRowHeightWithADecimalCommaIsAccepted() = withTwoByTwoGrid { _, _, controller ->
        val editor = controller.get()
        shadowOf(editor).clickMenuItem(R.id.action_confirm)
        StandInSession.idleUntil(editor, "Row heights") { editor.supportActionBar?.title?.startsWith("Row heights") == true }
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // each row header's dialog gets 2,5 as a German device writes it
            val table = editor.findViewById<ViewGroup>(R.id.tableLayout)
            val headers = (0 until table.childCount).map { table.getChildAt(it) }.filter { it.left == 0 && it.top > 0 }
            assertEquals(2, headers.size)
            headers.forEach { header ->
                header.performClick()
                val input = ShadowDialog.getLatestDialog() as AlertDialog
                input.findViewById<TextInputLayout>(R.id.chipInputLayout)!!.editText!!.setText("2,5")
                assertTrue("OK for 2,5", input.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
                input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aCellTappedOffAndOnAgainStaysOnAfterRecreation() = withTwoByTwoGrid { _, _, controller ->
        // a cell of the last column is tapped off and on again; after a rotation no cell is off
        val table = controller.get().findViewById<ViewGroup>(R.id.tableLayout)
        val cell = (0 until table.childCount).map { table.getChildAt(it) }.filter { it.left > 0 && it.top > 0 }.maxBy { it.left }
        repeat(2) { cell.findViewById<android.view.View>(R.id.content).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Grid: 0", controller.get().supportActionBar?.title)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Grid: 0", controller.get().supportActionBar?.title)
    }
}
