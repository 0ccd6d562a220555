/*
 * Builds the dashboard tiles. Item types are filtered by permission once, when the view model is
 * created. The liveData block then maps each remaining type to a DashboardItem with three parts: a
 * count from the matching repository, a label, and, for the profile tile only, an icon built from
 * the stored employee's picture URL.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dashboard.DashboardItemType.Customers
import de.velnenia.scaffolding.app.ui.dashboard.DashboardItemType.Employees
import de.velnenia.scaffolding.app.ui.dashboard.DashboardItemType.Profile
import de.velnenia.scaffolding.app.ui.dashboard.DashboardItemType.Projects
import de.velnenia.scaffolding.app.ui.dashboard.DashboardItemType.WorkingOrders
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toUriOrNull

/**
 * Collects required async data and handles permissions before it provides a [LiveData] object.
 */
class DashboardViewModel(
    private val employeeRepo: EmployeeRepository,
    private val customerRepo: CustomerRepository,
    private val projectRepo: ProjectRepository,
    private val workingOrderRepo: WorkingOrderRepository,
) : ViewModel() {

    /**
     * A type with no permissions always passes. Otherwise it is kept only when canAny returns true
     * for its permissions, which are spread as varargs.
     */
    private val itemTypes = DashboardItemType.values().filter { type ->
        type.permissions.isEmpty() || canAny(*type.permissions)
    }


    /**
     * Emits a single list whose order follows the filtered enum order, using repository calls that
     * run inside the view model's coroutine context.
     */
    val items = liveData(viewModelScope.coroutineContext) {
        emit(
            itemTypes.map { type ->

                val number = when (type) {
                    // The employee count is the size of the full active list, not a dedicated
                    // count query.
                    Employees -> employeeRepo.fetchAllActive().size
                    Customers -> customerRepo.getCustomerCount()
                    Projects -> projectRepo.fetchProjectCount()
                    WorkingOrders -> workingOrderRepo.fetchAllExternalNotFinishedCount()
                    else -> null
                }

                // Only Profile looks up the employee by Prefs.pnr. A missing employee, a missing
                // URL or an unparsable URI all give null.
                val profilePictureUri = if (type == Profile) {
                    employeeRepo.fetchById(Prefs.pnr)?.profilePictureUrl?.toUriOrNull()
                } else null

                // When a number exists, the label is formatted with it, so a count of 12 fills the
                // text resource's placeholder. Other types get the plain string, and every type
                // except Profile passes null to DashboardIcon.from.
                DashboardItem(
                    type,
                    number?.let { formattedString(type.textRes, it) } ?: string(type.textRes),
                    DashboardIcon.from(profilePictureUri)
                )

            }
        )
    }
}
