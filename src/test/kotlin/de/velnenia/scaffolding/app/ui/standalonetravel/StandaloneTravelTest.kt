/*
 * Runs standalone travel from the drawer twice. Each run books a drive on the full-size
 * time-tracking screen and then a fuel entry from the work button. A Fuel request interceptor
 * records every vehicles/state body as "resourceNo fuel", so the order and content of what leaves
 * the app can be compared. The interceptor is removed in finally because FuelManager.instance is
 * shared. The internal drive project and the seeded vehicles are synced before the screen opens.
 * The second drive also checks that the vehicle already driven must be released before another one
 * can be taken.
 */
package de.velnenia.scaffolding.app.ui.standalonetravel

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FoldableRequestInterceptor
import com.github.kittinunf.fuel.core.FuelManager
import com.google.gson.JsonParser
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.network.downloadAndPersistResources
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.app.ui.timetracking.FullSizeTimeTrackingActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import de.velnenia.scaffolding.start.SyncHost
import io.realm.Realm
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Standalone travel (drawer) on the drive project: a drive with a vehicle, then a fuel entry sent to the server; twice, in two vehicles. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandaloneTravelTest {

    /**
     * Depth-first search that returns the first ViewPager found, or null when there is none.
     */
    private fun pager(v: View): ViewPager? = v as? ViewPager
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    private fun latestDialog(): MaterialDialog {
        // Waits until the latest dialog is a showing MaterialDialog, so the cast on the next line
        // holds and the click reaches the dialog just opened.
        StandInSession.idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    @Test
    fun aDriveAndItsFuelAreSent() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Two vehicles, 502 and 503, are listed by their short names "Truck 2" and "Van 3".
        seed.writeText("""{"vehicles":[{"rnr":502,"kurzname":"Truck 2"},{"rnr":503,"kurzname":"Van 3"}]}""")
        // Permissions as a comma-separated list. The punch clock, adding a member and drive time
        // are all needed for the drive.
        val stand = StandInSession.start(permissions = "hours_punchclock,hours_add_member,hours_add_drive_time,adm_standalone_travel", seed = seed)
        // Filled from OkHttp-free Fuel traffic by the interceptor below, in the order the requests
        // are sent.
        val posted = mutableListOf<String>() // the vehicle states as the app posts them: vehicle and fuel
        val record: FoldableRequestInterceptor = { next -> { r ->
            if (r.url.path.endsWith("vehicles/state")) JsonParser.parseString(String(r.body.toByteArray())).asJsonObject.let {
                posted += "${it["vehicles"].asJsonArray[0].asJsonObject["resourceNo"]} ${it["fuel"]}" }
            // The request is passed on unchanged. The interceptor only observes.
            next(r) } }
        FuelManager.instance.addRequestInterceptor(record)
        try {
            // the office's internal drive project, synced as the sync adapter does
            StandInSession.onWorker {
                // The drive project is created on the server; get() throws if the post fails.
                Fuel.post("v3/projects").header("Content-Type", "application/json")
                    .body("""{"projectName":"Drive log","appusage":4,"projectType":1,"projectStatus":2}""").responseString().third.get()
            }
            val projects: ProjectRepository = GlobalContext.get().get()
            // The drive project is synced first, then the resources that hold the vehicles.
            StandInSession.onWorker { runBlocking { projects.syncInternalDriveTracking(); downloadAndPersistResources() } }

            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The same repository that synced the project is handed to the listener.
            NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), projects)
                .onNavigationItemSelected(RoboMenuItem(R.id.standaloneTravel))
            StandInSession.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val screen = Robolectric.buildActivity(StandaloneTravelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // single() asserts that the activity hosts exactly one travel fragment.
            val travel = screen.supportFragmentManager.fragments.filterIsInstance<StandaloneTravelFragment>().single()

            // The drive button opens the booking screen from the travel screen.
            travel.detailViews.punchClock.driveLayout.performClick()
            StandInSession.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            val booking = Robolectric.buildActivity(FullSizeTimeTrackingActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // Reading pagerAdapter fails until the screen has set it up. runCatching retries until
            // the read succeeds.
            StandInSession.idleUntil { runCatching { booking.pagerAdapter }.isSuccess }
            // Done on the first page without a vehicle must only show the refusal toast.
            shadowOf(booking).clickMenuItem(R.id.done) // a drive without a vehicle is refused
            StandInSession.idleUntil { ShadowToast.getTextOfLatestToast() == booking.getString(R.string.vehicleIsRequired) }
            StandInSession.clickRow(booking, "Truck 2")
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick() // the user drives
            // Page 2 is the overview, where Done completes the booking.
            pager(booking.window.decorView)!!.currentItem = 2
            shadowOf(booking).clickMenuItem(R.id.done)
            // Finishing means the drive was accepted.
            StandInSession.idleUntil(booking, "drive") { booking.isFinishing }

            travel.detailViews.punchClock.workLayout.performClick() // the fuel entry
            // 40 is entered as the fuel amount.
            latestDialog().apply { inputEditText!!.setText("40") }.getActionButton(DialogAction.POSITIVE).performClick()
            // The toast confirms the fuel upload.
            StandInSession.idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.successUploadingFuelEvent) }
            // the drive's vehicle state and the fuel entry are on the server (synced once it answered)
            StandInSession.idleUntil(screen, "vehicle states") {
                // Only entries marked synced count. The drive's state must hold -1 and the fuel
                // entry 40.
                Realm.getDefaultInstance().use { r -> r.where(VehicleStateEntry::class.java).equalTo("synced", true).findAll().map { it.fuel } } == listOf(-1L, 40L)
            }

            // a second drive in the other vehicle: the user still drives Truck 2 (one driver, one vehicle), so frees it first
            travel.detailViews.punchClock.driveLayout.performClick()
            StandInSession.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            // The second booking screen, opened from the same drive button.
            val change = Robolectric.buildActivity(FullSizeTimeTrackingActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            StandInSession.idleUntil { runCatching { change.pagerAdapter }.isSuccess }
            StandInSession.clickRow(change, "Van 3")
            // Taking Van 3 while Truck 2 is still selected is refused with this toast.
            assertEquals(change.getString(R.string.memberNeededForVehicle), ShadowToast.getTextOfLatestToast())
            // Clicking Truck 2 again releases it, so Van 3 can then be taken.
            StandInSession.clickRow(change, "Truck 2")
            StandInSession.clickRow(change, "Van 3")
            latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
            // The overview page again, before Done.
            pager(change.window.decorView)!!.currentItem = 2
            shadowOf(change).clickMenuItem(R.id.done)
            StandInSession.idleUntil(change, "second drive") { change.isFinishing }
            travel.detailViews.punchClock.workLayout.performClick()
            latestDialog().apply { inputEditText!!.setText("25") }.getActionButton(DialogAction.POSITIVE).performClick()
            // Four posts: each drive and then its fuel entry.
            StandInSession.idleUntil(screen, "posted states") { posted.size == 4 }
            // Each drive is posted without fuel, and its fuel entry follows for the same vehicle.
            assertEquals(listOf("502 null", "502 40", "503 null", "503 25"), posted)
            SyncHost.settle(screen) // the drives' syncs, time entries and then working orders, as the sync framework runs them
            // The user's hours on the server include the travel state.
            assertTrue(StandInSession.served("v2/hours?resnr=${Prefs.pnr}").contains("\"TRAVEL\""))
        } finally {
            // Removed before the session stops so later tests record nothing.
            FuelManager.instance.removeRequestInterceptor(record)
            stand.stop(0)
        }
    }
}
