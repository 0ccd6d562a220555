package de.velnenia.scaffolding.app.ui.timetracking

import android.app.Activity
import android.content.ContentResolver
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.sync.AccountCreator
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.sync.SyncService
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 24: booking Travel on the full-size time-tracking screen stores a TimeTrackEvent and uploads it (v2/hours/state). */
@RunWith(RobolectricTestRunner::class)
class PunchClockBookingTest {

    private fun idleUntil(ms: Long = 60_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); check(System.currentTimeMillis() < until) { "timed out" }; Thread.sleep(10) }
    }

    private fun travelEvents() = Realm.getDefaultInstance().use { r ->
        r.where(TimeTrackEvent::class.java).equalTo("project", 4711).equalTo("wo", 1).findAll().map { it.state to it.synced }
    }

    @Test
    fun travelBookingIsStoredAndUploaded() {
        val stand = StandInSession.start()
        try {
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-1"; projectName = "Site east" }) } }

            // The intent as the detail screen's Travel button builds it.
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            FullSizeTimeTrackingActivity.start(FullSizeTimeTrackingActivity.State.Travel, 4711, 1, 2026, false, host)
            val screen = Robolectric.buildActivity(FullSizeTimeTrackingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            val activity = screen.get()
            idleUntil { runCatching { activity.pagerAdapter }.isSuccess }
            shadowOf(activity).clickMenuItem(R.id.done) // first Done shows the overview page
            idleUntil { FullSizeTimeTrackingActivity.hasManuallySeenOverview }
            shadowOf(activity).clickMenuItem(R.id.done) // second Done books
            idleUntil { travelEvents().isNotEmpty() }
            idleUntil { activity.isFinishing } // the screen closes
            assertEquals(listOf("Travel" to false), travelEvents())

            // The booking asks for a time-entries sync; the sync framework runs the adapter with that type.
            val account = AccountCreator.getSyncAccount(activity)!!
            Robolectric.buildService(SyncService::class.java).create()
            val client = activity.contentResolver.acquireContentProviderClient(AccountCreator.AUTHORITY)!!
            val extras = Bundle().apply { putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true); putInt("4", SyncAdapter.SyncType.TimeEntries.ordinal) }
            val t = thread { SyncService.sSyncAdapter!!.onPerformSync(account, extras, AccountCreator.AUTHORITY, client, SyncResult()) }
            idleUntil { !t.isAlive }
            assertEquals(listOf("Travel" to true), travelEvents())
        } finally {
            stand.stop(0)
        }
    }
}
