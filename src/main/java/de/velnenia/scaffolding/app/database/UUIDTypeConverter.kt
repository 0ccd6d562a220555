/*
 * Converts UUIDs to strings and back, passing null through unchanged.
 */
package de.velnenia.scaffolding.app.database

import java.util.UUID

object UUIDTypeConverter {
    fun uuidToString(uuid: UUID): String = uuid.toString()
    fun fromRawString(uuid: String?): UUID? = uuid?.let {
        UUID.fromString(uuid)
    }
}
