package de.velnenia.scaffolding.app.ui.employeeadministration

/**
 * The employee list's filter: the chosen professions, the validity label and the chosen business units.
 */
data class EmployeeFilter(val professions: List<String>, val validity: String, val businessUnits: List<String>)
