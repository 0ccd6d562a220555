/*
 * Checks that the hours overview reports bookings it learns only from the server. Six state events
 * for today in UTC are posted the way another device would post them. The overview is then opened
 * for the user and for employee 2002, each time waiting until the day's row appears and the
 * unapproved tab shows the expected sums. A last pass opens the overview of employee 2002, runs
 * its filter dialog and feeds the dialog's result back. The finally block resets the employee
 * filter and stops the server, even when an assertion fails.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.intentForState
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hours overview (drawer "hoursOverview", or an employee's) shows the month's bookings the server has (GET v2/hours). */
@RunWith(RobolectricTestRunner::class)
class HoursReportUiTest {

    /**
     * Flattens a view tree depth first, each parent before its children, so that list views nested
     * anywhere under the decor view are found.
     */
    private fun allViews(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun todaysBookingOnTheServerIsListed() {
        val stand = StandInSession.start()
        try {
            // Travel 06:00-07:00, work 07:00-09:00 and 10:00-12:00 with a break between, today on working order 4711-1,
            // as the punch clock of another device uploads it; at 08:00 Ben (2002) joins the crew, booked with it from then on.
            val day = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()
            for ((state, hour, crew) in listOf(Triple("TRAVEL", 6, "1001"), Triple("WORK", 7, "1001"), Triple("CREWJOIN", 8, "2002"),
                    Triple("PAUSE", 9, "1001,2002"), Triple("WORK", 10, "1001,2002"), Triple("END", 12, "1001,2002"))) StandInSession.onWorker {
                // Posting runs on a worker thread. third.get() throws on a failed request, so a
                // refused event fails the test here rather than later as a missing row.
                Fuel.post("/v2/hours/state").header("Content-Type", "application/json")
                    .body("""{"eventTime":"${day.withHourOfDay(hour)}","state":"$state","project":4711,"workingOrder":1,"sender":1001,"employees":[$crew]}""")
                    .responseString().third.get()
            }
            val app = RuntimeEnvironment.getApplication()
            // the hours overview of the drawer (the user's), then Ben's as his employee info opens it
            for ((employee, sums) in listOf(null to "Working hours: 5.00h - Break: 1.00h - Travel: 1.00h", 2002L to "Working hours: 3.00h - Break: 1.00h - Travel: 0.00h")) {
                val screen = Robolectric.buildActivity(MainActivity::class.java,
                    intentForState(app, ActivityState.HoursReportState(employee)).intent).setup().get()
                // the day's bookings open under its header in the list of booked (unapproved) days
                StandInSession.idleUntil(what = "hours row") {
                    // Groups are expanded again on every poll because the adapter's group count
                    // only grows once the bookings have loaded, and collapsed groups show none of
                    // their children's text.
                    allViews(screen.window.decorView).filterIsInstance<ExpandableListView>()
                        .forEach { list -> for (g in 0 until (list.expandableListAdapter?.groupCount ?: 0)) list.expandGroup(g) }
                    // The row is recognised by project 4711 and working order 1 joined with a
                    // dash.
                    AppStart.visibleTexts(screen).any { it.startsWith("4711-1") }
                }
                // the unapproved tab sums them up: the travel counts as working time, the break apart; Ben works from the join on
                StandInSession.clickRow(screen, screen.getString(R.string.hoursReportTabTitleUnapproved))
                StandInSession.idleUntil(screen, sums) { sums in AppStart.visibleTexts(screen) }
            }
            // the filter of Ben's overview applied as it opens: Ben's hours stay
            val screen = StandInSession.open(ActivityState.HoursReportState(2002L)).get()
            shadowOf(screen).clickMenuItem(2) // the filter item
            val started = shadowOf(screen).nextStartedActivityForResult
            val filter = StandInSession.dialog(started.intent)
            shadowOf(filter).clickMenuItem(1) // the filter dialog's filter item
            // The filter's result code and intent are handed back under the intent it was started
            // with, as the system would do when the dialog returns.
            shadowOf(screen).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
            StandInSession.clickRow(screen, screen.getString(R.string.hoursReportTabTitleUnapproved))
            val ben = "Working hours: 3.00h - Break: 1.00h - Travel: 0.00h"
            StandInSession.idleUntil(screen, ben) { ben in AppStart.visibleTexts(screen) }
        } finally {
            Prefs.employeeFilterHoursOverview = Prefs.pnr // the filter stored here outlives the test
            stand.stop(0)
        }
    }
}
