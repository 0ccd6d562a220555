/*
 * Drives the working order long-click actions against the server StandInSession starts. The first
 * test creates two orders for project 4711, for today and tomorrow, through
 * WorkingOrderRepository. It then finishes one and deletes the other through
 * WorkingOrderDialogAction, each time waiting until WorkManager's unique work
 * "UploadStatusChanges" has finished before downloading the server's copy. The second test copies
 * an order whose date was emptied locally, accepts the preset date, and expects a second order on
 * the server.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.ui.dialogs.EntityLongClickDialog.FinishedAction
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.UpdateAction
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The long-click dialog's finish and delete actions reach the server through WorkingOrderWorker. */
@RunWith(RobolectricTestRunner::class)
class WorkingOrderDialogActionTest {

    /**
     * Fetches one order of project 4711 by number on a worker thread. The tests assume the
     * creations below number their orders from 1 in date order, and expect null for a deleted
     * order.
     */
    private fun download(aanr: Long) = StandInSession.onWorker { runBlocking { downloadSingleWorkingOrderAwait(4711, aanr) } }

    @Test
    fun finishAndDeleteReachTheServer() {
        // WorkManager runs the upload only on a validated network.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capabilities are built and attached before the session starts, so the network
        // already counts as validated when the first work is enqueued.
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            for (c in listOf(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) shadowOf(it).addCapability(c)
        }
        // The capabilities are set on cm.activeNetwork, the network the app sees as current.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val stand = StandInSession.start()
        try {
            val today = DateTime.now().withTimeAtStartOfDay()
            // Two dates, today and tomorrow, from 7 to 15 o'clock, without hours. The two
            // resulting orders are the ones finished and deleted below.
            val two = WorkingOrderCreation(4711, "", "Scaffold", "", WorkingOrderEntryApiState.planned,
                listOf(today, today.plusDays(1)), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false)
            StandInSession.onWorker { runBlocking { GlobalContext.get().get<WorkingOrderRepository>().createWorkingOrdersFromSubProjects(listOf(4711L), two) } }
            // A plain activity serves as the context the dialog actions are given.
            val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // Collects every FinishedAction the callbacks report, in the order they arrive.
            val done = mutableListOf<FinishedAction>()
            // Waits on a worker thread, polling every 50 ms for up to 40 seconds, until the unique
            // work has at least one entry and all of them are finished. An empty list keeps
            // waiting, and on timeout check throws with the current infos in its message.
            fun upload() = StandInSession.onWorker {
                val until = System.currentTimeMillis() + 40_000
                fun infos() = VeroApp.workManager.getWorkInfosForUniqueWork("UploadStatusChanges").get()
                while (infos().let { it.isEmpty() || it.any { w -> !w.state.isFinished } }) { check(System.currentTimeMillis() < until) { "upload: ${infos()}" }; Thread.sleep(50) }
            }

            // download(1) must exist. The action reports through the callback into done.
            WorkingOrderDialogAction.executeSingleItemAction(WoBookable(download(1)!!), UpdateAction.FINISH, FinishedAction.Finished, act) { done += it }
            StandInSession.idleUntil { done.isNotEmpty() }
            // The server is read only after the upload work has finished.
            upload()
            // The server's apiState must equal the finished state's constant.
            assertEquals(WorkingOrderEntryApiState.finished.constant, download(1)?.apiState)

            WorkingOrderDialogAction.executeSingleItemAction(WoBookable(download(2)!!), UpdateAction.DELETE, FinishedAction.Deleted, act) { done += it }
            // A size of 2 waits for the second callback, since the first is already in done.
            StandInSession.idleUntil { done.size == 2 }
            upload()
            // A deleted order downloads as null.
            assertNull(download(2))
            // Each callback arrived once, in the order the actions were run.
            assertEquals(listOf(FinishedAction.Finished, FinishedAction.Deleted), done)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun copyOfAnOrderWithoutDateReachesTheServer() {
        // The only permission granted in this test is adm_wo_create.
        val stand = StandInSession.start(permissions = "adm_wo_create")
        try {
            val today = DateTime.now().withTimeAtStartOfDay()
            // A single order dated today is created, so the copy is expected as order 2.
            StandInSession.onWorker { runBlocking { GlobalContext.get().get<WorkingOrderRepository>().createWorkingOrdersFromSubProjects(listOf(4711L),
                WorkingOrderCreation(4711, "", "Scaffold", "", WorkingOrderEntryApiState.planned, listOf(today), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false)) } }
            val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val done = mutableListOf<FinishedAction>()
            // an order whose date is missing; the long press's copy starts the date picker on today
            EntityLongClickDialog(WoBookable(download(1)!!.apply { date = "" }), act, GlobalContext.get().get()) { done += it }
            // The long-click dialog appears asynchronously, and the wait ends once the latest
            // dialog is showing.
            StandInSession.idleUntil(act, "the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.copyBookableAction).performClick()
            // The copy's date picker opens on today, and its preset date is accepted.
            StandInSession.pickPresetDate(act)
            StandInSession.idleUntil(act, "the copy") { done.isNotEmpty() }
            assertEquals(listOf(FinishedAction.Copied), done)
            // The copy exists on the server as order 2.
            assertNotNull(download(2))
        } finally {
            stand.stop(0)
        }
    }
}
