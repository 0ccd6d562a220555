/*
 * Pairs an attendance report with its employee and project, either of which may be missing, plus a
 * selection flag.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry

data class AttendanceReportResolved(
    val report: AttendanceReport,
    val employee: EmployeeEntry?,
    val project: ProjectEntry?,
    val isSelected: Boolean = false,
)
