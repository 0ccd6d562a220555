/*
 * Routes every navigation-drawer selection to an action. The drawer is always closed first. Items
 * that stand for working-order tabs move the ViewPager to that tab. Every other item goes to
 * handleMenuItem, which opens a screen through startAs or startActivity, shows a dialog, or runs a
 * coroutine in the activity's lifecycleScope. Most screen launches are posted through a Handler
 * with a 200 ms delay. An id that neither branch knows throws a RuntimeException. The helpers read
 * the pager, activity and repositories from the listener instance passed to them.
 */
package de.velnenia.scaffolding.app.ui.navigationdrawer

import android.content.Intent
import kotlinx.coroutines.launch
import android.os.Handler
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.navigation.NavigationView

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.membercheckin.MemberCheckInActivity
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.ActivityState.*
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.logoutUser
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.InviteMemberDialog
import de.velnenia.scaffolding.app.ui.dialogs.LogoutConfirmationDialog
import de.velnenia.scaffolding.app.ui.dialogs.PickUserWeblinkDialog
import de.velnenia.scaffolding.app.ui.dialogs.RecommendDialog
import de.velnenia.scaffolding.app.ui.dialogs.SharePortalLinkDialog
import de.velnenia.scaffolding.app.ui.dialogs.SwitchPrincipalDialog
import de.velnenia.scaffolding.app.ui.filterableworkingorderlist.FilterableWorkingOrderListUi
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.gpsEntityMap.QueryValues
import de.velnenia.scaffolding.app.ui.standalonetravel.StandaloneTravelActivity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.isNetworkAvailable
import de.velnenia.scaffolding.app.utilities.extensions.startWebView

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The pager may be null, for example when the hosting activity shows no working-order tabs; tab
 * items then only get checked and the pager is not moved. The activity held in act is used for
 * intents, snackbars, network checks and the coroutine scope of logout.
 */
