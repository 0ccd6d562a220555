/*
 * Drives the hours list and its booking editor, both MainActivity instances, through Robolectric
 * against StandInSession. book taps the list's floating button and builds the editor from the
 * intent that was started. It then picks the project in the bookable dialog, sets start and end
 * through the time picker's listener, presses Done and confirms. Finally it hands the editor's
 * result back to the list by hand with receiveResult. The first test books two ranges and reads
 * what v2/hours holds; the second adds a team member and a drive back and expects the time
 * adjustment to be refused.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonParser
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Hours added for a day through the list's booking editor come back to the list, and its Done posts them (v3/hours/state). */
@RunWith(RobolectricTestRunner::class)
class AddHoursTest {

    /**
     * Depth-first search that returns the first matching view, checking v itself first and then
     * the children in index order; it returns null when nothing matches.
     */
    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun latestDialog(): MaterialDialog {
        // Dialogs can open after posted work, so the wait runs until the latest dialog is showing;
        // the cast assumes a MaterialDialog.
        StandInSession.idleUntil(what = "dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun pickTime(editor: MainActivity, row: Int, hour: Int) {
        editor.findViewById<View>(row).performClick()
        StandInSession.idleUntil { true }
        val picker = editor.supportFragmentManager.findFragmentByTag("tpd") as TimePickerDialog
        // Tapping the row shows a TimePickerDialog under tag "tpd"; calling its listener with hour
        // 7 sets 07:00 on that row.
        picker.onTimeSetListener.onTimeSet(picker, hour, 0, 0) // as the picker's OK reports the chosen time
        picker.dismiss()
        StandInSession.idleUntil { true }
    }

    /** One booking in the editor that the list's button opens; the editor's result goes back to the list under the code it was started with. */
    private fun book(list: MainActivity, from: Int, to: Int) {
        (find(list.window.decorView) { it is FloatingActionButton } as View).performClick()
        // The started intent and its request code are kept so that receiveResult can later match
        // the editor's result to this request.
        val started = shadowOf(list).nextStartedActivityForResult
        assertTrue("started for a result", started.requestCode >= 0) // Android hands results back only then
        val editor = Robolectric.buildActivity(MainActivity::class.java, started.intent).setup().get()
        StandInSession.idleUntil(editor) { true }
        // Menu item 1 is the editor's Done: it starts disabled and may turn enabled only once the
        // project, start and end are set.
        assertFalse("Done with nothing entered", editor.menu!!.findItem(1).isEnabled)
        editor.findViewById<View>(R.id.bookable).performClick()
        val bookables = latestDialog()
        (find(bookables.window!!.decorView) { it is TextView && it.text.startsWith("Site east") }!!.parent as View).performClick()
        bookables.getActionButton(DialogAction.POSITIVE).performClick()
        pickTime(editor, R.id.startTime, from)
        pickTime(editor, R.id.endTime, to)
        assertTrue("Done once filled", editor.menu!!.findItem(1).isEnabled)
        shadowOf(editor).clickMenuItem(1) // Done, then confirm
        // This latestDialog is the confirmation that Done raises; its positive button commits the
        // booking.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick()
        StandInSession.idleUntil(editor, "editor closes") { editor.isFinishing }
        // The editor's result code and intent reach the list only through this call, and that is
        // how the booking appears in the list.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        StandInSession.idleUntil { true }
    }

    @Test
    fun twoBookingsOfADayArePosted() {
        val stand = StandInSession.start()
        try {
            Realm.getDefaultInstance().use { r -> r.executeTransaction {
                it.insertOrUpdate(ProjectEntry().apply { id = 4711; name = "Site east"; state = ProjectEntry.State.RUNNING.apiOrdinal })
                it.insertOrUpdate(EmployeeEntry(pnr = Prefs.pnr, firstName = "Dana", lastName = "Demo"))
            } }
            // The day is yesterday at start of day; both bookings are made on it.
            val day = DateTime.now().minusDays(1).withTimeAtStartOfDay()
            val list = StandInSession.open(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.AddHours(day, Prefs.pnr))).get()
            book(list, 7, 11)
            book(list, 12, 15)
            val shown = AppStart.visibleTexts(list) // the bookings under the day's header
            // Each booking is matched by its time prefix, since a row's text may go on after the
            // range.
            assertTrue("$shown", listOf("07:00 - 11:00", "12:00 - 15:00").all { t -> shown.any { it.startsWith(t) } })
            shadowOf(list).clickMenuItem(1) // the list's Done sends the day's bookings
            StandInSession.idleUntil(list, "list closes") { list.isFinishing }
            // The JSON that StandInSession.served gives for v2/hours of the user's pnr is parsed
            // as an array of row objects.
            val rows = JsonParser.parseString(StandInSession.served("v2/hours?resnr=${Prefs.pnr}")).asJsonArray.map { it.asJsonObject }
            val work = rows.filter { it["status"].asString == "WORK" }.map { it["hours"].asString }
            // 07:00-11:00 gives "4.00" and 12:00-15:00 gives "3.00"; sorting the strings makes the
            // check independent of posting order.
            assertEquals(listOf("3.00", "4.00"), work.sorted())
            // 4 + 3 = 7 across all rows, so no row other than the two work rows adds hours; a
            // delta of 0.0 asks for an exact sum.
            assertEquals(7.0, rows.sumOf { it["hours"].asDouble }, 0.0) // the day: the ends count nothing, as posted (later booking first)
        } finally {
            stand.stop(0)
        }
    }

