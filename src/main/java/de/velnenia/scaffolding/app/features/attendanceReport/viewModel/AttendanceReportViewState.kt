/*
 * Holds one snapshot of the attendance report screen. A null data value means no report list has
 * been combined yet.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.viewModel

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportResolved

data class AttendanceReportViewState(
    val snackMessage: String? = null,
    val data: List<AttendanceReportResolved>? = null,
    val groupBy: GroupBy? = null,
    val isRefreshing: Boolean = false,
    val postState: PostEmployeesState? = null
)
