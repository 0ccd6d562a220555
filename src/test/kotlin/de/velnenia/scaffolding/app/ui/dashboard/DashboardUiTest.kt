/*
 * Sets up a logged-in user through Prefs alone, with four permissions, and opens the dashboard. It
 * expects four tiles, scrolls to the last one, clicks the working orders tile by its formatted
 * label and checks that FilterableWorkingOrderListUi is started. No server is started here, and
 * the label is formatted with a count of 0.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.filterableworkingorderlist.FilterableWorkingOrderListUi
import de.velnenia.scaffolding.start.StandInSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard shows the tiles the user's permissions allow, and a tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
class DashboardUiTest {

    @Test
    fun theTilesFollowThePermissionsAndOpenTheirScreens() {
        // Principal, verified login and permissions are all set before the dashboard opens, so it
        // starts as a logged-in user.
        Prefs.principal = "test"
        Prefs.loginVerified = true
        Prefs.permissions = setOf(Permission.view_dashboard, Permission.adm_emp_view, Permission.adm_cust, Permission.adm_wo_view)
        val dashboard = StandInSession.open(ActivityState.DashboardState).get()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboardList)
        // the profile, and one tile per permission: employees, customers, working orders
        StandInSession.idleUntil(dashboard, "the tiles") { tiles.adapter?.itemCount == 4 }

        // The last tile may lie outside the laid-out rows. Scrolling and then idling bind it, so
        // clickRow can find its text.
        tiles.scrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idle()
        // dashboardWos is formatted with 0L, the count the tile shows when no working orders are
        // loaded.
        StandInSession.clickRow(dashboard, dashboard.getString(R.string.dashboardWos, 0L))
        assertEquals(FilterableWorkingOrderListUi::class.java.name, shadowOf(dashboard).nextStartedActivity.component?.className)
    }
}
