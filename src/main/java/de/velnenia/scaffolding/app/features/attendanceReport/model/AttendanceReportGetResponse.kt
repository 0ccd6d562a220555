/*
 * Holds one attendance report as the server returns it and turns it into the stored
 * AttendanceReport entity through mapped().
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.orNullIfBlank

@JsonClass(generateAdapter = true)
class AttendanceReportGetResponse(
    val id: Int,
    val employeeNo: Long,
    val projectNo: Long,
    val registrationTime: String?,
    val expirationTime: String,
    val state: String,
    val colorCode: String?
) : Mapper<AttendanceReport> {

    /**
     * The Int id becomes the String primary key, and both time strings are parsed with
     * fromServerDateTimeRobust; registrationTime is parsed only when present. The state text is
     * kept raw for the entity's stateRaw, and colorCode goes through orNullIfBlank.
     */
    override fun mapped(): AttendanceReport {
        return AttendanceReport(
            id = id.toString(),
            employeeNo = employeeNo,
            projectNo = projectNo,
            registrationTime = registrationTime?.fromServerDateTimeRobust(),
            expirationTime = expirationTime.fromServerDateTimeRobust(),
            stateRaw = state,
            colorCode = colorCode?.orNullIfBlank()
        )
    }
}
