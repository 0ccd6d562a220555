@file:JvmName("KodaTimex")

package libs.kodatimes

import kotlin.jvm.JvmOverloads
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Reference start of the epoch.
 */
private val epochTime = DateTime(0L)

/**
 * Zero-length duration.
 */
private val zeroDuration: Duration = Duration.ZERO

/**
 * Translate this [DateTime] to the given time zone [tz] (default system time zone).
 */
@JvmOverloads
fun DateTime.toZone(tz: DateTimeZone = DateTimeZone.getDefault()): DateTime {
    // The instant is kept and only the zone changes, so millis stay equal while printed fields may
    // differ.
    return toDateTime(tz)
}

/**
 * Translate this [DateTime] to UTC time zone
 */
fun DateTime.toUtc(): DateTime {
    return toDateTime(DateTimeZone.UTC)
}

/**
 * Get a [DateTimeFormatter] for the given [pattern].
 */
fun toFormatter(pattern: String): DateTimeFormatter {
    return DateTimeFormat.forPattern(pattern)
}

/**
 * Create a [DateTime] from the given fields.
 */
@JvmOverloads
fun createDateTime(
        year: Int,
        month: Int = 1,
        day: Int = 1,
        hourOfDay: Int = 0,
        minuteOfHour: Int = 0,
        secondOfMinute: Int = 0,
        millisOfSecond: Int = 0): DateTime {

    // Fields are read in the default time zone; an invalid field, or a local time skipped by a
    // daylight-saving gap, throws instead of adjusting.
    return DateTime(year, month, day, hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond)
}

/**
 * Get [Period] expressed in days.
 */
fun Int.daysPeriod(): Period {
    return Period.days(this)
}

/**
 * Get [Period] expressed in hours.
 */
fun Int.hoursPeriod(): Period {
    return Period.hours(this)
}

/**
 * Get [Period] expressed in minutes.
 */
fun Int.minutesPeriod(): Period {
    return Period.minutes(this)
}

/**
 * Get [Period] expressed in months.
 */
fun Int.monthsPeriod(): Period {
    return Period.months(this)
}

/**
 * The current date time in the default time zone.
 */
fun now(): DateTime {
    return DateTime.now()
}

/**
 * Get [Period] expressed in seconds.
 */
fun Int.secondsPeriod(): Period {
    return Period.seconds(this)
}

/**
 * Attempt to parse this string with the given pattern, or as ISO when no pattern is given.
 * Returns null when parsing fails.
 */
fun String.parseDateTime(pattern: String? = null): DateTime? {
    return try {
        // Any failure is turned into null, including a bad pattern, so callers cannot tell
        // malformed input from a malformed pattern. A blank pattern counts as absent and takes the
        // ISO path.
        if (pattern.isNullOrBlank()) DateTime(this) else DateTime.parse(this, toFormatter(pattern))
    } catch (ex: Throwable) {
        null
    }
}

/**
 * Simple format of the ISO standard date, i.e. yyyy-MM-dd
 */
fun DateTime.toIsoDate(): String {
    // The date is printed in this value's own zone; convert with toUtc or toZone first when a
    // fixed zone is needed.
    return ISODateTimeFormat.date().print(this)
}

/**
 * Simple format of the ISO standard date, i.e. yyyy-MM-dd'T'HH:mm:ss
 */
fun DateTime.toIsoDateTime(): String {
    // The result carries no zone offset or milliseconds, so two instants in different zones can
    // print the same text.
    return ISODateTimeFormat.dateHourMinuteSecond().print(this)
}

/**
 * Attempt to parse this string with the given pattern, or as ISO when no pattern is given.
 * Returns null when parsing fails.
 */
fun String.parseLocalTime(pattern: String? = null): LocalTime? {
    return try {
        // As with date parsing, a blank pattern selects the ISO path and every thrown error
        // becomes null.
        if (pattern.isNullOrBlank()) LocalTime(this) else LocalTime.parse(this, toFormatter(pattern))
    } catch (ex: Throwable) {
        null
    }
}

/**
 * Get [Period] expressed in weeks.
 */
fun Int.weeksPeriod(): Period {
    return Period.weeks(this)
}

/**
 * Get [Period] expressed in years.
 */
fun Int.yearsPeriod(): Period {
    return Period.years(this)
}
