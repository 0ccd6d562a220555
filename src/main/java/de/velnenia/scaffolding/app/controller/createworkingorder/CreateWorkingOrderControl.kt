/*
 * Extension functions that drive the screen for creating working orders and its pre-planning
 * pages. The activity either downloads customers behind a blocking dialog, looks up a given
 * project in Realm, or prepares for sub-project ids, and each path ends by building the view
 * pager. Selecting a project locks swiping while the past contents for the current year load, then
 * unlocks it and moves on. postWorkingOrderCreation merges the details, team and resource pages
 * into one WorkingOrderCreation and posts it. The PrePlanningControl functions route search text
 * and filter toggles to the team or resource page by FragmentType.
 */
package de.velnenia.scaffolding.app.controller.createworkingorder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.activity.editworkingorders.interfaces.WorkingOrderDetails
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.roomstructurelist.RoomStructureList
import de.velnenia.scaffolding.app.network.WorkingOrderCompletionValues
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadPersistCustomersByChanged
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.createworkingorder.CreateWorkingOrderPagerAdapter
import de.velnenia.scaffolding.app.ui.createworkingorder.FragmentType
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.createWorkingOrder
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.disableCaching
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.utilities.views.DynamicSwipeViewPager
import io.realm.Realm
import org.joda.time.DateTime
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import kotlinx.coroutines.launch
import timber.log.Timber

//
// Activity
//

fun CreateWorkingOrderActivity.createWorkingOrder(params: WorkingOrderCreation, projectId: Long, flag: Boolean, parentId: Long?) {
    lifecycleScope.launch {
        // The photos taken on the photo view are read here and sent with the order.
        val pictures = photoView.pictures
        this@createWorkingOrder.createWorkingOrder(params, pictures, projectId, flag, parentId)
    }
}

