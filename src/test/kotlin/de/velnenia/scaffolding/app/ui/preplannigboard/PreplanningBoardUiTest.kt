/*
 * Checks the preplanning board's month calendar. One planned working order dated today is written
 * to Realm, and the board is opened through `startAs`. The test waits for today's day cell to
 * render, taps it, and waits for the order's texts to appear. `dayView` finds the cell by walking
 * the view tree, and the session is stopped in `finally`.
 */
package de.velnenia.scaffolding.app.ui.preplannigboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The board's month calendar: a tap on a day lists that day's working orders. */
@RunWith(RobolectricTestRunner::class)
class PreplanningBoardUiTest {

    /**
     * Depth-first search that returns the first match in child order. A cell matches by its
     * class's simple name "DayView", by being shown, and by having exactly the given text. Hidden
     * cells with the same number are skipped through `isShown`.
     */
    private fun dayView(view: View, day: String): View? = when {
        view.javaClass.simpleName == "DayView" && view.isShown && (view as TextView).text.toString() == day -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dayView(view.getChildAt(it), day) }
        else -> null
    }

    @Test
    fun aTappedDayListsItsWorkingOrders() {
        val stand = StandInSession.start()
        try {
            val today = DateTime.now().withTimeAtStartOfDay()
            // The order is marked planned, and its date is today converted to the server's day
            // format, so it lands on today's cell.
            Realm.getDefaultInstance().use { r -> r.executeTransaction { it.insertOrUpdate(WorkingOrderEntry().apply {
                id = "4720-1"; apiState = WorkingOrderEntryApiState.planned.constant; projectName = "Harbour Hall"; shortDesc = "Board scaffold"
                date = convert(today, DisplayOption.ServerDay) }) } }
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            host.startAs(ActivityState.PreplanningBoardState)
            // `startAs` only records the start on the host, so the board is built from the queued
            // intent.
            val board = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // The day of month has no leading zero, for example "5" on the fifth, which matches
            // the cell's text.
            val day = today.dayOfMonth.toString()
            // The calendar renders after setup, so the cell may not exist yet at this point.
            StandInSession.idleUntil { dayView(board.window.decorView, day) != null }

            dayView(board.window.decorView, day)!!.performClick()
            // Tapping the cell loads the day's list. Its texts are waited for, then the project
            // name is checked as well.
            StandInSession.idleUntil { AppStart.visibleTexts(board).any { "Board scaffold" in it } }
            assertTrue(AppStart.visibleTexts(board).any { "Harbour Hall" in it })
        } finally {
            stand.stop(0)
        }
    }
}
