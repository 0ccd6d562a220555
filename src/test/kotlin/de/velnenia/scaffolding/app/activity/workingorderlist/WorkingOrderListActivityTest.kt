package de.velnenia.scaffolding.app.activity.workingorderlist

import android.app.Activity
import android.content.SyncResult
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import java.time.LocalDate
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.app.workers.WorkingOrderDownloadPersistWorker.Companion.WORKING_ORDER_DOWNLOAD_WORKER
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/** The main screen of a logged-in user lists the stored working orders, projects and quotation requests per tab. */
@RunWith(RobolectricTestRunner::class)
class WorkingOrderListActivityTest {

    private fun shows(activity: Activity, text: String): Boolean {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lets the frames (layout) run
            if (AppStart.visibleTexts(activity).any { text in it }) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun store() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.permissions = setOf(Permission.wo_show_all, Permission.tab_quotation_requests, Permission.tab_projects)
        Prefs.lastWorkingOrderFilter = TabPermissions.all
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-1"; apiState = WorkingOrderEntryApiState.planned.constant; projectName = "Harbour Hall"; shortDesc = "Scaffold east side"
                date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) })
            it.insertOrUpdate(ProjectEntry().apply { id = 4712; name = "Bridge Works"; _projectType = ProjectEntry.Type.EXTERNAL.apiOrdinal })
            it.insertOrUpdate(QuotationRequestEntry().apply { id = 88; objectDescription = "Church tower" })
        } }
    }

    @Test
    fun storedEntriesAreListedInTheirTabs() {
        store()
        val activity = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Scaffold east side"))

        activity.pager.currentItem = TabPermissions.quotation_request.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "88 Church tower"))
        activity.pager.currentItem = TabPermissions.externalProjects.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Bridge Works"))
    }

    /** Job 14: a tap on a listed working order opens its detail screen. */
    @Test
    fun tappingAWorkingOrderOpensItsDetail() {
        store()
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(shows(list, "Scaffold east side"))
        var row: View = rowTexts(list.window.decorView, "Scaffold east side").first()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        val intent = shadowOf(list).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertTrue(AppStart.visibleTexts(detail).toString(), shows(detail, "Scaffold east side"))
    }

    /** Job 13: two working orders for today staffed with the user, synced from the stand-in, each show as a row on screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi") // a phone's screen and real text metrics, as the start (StartRunner) uses
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun syncedWorkingOrdersShowAsRows() {
        val day = LocalDate.now().toString()
        val seed = File.createTempFile("seed", ".json").apply { writeText("""{"workingorders": [
            {"uniqueKey": "4711-1", "projectNo": 4711, "workingOrderNo": 1, "status": 3, "plannedDate": "$day", "plannedStartTime": "07:00",
             "plannedEndTime": "15:00", "shortDescription": "Scaffold east side", "staffPreplanned": [1001], "updatedAt": "${day}T06:00:00Z"},
            {"uniqueKey": "4711-2", "projectNo": 4711, "workingOrderNo": 2, "status": 3, "plannedDate": "$day", "plannedStartTime": "09:00",
             "plannedEndTime": "12:00", "shortDescription": "Scaffold west side", "staffPreplanned": [1001], "updatedAt": "${day}T06:00:00Z"}]}""") }
        System.setProperty("stub.server.seed", seed.path)
        val stand = try { StandInSession.start() } finally { System.clearProperty("stub.server.seed") }
        try {
            sync()
            Prefs.lastWorkingOrderFilter = TabPermissions.mine // the first tab the stand-in's user may see, as on a first start
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            assertTrue(AppStart.visibleTexts(list).toString(), shows(list, "Scaffold west side") && shows(list, "Scaffold east side"))
            // Each order has its row on the screen (the pager's other tabs lie beside it), rows not on top of one another.
            val screen = Rect(0, 0, list.window.decorView.width, list.window.decorView.height)
            val rows = listOf("Scaffold east side", "Scaffold west side").map { text ->
                rowTexts(list.window.decorView, text).map { shown ->
                    var row: View = shown
                    while (row.parent !is RecyclerView) row = row.parent as View
                    IntArray(2).also { row.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + row.width, it[1] + row.height) }
                }.single { screen.contains(it) && !it.isEmpty }
            }
            assertTrue(rows.toString(), !Rect.intersects(rows[0], rows[1]))
        } finally { stand.stop(0) }
    }

    /** One full sync as the sync framework runs it, then the working-order download that it enqueues (as ServerSyncTest). */
    private fun sync() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { c ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(c).addCapability(it) } })
        val adapter = Robolectric.buildService(SyncService::class.java).create().let { SyncService.sSyncAdapter!! }
        val client = app.contentResolver.acquireContentProviderClient(AccountCreator.AUTHORITY)!!
        fun downloads() = VeroApp.workManager.getWorkInfosByTag(WORKING_ORDER_DOWNLOAD_WORKER).get()
        val before = StandInSession.onWorker { downloads().map { it.id }.toSet() }
        StandInSession.onWorker { adapter.onPerformSync(AccountCreator.getSyncAccount(app)!!, Bundle(), AccountCreator.AUTHORITY, client, SyncResult()) }
        StandInSession.onWorker { while (downloads().none { it.id !in before && it.state.isFinished }) Thread.sleep(50) }
    }

    private fun rowTexts(view: View, text: String): List<View> = when {
        view is TextView && view.isShown && text in view.text.toString() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it), text) }
        else -> emptyList()
    }
}
