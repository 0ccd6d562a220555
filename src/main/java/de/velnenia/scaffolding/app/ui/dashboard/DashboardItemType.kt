/*
 * Defines the dashboard tiles. Each constant bundles a tile color as a hex string, an icon, a
 * label, the permissions that gate the tile and the action to run with the hosting activity when
 * the tile is tapped. Most actions navigate through startAs with an ActivityState. WorkingOrders
 * starts an explicit Intent, WebPortal opens a fixed URL, and WebView first waits for a dialog
 * result inside a coroutine.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import android.content.Intent
import kotlinx.coroutines.launch
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.PickUserWeblinkDialog
import de.velnenia.scaffolding.app.ui.dialogs.SharePortalLinkDialog
import de.velnenia.scaffolding.app.ui.filterableworkingorderlist.FilterableWorkingOrderListUi
import de.velnenia.scaffolding.app.utilities.extensions.launchInternetIntent
import de.velnenia.scaffolding.app.utilities.extensions.startWebView

/**
 * In DashboardUi.shouldShow, an empty permissions array means the tile needs no permission;
 * otherwise holding any one listed permission is enough.
 */
enum class DashboardItemType(val colorHex: String, @DrawableRes val iconRes: Int, @StringRes val textRes: Int, val permissions: Array<Permission>, val onClickAction: (FragmentActivity) -> Unit) {
    Profile("#8d6e63", R.drawable.account_circle, R.string.dashboardProfile, emptyArray(), {
        // Prefs.pnr is read when the tile is tapped, not when the enum is initialised, so it
        // reflects the current stored value.
        it.startAs(ActivityState.EmployeeDetailState(Prefs.pnr))
    }),
    WebPortal("#2C96F3", R.drawable.open_in_new, R.string.portal, arrayOf(Permission.info_send_portallink), {
        it.launchInternetIntent(SharePortalLinkDialog.WEB_PORTAL_URL)
    }),
    Employees("#228000", R.drawable.account, R.string.dashboardEmployees, arrayOf(Permission.adm_emp_view), {
        it.startAs(ActivityState.EmployeeListState)
    }),
    Customers("#607D8B", R.drawable.account_edit, R.string.dashboardCustomers, arrayOf(Permission.adm_cust), {
        it.startAs(ActivityState.CustomerAdministrationState)
    }),
    Projects("#F8A500", R.drawable.format_list_bulleted, R.string.dashboardProjects, arrayOf(Permission.adm_project_view), {
        // A new FilterableProjectState is constructed on every tap.
        it.startAs(ActivityState.FilterableProjectState())
    }),
    WorkingOrders("#9C27B0", R.drawable.calendar_today, R.string.dashboardWos, arrayOf(Permission.adm_wo_view), {
        // This is the only tile that starts a concrete activity class by Intent instead of going
        // through startAs.
        it.startActivity(
            Intent(it, FilterableWorkingOrderListUi::class.java)
        )
    }),
    LiveTicker("#3F51B5", R.drawable.dashboard_white, R.string.liveTicker, arrayOf(Permission.report_liveticker), {
        it.startAs(ActivityState.LiveTickerListState)
    }),
    WebView("#212121", R.drawable.open_in_new, R.string.magazines, arrayOf(Permission.user_web_view), {
        // Lets the user pick a weblink and opens it in the web view, if one was picked
        it.lifecycleScope.launch {
            // show is called inside a coroutine, so the code waits here for the dialog's result.
            // Because the coroutine runs in the activity's lifecycleScope, it is cancelled if the
            // activity is destroyed first.
            PickUserWeblinkDialog.show(it)?.let { weblink ->
                it.startWebView(weblink)
            }
        }
    }),
    PreplanningBoard("#00695c", R.drawable.preplanning_board, R.string.preplanning_board, arrayOf(Permission.adm_preplanning_board), {
        it.startAs(ActivityState.PreplanningBoardState)
    });
}
