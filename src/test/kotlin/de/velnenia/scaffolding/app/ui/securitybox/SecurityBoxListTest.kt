package de.velnenia.scaffolding.app.ui.securitybox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 56: boxes created from the (at first empty) list's button are listed; a box's light and text set on its long-press dialog are logged on the server; its row opens its detail with that log, where an emergency is raised and resolved. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecurityBoxListTest {

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun newBoxesAreListedAndTheirStatusLogged() {
        val stand = StandInSession.start()
        try {
            val list = StandInSession.open(ActivityState.SecurityBoxList).get()
            for (name in listOf("Box North", "Box South")) {
                all(list.window.decorView).filterIsInstance<FloatingActionButton>().single().performClick()
                val dialog = StandInSession.dialog(shadowOf(list).nextStartedActivity)
                StandInSession.field(dialog, dialog.getString(R.string.name)).editText!!.setText(name)
                shadowOf(dialog).clickMenuItem(1) // the toolbar's done item
                StandInSession.idleUntil(dialog) { dialog.isFinishing }
                StandInSession.idleUntil(list, "box listed") { AppStart.visibleTexts(list).any { it.endsWith(" - $name") } }
            }

            var row = all(list.window.decorView).first { it is TextView && it.text.endsWith(" - Box North") }
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            val status = ShadowDialog.getLatestDialog() as MaterialDialog
            all(status.window!!.decorView).filterIsInstance<RadioButton>().last().isChecked = true // green
            all(status.window!!.decorView).filterIsInstance<EditText>().single().setText("All clear")
            status.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(list, "text shown") { "All clear" in AppStart.visibleTexts(list) }

            val id = Regex("\"name\":\"Box North\".*?\"id\":(\\d+)").find(StandInSession.served("securitybox"))!!.groupValues[1]
            val log = StandInSession.served("securitybox/$id/log")
            assertEquals(listOf("LIGHT", "TEXT"), Regex("\"actionType\":\"(\\w+)\"").findAll(log).map { it.groupValues[1] }.toList())

            // the row opens the box's detail: its name, and its log on the second page
            StandInSession.clickRow(list, "$id - Box North")
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            StandInSession.idleUntil(detail, "detail and log") { AppStart.visibleTexts(detail).containsAll(listOf("Box North", "All clear")) && AppStart.visibleTexts(detail).any { it.endsWith("LIGHT") } }

            // the detail's edit item offers the emergency, then (for the box it changed) its resolve, which ends it
            val menu = all(detail.window.decorView).filterIsInstance<Toolbar>().first().menu
            for (action in listOf(R.string.emergency, R.string.emergencyResolve)) {
                shadowOf(detail).clickMenuItem((0 until menu.size()).map { menu.getItem(it) }.first { it.title == detail.getString(R.string.edit) }.itemId)
                shadowOf(Looper.getMainLooper()).idle()
                val edit = ShadowDialog.getLatestDialog()
                all(edit.window!!.decorView).filterIsInstance<Button>().single { it.text == detail.getString(action) }.performClick()
                StandInSession.idleUntil(detail, "${detail.getString(action)} sent") { !edit.isShowing }
            }
            assertEquals(listOf("EMERGENCYRESOLVE", "LIGHT", "TEXT"), Regex("\"(\\w+)\":\\{\"requestID").findAll(StandInSession.served("securitybox/$id")).map { it.groupValues[1] }.sorted().toList())
        } finally {
            stand.stop(0)
        }
    }
}
