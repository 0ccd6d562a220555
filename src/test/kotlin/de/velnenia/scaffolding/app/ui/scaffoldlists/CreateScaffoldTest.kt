package de.velnenia.scaffolding.app.ui.scaffoldlists

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FoldableRequestInterceptor
import com.github.kittinunf.fuel.core.FuelManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldSyncType
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.start.AppStart
import io.realm.Realm
import org.robolectric.Robolectric
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.downloadScaffoldsForProject
import de.velnenia.scaffolding.app.network.postUnsyncedScaffoldItems
import de.velnenia.scaffolding.start.StandInSession
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A scaffold created for a project as daily wage is sent; the project's scaffold list, opened from a working order's
 * detail row, shows it beside the office's one; its row's edit makes it a scaffold, which a later sync reads back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateScaffoldTest {

    /** The create form for project 4711, filled as daily wage with its begin of montage. */
    private fun filledForm(): Activity {
        val screen = StandInSession.open(ActivityState.CreateScaffoldState(4711)).get()
        StandInSession.clickRow(screen, RuntimeEnvironment.getApplication().getString(R.string.scaffoldType))
        choose("Daily wage")
        StandInSession.clickRow(screen, RuntimeEnvironment.getApplication().getString(R.string.scaffoldBeginMontage) + " *")
        StandInSession.pickPresetDate(screen)
        return screen
    }

    @Test
    fun aNewScaffoldIsListedForItsProject() {
        val stand = StandInSession.start()
        try {
            val screen = filledForm()
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val intnr = shadowOf(screen).resultIntent.getLongExtra(CreateScaffoldUI.CREATED_INTNR, -1)
            // the server numbers it, the reply gives the id shown before any download
            assertEquals("1-0-0", ScaffoldEntry.fetchAllForProject(4711).single().getDisplayedString())
            // no end of rent was entered, so the server holds none
            assertEquals("", JSONArray(StandInSession.served("v2/scaffoldlists?projectNo=4711")).getJSONObject(0).optString("endRent"))
            // a second one, as the office enters it; the download stores both, as the project sync does
            StandInSession.onWorker {
                Fuel.post("v2/scaffoldlists?type=scaffold").header("Content-Type", "application/json")
                    .body("""{"projectNo":4711,"n1":7,"label":"West tower"}""").responseString().third.get()
            }
            val listed = StandInSession.onWorker { runBlocking { downloadScaffoldsForProject(4711) } }
            assertEquals(intnr, listed?.first()?.intnr)
            assertEquals(ScaffoldType.DAILY_WAGE, listed?.first()?.type()) // the type it was sent with
            assertEquals("", listed?.single { it.description == "West tower" }?.dateOfMountingStart) // the office gave no mounting start

            // the working order's detail row opens the project's scaffold list, a row each
            val wo = WorkingOrderEntry().apply { id = "4711-1"; projectName = "Harbour Hall" }
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(wo) } }
            val app = RuntimeEnvironment.getApplication()
            val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(app, WoBookable(wo))).setup().get()
            StandInSession.idleUntil(detail, "scaffold row") { app.getString(R.string.toScaffoldList) in AppStart.visibleTexts(detail) }
            StandInSession.clickRow(detail, app.getString(R.string.toScaffoldList))
            val list = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            StandInSession.idleUntil(list, "two rows") { AppStart.visibleTexts(list).containsAll(listOf("1-0-0", "7-0-0", "West tower")) }

            // the row's long press opens its edit screen, showing the type; the type changed there is stored on the server
            val edit = edit(list, "1-0-0")
            StandInSession.idleUntil(edit, "type row") { "Daily wage" in AppStart.visibleTexts(edit) }
            StandInSession.clickRow(edit, app.getString(R.string.scaffoldType)) // the row by its subject
            choose("Scaffold")
            shadowOf(edit).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(edit, "edit stored") { edit.isFinishing }
            StandInSession.onWorker { runBlocking { downloadScaffoldsForProject(4711) } }
            val reopened = edit(list, "1-0-0")
            StandInSession.idleUntil(reopened, "type row") { "Scaffold" in AppStart.visibleTexts(reopened) }
        } finally {
            stand.stop(0)
        }
    }

    /** The server cannot be reached when the new scaffold is sent: the error is shown and the form stays open with its entries, to send again. */
    @Test
    fun aFailedSendKeepsTheForm() {
        val stand = StandInSession.start()
        try {
            val screen = filledForm()
            stand.stop(0) // the server goes away
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen, "error shown") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.errorCreatingScaffold) }
            assertFalse(screen.isFinishing)
            assertEquals(true, "Daily wage" in AppStart.visibleTexts(screen))
        } finally {
            stand.stop(0)
        }
    }

    /**
     * A scaffold and its part made offline: a sync that sends neither reports the failure; a part whose scaffold went
     * in an earlier sync goes with the next one, under its scaffold's number.
     */
    @Test
    fun anOfflinePartFollowsItsScaffoldInALaterSync() {
        val stand = StandInSession.start()
        var lost = "scaffoldlists" // the uploads that don't get through
        val cut: FoldableRequestInterceptor = { next -> { req -> next(req.apply { if (lost in url.toString()) url = URL("http://127.0.0.1:1/") }) } }
        FuelManager.instance.addRequestInterceptor(cut)
        try {
            val scaffold = ScaffoldEntry().apply { ktr = 4711 }
            val part = ScaffoldEntry().apply { ktr = 4711; syncType = ScaffoldSyncType.Part.name; linkedParentScaffoldPart = scaffold.offlineId }
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(scaffold); it.insertOrUpdate(part) } }
            fun sync() = StandInSession.onWorker { runBlocking { postUnsyncedScaffoldItems(4711) } }
            assertEquals(false to emptyList<ScaffoldEntry>(), sync())
            lost = "type=part"
            assertEquals(false, sync().first)
            lost = "nothing"
            assertEquals(true to listOf("1-0-0"), sync().let { (ok, sent) -> ok to sent.map { it.getDisplayedString() } })
        } finally {
            FuelManager.instance.removeRequestInterceptor(cut)
            stand.stop(0)
        }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps [text] in the open choice dialog and confirms it. */
    private fun choose(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        shadowOf(Looper.getMainLooper()).idle()
        StandInSession.clickRow(dialog.window!!.decorView, text)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The edit screen, opened by the long press on the list's row [id] and the edit action. */
    private fun edit(list: MainActivity, id: String): MainActivity {
        var row = views(list.window.decorView).first { it is TextView && it.text.toString() == id }
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<View>(R.id.editScaffoldAction).performClick()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }
}
