package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 20: the drawer's working-order list; the toolbar's filter narrows it to one project. */
@RunWith(RobolectricTestRunner::class)
class FilterableWorkingOrderListUiTest {

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun openOrders(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.isShown }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { openOrders(g.getChildAt(it)) } }

    @Test
    fun theFilterNarrowsTheList() {
        val stand = StandInSession.start()
        try {
            val today = convert(DateTime.now(), DisplayOption.ServerDay)
            Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
                listOf(4711L to "Harbour Hall", 4712L to "Bridge Works").forEach { (ktr, name) ->
                    realm.insertOrUpdate(ProjectEntry().apply { id = ktr; this.name = name })
                    realm.insertOrUpdate(WorkingOrderEntry().apply { id = "$ktr-1"; projectName = name; shortDesc = "Scaffold $name"; date = today
                        apiState = WorkingOrderEntryApiState.planned.constant })
                }
            } }
            val list = Robolectric.buildActivity(FilterableWorkingOrderListUi::class.java).setup().get()
            StandInSession.idleUntil(list, "both orders") { openOrders(list.window.decorView)?.adapter?.itemCount == 2 }

            shadowOf(list).clickMenuItem(R.id.filter)
            val filter = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            StandInSession.idleUntil(filter, "the filter's rows") { find(filter.window.decorView, filter.getString(R.string.project))?.isShown == true }
            StandInSession.clickRow(filter, filter.getString(R.string.project))
            StandInSession.idleUntil(filter, "the project choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
            var row = find(ShadowDialog.getLatestDialog().window!!.decorView, "Bridge Works")!!
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            shadowOf(filter).clickMenuItem(1) // the filter item

            StandInSession.idleUntil(list, "the narrowed list") { openOrders(list.window.decorView)?.adapter?.itemCount == 1 }
            assertEquals(true, find(list.window.decorView, "Scaffold Bridge Works")?.isShown)
        } finally {
            stand.stop(0)
        }
    }
}
