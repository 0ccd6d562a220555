/*
 * Converts server date-time strings to Joda DateTime and back, passing null through.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.typeConverters

import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust
import de.velnenia.scaffolding.app.utilities.toISOFormat

import org.joda.time.DateTime

object DateTimeConverter {
    @JvmStatic
    fun toDateTime(raw: String?): DateTime? = raw?.let {
        fromServerDateTimeRobust(it)
    }

    @JvmStatic
    fun toString(time: DateTime?): String? {
        return time?.toISOFormat()
    }
}
