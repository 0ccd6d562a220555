/*
 * Goes from the working order list into a working order's detail, starts the day through the state
 * bar's confirm dialog, and checks that the day's start time shows, and shows again after the
 * detail fragment is detached and reattached. The Prefs give a logged-in user with punch-clock
 * permission, and the working order is written to Realm dated today so that the list shows it.
 */
package de.velnenia.scaffolding.app.utilities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** "Start day" on a working order's state bar shows the time the day started, also once the detail's view is made anew. */
@RunWith(RobolectricTestRunner::class)
class StartDayTest {

    @Test
    fun startingTheDayShowsItsTime() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.permissions = setOf(Permission.wo_show_all, Permission.hours_punchclock) // the bar shows for punch-clock users (setupStateBar)
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-1"; apiState = WorkingOrderEntryApiState.planned.constant; shortDesc = "Scaffold east side"
                date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) })
        } }
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        StandInSession.idleUntil(list, "the row") { list.window.decorView.findText("Scaffold east side") != null }
        var row: View = list.window.decorView.findText("Scaffold east side")!!
        // The click is handled by the list item, so the walk climbs from the matched text to the
        // RecyclerView's direct child.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Robolectric does not start the activity the click asked for; the detail is built from
        // the intent the list recorded.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        StandInSession.idleUntil(detail, "the start-day button") { detail.findViewById<View>(R.id.button_startDay)?.isShown == true }
        detail.findViewById<View>(R.id.button_startDay).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Idling runs the work the positive button posted, so the day-time text is set before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val dayTime = detail.findViewById<TextView>(R.id.textView_dayTime)
        // startedDayAt formatted with an empty argument gives its fixed prefix, so the check holds
        // whatever time was booked.
        assertTrue(dayTime.text.toString(), dayTime.isShown && dayTime.text.startsWith(detail.getString(R.string.startedDayAt, "")))

        // to the back stack and back: the fragment stays, its view is made anew and its bar shows the started day again
        detail.supportFragmentManager.beginTransaction().detach(detail.detailFragment).commitNow()
        detail.supportFragmentManager.beginTransaction().attach(detail.detailFragment).commitNow()
        StandInSession.idleUntil(detail, "the day's start on the new view") { detail.findViewById<View>(R.id.textView_dayTime)?.isShown == true }
    }

    /**
     * Depth-first search for the first shown TextView containing text; hidden views are skipped,
     * so a row not yet on screen gives null.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && isShown && text in this.text.toString() -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
