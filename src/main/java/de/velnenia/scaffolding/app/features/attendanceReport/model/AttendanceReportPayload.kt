/*
 * Bundles a list of employee numbers, one project number and an attendance state with a
 * registration time in ISO form.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import de.velnenia.scaffolding.app.utilities.toIsoDateTime
import org.joda.time.DateTime

data class AttendanceReportPayload(
    val employees: List<Long>,
    val projectNo: Long,
    val registrationTime: String,
    val state: AttendanceState
) {
    companion object {
        fun fromAttendanceReport(
            state: AttendanceState,
            employeesNo: List<Long>,
            projectNo: Long
        ): AttendanceReportPayload {
            // The registration time comes from the device clock at the moment of the call, not
            // from the caller.
            val dateTime = DateTime.now().toIsoDateTime()

            return AttendanceReportPayload(
                employeesNo,
                projectNo,
                dateTime,
                state
            )
        }
    }
}
