/*
 * Base activity that wires up the side navigation drawer: it fills the drawer header with the
 * signed-in employee and their profile picture, and it hides menu entries the user lacks
 * permission for. Subclasses call setupNavigationView after their layout is set; that call assigns
 * drawer and navigationView, which the menu-hiding and back-press helpers depend on. The profile
 * picture is kept current in three ways: it is reloaded on every resume, a content observer on the
 * profile-picture URI triggers a reload while the activity is resumed, and the picture is
 * reapplied when the take/select/crop result comes back.
 */
package de.velnenia.scaffolding.app.ui.navigationdrawer

import android.content.Intent
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.Permission.*
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.permissions.PermissionsManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.dashboard.DashboardUi
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities._handleThreadException
import de.velnenia.scaffolding.app.utilities.handleProfilePicture
import de.velnenia.scaffolding.app.utilities.extensions.setTextOrHideIfBlank

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.android.ext.android.get
import org.koin.androidx.scope.ScopeActivity

abstract class NavigationDrawerActivity : ScopeActivity() {
    lateinit var navigationView: NavigationView
    lateinit var drawer: DrawerLayout
    private lateinit var profilePicView: ImageView
    private lateinit var profilePictureObserver: ContentObserver_
    private var profilePictureEntry: ProfilePictureEntry? = null
    /**
     * Resolved from Koin only on first access, which happens when setupNavigationView builds the
     * item click listener.
     */
    private val filesRepositoryLazy: Lazy<FilesRepository> = lazy { get<FilesRepository>() }
    private val filesRepository: FilesRepository
        get() = filesRepositoryLazy.value

    private val projectRepositoryLazy: Lazy<ProjectRepository> = lazy { get<ProjectRepository>() }
    private val projectRepository: ProjectRepository
        get() = projectRepositoryLazy.value


    fun openNavigationDrawerOnMenuItemClick() {
        drawer.openDrawer(Gravity.START)
    }

    /**
     * Remembers the new entry and loads it into the header image. If the coroutine in
     * setupNavigationView has not yet assigned profilePicView (for example, because the employee
     * lookup returned null), it looks the image up in the header instead. It returns silently when
     * the navigation view or header is absent.
     */
    private fun applyProfilePicture(activity: NavigationDrawerActivity, profilePictureEntry: ProfilePictureEntry){
        activity.profilePictureEntry = profilePictureEntry
        val picView = if (activity::profilePicView.isInitialized) activity.profilePicView
                else (activity.findViewById<View>(R.id.navigationView) as? NavigationView)
                        ?.getHeaderView(0)?.findViewById<ImageView>(R.id.profilePicture) ?: return
        Picasso.get().load(profilePictureEntry.path)
                .fit()
                .centerCrop()
                .into(picView)
    }

    /**
     * A new observer is created on every resume and unregistered in onPause, so at most one is
     * active. With notifyForDescendants set to false, only changes to the exact ProfilePictureUri
     * trigger updateProfilePicture.
     */
    private fun registerProfilePictureObserver(activity: NavigationDrawerActivity){
        activity.profilePictureObserver = ContentObserver_ {
            activity.updateProfilePicture()
        }
        activity.contentResolver.registerContentObserver(Contract.ProfilePictureUri, false, activity.profilePictureObserver)
    }

