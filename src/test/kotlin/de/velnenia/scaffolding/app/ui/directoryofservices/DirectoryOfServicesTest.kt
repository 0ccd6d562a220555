/*
 * Drives the directory-of-services screen under Robolectric against a session seeded from a
 * temporary JSON file that holds one directory and one item. The test opens the list state and
 * fires the swipe-to-refresh listener directly. It then confirms the MaterialDialog that appears
 * and waits until the item's description is among the screen's visible texts. The session is
 * stopped in finally, so a failed wait does not leave it running into the next test.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The directory of services screen downloads the office's catalogue from the stand-in and lists its items. */
@RunWith(RobolectricTestRunner::class)
class DirectoryOfServicesTest {

    @Test
    fun theCatalogueIsDownloadedAndListed() {
        // The catalogue as only the office can create it: one directory, one item on its first page.
        val seed = File.createTempFile("dos", ".json").apply { writeText("""{
            "dos": [{"id": 31, "DirectoryOfServicesId": 31, "directoryNo": "7", "directoryName": "Scaffold works 2026", "type": "ARTICLES", "pages": 0}],
            "dositems": [{"DirectoryOfServicesId": 31, "serviceItemNo": "1.1", "shortDescription": "Frame scaffold up to 10 m", "measuringUnitKey": "m2", "unitPrice": "4.20"}]}""") }
        // start reads the seed file, so the JSON has to be written before this call.
        val stand = StandInSession.start(seed = seed)
        try {
            val screen = StandInSession.open(ActivityState.DOSListState()).get()
            // The screen shows the stored catalogue; pulling the list down asks, and the confirmation downloads it.
            fun find(v: android.view.View): SwipeRefreshLayout? = v as? SwipeRefreshLayout ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // mListener is a private SwipeRefreshLayout field, read by reflection so onRefresh can
            // be called without simulating a drag. The nested find walks the view tree depth-first
            // from the decor view, and the !! fails the test if no SwipeRefreshLayout exists.
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(find(screen.window.decorView)!!) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The download only follows the positive action of the confirmation dialog, so the
            // test waits for that dialog before clicking.
            StandInSession.idleUntil(what = "confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(what = "catalogue listed") { AppStart.visibleTexts(screen).any { it.contains("Frame scaffold up to 10 m") } }
        } finally {
            stand.stop(0)
        }
    }
}
