package de.velnenia.scaffolding.app.ui.timetracking

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.downloadAndPersistResources
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.network.syncTasks
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The punch clock of a working order's detail, pressed where the screen shows it, books travel (team of two,
 * vehicle), work (task), break and end; the events reach the server (v2/hours/state) and the booked notification shows while booked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PunchClockBookingTest {

    private fun pager(v: View): ViewPager? = v as? ViewPager
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    /** The rows on screen from top to bottom that the text view [text] under [v] covers. */
    private fun rows(v: View, text: String): IntRange? = when {
        v is TextView && v.text.toString() == text -> IntArray(2).also { v.getLocationOnScreen(it) }[1].let { it until it + v.height }
        else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it), text) } }
    }

    private var confirmed: MaterialDialog? = null
    private var minutesLater = 0L

    /** The user books the next state a minute later (events of one second tie in the clock's order of events). */
    private fun aMinuteLater() = DateTimeUtils.setCurrentMillisOffset(++minutesLater * 60_000)

    /** Confirms (or answers [action] to) the next dialog that the punch clock shows (not the one answered before). */
    private fun confirmDialog(action: DialogAction = DialogAction.POSITIVE): MaterialDialog {
        StandInSession.idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it !== confirmed && it.isShowing } == true }
        confirmed = ShadowDialog.getLatestDialog() as MaterialDialog
        confirmed!!.getActionButton(action).performClick()
        return confirmed!!
    }

    /** Working order 4711-1 ("Harbour Hall") of today, planned for [preplanned] ("|2001|" style), open in its detail. */
    private fun detailOfToday(preplanned: String = ""): ActivityController<DetailActivity> {
        val wo = WorkingOrderEntry().apply { id = "4711-1"; projectName = "Harbour Hall"; apiState = WorkingOrderEntryApiState.planned.constant; date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay); preplannedStaff = preplanned }
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(wo) } }
        return Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(RuntimeEnvironment.getApplication(), WoBookable(wo))).setup()
    }

    /** The full-size booking screen the detail opened: [choose] on its second page, then Done on the overview. */
    private fun book(detail: DetailActivity, choose: (FullSizeTimeTrackingActivity) -> Unit) {
        StandInSession.idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(FullSizeTimeTrackingActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        StandInSession.idleUntil { runCatching { screen.pagerAdapter }.isSuccess }
        pager(screen.window.decorView)!!.currentItem = 1
        choose(screen)
        pager(screen.window.decorView)!!.currentItem = 2
        shadowOf(screen).clickMenuItem(R.id.done)
        StandInSession.idleUntil(screen, "booking") { screen.isFinishing }
    }

    /** The state bar's team count, which the detail counts anew when it is back on top. */
    private fun teamCount(detail: ActivityController<DetailActivity>): String {
        val count = detail.get().detailFragment.detailViews.stateBar!!.teamComposerCount.apply { text = "" }
        detail.pause().resume()
        StandInSession.idleUntil(detail.get(), "team count") { count.text.isNotEmpty() }
        return count.text.toString()
    }

    @Test
    fun aDayIsBookedFromTheDetail() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText("""{"tasks":[{"task":"MONT","title":"Assembly","description":"","wageType":"","sort":1}],"vehicles":[{"rnr":502,"kurzname":"Truck 2"}]}""")
        val stand = StandInSession.start(permissions = "hours_punchclock,hours_add_member,hours_add_drive_time,wo_show_all", seed = seed)
        try {
            StandInSession.onWorker {
                Fuel.post("v3/employees").header("Content-Type", "application/json")
                    .body("""{"employeeNo":2001,"firstName":"Anna","lastName":"Roth","displayName":"Anna Roth"}""").responseString().third.get()
            }
            val sync = Robolectric.buildService(SyncService::class.java).create().let { SyncService.sSyncAdapter!! }
            StandInSession.onWorker { runBlocking { syncEmployees(); sync.syncTasks(); downloadAndPersistResources() } }
            val detailed = detailOfToday()
            val detail = detailed.get()
            val counts = mutableListOf<String>()
            val clock = detail.detailFragment.detailViews.punchClock

            AppStart.press(clock.driveLayout)
            book(detail) { screen ->
                StandInSession.clickRow(screen, "2001 - Anna Roth")
                StandInSession.clickRow(screen, "Truck 2")
                confirmDialog() // Anna's colleague (the user) drives
                // the overview lists the travel, its vehicle and the team one below the other
                pager(screen.window.decorView)!!.currentItem = 2
                val overview = screen.supportFragmentManager.fragments.filterIsInstance<TimeTrackingOverviewFragment>().single().requireView()
                StandInSession.idleUntil(screen, "overview") { rows(overview, "Anna Roth")?.isEmpty() == false }
                val (header, vehicle, member) = listOf("Travel On Harbour Hall", "Truck 2", "Anna Roth").map { rows(overview, it)!! }
                assertTrue("$header $vehicle $member", header.last < vehicle.first && vehicle.last < member.first)
            }
            val notifications = detail.getSystemService(NotificationManager::class.java)
            assertEquals("Harbour Hall", shadowOf(notifications).allNotifications.single().extras.getCharSequence("android.text").toString())
            counts += teamCount(detailed)

            aMinuteLater()
            AppStart.press(clock.workLayout)
            book(detail) { screen ->
                // Done without a task is refused
                shadowOf(screen).clickMenuItem(R.id.done)
                StandInSession.idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.taskIsRequired) }
                StandInSession.clickRow(screen, "Assembly")
            }
            StandInSession.idleUntil(detail, "work") { !clock.workText?.text.isNullOrEmpty() } // the clock shows work running
            counts += teamCount(detailed)
            aMinuteLater()
            AppStart.press(clock.breakLayout)
            confirmDialog()
            StandInSession.idleUntil(detail, "break") { !clock.breakLayout.isClickable } // the clock shows the break
            counts += teamCount(detailed)
            assertEquals(listOf("2", "2", "2"), counts) // the user and Anna, through travel, work and break
            aMinuteLater()
            AppStart.press(clock.endLayout)
            confirmDialog()
            StandInSession.idleUntil(detail, "end of the day") { shadowOf(notifications).allNotifications.isEmpty() } // booked out

            // The bookings ask for a time-entries sync; the sync framework runs the adapter with that type.
            val extras = Bundle().apply { putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true); putInt("4", SyncAdapter.SyncType.TimeEntries.ordinal) }
            val client = detail.contentResolver.acquireContentProviderClient(AccountCreator.AUTHORITY)!!
            StandInSession.onWorker { sync.onPerformSync(AccountCreator.getSyncAccount(detail)!!, extras, AccountCreator.AUTHORITY, client, SyncResult()) }
            val annasHours = JSONArray(StandInSession.served("v2/hours?resnr=2001"))
            val annas = (0 until annasHours.length()).map { annasHours.getJSONObject(it) }.filter { it.getLong("pnr") == 2001L }
            assertEquals(listOf("TRAVEL", "WORK", "PAUSE", "END"), annas.map { it.getString("status") })
            // each booking posts each employee once
            assertEquals(List(4) { "[${Prefs.pnr},2001]" }, annas.map { it.getJSONArray("staff").toString() })
            // the user's own rows: the user is booked with the crew, not joined to it
            val myHours = JSONArray(StandInSession.served("v2/hours?resnr=${Prefs.pnr}"))
            val mine = (0 until myHours.length()).map { myHours.getJSONObject(it) }.filter { it.getLong("pnr") == Prefs.pnr }
            assertEquals(mapOf("TRAVEL" to "0.02", "WORK" to "0.02", "PAUSE" to "0.02", "END" to "0.00"),
                mine.associate { it.getString("status") to it.getString("hours") })
            // back on the list, the working order's row sums the user's day as the server has it (the break apart)
            Prefs.lastWorkingOrderFilter = TabPermissions.all
            val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
            StandInSession.idleUntil(list, "the day's hours") { "0:02h" in AppStart.visibleTexts(list) }
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
            stand.stop(0)
        }
    }

    @Test
    fun cancellingThePreplannedTeamQuestionBooksNothing() {
        val stand = StandInSession.start(permissions = "hours_punchclock,hours_add_member,hours_add_drive_time,wo_show_all")
        try {
            val detail = detailOfToday(preplanned = "|2001|").get() // Anna's team, without the user
            val clock = detail.detailFragment.detailViews.punchClock
            for (layout in listOf(clock.driveLayout, clock.workLayout)) {
                AppStart.press(layout)
                val question = confirmDialog(DialogAction.NEGATIVE)
                assertEquals(detail.getString(R.string.preplannedTeamTitle), question.titleView.text.toString())
                repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
                assertNull(shadowOf(detail).peekNextStartedActivity())
            }
            AppStart.press(clock.driveLayout)
            confirmDialog()
            StandInSession.idleUntil(detail, "booking screen") { shadowOf(detail).peekNextStartedActivity() != null }
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun theTeamListKeepsOneHeaderDecorationWhenTheWorkingOrderChanges() {
        val stand = StandInSession.start(permissions = "hours_punchclock,hours_add_member,hours_add_drive_time,wo_show_all")
        try {
            val detail = detailOfToday().get()
            AppStart.press(detail.detailFragment.detailViews.punchClock.driveLayout)
            StandInSession.idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
            val screen = Robolectric.buildActivity(FullSizeTimeTrackingActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            StandInSession.idleUntil(screen, "team list") { runCatching { screen.pagerAdapter.teamFragment?.adapter }.getOrNull() != null }
            val team = screen.pagerAdapter.teamFragment!!
            val shown = team.adapter
            // a sync rewrites the working order while the screen is open, and the team list is shown anew
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(it.copyFromRealm(it.where(WorkingOrderEntry::class.java).findFirst()!!).apply { projectName = "Harbour Hall 2" }) } }
            StandInSession.idleUntil(screen, "team list anew") { team.adapter !== shown }
            assertEquals(1, team.requireView().findViewById<RecyclerView>(R.id.rvTeam).itemDecorationCount)
        } finally {
            stand.stop(0)
        }
    }
}
