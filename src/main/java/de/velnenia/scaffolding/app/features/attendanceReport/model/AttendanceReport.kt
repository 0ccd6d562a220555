package de.velnenia.scaffolding.app.features.attendanceReport.model

import org.joda.time.DateTime
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AttendanceReport(
    @PrimaryKey val id: String,

    val employeeNo: Long,

    val projectNo: Long,

    val registrationTime: DateTime?,

    val expirationTime: DateTime,

    // State is kept as its raw API string representation,
    // but `state` also provides it as an ENUM value.
    val stateRaw: String,

    val colorCode: String?
) {
    /**
     * Resolves on every read; an unrecognised or differently cased raw value yields null instead
     * of throwing, so unknown server states survive.
     */
    val state: AttendanceState? get() = AttendanceState.values().firstOrNull { it.apiValue == stateRaw }
}
