/*
 * Exercises the employee dialog opened through StandInSession.openDialog, whose callback captures
 * the data the dialog returns. Creating an employee must yield a pnr the server lists with the
 * entered names, and the employee list then shows the user and the new employee. Editing an
 * employee first posted to the server and synced must return the profile picture URL it had. In
 * both cases the toolbar's done item is clicked and the dialog is awaited until it finishes before
 * the reply is read.
 */
package de.velnenia.scaffolding.app.controller.employees

import com.github.kittinunf.fuel.Fuel
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.syncEmployees
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.employeeadministration.CreateEditEmployeeData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An employee created on its dialog gets a number from the server, which then lists them, as does the employee list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateEditEmployeeTest {

    @Test
    fun aNewEmployeeIsSent() {
        val stand = StandInSession.start()
        try {
            var reply: FullscreenDialogData? = null
            // The callback fills reply when the dialog delivers its result. If nothing comes back,
            // reply stays null and the cast below fails.
            val screen = StandInSession.openDialog(DialogState.CreateEditEmployee(presetFirstName = "Jana", presetLastName = "Kurz")) { reply = it }
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            // The !! fails if the reply carries no employee.
            val pnr = (reply as CreateEditEmployeeData).employee!!.pnr
            assertTrue(pnr > 1001)
            // syncEmployees answers with the server's list. The single match on pnr fails on none
            // or on duplicates.
            val onServer = StandInSession.onWorker { runBlocking { syncEmployees() } } as ApiResponse.Success
            assertEquals("Jana" to "Kurz", onServer.body.single { it.pnr == pnr }.let { it.firstName to it.lastName })
            // the employee list (drawer) shows the user and the new employee, a row each
            val list = StandInSession.open(ActivityState.EmployeeListState).get()
            // A list row shows the last name, a comma, then the first name, so the new employee
            // appears as Kurz, Jana.
            StandInSession.idleUntil(list, "two rows") { AppStart.visibleTexts(list).containsAll(listOf("Demo User", "Kurz, Jana")) }
        } finally {
            stand.stop(0)
        }
    }

    /** An edit that leaves the stored profile picture as it is keeps it. */
    @Test
    fun anEditKeepsTheProfilePicture() {
        val stand = StandInSession.start()
        try {
            StandInSession.onWorker {
                Fuel.post("v3/employees").header("Content-Type", "application/json").body("""{"employeeNo":2001,"firstName":"Anna","lastName":"Roth",
                    "displayName":"Anna Roth","validFrom":"2020-01-02","profilePicture":{"url":"https://files.example/anna.jpg"}}""").responseString().third.get()
                // The sync stores the posted employee locally before the dialog is opened with pnr
                // 2001.
                runBlocking { syncEmployees() }
            }
            var reply: FullscreenDialogData? = null
            val screen = StandInSession.openDialog(DialogState.CreateEditEmployee(pnr = 2001)) { reply = it }
            // Done is clicked only after the stored employee is shown, its number and display name
            // joined by a dash.
            StandInSession.idleUntil(screen, "the employee") { "2001 - Anna Roth" in AppStart.visibleTexts(screen) }
            shadowOf(screen).clickMenuItem(1) // the toolbar's done item
            StandInSession.idleUntil(screen) { screen.isFinishing }

            // Nothing in the dialog was changed, so the reply must still hold the picture URL
            // posted with the employee.
            assertEquals("https://files.example/anna.jpg", (reply as CreateEditEmployeeData).employee!!.profilePictureUrl)
        } finally {
            stand.stop(0)
        }
    }
}
