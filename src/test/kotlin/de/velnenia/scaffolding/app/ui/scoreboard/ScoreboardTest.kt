/*
 * Drives the manager's scoreboard from start to finish under Robolectric. Employees and
 * punch-clock state events are posted to the session's server on its worker thread, the employee
 * list is synced, and the drawer listener is then called directly. The list activity is built from
 * the intent the host started, and the detail from the intent the list started, so each step must
 * wait until the step before it has queued its activity. The session is stopped in finally,
 * whatever the outcome.
 */
package de.velnenia.scaffolding.app.ui.scoreboard

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.ui.navigationdrawer.NavigationViewClickListener
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** The manager's scoreboard (drawer) lists the day's employees; a tapped row shows that employee's indicators. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScoreboardTest {

    /**
     * Collects every RecyclerView in the tree, depth-first. A RecyclerView is also a ViewGroup, so
     * it is counted and its children are searched as well.
     */
    private fun rows(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Posts JSON on the session's worker thread. Calling get() on the result throws on a failed
     * request, so a rejected post fails the test right here.
     */
    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    @Test
    fun aTappedRowShowsTheEmployeesIndicators() {
        // Both scoreboard permissions are granted, so the drawer item and the per-employee detail
        // are both reachable.
        val stand = StandInSession.start(permissions = "report_scoreboard_manager,report_scoreboard_worker")
        try {
            // Employee 2001 must exist on the server before the state events below refer to it.
            office("v3/employees", """{"employeeNo":2001,"firstName":"Anna","lastName":"Roth","displayName":"Anna Roth"}""")
            // a team of two travels and works today, as the punch clock uploads it
            val day = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()
            // Three events on today's UTC date, at 6, 7 and 9 o'clock, each sent by 1001 for
            // employees 1001 and 2001. This is why the list must later show two rows.
            for ((state, hour) in listOf("TRAVEL" to 6, "WORK" to 7, "END" to 9))
                office("v2/hours/state", """{"eventTime":"${day.withHourOfDay(hour)}","state":"$state","project":4711,"workingOrder":1,"sender":1001,"employees":[1001,2001]}""")
            // syncEmployees suspends, so runBlocking runs it to completion on the worker before
            // any UI is built.
            StandInSession.onWorker { runBlocking { syncEmployees() } }

            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The listener is called with a RoboMenuItem in place of a real drawer click. Each
            // GlobalContext.get().get() resolves a constructor dependency from Koin by its type.
            NavigationViewClickListener(null, DrawerLayout(host), host, GlobalContext.get().get(), GlobalContext.get().get())
                .onNavigationItemSelected(RoboMenuItem(R.id.managerScoreboard))
            // Waits only for the start to be queued. nextStartedActivity below consumes it.
            StandInSession.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            val list = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // Succeeds only when a ScoreboardListAdapter holds exactly two items, one per employee
            // in the events.
            StandInSession.idleUntil(list, "two rows") { rows(list.window.decorView).any { it.adapter is ScoreboardListAdapter && it.adapter!!.itemCount == 2 } }

            // The tapped row starts the detail activity from the list. That intent is consumed on
            // the next line.
            StandInSession.clickRow(list, "Demo User")
            val detail = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            // travel and work: one booking each against a goal of one
            StandInSession.idleUntil(detail, "indicators") {
                // Slides a window of four over the visible texts. A window counts when its last
                // three texts are "1", "1", "100%", for example [label, "1", "1", "100%"]. Exactly
                // two such windows are needed, one for travel and one for work.
                AppStart.visibleTexts(detail).windowed(4).count { it.drop(1) == listOf("1", "1", "100%") } == 2
            }
        } finally {
            // Runs even when an assertion throws, so no server or worker is left behind for the
            // next test.
            stand.stop(0)
        }
    }
}
