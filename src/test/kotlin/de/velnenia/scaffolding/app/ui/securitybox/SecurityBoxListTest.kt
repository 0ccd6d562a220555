/*
 * Follows a security box through the list and detail screens. Two boxes are created through the
 * floating button's dialog and a third is posted to the server directly. The list is then
 * searched, and a status is set from the long-press dialog. On the detail, a scaffold match is
 * first cancelled and then confirmed, and an emergency is raised and resolved. Every check either
 * reads the view tree (all, AppStart.visibleTexts) or reads what StandInSession.served returns for
 * a server path, each after idling until the asynchronous work shows. The seed's frame-contract
 * project is what lets the scaffold posted first be synced and offered for matching.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.downloadScaffoldsForProject
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Boxes created from the (at first empty) list's button are listed; a box's light and text set on its long-press dialog are logged on the server; its row opens its detail with that log, where it is matched with a scaffold and an emergency is raised and resolved, the match still shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecurityBoxListTest {

    /**
     * Flattens the tree depth-first with the root first, so first { } finds the topmost match in
     * layout order.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun newBoxesAreListedAndTheirStatusLogged() {
        // A single frame-contract project, 4711, which the scaffold below and the later sync both
        // refer to.
        val seed = File.createTempFile("boxes", ".json").apply { writeText("""{"projects": [{"projectNo": 4711, "projectName": "Harbour Hall",
            "projectType": 3, "isFrameContract": true}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            // the frame contract and a scaffold the office enters on it, as the sync stores them, to match a box with
            StandInSession.onWorker {
                // The scaffold's n1 of 7 is why the pick dialog's row is found later by its "7-"
                // prefix.
                Fuel.post("v2/scaffoldlists?type=scaffold").header("Content-Type", "application/json").body("""{"projectNo":4711,"n1":7,"label":"West tower"}""").responseString()
                // The project sync runs first so project 4711 exists locally before its scaffolds
                // are downloaded.
                runBlocking { GlobalContext.get().get<ProjectRepository>().sync(); downloadScaffoldsForProject(4711) }
            }
            val list = StandInSession.open(ActivityState.SecurityBoxList).get()
            for (name in listOf("Box North", "Box South")) {
                // single() also asserts that the list has exactly one floating button.
                all(list.window.decorView).filterIsInstance<FloatingActionButton>().single().performClick()
                // The button starts an activity, and the dialog is built from that queued intent.
                val dialog = StandInSession.dialog(shadowOf(list).nextStartedActivity)
                // The field is found by the name label. Its EditText must exist, or !! throws.
                StandInSession.field(dialog, dialog.getString(R.string.name)).editText!!.setText(name)
                shadowOf(dialog).clickMenuItem(1) // the toolbar's done item
                // The list is checked only after the dialog activity has finished saving.
                StandInSession.idleUntil(dialog) { dialog.isFinishing }
                // Rows read "<id> - <name>". Matching on the suffix leaves the server-assigned id
                // out of the check.
                StandInSession.idleUntil(list, "box listed") { AppStart.visibleTexts(list).any { it.endsWith(" - $name") } }
            }

            // meanwhile the office adds a box, and the user searches for North
            StandInSession.onWorker { Fuel.post("securitybox").header("Content-Type", "application/json").body("""{"name":"Box East","description":"Gate","codesQR":[]}""").responseString() }
            (all(list.window.decorView).filterIsInstance<Toolbar>().first().menu.findItem(R.id.search).actionView as SearchView).setQuery("North", false)

            // Starts from the row's text view.
            var row = all(list.window.decorView).first { it is TextView && it.text.endsWith(" - Box North") }
            // Climbs to the first long-clickable ancestor, which is the row that owns the
            // long-press.
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            // Lets the long-press post and show its dialog before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle()
            val status = ShadowDialog.getLatestDialog() as MaterialDialog
            // Checking this radio button is what sets the light that the log below records as
            // LIGHT.
            all(status.window!!.decorView).filterIsInstance<RadioButton>().last().isChecked = true // green
            all(status.window!!.decorView).filterIsInstance<EditText>().single().setText("All clear")
            // The positive button sends the light and then the text, the order the log assertion
            // expects.
            status.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(list, "text shown") { "All clear" in AppStart.visibleTexts(list) }
            // the edit syncs the list again: the office's box is taken in, and the search still hides the others
            val boxes = all(list.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is SecurityBoxListAdapter }.adapter as SecurityBoxListAdapter
            // The adapter holds Box East while only Box North is visible (next line). So the
            // search filters what is shown, not what the adapter holds.
            StandInSession.idleUntil(list, "office's box synced") { boxes.adapterItems().any { it.box.name == "Box East" } }
            // Each row text is reduced to its name. For example, "12 - Box North" becomes "Box
            // North".
            assertEquals(listOf("Box North"), AppStart.visibleTexts(list).filter { it.contains(" - Box ") }.map { it.substringAfter(" - ") })

            // The non-greedy .*? takes the first "id" after Box North's name in the served list.
            // This assumes the id follows the name within the same object.
            val id = Regex("\"name\":\"Box North\".*?\"id\":(\\d+)").find(StandInSession.served("securitybox"))!!.groupValues[1]
            val log = StandInSession.served("securitybox/$id/log")
            // The log's action types, in the order they were served.
            assertEquals(listOf("LIGHT", "TEXT"), Regex("\"actionType\":\"(\\w+)\"").findAll(log).map { it.groupValues[1] }.toList())

            // the row opens the box's detail: its name, and its log on the second page
            StandInSession.clickRow(list, "$id - Box North")
            // The row's click queued the detail. It is built from that intent.
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // Waits for the name, the text from the status dialog, and a log row ending in LIGHT.
            StandInSession.idleUntil(detail, "detail and log") { AppStart.visibleTexts(detail).containsAll(listOf("Box North", "All clear")) && AppStart.visibleTexts(detail).any { it.endsWith("LIGHT") } }

            // the detail's matching row (its pencil) matches the box with the scaffold
            var matching = all(detail.window.decorView).first { it is TextView && it.text == detail.getString(R.string.boxMatching) }
            // Climbs from the boxMatching label until an ancestor holds imageContainer, the
            // matching row with its pencil.
            while (matching.findViewById<ViewGroup>(R.id.imageContainer) == null) matching = matching.parent as View
            // a scaffold picked, then cancelled: the box stays unmatched, so its row opens nothing
            matching.findViewById<ViewGroup>(R.id.imageContainer).getChildAt(0).performClick()
            // Shows the scaffold pick dialog that the pencil opened.
            shadowOf(Looper.getMainLooper()).idle()
            val cancelled = ShadowDialog.getLatestDialog() as MaterialDialog
            // Scaffold rows start with "7-", from the scaffold's n1 of 7.
            var picked = all(cancelled.window!!.decorView).first { it is TextView && it.text.startsWith("7-") }
            while (!picked.isClickable) picked = picked.parent as View
            picked.performClick()
            // Cancelling after a pick must store nothing.
            cancelled.getActionButton(DialogAction.NEGATIVE).performClick()
            matching.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // With no match, the row's click must queue no activity.
            assertNull(shadowOf(detail).peekNextStartedActivity())

            // The same pick again, this time confirmed.
            matching.findViewById<ViewGroup>(R.id.imageContainer).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pick = ShadowDialog.getLatestDialog() as MaterialDialog
            var scaffold = all(pick.window!!.decorView).first { it is TextView && it.text.startsWith("7-") }
            // The text is read before the variable is reassigned to its clickable ancestor.
            val scaffoldName = (scaffold as TextView).text.toString()
            while (!scaffold.isClickable) scaffold = scaffold.parent as View
            scaffold.performClick()
            pick.getActionButton(DialogAction.POSITIVE).performClick()
            // Lets the confirmation dialog opened by the positive button show.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick() // confirmed
            // The match is shown by the scaffold's name on the detail.
            StandInSession.idleUntil(detail, "matched") { scaffoldName in AppStart.visibleTexts(detail) }
            // Both the pick dialog and its confirmation must be closed.
            assertEquals(emptyList<Dialog>(), ShadowDialog.getShownDialogs().filter { it.isShowing }) // the confirmation closed too

            // the detail's edit item offers the emergency, then (for the box it changed) its resolve, which ends it; the match stays shown
            val menu = all(detail.window.decorView).filterIsInstance<Toolbar>().first().menu
            // Two passes, each reopening the edit dialog: first the emergency, then its resolve.
            for (action in listOf(R.string.emergency, R.string.emergencyResolve)) {
                // The edit item is found by its title, and then clicked by its id.
                shadowOf(detail).clickMenuItem((0 until menu.size()).map { menu.getItem(it) }.first { it.title == detail.getString(R.string.edit) }.itemId)
                shadowOf(Looper.getMainLooper()).idle()
                val edit = ShadowDialog.getLatestDialog()
                // single() asserts that exactly one button carries the action's text.
                all(edit.window!!.decorView).filterIsInstance<Button>().single { it.text == detail.getString(action) }.performClick()
                // The dialog closing marks the action as sent.
                StandInSession.idleUntil(detail, "${detail.getString(action)} sent") { !edit.isShowing }
                // After each action the match must still be shown.
                StandInSession.idleUntil(detail, "match shown") { scaffoldName in AppStart.visibleTexts(detail) }
            }
            // Collects the keys whose value object starts with requestID in the box's served JSON.
            // They are sorted so that the key order in the JSON does not matter.
            assertEquals(listOf("EMERGENCYRESOLVE", "LIGHT", "MATCH", "TEXT"), Regex("\"(\\w+)\":\\{\"requestID").findAll(StandInSession.served("securitybox/$id")).map { it.groupValues[1] }.sorted().toList())
        } finally {
            // Stopped in finally so the server and worker end even on failure.
            stand.stop(0)
        }
    }
}