    /**
     * Each flag is true when the user may not see that entry. Administration items collapse into
     * one rule: the whole administration group is hidden only when all thirteen admin flags are
     * true; otherwise, each forbidden child is hidden individually. The hours overview is not part
     * of that group and is handled further down.
     */
    private fun hideForbiddenMenuItems(activity: NavigationDrawerActivity) {
        val hideCustomers: Boolean = forbidden(adm_cust)
        val hideManageInvoices = forbidden(acc_invoices)
        val hideHoursOverview = forbidden(hours_view)
        val hideSecurityBoxes = forbidden(adm_secbox)
        val hidePreplanningBoard = forbidden(adm_preplanning_board)
        val hideEmployees: Boolean = forbidden(adm_emp_view)
        val hideFilterProjects: Boolean = forbidden(adm_project)
        val hideWorkingOrders = forbidden(adm_wo_view)
        val hideResources = forbidden(adm_res_view)
        val hideContactEvents = forbidden(adm_contact_event_view)
        val hidePartners: Boolean = forbidden(adm_partners_view)
        val hideDirectoryOfServices = forbidden(adm_directory_of_services)
        val hideNkgiWorkingOrders = forbidden(wo_show_photo_evaluation_detail)
        val hidePreliminaries = forbidden(chatroom_private)
        // The dashboard depends on DashboardUi.shouldShow rather than on a single permission.
        val hideDashboard = !DashboardUi.shouldShow()
        val hideAttendanceReport = forbidden(adm_employee_attendance)

        if (hideDashboard) { hideMenuItem(activity, R.id.dashboard) }
        if (hidePreliminaries) { hideMenuItem(activity, R.id.privateChatRooms) }

        if (hideCustomers && hideManageInvoices &&
                hideSecurityBoxes && hidePreplanningBoard &&
                hideEmployees && hideFilterProjects &&
                hideWorkingOrders && hideResources &&
                hideContactEvents && hidePartners &&
                hideDirectoryOfServices &&
                hideNkgiWorkingOrders && hideAttendanceReport) { hideMenuItem(activity, R.id.administration) }
        else {
            if (hideCustomers) hideMenuItem(activity, R.id.manageCustomers)
            if (hideManageInvoices) hideMenuItem(activity, R.id.manageInvoices)
            if (hideSecurityBoxes) hideMenuItem(activity, R.id.securityBoxes)
            if (hidePreplanningBoard) hideMenuItem(activity, R.id.preplanningBoard)
            if (hideEmployees) hideMenuItem(activity, R.id.manageEmployees)
            if (hideWorkingOrders) hideMenuItem(activity, R.id.workingOrders)
            if (hideFilterProjects) hideMenuItem(activity, R.id.filterProjects)
            if (hideResources) hideMenuItem(activity, R.id.manageResources)
            if (hideContactEvents) hideMenuItem(activity, R.id.contactEvents)
            if (hidePartners) hideMenuItem(activity, R.id.managePartners)
            if (hideDirectoryOfServices) hideMenuItem(activity, R.id.directoryOfServices)
            if (hideNkgiWorkingOrders) hideMenuItem(activity, R.id.nkgiWorkingOrders)
            if (hideAttendanceReport) hideMenuItem(activity, R.id.attendanceReport)
        }

        hideMiscMenuItems(activity)

        if (forbidden(adm_app_conf)) hideMenuItem(activity, R.id.inviteMember)
        if (forbidden(info_recommend_app)) hideMenuItem(activity, R.id.recommend)
        if (forbidden(info_send_portallink)) hideMenuItem(activity, R.id.sendPortalLink)
        if (forbidden(feedback_section)) hideMenuItem(activity, R.id.feedback)
        if (hideHoursOverview) hideMenuItem(activity, R.id.hoursOverview)
        if (forbidden(user_quick_principal_switch)) hideMenuItem(activity, R.id.principalSwitch)
        if (forbidden(report_scoreboard_manager, report_scoreboard_worker)) hideMenuItem(activity, R.id.managerScoreboard)
        if (forbidden(report_photo_ranking)) hideMenuItem(activity, R.id.photoRanking)
        if (forbidden(report_liveticker)) hideMenuItem(activity, R.id.liveTicker)
        if (forbidden(report_track_workers)) hideMenuItem(activity, R.id.gpsEntityMap)

        // The reporting header uses the scoreboard, ranking, ticker and worker-tracking
        // permissions, so the GPS map item can be hidden while reporting stays visible.
        if (forbidden(report_scoreboard_manager, report_scoreboard_worker,
                        report_photo_ranking, report_track_workers,
                        report_liveticker)) { hideMenuItem(activity, R.id.reporting) }

        // In single working-order mode, every working-order tab is hidden regardless of
        // permissions.
        hideWorkingOrderTabs(activity, Prefs.isSingleWoMode)

        if (forbidden(user_logout)) hideMenuItem(activity, R.id.logout)
    }

