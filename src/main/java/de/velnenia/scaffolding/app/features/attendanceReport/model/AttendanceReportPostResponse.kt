/*
 * Carries the server's answer to a post and merges it into the local AttendanceReport, with the
 * posted state supplied as the key.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.model

import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.PostMapperWithKey
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust

@JsonClass(generateAdapter = true)
class AttendanceReportPostResponse(
    val id: String,
    val colorCode: String?,
    val expirationTime: String,
    val employeeNo: Long
) : PostMapperWithKey<AttendanceReport, AttendanceState> {

    /**
     * Only id, employeeNo, expirationTime, state and colorCode are replaced, so projectNo and
     * registrationTime keep their local values. Unlike the get path, colorCode is stored without a
     * blank check.
     */
    override fun map(from: AttendanceReport, key: AttendanceState): AttendanceReport {
        return from.copy(
            id = id,
            employeeNo = employeeNo,
            expirationTime = expirationTime.fromServerDateTimeRobust(),
            stateRaw = key.apiValue,
            colorCode = colorCode
        )
    }
}
