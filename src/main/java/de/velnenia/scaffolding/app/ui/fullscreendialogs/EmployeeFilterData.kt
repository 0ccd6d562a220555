/*
 * Holds the filteredEmployees Long values, returned as FullscreenDialogData.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

data class EmployeeFilterData(val filteredEmployees: List<Long>) : FullscreenDialogData