    /**
     * Follows the same pattern as the administration group: the misc header disappears only when
     * help, check-in, standalone travel and web view are all forbidden.
     */
    private fun hideMiscMenuItems(activity: NavigationDrawerActivity) {
        val hideHelp = forbidden(user_help)
        val hideCheckInMembers = forbidden(adm_emp2project)
        val hideStandaloneTravel = forbidden(adm_standalone_travel)
        val hideWebView = forbidden(user_web_view)
        if (hideHelp && hideCheckInMembers &&
                hideStandaloneTravel && hideWebView)
            hideMenuItem(activity, R.id.misc)
        else {
            if (hideHelp) hideMenuItem(activity, R.id.help)
            if (hideCheckInMembers) hideMenuItem(activity, R.id.checkInMembers)
            if (hideStandaloneTravel) hideMenuItem(activity, R.id.standaloneTravel)
            if (hideWebView) hideMenuItem(activity, R.id.webView)
        }
    }

    /**
     * This requires navigationView to be assigned already, which is why setupNavigationView sets
     * the field before calling hideForbiddenMenuItems.
     */
    private fun hideMenuItem(activity: NavigationDrawerActivity, viewId: Int) {
        activity.navigationView.menu.findItem(viewId).isVisible = false
    }

    private fun hideWorkingOrderTabs(activity: NavigationDrawerActivity, force: Boolean) {
        hideMenuItemsForPermissions(force, activity, mapOf(
                tab_day_overview to R.id.dayOverview,
                wo_show_mine to R.id.nav_myWorkingOrders,
                tab_internal to R.id.internalWorkingOrders,
                wo_show_all to R.id.allWorkingOrders,
                tab_projects to R.id.activeProjects,
                tab_quotation_requests to R.id.quotationRequests
        ))
    }

    /**
     * An entry is hidden when force is true or its permission is forbidden, so force=true hides
     * all six mapped items.
     */
    private fun hideMenuItemsForPermissions(force: Boolean, activity: NavigationDrawerActivity, tabList: Map<Permission, Int>) {
        tabList.forEach { (key, value) ->
            if (force || forbidden(key))
                hideMenuItem(activity, value)
        }
    }

    /**
     * This runs only for a verified login whose drawer has never been shown. The 400 ms delay lets
     * the layout settle before the drawer slides open.
     */
    private fun openDrawerOnFirstLogin(drawer: DrawerLayout) {
        if (Prefs.loginVerified && !Prefs.seenNavigationDrawer) {
            Handler().postDelayed({ openDrawerAndMarkSeen(drawer) }, 400)
        }
    }

    /**
     * The seen flag is set only after the drawer actually opens, so a delayed post that never runs
     * leaves the drawer eligible to open on the next setup.
     */
    private fun openDrawerAndMarkSeen(drawer: DrawerLayout) {
        drawer.openDrawer(Gravity.START)
        Prefs.seenNavigationDrawer = true
    }

