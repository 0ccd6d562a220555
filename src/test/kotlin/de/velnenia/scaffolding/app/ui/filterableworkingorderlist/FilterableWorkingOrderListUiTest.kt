/*
 * Checks the working-order list's filter and multi-select delete. The session is seeded with three
 * server orders for project 4712. Realm gets two projects and four planned local orders, three of
 * them for Bridge Works. The test waits for all four rows and filters to Bridge Works through the
 * filter dialog. It then long-presses a row, enables multi-select and selects all, expecting three
 * highlighted rows and the title 3. Finally it confirms Delete and waits until 4712 is gone from
 * what v3/workingOrders serves.
 */
package de.velnenia.scaffolding.app.ui.filterableworkingorderlist

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import java.io.File
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The drawer's working-order list; the toolbar's filter narrows it to one project, whose three orders "All" selects for Delete. */
@RunWith(RobolectricTestRunner::class)
class FilterableWorkingOrderListUiTest {

    /**
     * Returns the first TextView, searched depth-first, whose text equals text exactly. Hidden
     * views are not excluded.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the first shown RecyclerView, so a hidden list elsewhere in the tree is skipped.
     */
    private fun openOrders(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.isShown }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { openOrders(g.getChildAt(it)) } }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun theFilterNarrowsTheList() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Builds {"workingorders": [...]} with uniqueKeys 4712-1 to 4712-3, the same keys the
        // local ids below use.
        seed.writeText((1..3).joinToString(",", """{"workingorders": [""", "]}") { """{"uniqueKey": "4712-$it", "projectNo": 4712, "workingOrderNo": $it}""" })
        val stand = StandInSession.start("wo_show_all,adm_wo_view,adm_multi_select,adm_multi_select_all,adm_wo_del", seed)
        try {
            val today = convert(DateTime.now(), DisplayOption.ServerDay)
            Realm.getDefaultInstance().use { r -> r.executeTransaction { realm ->
                listOf(Triple(4711L, "Harbour Hall", 1), Triple(4712L, "Bridge Works", 3)).forEach { (ktr, name, orders) ->
                    realm.insertOrUpdate(ProjectEntry().apply { id = ktr; this.name = name })
                    (1..orders).forEach { aanr -> realm.insertOrUpdate(WorkingOrderEntry().apply { id = "$ktr-$aanr"; projectName = name
                        // Ids join project number and order number with '-', giving 4711-1 and
                        // 4712-1 to 4712-3.
                        shortDesc = "Scaffold $name $aanr"; date = today; apiState = WorkingOrderEntryApiState.planned.constant }) }
                }
            } }
            val list = Robolectric.buildActivity(FilterableWorkingOrderListUi::class.java).setup().get()
            // 4 is the one Harbour Hall order plus the three Bridge Works orders.
            StandInSession.idleUntil(list, "all orders") { openOrders(list.window.decorView)?.adapter?.itemCount == 4 }

            shadowOf(list).clickMenuItem(R.id.filter)
            val filter = StandInSession.dialog(shadowOf(list).nextStartedActivity)
            StandInSession.idleUntil(filter, "the filter's rows") { find(filter.window.decorView, filter.getString(R.string.project))?.isShown == true }
            StandInSession.clickRow(filter, filter.getString(R.string.project))
            StandInSession.idleUntil(filter, "the project choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The project's TextView is not itself clickable, so the loop climbs to the clickable
            // row of the choice dialog.
            var row = find(ShadowDialog.getLatestDialog().window!!.decorView, "Bridge Works")!!
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            shadowOf(filter).clickMenuItem(1) // the filter item

            StandInSession.idleUntil(list, "the narrowed list") { openOrders(list.window.decorView)?.adapter?.itemCount == 3 }
            assertEquals(true, find(list.window.decorView, "Scaffold Bridge Works 1")?.isShown)

            // a row's long press, Multi-select, then "All": all three rows selected (the long-pressed one among them), "3" the title
            fun row(text: String): View { var v = find(openOrders(list.window.decorView)!!, text)!!; while (v.parent !is RecyclerView) v = v.parent as View; return v }
            row("Scaffold Bridge Works 2").performLongClick()
            StandInSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.enableMultiSelectionBookableAction).performClick()
            list.findViewById<View>(R.id.selectAll).performClick()
            StandInSession.idleUntil { true }
            val selected = list.getColor(R.color.neutral_pressed)
            // Selection shows as a ColorDrawable background in neutral_pressed. A row without a
            // ColorDrawable counts as not selected.
            assertEquals(listOf(true, true, true), (1..3).map { (row("Scaffold Bridge Works $it").background as? ColorDrawable)?.color == selected })
            assertEquals("3", list.findViewById<TextView>(androidx.appcompat.R.id.action_bar_title)?.takeIf { it.isShown }?.text)
            list.findViewById<View>(R.id.delete).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // Deletion is confirmed once 4712 no longer appears in the served working orders,
            // meaning all three seeded orders are gone.
            StandInSession.idleUntil(list, "the orders deleted") { "4712" !in StandInSession.served("v3/workingOrders") }
        } finally {
            stand.stop(0)
        }
    }
}
