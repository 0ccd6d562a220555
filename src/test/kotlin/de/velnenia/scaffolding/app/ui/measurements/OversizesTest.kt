package de.velnenia.scaffolding.app.ui.measurements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.getbase.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 39: services picked in the directory of services (the measurement list's "predefined" button) come back to the list as its positions. */
@RunWith(RobolectricTestRunner::class)
class OversizesTest {

    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun latestDialog(): MaterialDialog {
        StandInSession.idleUntil(what = "dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun twoPickedServicesComeBackToTheList() {
        val seed = File.createTempFile("dos", ".json").apply { writeText("""{
            "dos": [{"id": 31, "DirectoryOfServicesId": 31, "directoryNo": "7", "directoryName": "Scaffold works 2026", "type": "ARTICLES", "pages": 0}],
            "dositems": [{"DirectoryOfServicesId": 31, "serviceItemNo": "1.1", "shortDescription": "Frame scaffold up to 10 m", "measuringUnitKey": "m2", "unitPrice": "4.20"},
                         {"DirectoryOfServicesId": 31, "serviceItemNo": "1.2", "shortDescription": "Console 0.7 m", "measuringUnitKey": "m", "unitPrice": "2.10"}]}""") }
        System.setProperty("stub.server.seed", seed.path)
        val stand = try { StandInSession.start() } finally { System.clearProperty("stub.server.seed") }
        try {
            val list = StandInSession.open(ActivityState.MeasurementListState(4711, 5)).get()
            val predefined = list.getString(R.string.createMeasurementPredefined)
            (find(list.window.decorView) { it is FloatingActionButton && it.title == predefined } as View).performClick()
            val started = shadowOf(list).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()
            // the catalogue is downloaded by pulling the picker's list down and confirming
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(find(picker.window.decorView) { it is SwipeRefreshLayout }!!) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
            for ((service, amount) in listOf("Frame scaffold" to "12", "Console" to "3")) {
                StandInSession.idleUntil(picker, service) { find(picker.window.decorView) { it is TextView && it.isShown && it.text.contains(service) } != null }
                var row = find(picker.window.decorView) { it is TextView && it.isShown && it.text.contains(service) }!!
                while (!row.isClickable) row = row.parent as View
                row.performClick()
                val dialog = latestDialog()
                dialog.customView!!.findViewById<TextView>(R.id.quantity).text = amount
                dialog.getActionButton(DialogAction.POSITIVE).performClick()
            }
            shadowOf(picker).clickMenuItem(3) // Done
            StandInSession.idleUntil(picker, "picker closes") { picker.isFinishing }
            shadowOf(list).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // the list now holds both services; its Done stores them and hands their count back
            StandInSession.idleUntil(list, "both services listed") {
                list.menu?.findItem(1)?.isVisible == true && listOf("Frame scaffold", "Console").all { s -> AppStart.visibleTexts(list).any { s in it } }
            }
            shadowOf(list).clickMenuItem(1)
            StandInSession.idleUntil(list, "list closes") { list.isFinishing }
            assertEquals(2, shadowOf(list).resultIntent.getIntExtra(MeasurementListUi.POSITION_AMOUNT, 0))
        } finally {
            stand.stop(0)
        }
    }
}