fun CreateWorkingOrderActivity.createWorkingOrderFromSubProjects(params: WorkingOrderCreation, projectIds: List<Long>) {
    lifecycleScope.launch {
        // One request creates orders for all given sub projects with the same parameters.
        val result = woRepo.value.createWorkingOrdersFromSubProjects(projectIds, params)
        when(result) {
            is ApiResponse.Success -> {
                // RESULT_OK tells the calling screen that the orders exist; on error the screen
                // stays open with the message shown.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ApiResponse.Error -> showSnackbar(result.message)
        }
    }
}

/**
 * The create item: the order as the details, team and resource pages hold it, posted for the sub
 * projects the caller gave or else for the selected project.
 */
fun CreateWorkingOrderActivity.postWorkingOrderCreation() {
    // The cast assumes the loading object also implements WorkingOrderDetails, otherwise it throws
    // ClassCastException.
    val details = loadingWorkingOrders as WorkingOrderDetails
    // A creation needs a plan date; the plan-date list refuses an empty choice with the same message.
    if (details.planDates.isEmpty()) return showSnackbar(R.string.preplannedDatesError, Duration.Short)
    // With no selected project the project id becomes 0; team, team leader and resources come from
    // their own pages.
    val params = WorkingOrderCreation(
        project = selectedProject?.id ?: 0,
        task = details.task,
        shortText = details.shortText,
        longText = details.longText,
        state = details.state,
        planDates = details.planDates,
        planStartTime = details.planStartTime,
        planEndTime = details.planEndTime,
        planTravelTime = details.planTravelTime,
        createHours = details.createHours,
        team = teamFragment.adapter.selection,
        teamLeader = teamFragment.adapter.teamleaderPnr,
        resources = resourceFragment.getSelectionIds()
    )
    // When sub-project ids were passed, the scaffold-link flag and the parent id are not used.
    val subProjectIds = intent.getLongArrayExtra(RoomStructureList.EXTRA_SUB_PROJECT_IDS)
    if (subProjectIds != null) createWorkingOrderFromSubProjects(params, subProjectIds.toList())
    else createWorkingOrder(params, params.project, details.linkToScaffoldAfterCreation == true, null)
}

fun CreateWorkingOrderActivity.setupViewPager(showChooseCustomerPage: Boolean) {
    viewPager.apply {
        // The new adapter is kept on the activity and also set on the pager, since inside apply
        // the bare adapter is the pager's.
        this@setupViewPager.adapter = CreateWorkingOrderPagerAdapter(this@setupViewPager, supportFragmentManager, showChooseCustomerPage).also { adapter = it }
        // The tabs take their titles from the pager adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(this)
        disableCaching()
        addOnPageChangeListener(ViewPagerChangeListener())
    }
}

fun CreateWorkingOrderActivity.updateActionBar() {
    // The !! throws if the activity has no action bar; the subtitle is empty while no project is
    // selected.
    supportActionBar!!.apply {
        title = s(R.string.createWorkingOrder)
        subtitle = selectedProject?.name ?: ""
    }
}

fun CreateWorkingOrderActivity.applyCustomerAndProject(customer: String, ktr: Long) {
    asyn {
        // The Realm instance is opened and closed on the background thread; a missing id yields
        // null.
        val project = Realm.getDefaultInstance().use { it.where(ProjectEntry::class.java).equalTo("id", ktr).firstOrNull(it) }
        runOnUiThread {
            setupViewPager(true)
            selectedCustomer(customer)

            // Only a found project is passed on, so an unknown id leaves the selection unset.
            project?.let(this@applyCustomerAndProject::selectedProject)
            updateActionBar()
        }
    }
}

fun CreateWorkingOrderActivity.prepareForSubProjectIds() {
    // Sub-project creation shows the choose-customer page and the tabs at once, with no download.
    setupViewPager(true)
    tabLayout.show()
    updateActionBar()
}

//
// Callback
//

fun CreateWorkingOrderActivity.selectedProjectWrapper(project: ProjectEntry) {
    // Synchronously
    selectedProject = project
    // The pager adapter must know the project before notifyDataSetChanged rebuilds the pages.
    adapter.setProject(project)

    // Update chooseProject view pager
    (viewPager as DynamicSwipeViewPager).apply {
        adapter!!.notifyDataSetChanged()
        // Swiping stays off until the past contents arrive, so no page opens without them.
        disableSwipe()
        disableCaching()
    }

    // Asynch server request
    asyn {
        // The year comes from the device clock and picks which past contents are fetched.
        val commercialYear = DateTime.now().year
        val (_, response, result) = Fuel.get("workingorders/contents?year=$commercialYear&ktr=${selectedProject?.id}")
            .responseJson()

        // Success needs both an HTTP success status and a parsed JSON result; anything else is
        // treated as a failure.
        when {
            // Main succ
            response.isSuccessful && result is Result.Success -> {
                // pastContents is set on the background thread before the UI block runs that
                // relies on it.
                pastContents = WorkingOrderCompletionValues.fromJson(result.get())
                runOnUiThread {
                    tabLayout.show()
                    (viewPager as DynamicSwipeViewPager).enableSwipe()
                    if (adapter.hasChooseCustomerPage()) {
                        progressBar_downloadingWorkingOrders.visibility = View.INVISIBLE
                        // With a choose-customer page at index 0, this moves to the page after it.
                        viewPager.currentItem = 1
                    }
                    loadingWorkingOrders.done()
                    // The options menu is rebuilt so it reflects the finished download.
                    invalidateOptionsMenu()
                }
            }
            else -> uiThread {
                // On failure tabs stay hidden and swiping stays off; only the snackbar explains
                // why.
                progressBar_downloadingWorkingOrders.hide()
                showSnackbar(R.string.errorDownloadingPastContents, Duration.Short)
            }
        }
    }
}

fun CreateWorkingOrderActivity.showDownloadCustomersDialog() {
    // The dialog cannot be dismissed by back or outside taps; its cancel button is the only way
    // out.
    dialogPreparation =
            MaterialDialog.Builder(this)
                    .content(R.string.downloadingCustomers)
                    .progressIndeterminateStyle(true)
                    .progress(true, 0)
                    .onPositive_(R.string.cancel) {
                        // The flag lets the download callback skip the error toast after the user
                        // cancelled.
                        cancelledRequest = true
                        finish()
                    }
                    .cancelable(false)
                    .build()
    dialogPreparation.show()
    // The download starts right after the dialog is shown, so it covers the whole request.
    fetchCustomers()
}

fun CreateWorkingOrderActivity.fetchCustomers() {
    lifecycleScope.launch {
        when(val result = downloadPersistCustomersByChanged(CustomerType.Customer)) {
            is ApiResponse.Success -> {
                customers = result.body
                // Once customers are stored, the pager is built with the flag false.
                setupViewPager(false)
                dialogPreparation.dismiss()
            }
            else -> {
                dialogPreparation.dismiss()
                if (!cancelledRequest) {
                    toast(R.string.errorDownloadingCustomers)
                }
                // Any failure closes the screen, whether or not the user cancelled.
                finish()
            }
        }
    }
}

//
// PrePlanningControl
//

fun PrePlanningControl.updateFilterIcon(type: FragmentType, item: MenuItem) {
    val isFilterSelected = when(type) {
        FragmentType.Team -> teamFragment.filterSelected
        FragmentType.Resources -> resourceFragment.filterSelected
        else -> false
    }
    // Pages other than team and resources always show the outline icon.
    item.setIcon(if (isFilterSelected) R.drawable.filter else R.drawable.filter_outline)
}

fun PrePlanningControl.resetQuery(type: FragmentType?) {
    // The search text is cleared only while that page's selection filter is off.
    if (type == FragmentType.Team && !teamFragment.filterSelected) {
        teamFragment.adapter.filter("")
    } else if(type == FragmentType.Resources && !resourceFragment.filterSelected) {
        resourceFragment.filter("")
    }
}

fun PrePlanningControl.onQuery(query: String, type: FragmentType) {
    when (type) {
        FragmentType.Team -> teamFragment.adapter.filter(query)
        FragmentType.Resources -> resourceFragment.filter(query)
        else -> Timber.tag(PrePlanningControl::class.java.simpleName)
                .w("SearchView should no be visible on $type")
    }
}

fun PrePlanningControl.onFilterSelected(type: FragmentType) {
    when (type) {
        FragmentType.Team -> teamFragment.toggleSelectionFilter()
        FragmentType.Resources -> resourceFragment.toggleSelectionFilter()
        else -> Timber.tag(PrePlanningControl::class.java.simpleName)
                .w("SearchView should no be visible on $type")
    }
}
