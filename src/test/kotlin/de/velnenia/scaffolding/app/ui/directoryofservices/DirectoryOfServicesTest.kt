package de.velnenia.scaffolding.app.ui.directoryofservices

import android.database.sqlite.SQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.app.database.scaffolds.DOSDatabase
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The directory of services screen downloads the office's catalogue from the stand-in and lists its items. */
@RunWith(RobolectricTestRunner::class)
class DirectoryOfServicesTest {

    /** An app update finds the catalogue database of an earlier schema version on the device; the catalogue is still downloaded and listed. */
    @Test
    fun theCatalogueIsListedOverADatabaseOfAnEarlierVersion() {
        val app = RuntimeEnvironment.getApplication()
        // The earlier version's file (schema version 3, fewer head columns), opened as a new process after the update does.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("dos_db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE dos_head (id INTEGER NOT NULL PRIMARY KEY, directoryName TEXT NOT NULL)"); it.version = 3 }
        DOSDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        theCatalogueIsDownloadedAndListed()
    }

    @Test
    fun theCatalogueIsDownloadedAndListed() {
        // The catalogue as only the office can create it: one directory, one item on its first page.
        val seed = File.createTempFile("dos", ".json").apply { writeText("""{
            "dos": [{"id": 31, "DirectoryOfServicesId": 31, "directoryNo": "7", "directoryName": "Scaffold works 2026", "type": "ARTICLES", "pages": 0}],
            "dositems": [{"DirectoryOfServicesId": 31, "serviceItemNo": "1.1", "shortDescription": "Frame scaffold up to 10 m", "measuringUnitKey": "m2", "unitPrice": "4.20"}]}""") }
        val stand = StandInSession.start(seed = seed)
        try {
            val screen = StandInSession.open(ActivityState.DOSListState()).get()
            // The screen shows the stored catalogue; pulling the list down asks, and the confirmation downloads it.
            fun find(v: android.view.View): SwipeRefreshLayout? = v as? SwipeRefreshLayout ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(find(screen.window.decorView)!!) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            StandInSession.idleUntil(what = "confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil(what = "catalogue listed") { AppStart.visibleTexts(screen).any { it.contains("Frame scaffold up to 10 m") } }
        } finally {
            stand.stop(0)
        }
    }
}
