/*
 * Builds the hours report screen and connects its toolbar actions to controller functions that act
 * on the view model. createView builds the view, createdMenu keeps the filter item, and
 * onViewCreated observes the view model's hours, redrawing the report on each change. The chosen
 * month is kept in Prefs.lastMonthYear, and every redraw reads it from there. An employee number
 * given to the constructor overrides the stored employee filter until the user picks a filter.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.onFilterSelected
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.onMonthSelected
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.onRefreshMenuClicked
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.onTabChanged
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.reloadUI
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.setToolbarSubtitle
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.setToolbarTitle
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.startFilterDialog
import de.velnenia.scaffolding.app.ui.hoursoverview.controller.updateFilterIcon
import de.velnenia.scaffolding.app.ui.hoursoverview.viewmodel.HoursReportViewModel
import de.velnenia.scaffolding.app.utilities.MonthYear
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.showSnackbar

import org.jetbrains.anko.AnkoContext

class HoursReportUI(
            var employeeNo: Long?
) : UI() {

    private val viewModel: HoursReportViewModel by bindViewModel()
    /**
     * Assigned in createView; the observer and the menu callbacks read it, so reading it before
     * createView runs throws.
     */
    private lateinit var view: HoursReportView
    private lateinit var filterItem: MenuItem

    private fun showChangeMonthDialog(activity: MainActivity) {
        // Show dialog
        view.displayChangeMonthDialog(activity, Prefs.lastMonthYear) {
            // Update on month or year change
            Prefs.lastMonthYear = MonthYear(it.month, it.year)
            // The month is saved to Prefs first, so later redraws in the observer use the new
            // month.
            onMonthSelected(it, viewModel)
        }
    }

    private fun showFilterDialog(activity: MainActivity) {
        startFilterDialog(activity, employeeNo) {
            // Clears the constructor override, so later redraws use
            // Prefs.employeeFilterHoursOverview; for example, a constructor value of 42 is used
            // only until the first filter choice.
            employeeNo = null
            onFilterSelected(it, viewModel, filterItem)
        }
    }

    private fun refreshData() {
        onRefreshMenuClicked(viewModel)
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> = HoursReportView.inflateMenu(
            filterCallback = { showFilterDialog(activity) },
            refreshCallback = { refreshData() },
            changeMonthCallback = { showChangeMonthDialog(activity) }
    )

    override fun createView(ui: AnkoContext<MainActivity>): View {
        view = HoursReportView.instantiate(ui) {
            onTabChanged(view, it)
        }
        setToolbarTitle(view.actionBar)
        setToolbarSubtitle(view.actionBar)
        return view.rootLayout
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        super.createdMenu(items, activity)
        // The item at index 1 is taken as the filter item, so the menu list must have at least two
        // items, with the filter item in that position.
        filterItem = items[1]
        updateFilterIcon(filterItem)
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        // The view model is asked to load a specific employee only when the constructor was given
        // a number.
        employeeNo?.let { viewModel.updateForEmployee(it) }
        viewModel.getHours().observe(act) { resource ->
            view.progressBar.showIf(resource.status == Resource.Status.LOADING)
            // The progress bar shows only while loading. Loading, success and no-internet all
            // redraw from the resource data, and any other status shows a snackbar with the
            // resource message or the network error text.
            when (resource.status) {
                Resource.Status.SUCCESS, Resource.Status.LOADING, Resource.Status.NO_INTERNET -> {
                    reloadUI(resource.data, Prefs.lastMonthYear, employeeNo ?: Prefs.employeeFilterHoursOverview, view)
                }
                else -> showSnackbar(act, resource.message ?: R.string.networkError.s())
            }
        }
    }

}
