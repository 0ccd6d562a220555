/*
 * Bundles the inputs for one employee list load: skip flag, query and filter.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration.viewmodels

import de.velnenia.scaffolding.app.ui.employeeadministration.EmployeeFilter

internal data class ETrigger(val skipDownload: Boolean, val query: String, val filter: EmployeeFilter)
