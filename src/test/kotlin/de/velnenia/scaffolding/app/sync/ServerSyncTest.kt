/*
 * Runs the app's sync path end to end in Robolectric: log-in, SyncAdapter.onPerformSync, the
 * working-order download it enqueues on WorkManager, and the Realm store read afterwards. onWorker
 * runs blocking work on its own thread while the test thread keeps idling the main looper.
 * fullSync uses onWorker to run one sync and then wait for a download work item that is new and
 * finished. The first two tests need a running server, started directly or through
 * StandInSession.start, and read orders back from Realm with storedOrder.
 */
package de.velnenia.scaffolding.app.sync

import android.content.SyncResult
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.rest.updateApiSettings
import de.velnenia.scaffolding.app.ui.dialogs.SyncStatusDialog
import de.velnenia.scaffolding.app.workers.WorkingOrderDownloadPersistWorker.Companion.WORKING_ORDER_DOWNLOAD_WORKER
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log-in, full sync, a new working order, and the next sync reading it back, all against stubs/server; the sync dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerSyncTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /** Runs [work] off the main thread (the app hops to Main for Realm) while the main looper turns. */
    private fun <T> onWorker(work: () -> T): T {
        var outcome: Result<T>? = null
        val t = thread { outcome = runCatching(work) }
        val until = System.currentTimeMillis() + 120_000
        // The main looper must keep turning while the thread runs, or work that hops to Main would
        // wait for ever; after 120 seconds check throws "timed out".
        while (t.isAlive) { shadowOf(Looper.getMainLooper()).idle(); check(System.currentTimeMillis() < until) { "timed out" }; Thread.sleep(10) }
        // A last idle runs anything the thread posted just before it ended.
        shadowOf(Looper.getMainLooper()).idle()
        // The outcome holds either work's value or its exception; getOrThrow rethrows the
        // exception on the test thread, so the test fails with the real cause.
        return outcome!!.getOrThrow()
    }

    /** One full sync as the sync framework runs it, then the working-order download that it enqueues. */
    private fun fullSync(adapter: SyncAdapter) {
        val client = app.contentResolver.acquireContentProviderClient(AccountCreator.AUTHORITY)!!
        fun downloads() = VeroApp.workManager.getWorkInfosByTag(WORKING_ORDER_DOWNLOAD_WORKER).get()
        // The ids of download work already present are recorded so the wait below ignores
        // downloads left by earlier syncs.
        val before = onWorker { downloads().map { it.id }.toSet() }
        onWorker { adapter.onPerformSync(AccountCreator.getSyncAccount(app)!!, Bundle(), AccountCreator.AUTHORITY, client, SyncResult()) }
        // Waits for a download tagged WORKING_ORDER_DOWNLOAD_WORKER that was not there before and
        // is finished; finished also covers failed or cancelled work, so the stored data is
        // checked separately.
        onWorker { while (downloads().none { it.id !in before && it.state.isFinished }) Thread.sleep(50) }
    }
    /**
     * Returns the shortDesc of the order stored under that id, or null when none is stored; ids
     * here take the form "4711-1".
     */
    private fun storedOrder(id: String) = Realm.getDefaultInstance().use { WorkingOrderEntry.fetchById(id, it)?.shortDesc }
    @Test
    fun aNewWorkingOrderIsReadBackByTheNextSync() {
        val port = ServerSocket(0).use { it.localPort }
        // The server is started on the port just freed and is stopped in finally.
        val stand = server.start(port, "SECRET")
        try {
            // WorkManager runs the download only on a validated network (TestVeroApp names the process).
            val cm = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { c ->
                listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(c).addCapability(it) } })
            // A device always has an ANDROID_ID (sent with the sync's usage log); Robolectric has none.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
            Prefs.principal = "test"
            // externalUrl is set before the PrincipalEntry below copies it and before
            // updateApiSettings runs.
            Prefs.externalUrl = "http://127.0.0.1:$port/index.php/"
            StandInSession.pointHostsAt(port)
            // The tenant as the principal screen stores it.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insert(PrincipalEntry().apply { principal = "test"; externalUrl = Prefs.externalUrl }) } }
            updateApiSettings()
            // The log-in must pass and store pnr 1001 for user demo.
            assertNull(AppStart.logIn("demo", "SECRET")); assertEquals(1001L, Prefs.pnr)
            // Creating SyncService through Robolectric fills the static sSyncAdapter, which is
            // read right after; the service object itself is not used.
            val adapter = org.robolectric.Robolectric.buildService(SyncService::class.java).create().let { SyncService.sSyncAdapter!! }
            fullSync(adapter)
            // The first sync stores no order 4711-1, so the later match cannot come from data that
            // was already there.
            assertNull(storedOrder("4711-1"))
            val today = DateTime.now().withTimeAtStartOfDay()
            // One planned order on project 4711 for today only, 07:00 to 15:00, with createHours
            // false.
            val creation = WorkingOrderCreation(4711, "", "Scaffold east side", "", WorkingOrderEntryApiState.planned,
                listOf(today), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false)
            // The repository comes from Koin's global context, so the call uses the app's own
            // configured instance.
            val posted = onWorker { runBlocking { GlobalContext.get().get<WorkingOrderRepository>().createWorkingOrdersFromSubProjects(listOf(4711L), creation) } }
            assertTrue(posted is ApiResponse.Success)
            fullSync(adapter)
            // The second sync reads the new order back under id 4711-1, the project number with
            // suffix 1.
            assertEquals("Scaffold east side", storedOrder("4711-1"))
        } finally { stand.stop(0) }
    }

    /** A planned order for today, new to the device, is announced by the sync on a device east of UTC. */
    @Test
    fun aNewOrderForTodayIsNotifiedAfterTheSync() {
        val zone = java.util.TimeZone.getDefault(); val jodaZone = org.joda.time.DateTimeZone.getDefault()
        // Both the JDK and the Joda default zones are switched so that java.util and Joda dates
        // agree on the day; both are restored in finally.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin")); org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Europe/Berlin"))
        val stand = StandInSession.start()
        try {
            // today is taken after the zone change, so it is midnight in Berlin.
            val today = DateTime.now().withTimeAtStartOfDay()
            val creation = WorkingOrderCreation(4712, "", "Scaffold east side", "", WorkingOrderEntryApiState.planned,
                listOf(today), today.withHourOfDay(7), today.withHourOfDay(15), createHours = false)
            // Project 4712 here, so the order is expected back as 4712-1.
            assertTrue(onWorker { runBlocking { GlobalContext.get().get<WorkingOrderRepository>().createWorkingOrdersFromSubProjects(listOf(4712L), creation) } } is ApiResponse.Success)
            fullSync(org.robolectric.Robolectric.buildService(SyncService::class.java).create().let { SyncService.sSyncAdapter!! })
            assertEquals("Scaffold east side", storedOrder("4712-1"))
            val titles = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
                .map { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() }
            // Either the singular or the plural title passes, so the check does not depend on how
            // many orders the sync found new.
            assertTrue("$titles", titles.any { it == app.getString(R.string.availableWorkingOrder) || it == app.getString(R.string.availableWorkingOrders) })
        } finally {
            stand.stop(0)
            java.util.TimeZone.setDefault(zone); org.joda.time.DateTimeZone.setDefault(jodaZone)
        }
    }

    /** The list left while the sync dialog counts its totals: the next sync shows the dialog all the same. */
    @Test
    fun theSyncDialogShowsAfterAListLeftWhileItOpened() {
        Prefs.principal = "test"
        // Only Prefs are set here; this test starts no server.
        Prefs.loginVerified = true
        val left = org.robolectric.Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup()
        SyncStatusDialog.show(left.get())
        left.pause().stop().destroy() // before the main looper turns, so before the totals are counted
        val list = org.robolectric.Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        // The second show must still put up its dialog although the first one's activity is
        // already destroyed.
        SyncStatusDialog.show(list)
        // A showing dialog counts only once its custom view contains R.id.customers, not merely
        // when any dialog is up.
        StandInSession.idleUntil(list, "the sync dialog") { ShadowDialog.getShownDialogs().any { it.isShowing && (it as? MaterialDialog)?.customView?.findViewById<View>(R.id.customers) != null } }
    }
}
