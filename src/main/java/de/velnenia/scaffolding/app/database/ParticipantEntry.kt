package de.velnenia.scaffolding.app.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

import java.util.UUID

/**
 * Realm entry of a participant, created from a REST payload through the companion's
 * `fromJson`.
 * [Usage]
 * ```
 * val entry = ParticipantEntry.fromJson(someServicePayload)
 * ```
 */

open class ParticipantEntry: RealmObject() {
    /** Employee number. */
    var employeeNo: Long = 0
    /** Role of the participant in the process. */
    var role: String = ""
    /** Unique identifier and primary key of the entry. */
    @PrimaryKey var compoundKey: String = UUID.randomUUID()
            .toString()

    /**
     * @suppress
     */
    companion object {
        fun fromJson(json: JSONObject): ParticipantEntry {
            return ParticipantEntry().apply {
                employeeNo = json.getLong("employeeNo")
                // Role may be absent; optString then yields an empty string rather than throwing.
                role = json.optString("role")
                // The server uid overwrites the random default key, so re-saving the same
                // participant hits the same primary key instead of adding a row.
                compoundKey = json.getString("uid")
            }
        }
    }
}
