package de.velnenia.scaffolding.app.activity.workingorderlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.activity.workingorderdetail.DetailActivity
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.QuotationRequestEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.start.AppStart
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen of a logged-in user lists the stored working orders, projects and quotation requests per tab. */
@RunWith(RobolectricTestRunner::class)
class WorkingOrderListActivityTest {

    private fun shows(activity: Activity, text: String): Boolean {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // lets the frames (layout) run
            if (AppStart.visibleTexts(activity).any { text in it }) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun store() {
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.permissions = setOf(Permission.wo_show_all, Permission.tab_quotation_requests, Permission.tab_projects)
        Prefs.lastWorkingOrderFilter = TabPermissions.all
        Realm.getDefaultInstance().use { r -> r.executeTransaction {
            it.insertOrUpdate(WorkingOrderEntry().apply { id = "4711-1"; apiState = WorkingOrderEntryApiState.planned.constant; projectName = "Harbour Hall"; shortDesc = "Scaffold east side"
                date = convert(DateTime.now().withTimeAtStartOfDay(), DisplayOption.ServerDay) })
            it.insertOrUpdate(ProjectEntry().apply { id = 4712; name = "Bridge Works"; _projectType = ProjectEntry.Type.EXTERNAL.apiOrdinal })
            it.insertOrUpdate(QuotationRequestEntry().apply { id = 88; objectDescription = "Church tower" })
        } }
    }

    @Test
    fun storedEntriesAreListedInTheirTabs() {
        store()
        val activity = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Scaffold east side"))

        activity.pager.currentItem = TabPermissions.quotation_request.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "88 Church tower"))
        activity.pager.currentItem = TabPermissions.externalProjects.toPositionByPermissions()
        assertTrue(AppStart.visibleTexts(activity).toString(), shows(activity, "Bridge Works"))
    }

    /** Job 14: a tap on a listed working order opens its detail screen. */
    @Test
    fun tappingAWorkingOrderOpensItsDetail() {
        store()
        val list = Robolectric.buildActivity(WorkingOrderListActivity::class.java).setup().get()
        assertTrue(shows(list, "Scaffold east side"))
        var row: View = rowTexts(list.window.decorView, "Scaffold east side").first()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        val intent = shadowOf(list).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertTrue(AppStart.visibleTexts(detail).toString(), shows(detail, "Scaffold east side"))
    }

    private fun rowTexts(view: View, text: String): List<View> = when {
        view is TextView && view.isShown && text in view.text.toString() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it), text) }
        else -> emptyList()
    }
}
