/*
 * Builds the full-screen form for filtering the hours overview by employee, customer and project,
 * plus two switches, and returns the chosen filter to the hosting activity. The form is laid out
 * immediately from the values stored in Prefs, while the employee, customer and project lists load
 * in a coroutine afterwards. Every user change replaces the immutable filterData with a copy, so
 * filterData is the single working state shared by all rows and dialogs. Nothing is written back
 * to Prefs until the toolbar action runs saveFilters and hands filterData to done.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.dialogs.HoursReportFilterControl
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.toNames
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.ui.dialogs.SelectFilterDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toSearchableItems
import de.velnenia.scaffolding.app.utilities.view.RowIconText
import de.velnenia.scaffolding.app.utilities.view.divider
import de.velnenia.scaffolding.app.utilities.view.primaryColorButton
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.app.utilities.view.switch_
import de.velnenia.scaffolding.app.views.rowIconText

import io.realm.Realm

import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

import org.koin.core.component.inject

/**
 * The row and switch fields are assigned only while createContent runs, so the dialog and reset
 * handlers may touch them only after the view exists.
 */
class HoursReportFilterUI(state: DialogState.HoursReportFilter) : UI() {

    private lateinit var employeeRow: RowIconText
    private lateinit var customerRow: RowIconText
    internal lateinit var workingOrderRow: RowIconText
    private lateinit var onlyUnbookedDaysSwitch: SwitchCompat
    private lateinit var showOnlyWorkTimesSwitch: SwitchCompat

    /**
     * These lists stay uninitialized until loadDataForFilter finishes, and the dialog handlers
     * test for that before using them.
     */
    private lateinit var employees: List<EmployeeEntry>
    private lateinit var customers: List<String>
    private lateinit var workingOrders: List<String>

    /**
     * A caller-supplied employee id overrides the stored employee filter until the user picks an
     * employee or resets the form.
     */
    private var preselectedEmployee: Long? = state.preselectedEmployee

    private val workingOrderRepository: WorkingOrderRepository by inject()

    /**
     * The working filter starts from the stored preferences and is replaced with a copy on each
     * change.
     */
    internal var filterData = HoursReportFilterData.fromPrefs()

    private fun saveFilters() {
        // The preselected employee is folded into filterData here, so the employee shown in the
        // row is also the one that gets saved and returned.
        preselectedEmployee?.let { filterData = filterData.copy(employee = it) }
        Prefs.employeeFilterHoursOverview = filterData.employee
        Prefs.customerFilter = filterData.customer
        Prefs.workingOrderFilterHoursOverview = filterData.workingOrder
        Prefs.showOnlyUnbookedDays = filterData.onlyUnbookedDays
        Prefs.showOnlyWorkTimesInHoursOverview = filterData.showOnlyWorkTimes
    }

    private fun createContent(context: AnkoContext<FullscreenDialogActivity>) =
            context.relativeLayout {
                backgroundResource = R.color.white

                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                verticalLayout {
                    addEmployeeFilter(context)
                    addCustomerFilter()
                    addWorkingOrderFilter()
                    addMissingDaysFilter()
                    divider()
                    addDisplayWorkTimesFilter()
                }

                // The reset button is pinned to the bottom of the relative layout, below the
                // vertical list of filters.
                primaryColorButton(R.string.reset) {
                    setOnClickListener { resetFilter() }
                }.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }

    private fun _LinearLayout.addCustomerFilter() {
        customerRow =
                this.rowIconText(R.drawable.account, R.string.customerName, titleColorIds = listOf(R.color.secondaryText)) { showCustomerFilterDialog(context) }
        // A null customer means no restriction and shows the "all" label.
        customerRow.body.text = filterData.customer
                ?: R.string.hours_filterAll.string
    }

    /**
     * The switch starts from Prefs, which at this point matches filterData because filterData is
     * read from Prefs.
     */
    private fun _LinearLayout.addDisplayWorkTimesFilter() {
        showOnlyWorkTimesSwitch = this.switch_(R.string.showOnlyWorkTimes, Prefs.showOnlyWorkTimesInHoursOverview) {
            filterData = filterData.copy(showOnlyWorkTimes = it)
        }

    }