class NavigationViewClickListener(
    val pager: ViewPager?,
    val drawer: DrawerLayout,
    val act: AppCompatActivity,
    val filesRepo: FilesRepository,
    val projectRepo: ProjectRepository
) : NavigationView.OnNavigationItemSelectedListener {
    private fun openNkgiList(activity: AppCompatActivity) {
        activity.startAs(NkgiListState)
    }

    private fun openResourceList(activity: AppCompatActivity) {
        activity.startAs(ResourceListState)
    }

    private fun openContactEvents(activity: AppCompatActivity) {
        activity.startAs(ContactEventListState())
    }

    private fun showHelp(activity: AppCompatActivity) {
        launchFullscreenDialog(activity, DialogState.HelpState) {}
    }

    private fun openFeedback(activity: AppCompatActivity) {
        activity.startAs(FeedbackState)
    }

    private fun openPhotoRanking(activity: AppCompatActivity) {
        activity.startAs(PhotoRankingState)
    }

    private fun openFilterableWorkingOrders(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, FilterableWorkingOrderListUi::class.java))
    }

    private fun openPartners(activity: AppCompatActivity) {
        activity.startAs(PartnersListState)
    }

    private fun openLiveTicker(activity: AppCompatActivity) {
        activity.startAs(LiveTickerListState)
    }

    private fun openGpsMap(activity: AppCompatActivity) {
        // The map is opened with a single query that asks for all entities of type Project.
        val gpsMapConfig = listOf(QueryValues.All(RelType.Project))
        activity.startAs(GpsMapEntityState(gpsMapConfig))
    }

    /**
     * The launch runs inside the activity's lifecycleScope, so the pending dialog is cancelled
     * with the activity; when show returns null, no web view is started.
     */
    private fun openWebView(activity: AppCompatActivity) = activity.lifecycleScope.launch {
        val ua = PickUserWeblinkDialog.show(activity)
        if (ua != null) activity.startWebView(ua)
    }

    private fun openDirectoryOfServices(activity: AppCompatActivity) {
        activity.startAs(DOSListState())
    }

    private fun openPrivateChatRooms(activity: AppCompatActivity) {
        val relKeys = RelKeys.forPrivateChatRoom()
        activity.startAs(ProjectChatRoomListState(relKeys))
    }

    private fun openMyDocuments(activity: AppCompatActivity) {
        activity.startAs(MyDocumentListState)
    }

    private fun openDashboard(activity: AppCompatActivity) {
        activity.startAs(DashboardState)
    }

    private fun openAttendanceReport(activity: AppCompatActivity) {
        activity.startAs(AttendanceReportState())
    }

    private fun openSecurityBoxes(activity: AppCompatActivity) {
        activity.startAs(SecurityBoxList)
    }

    private fun openInvoiceList(activity: AppCompatActivity) {
        activity.startAs(InvoiceListState)
    }

    private fun openPreferences(activity: AppCompatActivity) {
        activity.startAs(PreferencesState)
    }

    private fun openAbout(activity: AppCompatActivity) {
        activity.startAs(AboutState)
    }

    private fun openPreplanningBoard(activity: AppCompatActivity) {
        activity.startAs(PreplanningBoardState)
    }

    private fun showManagerScoreboard(activity: AppCompatActivity) {
        displayScoreboardUi(activity)
    }

    private fun openFilterableProjects(activity: AppCompatActivity) {
        activity.startAs(FilterableProjectState())
    }

    private fun showSwitchPrincipalDialog(activity: AppCompatActivity) = activity.lifecycleScope.launch {
        // The principals are sorted by their principal field, and the one stored in Prefs is
        // removed, so only principals the user can switch to remain. For example, with A, B and C
        // where B is stored, the dialog receives [A, C].
        val switchable = PrincipalEntry.fetchAll()
            .sortedBy { it.principal }
            .filterNot { it.isStoredInPrefs() }
        // When every scanned principal is the current one, the list is empty and only a long toast
        // explains that there is nothing to switch to.
        if (switchable.size >= 1) SwitchPrincipalDialog(
            principals = switchable,
            activity = activity
        )
        else Toast.makeText(activity, R.string.noOtherPrincipalScanned, Toast.LENGTH_LONG).apply { show() }
    }

    private fun startStandaloneTravel(activity: AppCompatActivity, listener: NavigationViewClickListener) = activity.lifecycleScope.launch {
        // The repository call suspends inside the lifecycle coroutine; a null result means no
        // internal drive-tracking working order is stored, and the user only sees a toast.
        val wo = listener.projectRepo.fetchInternalDrive()
        if (wo == null) {
            Timber.d("No driveTracking Project in the repo")
            Toast.makeText(activity, R.string.noDriveTrackingWoInDb, Toast.LENGTH_SHORT).apply { show() }
        } else {
            StandaloneTravelActivity.start(wo.ktr, wo.aanr, activity)
        }
    }

    private fun selectWorkingOrderTab(listener: NavigationViewClickListener, actId: Int) {
        // Without a pager there is nothing to move, so the call returns before the id is mapped.
        val pager = listener.pager ?: return
        // This mapping must list the same six ids that onNavigationItemSelected routes here; an id
        // missing from it reaches the else branch and throws.
        val tabPermission = when (actId) {
            R.id.activeProjects -> TabPermissions.externalProjects
            R.id.allWorkingOrders -> TabPermissions.all
            R.id.dayOverview -> TabPermissions.day_overview
            R.id.internalWorkingOrders -> TabPermissions.internalProjects
            R.id.nav_myWorkingOrders -> TabPermissions.mine
            R.id.quotationRequests -> TabPermissions.quotation_request
            else -> throw RuntimeException("$actId is not handled yet!")
        }
        // The index in WorkingOrderListActivity.permissions is taken as the tab position, so that
        // list's order has to match the pager's tab order. indexOf gives -1 for a permission that
        // is not in the list.
        val tabPosition = tabPermission.indexOfTabPermission()
        pager.currentItem = tabPosition
    }

    private fun TabPermissions.indexOfTabPermission(): Int {
        return WorkingOrderListActivity.permissions.indexOf(this)
    }

    private fun <T: Any> startActivityDelayed(listener: NavigationViewClickListener, c: Class<T>) {
        val intent = Intent(listener.act, c)
        // Handler() binds to the looper of the calling thread, which is the UI thread for drawer
        // clicks, and the intent is started 200 ms later.
        Handler().postDelayed({ startActivityNow(listener, intent) }, 200)
    }

    private fun startActivityNow(listener: NavigationViewClickListener, intent: Intent) {
        listener.act.startActivity(intent)
    }

    private fun <T: Any> startActivityIfOnline(listener: NavigationViewClickListener, c: Class<T>) {
        // When offline, nothing is launched and only a snackbar is shown.
        if (listener.act.isNetworkAvailable()) {
            startActivityDelayed(listener, c)
        } else {
            listener.act.showSnackbar(R.string.noInternetConnection)
        }
    }

    private fun logoutIfOnline(listener: NavigationViewClickListener) {
        // The confirmation dialog only appears when a network is available, since logging out
        // needs the server.
        if (listener.act.isNetworkAvailable()) listener.act.lifecycleScope.launch {
            val reason = LogoutConfirmationDialog.show(listener.act)
            // A null reason means the dialog was not confirmed, so logoutUser is never called.
            reason?.let {
                logoutUser(listener.act, reason, listener.filesRepo)
            }
        } else {
            listener.act.showSnackbar(R.string.needInternet)
        }
    }

    /**
     * Expression body whose branches return different types; the caller ignores the value. Most
     * screens are posted with the same 200 ms delay as startActivityDelayed, while hoursOverview,
     * manageCustomers, manageEmployees, the dialogs and the coroutine-based items run at once. Any
     * id not listed here throws, so a new drawer item must be added either here or to the tab list
     * in onNavigationItemSelected.
     */
    private fun handleMenuItem(act: AppCompatActivity, listener: NavigationViewClickListener, actId: Int) =
        when (actId) {
            R.id.about -> Handler().postDelayed({ openAbout(act) }, 200)
            R.id.attendanceReport -> Handler().postDelayed({ openAttendanceReport(act) }, 200)
            // Member check-in goes through startActivityIfOnline and is blocked with a snackbar
            // when there is no network.
            R.id.checkInMembers -> startActivityIfOnline(listener, MemberCheckInActivity::class.java)
            R.id.contactEvents -> Handler().postDelayed({ openContactEvents(act) }, 200)
            R.id.dashboard -> Handler().postDelayed({ openDashboard(act) }, 200)
            R.id.directoryOfServices -> Handler().postDelayed({ openDirectoryOfServices(act) }, 200)
            R.id.feedback -> Handler().postDelayed({ openFeedback(act) }, 200)
            R.id.filterProjects -> Handler().postDelayed({ openFilterableProjects(act) }, 200)
            R.id.gpsEntityMap -> Handler().postDelayed({ openGpsMap(act) }, 200)
            R.id.help -> Handler().postDelayed({ showHelp(act) }, 200)
            R.id.hoursOverview -> act.startAs(HoursReportState())
            R.id.inviteMember -> InviteMemberDialog(act)
            R.id.liveTicker -> Handler().postDelayed({ openLiveTicker(act) }, 200)
            // Logout gets its own online check and confirmation dialog before anything is cleared.
            R.id.logout -> logoutIfOnline(listener)
            R.id.myDocumentList -> Handler().postDelayed({ openMyDocuments(act) }, 200)
            R.id.nkgiWorkingOrders -> Handler().postDelayed({ openNkgiList(act) }, 200)
            R.id.photoRanking -> Handler().postDelayed({ openPhotoRanking(act) }, 200)
            R.id.preplanningBoard -> Handler().postDelayed({ openPreplanningBoard(act) }, 200)
            R.id.principalSwitch -> showSwitchPrincipalDialog(act)
            R.id.privateChatRooms -> Handler().postDelayed({ openPrivateChatRooms(act) }, 200)
            R.id.recommend -> RecommendDialog(act)
            R.id.securityBoxes -> Handler().postDelayed({ openSecurityBoxes(act) }, 200)
            R.id.sendPortalLink -> SharePortalLinkDialog(act)
            R.id.settings -> Handler().postDelayed({ openPreferences(act) }, 200)
            R.id.standaloneTravel -> startStandaloneTravel(act, listener)
            R.id.webView -> Handler().postDelayed({ openWebView(act) }, 200)
            R.id.workingOrders -> Handler().postDelayed({ openFilterableWorkingOrders(act) }, 200)
            R.id.manageCustomers -> act.startAs(CustomerAdministrationState)
            R.id.manageEmployees -> act.startAs(EmployeeListState)
            R.id.manageInvoices -> Handler().postDelayed({ openInvoiceList(act) }, 200)
            R.id.managePartners -> Handler().postDelayed({ openPartners(act) }, 200)
            R.id.manageResources -> Handler().postDelayed({ openResourceList(act) }, 200)
            // The scoreboard target depends on permissions, which displayScoreboardUi resolves
            // inside a coroutine after the delay.
            R.id.managerScoreboard -> Handler().postDelayed({ showManagerScoreboard(act) }, 200)
            else -> throw RuntimeException("Unrecognized menu item clicked: $actId")
        }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Before handling click, close the drawer itself (if it is open at all)
        drawer.closeDrawers()

        val actId = item.itemId
        when (actId) {
            // If this item represents a tab position, simply click to that item
            R.id.quotationRequests,
            R.id.dayOverview,
            R.id.allWorkingOrders,
            R.id.nav_myWorkingOrders,
            R.id.internalWorkingOrders,
            R.id.activeProjects -> {
                // Only tab items are marked as checked; other items open separate screens and
                // leave the checked state as it was.
                item.isChecked = true
                selectWorkingOrderTab(this, actId)
            }
            else -> handleMenuItem(act, this, actId)
        }

        // Returning true tells NavigationView the selection was handled, including for tab items
        // when the pager is null.
        return true // Mark the item as consumed
    }

    private fun displayScoreboardUi(activity: AppCompatActivity) = activity.lifecycleScope.launch {
        // The manager permission is checked first, so a user holding both permissions gets the
        // full list. A user with neither permission gets no screen and no message.
        if (can(Permission.report_scoreboard_manager))
            activity.startAs(ScoreboardListState)
        else if (can(Permission.report_scoreboard_worker)) {
            // The worker detail view opens for the current moment converted to UTC, for the
            // employee number stored in Prefs, together with that employee's name looked up in
            // EmployeeEntry.
            val today = DateTime.now().toUtc()
            val pnr = Prefs.pnr
            val name = EmployeeEntry.fetchNameSafe(pnr)
            activity.startAs(ScoreboardDetailState(today, Prefs.pnr, name))
        }
    }
} // class NavigationViewClickListener
