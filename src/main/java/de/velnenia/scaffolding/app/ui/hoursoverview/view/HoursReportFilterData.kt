/*
 * Holds the five filter settings of the hours overview, loads them from Prefs and tells whether
 * they all match the default.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.view

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData

data class HoursReportFilterData(
        val customer: String?,
        val workingOrder: String?,
        val onlyUnbookedDays: Boolean,
        val employee: Long,
        val showOnlyWorkTimes: Boolean
) : FullscreenDialogData {
    /**
     * True only when no customer or working order is set, both flags are off and the employee
     * equals Prefs.pnr.
     */
    fun isDefaultFilter(): Boolean =
        customer == null && workingOrder == null && employee == Prefs.pnr && !onlyUnbookedDays && !showOnlyWorkTimes

    companion object {
        /**
         * Reads the stored preferences in the same order as the constructor parameters.
         */
        fun fromPrefs(): HoursReportFilterData = HoursReportFilterData(
                Prefs.customerFilter,
                Prefs.workingOrderFilterHoursOverview,
                Prefs.showOnlyUnbookedDays,
                Prefs.employeeFilterHoursOverview,
                Prefs.showOnlyWorkTimesInHoursOverview
        )

    }
}