    private fun _LinearLayout.addEmployeeFilter(context: AnkoContext<FullscreenDialogActivity>) {

        employeeRow = rowIconText(R.drawable.account,
                R.string.employees,
                titleColorIds = listOf(R.color.secondaryText))
        { showEmployeeFilterDialog(context.owner) }
            .apply { layout.isEnabled = can(Permission.hours_view_select_employees) }

        val employeeId = preselectedEmployee ?: filterData.employee

        // The Realm instance is opened only for the name lookup and is closed again by use.
        employeeRow.body.text = Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(employeeId, it) }
    }

    private fun _LinearLayout.addMissingDaysFilter() {
        onlyUnbookedDaysSwitch = this.switch_(R.string.onlyMissingDays, Prefs.showOnlyUnbookedDays) {
            filterData = filterData.copy(onlyUnbookedDays = it)
        }
    }

    private fun _LinearLayout.addWorkingOrderFilter() {
        workingOrderRow = rowIconText(R.drawable.home,
                R.string.project,
                titleColorIds = listOf(R.color.secondaryText))
        { showWorkingOrderFilterDialog(context) }
        workingOrderRow.body.text = filterData.workingOrder
                ?: R.string.hours_filterAll.string
    }

    private suspend fun loadDataForFilter() {
        employees = EmployeeEntry.fetchActiveEmployees()

        // The customer list is built for the employee held in filterData when loading runs.
        customers = HoursReportFilterControl.getCustomerNamesDb(filterData.employee)

        workingOrders = HoursReportFilterControl.getWorkingOrderNames(workingOrderRepository)
    }

    private fun showCustomerFilterDialog(context: Context) {
        // Until the background load has filled customers, a tap on the row does nothing.
        if (!::customers.isInitialized) return
        SelectFilterDialog(customers, R.string.customerName, context) { selection, _ ->
            if (selection == null) {
                filterData = filterData.copy(customer = null)
                customerRow.body.textResource = R.string.hours_filterAll
            } else {
                filterData = filterData.copy(customer = selection)
                customerRow.body.text = selection
            }
            // Any customer change, including a change to "all", clears the project filter, because
            // the project list depends on the selected customer.
            clearWorkingOrderFilter()
        }
    }

    private fun showEmployeeFilterDialog(activity: Activity) {
        if (!::employees.isInitialized) return
        // The current employee is preselected by matching filterData.employee against each entry's
        // pnr and showing that entry's display name.
        SearchableTextDialog(activity, R.string.employees, items = employees.toNames().toSearchableItems(), initialItem = employees.firstOrNull { it.pnr == filterData.employee }?.displayName) { selection ->
            preselectedEmployee = null
            // The dialog returns only a name, so it is mapped back to the first employee with that
            // display name to get the pnr.
            val employeeEntry = employees.firstOrNull { it.displayName == selection }!!
            filterData = filterData.copy(employee = employeeEntry.pnr)
            employeeRow.body.text = selection
        }
    }

    /**
     * The labels and switches are reset first, and the employee row shows the name for the id in
     * Prefs.pnr.
     */
    private fun resetFilter() {
        customerRow.body.textResource = R.string.hours_filterAll
        workingOrderRow.body.textResource = R.string.hours_filterAll
        employeeRow.body.text = Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(Prefs.pnr, it) }
        onlyUnbookedDaysSwitch.isChecked = false
        showOnlyWorkTimesSwitch.isChecked = false
        preselectedEmployee = null
        // Assigning the defaults last means any copy a switch listener makes while the switches
        // are unchecked is discarded.
        filterData = HoursReportFilterKt.getDefaultHoursReportFilter()
    }

    /**
     * The project list is fetched again each time the dialog opens, restricted to the currently
     * selected customer, so it does not depend on the workingOrders field.
     */
    private fun showWorkingOrderFilterDialog(context: Context) = act.lifecycleScope.launch {
        val workingOrderList = HoursReportFilterControl.getWorkingOrderNames(workingOrderRepository, filterData.customer)
        SelectFilterDialog(workingOrderList, R.string.project, context) { selectedItem, position ->
            if (selectedItem == null) {
                clearWorkingOrderFilter()
            } else {
                filterData = filterData.copy(workingOrder = selectedItem)
                workingOrderRow.body.text = selectedItem
            }
        }
    }

    /**
     * This sets the filter and the label to "all" together, so the row never shows a project that
     * is no longer in the filter.
     */
    private fun clearWorkingOrderFilter() {
        filterData = filterData.copy(workingOrder = null)
        workingOrderRow.body.textResource = R.string.hours_filterAll
    }

    /**
     * The toolbar action persists the filter before returning it, so the next time the form opens
     * it starts from these values.
     */
    override fun createMenu(act: FullscreenDialogActivity) =
            listOf(RegularToolbarItem(textResId = R.string.doFilter,
                    click = {
                        saveFilters()
                        act.done(filterData)
                    }))

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>) : RelativeLayout {
        ui.setToolbarTitle(R.string.hoursOverview)

        val rootView = createContent(ui)

        // Loading runs after the view is returned, in the activity's lifecycle scope, so the
        // coroutine is cancelled if the activity is destroyed first.
        act.lifecycleScope.launch {
            loadDataForFilter()
        }

        return rootView
    }
}
