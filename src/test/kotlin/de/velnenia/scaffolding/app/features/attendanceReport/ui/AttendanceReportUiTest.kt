/*
 * Drives the attendance report end to end against the StandInSession server. Two employees and
 * their present state are posted over Fuel, the employees are synced into local storage, and the
 * project is stored in Realm before its detail screen is built. From there each screen is built by
 * hand from the intent the previous one started. Both rows are selected, sent through the toolbar
 * action and the state dialog, then read back from the server, and the report is reopened to count
 * its rows. office only posts JSON, and sendItem only finds the send action in the view tree.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.utilities.Intents
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A project's attendance report (detail row) lists who is present; two selected employees are sent as absent, and then listed once each. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AttendanceReportUiTest {

    /**
     * Runs the post on StandInSession's worker and blocks for the body; third.get() throws when
     * the request failed, so a refused setup post stops the test at this point.
     */
    private fun office(path: String, body: String) = StandInSession.onWorker {
        Fuel.post(path).header("Content-Type", "application/json").body(body).responseString().third.get()
    }

    /**
     * Depth-first search of the view tree for the first ActionMenuItemView; it yields null when
     * the tree holds none, which the !! at the click turns into a failure.
     */
    private fun sendItem(v: View): ActionMenuItemView? = v as? ActionMenuItemView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sendItem(g.getChildAt(it)) } }

    @Test
    fun selectedEmployeesAreSentAbsent() {
        val stand = StandInSession.start()
        try {
            for ((pnr, name) in listOf(2001 to "Anna", 2002 to "Ben"))
                office("v3/employees", """{"employeeNo":$pnr,"firstName":"$name","lastName":"Roth","displayName":"$name Roth"}""")
            // both checked in on the site, as the member check-in of another device reports it
            office("v3/employees/attendance", """{"employees":[2001,2002],"projectNo":4711,"state":"PRESENT"}""")
            // Synced before the report opens, so that its rows can show the names posted above.
            StandInSession.onWorker { runBlocking { syncEmployees() } }
            val project = ProjectEntry().apply { id = 4711; name = "Harbour Hall" }
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(project) } }

            // Robolectric starts no activity by itself, so the detail screen is built from the
            // same intent the app builds for this project.
            val detail = Robolectric.buildActivity(DetailActivity::class.java, Intents.detailActivity(RuntimeEnvironment.getApplication(), ProjectBookable(project))).setup().get()
            StandInSession.clickRow(detail, detail.getString(R.string.attendanceReport))
            // nextStartedActivity removes the intent from the shadow's queue, so the reopen
            // further down reads the one started by the second click and not this one.
            val report = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // Waits until both employees are shown as number, dash and display name.
            StandInSession.idleUntil(report, "two rows") { AppStart.visibleTexts(report).containsAll(listOf("2001 - Anna Roth", "2002 - Ben Roth")) }

            StandInSession.clickRow(report, "2001 - Anna Roth")
            StandInSession.clickRow(report, "2002 - Ben Roth")
            // Both rows are selected before the send action is clicked; the dialog that action
            // opens offers the states.
            sendItem(report.window.decorView)!!.performClick()
            val states = ShadowDialog.getLatestDialog() as MaterialDialog
            states.getActionButton(DialogAction.POSITIVE).performClick() // the preselected state, absent
            // The report finishing is the sign that the send has gone through, so the server is
            // read only after it.
            StandInSession.idleUntil(report, "sent") { report.isFinishing }

            val onServer = JSONArray(StandInSession.served("v3/employees/attendance?projectNo=4711"))
            // Maps employee number to state; associate keeps the last entry for a repeated number,
            // so a duplicate record is not seen here but is caught by the row count of the
            // reopened report.
            val latest = (0 until onServer.length()).map { onServer.getJSONObject(it) }.associate { it.getLong("employeeNo") to it.getString("state") }
            assertEquals(mapOf(2001L to "ABSENT", 2002L to "ABSENT"), latest)
            // reopened, the report lists each employee once: the server keeps one record of the day per employee
            StandInSession.clickRow(detail, detail.getString(R.string.attendanceReport))
            val reopened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // Counts only rows ending in the shared last name and compares them with the server's
            // record count, so an employee listed twice keeps the wait from ending.
            StandInSession.idleUntil(reopened, "the server's records") { AppStart.visibleTexts(reopened).count { it.endsWith("Roth") } == onServer.length() }
            assertEquals(listOf("2001 - Anna Roth", "2002 - Ben Roth"), AppStart.visibleTexts(reopened).filter { it.endsWith("Roth") })
        } finally {
            // Runs in finally, so the session is stopped even when an assertion fails.
            stand.stop(0)
        }
    }
}
