/*
 * Converts RelType to its rawType string and back, for storing the enum as text.
 */
package de.velnenia.scaffolding.app.features.entitystatus.typeconverters

import de.velnenia.scaffolding.app.database.documentation.RelType

object RelTypeConverter {
    fun enumToString(type: RelType): String {
        return type.rawType
    }

    fun fromRawString(rawString: String?): RelType? {
        // Null or unmatched strings return null.
        return RelType.values().find { it.rawType == rawString }
    }
}