    /**
     * Returns true when the back press was used to close an open drawer. The caller should then
     * skip its own back handling.
     */
    fun closedNavigationDrawerOnBackPressed(): Boolean {
        return if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers()
            true
        } else false
    }

    /**
     * A click on the header opens the detail screen of the employee whose pnr is stored in Prefs.
     */
    internal fun setProfileClickListener(view: View) {
        view.setOnClickListener {
            this.startAs(ActivityState.EmployeeDetailState(
                    Prefs.pnr
            ))
        }
    }

    /**
     * The fetch runs on a background thread. runBlocking bridges the suspend call there, and
     * exceptions go to _handleThreadException. Only the path is captured before switching to the
     * UI thread. A null entry or path shows the launcher icon instead of a photo.
     */
    private fun updateProfilePicture() {
        val navView = findViewById<View>(R.id.navigationView) as? NavigationView ?: return
        doAsync({ _handleThreadException(it) }) {
            profilePictureEntry = runBlocking { ProfilePictureEntry.fetchOwnProfilePictureAwait() }
            val imagePath = profilePictureEntry?.path
            uiThread {
                val header = navView.getHeaderView(0)
                // The click listener is set again here because this can run before the coroutine
                // in setupNavigationView has attached it.
                setProfileClickListener(header)
                header.findViewById<ImageView>(R.id.profilePicture).let {
                    if (imagePath == null) {
                        it.setImageResource(R.mipmap.ic_launcher)
                    } else {
                        Picasso.get()
                                .load(imagePath)
                                .fit()
                                .centerCrop()
                                .into(it)
                    }
                }
            }
        }
    }

    /**
     * Only the three profile-picture request codes are handed to handleProfilePicture; its
     * callback applies the resulting entry to the header.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes of the profile picture flow
        if (requestCode == RequestCodes.TakeProfilePicture || requestCode == RequestCodes.SelectProfilePicture || requestCode == RequestCodes.CropProfilePicture) {
            handleProfilePicture(this, requestCode, resultCode, data, {
                applyProfilePicture(this, it)
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so picture changes made while the activity
        // is paused do not trigger header reloads.
        contentResolver.unregisterContentObserver(profilePictureObserver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are forwarded to the shared PermissionsManager so other listeners learn
        // about the change.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    /**
     * Registers the observer first, then reloads the picture once, so the header reflects any
     * change made while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        registerProfilePictureObserver(this)
        updateProfilePicture()
    }

    /**
     * This must be called after the layout containing drawerLayout and navigationView is set. The
     * view pager may be null and is simply passed on to the item click listener.
     */
    fun setupNavigationView(activityViewPager: ViewPager?) {
        drawer = findViewById(R.id.drawerLayout)

        val navigationView = findViewById<NavigationView>(R.id.navigationView)

        navigationView.itemBackground = ContextCompat.getDrawable(this, R.drawable.ripple)
        // Creating the listener is the first access to both lazy repositories, so they are
        // resolved from Koin here.
        navigationView.setNavigationItemSelectedListener(NavigationViewClickListener(activityViewPager, drawer, this, filesRepository, projectRepository))
        val header: View = navigationView.getHeaderView(0)

        // The header is filled asynchronously. The menu hiding and the first-login drawer below
        // run before this coroutine finishes. If no employee matches the stored pnr, the header
        // keeps its layout defaults and profilePicView stays unassigned.
        lifecycleScope.launch {
            val employee = EmployeeEntry.fetchByPnrSafe(Prefs.pnr) ?: return@launch

            profilePictureEntry = ProfilePictureEntry.fetchOwnProfilePictureAwait()

            profilePicView = header.findViewById(R.id.profilePicture)

            setProfileClickListener(header)

            val nameView = header.findViewById<TextView>(R.id.textView_name)
            val pnrView = header.findViewById<TextView>(R.id.textView_pnr)
            val principalView = header.findViewById<TextView>(R.id.principalInfo)

            // For example, an employee named Example with pnr 1234 is shown as "Example (1234)".
            nameView.setText("${employee.name} (${employee.pnr})")
            // The view named for the pnr actually shows the business unit and is hidden when that
            // value is blank.
            pnrView.setTextOrHideIfBlank(employee.businessUnit)
            principalView.setText(Prefs.principal)


            profilePictureEntry?.let {
                val profilePicView = header.findViewById<ImageView>(R.id.profilePicture)
                Picasso.get()
                        .load(it.path)
                        .fit()
                        .centerCrop()
                        .into(profilePicView)
            }
        }

        // The field must be assigned before hideForbiddenMenuItems, because hideMenuItem reads it.
        this.navigationView = navigationView
        hideForbiddenMenuItems(this)
        openDrawerOnFirstLogin(drawer)
    }
}