    @Test
    fun teamTimesAreNotAdjustedWithTheDriveBackAfterTheEnd() {
        val stand = StandInSession.start()
        try {
            Realm.getDefaultInstance().use { r -> r.executeTransaction {
                it.insertOrUpdate(ProjectEntry().apply { id = 4711; name = "Site east"; state = ProjectEntry.State.RUNNING.apiOrdinal })
                it.insertOrUpdate(EmployeeEntry(pnr = Prefs.pnr, firstName = "Dana", lastName = "Demo", displayName = "Dana Demo"))
                it.insertOrUpdate(EmployeeEntry(pnr = Prefs.pnr + 1, firstName = "Erik", lastName = "Demo", displayName = "Erik Demo"))
            } }
            val day = DateTime.now().minusDays(1).withTimeAtStartOfDay()
            val list = StandInSession.open(ActivityState.AddEditHoursListState(AddEditHoursListUI.Companion.Params.AddHours(day, Prefs.pnr))).get()
            (find(list.window.decorView) { it is FloatingActionButton } as View).performClick()
            // Here the editor is built from nextStartedActivity, and no result is handed back,
            // because the test ends inside the editor.
            val editor = Robolectric.buildActivity(MainActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            StandInSession.idleUntil(editor) { true }
            editor.findViewById<View>(R.id.bookable).performClick()
            val bookables = latestDialog()
            (find(bookables.window!!.decorView) { it is TextView && it.text.startsWith("Site east") }!!.parent as View).performClick()
            bookables.getActionButton(DialogAction.POSITIVE).performClick()
            // The click sits inside the condition, so every poll retries it; the wait ends on the
            // first poll where a dialog is showing.
            StandInSession.idleUntil(editor, "team dialog") { // the team row opens once the employees are loaded
                editor.findViewById<View>(R.id.team).performClick()
                ShadowDialog.getLatestDialog()?.isShowing == true
            }
            val team = latestDialog() // Dana, the user, is already in the team
            (find(team.window!!.decorView) { it is TextView && it.text == "Erik Demo" }!!.parent as View).performClick()
            team.getActionButton(DialogAction.POSITIVE).performClick()
            StandInSession.idleUntil { true }
            pickTime(editor, R.id.startTime, 7)
            pickTime(editor, R.id.endTime, 15)
            pickTime(editor, R.id.travelBackTime, 16) // the drive back starts after the work's end
            editor.findViewById<View>(R.id.membersTimeAdjust).performClick()
            StandInSession.idleUntil { true }
            assertNull("adjust screen started", shadowOf(editor).nextStartedActivity)
            // With work at 07:00-15:00 and the drive back at 16:00, the adjust action starts no
            // screen and shows the overlapping-times toast.
            assertEquals(editor.getString(R.string.editHoursOverlappingTimes), ShadowToast.getTextOfLatestToast())
        } finally {
            stand.stop(0)
        }
    }
}
