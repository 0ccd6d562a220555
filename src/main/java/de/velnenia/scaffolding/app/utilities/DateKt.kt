@file:JvmName("DateKt")

package de.velnenia.scaffolding.app.utilities

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrBlank
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import java.util.Calendar
import kotlin.math.absoluteValue
import libs.kodatimes.now
import libs.kodatimes.parseDateTime
import libs.kodatimes.parseLocalTime
import libs.kodatimes.toUtc as toUtcDateTime
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat
import net.danlew.android.joda.DateUtils

/**
 * Diese Funktion nimmt ein DateTimeRange-Objekt und eine Zeit (DateTime).
 * Sie überprüft, ob die angegebene Zeit nach oder gleich der Startzeit und vor oder gleich der Endzeit der DateTimeRange liegt.
 * Wenn dies der Fall ist, wird true zurückgegeben. Andernfalls wird false zurückgegeben.
 * Wenn die angegebene Zeit nicht zwischen Start- und Endzeit der DateTimeRange liegt oder null ist, wird ebenfalls false zurückgegeben.
 */
fun DateTimeRange.contains(time: DateTime?) =
    time?.isAfterOrEqual(start) == true && time?.isBeforeOrEqual(end) == true

/**
 * Formatiert die angegebene Zeit in das angegebene Ausgabeformat.
 * @param display Ein DisplayOption-Wert, der das gewünschte Ausgabeformat angibt.
 * Mögliche Formate sind ReportDay, ServerDay, ServerDayTime, ServerTime und ServerDayAlt.
 */
fun DateTime.convert(display: DisplayOption): String {
    val displayOption = when (display) {
        DisplayOption.ReportDay -> "dd.MM.yyyy, EEEE"
        DisplayOption.ServerDay -> "yyyy-MM-dd"
        DisplayOption.ServerDayTime -> "yyyy-MM-dd HH:mm:ss"
        DisplayOption.ServerTime -> "HH:mm"
        DisplayOption.ServerDayAlt -> "dd-MM-yyyy"
    }
    return this.toString(displayOption)
}

fun ReadableInstant.convert(display: DisplayOption): String {
    return DateTime(millis).convert(display)
}

fun convertCurrentDate(display: DisplayOption): String {
    val date: DateTime = DateTime.now()
    return date.convert(display)
}

/**
 * Erwartet einen Datumsstring im Format yyyy-MM-dd.
 */
fun String.dateToHumanReadable(ctx: Context, includeTime: Boolean = false): String {
    if (this.isBlank()) return ""
    // The fields are set onto DateTime.now(), so the current time of day is kept. Setting the year
    // first and the month next can fail when today's day of month does not exist in the target
    // month: on the 31st, withMonthOfYear(2) clamps the day to 28 or 29, but the following
    // withDayOfMonth call sets the day explicitly again.
    var date = DateTime.now()
    // Only the character positions are read: year from 0..3, month from 5..6, and the day from
    // index 8 to the end. The separators themselves are never checked, so "2024/03/07" parses the
    // same as "2024-03-07". A string shorter than 8 characters throws
    // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
    date = date.withYear(Integer.parseInt(this.substring(0, 4)))
    date = date.withMonthOfYear(Integer.parseInt(this.substring(5, 7)))
    date = date.withDayOfMonth(Integer.parseInt(this.substring(8)))
    // ctx is not used here, and neither is includeTime as a time flag. The value is passed
    // positionally into the includeDay parameter of toHumanReadable, so it controls whether the
    // weekday is shown.
    return date.toHumanReadable(includeTime)
}

fun DateTime.elapsedTimeUntilNow(context: Context): String {
    return DateUtils.getRelativeTimeSpanString(context, this).toString()
}

/**
 * Konvertiert ein org.joda.time.LocalTime-Objekt (lokale Zeit) bezogen auf den aktuellen Tag in ein
 * org.joda.time.DateTime-Objekt mit der entsprechenden Uhrzeit in UTC. Verwendet das Format "HH:mm".
 */
fun LocalTime.fromLocalTimeToUtcDateTime() = this.toDateTimeToday().hourMinutesFromLocalToUtc().parseDateOrNull("HH:mm")

/**
 * Konvertiert ein org.joda.time.LocalTime-Objekt (lokale Zeit) in ein org.joda.time.LocalTime-Objekt mit der
 * entsprechenden Stunde und Minute in UTC.
 */
fun LocalTime.fromLocalTimeToUtcLocalTime() = this.toHourMinutes().hourMinutesFromLocalToUtc().parseLocalTime()

/**
 * Konvertiert einen String, der ein serverseitiges DateTime-Objekt im ISO-Format darstellt, in ein org.joda.time.DateTime-Objekt.
 * Der Parameter localZone (optional) gibt an, ob das Objekt in der lokalen Zeitzone interpretiert werden soll
 * (wenn true), oder ob es in UTC interpretiert werden soll (wenn false, Standard). Es wird versucht, mehrere
 * verschiedene Formate auszuprobieren, bis das Objekt erfolgreich geparst wurde. Die gelieferten Formate sind:
 *
 * - ISO dateTimeNoMillis (default)
 * - yyyy-MM-dd HH:mm:ss
 * - yyyy-MM-dd'T'HH:mm:ss
 * - yyyy-MM-dd
 *
 * Wenn das Objekt nicht geparst werden konnte, wird stattdessen das aktuelle Datum und die aktuelle Uhrzeit zurückgegeben.
 * Wenn der Parsevorgang fehlschlägt, wird eine Fehlermeldung geloggt.
 */
fun String.fromServerDateTimeRobust(localZone: Boolean = false): DateTime {
    val timeZone = if (localZone) DateTimeZone.getDefault() else DateTimeZone.UTC
    return try {
        // The formats are tried from strictest to loosest. The first one needs an offset or 'Z',
        // for example "2024-03-07T10:15:00Z". Strings without an offset are then read in timeZone.
        ISODateTimeFormat.dateTimeNoMillis().withZone(timeZone).parseDateTime(this)
    } catch (ex: IllegalArgumentException) {
        try {
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(timeZone).parseDateTime(this)
        } catch (ex: IllegalArgumentException) {
            try {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(timeZone).parseDateTime(this)
            } catch (ex: IllegalArgumentException) {
                try {
                    // A date-only string such as "2024-03-07" becomes midnight at the start of
                    // that day in timeZone.
                    DateTimeFormat.forPattern("yyyy-MM-dd").withZone(timeZone).parseDateTime(this)
                } catch (ex: Exception) {
                    "Failed parsing $this into a DateTime".also { Timber.tag(String::class.java.simpleName).d(it) }
                    // Every IllegalArgumentException along the chain ends here. Unparseable or
                    // empty input therefore never throws; it yields the current time instead.
                    // Callers cannot tell that fallback apart from a real value.
                    now()
                }
            }
        }
    }
}

/**
 * Konvertiert einen String, der ein serverseitiges DateTime-Objekt darstellt, in den Datumsteil (yyyy-MM-dd) in UTC.
 * Das Parsen erfolgt über fromServerDateTimeRobust in UTC.
 * Tritt dabei eine IllegalArgumentException auf, wird ein leerer String zurückgegeben.
 */
fun String.fromServerDateTimeRobustToDate(): String {
    return try {
        // The date part is taken after rendering in UTC. With localZone left at its default,
        // offset-less input is already UTC. An input such as "2024-03-07T00:30:00+02:00" gives
        // "2024-03-06".
        fromServerDateTimeRobust().toUtc().takeUtcDatePart()
    } catch (ex: IllegalArgumentException) {
        ""
    }
}

/**
 * Konvertiert einen String, der ein serverseitiges DateTime-Objekt darstellt, in einen String im UTC-Format.
 * Das Parsen erfolgt über fromServerDateTimeRobust in UTC.
 */
fun String.fromServerDateTimeRobustToDateTime(): String {
    return fromServerDateTimeRobust().toUtc()
}

/**
 * Konvertiert einen String im UTC-Format (UTC offset 00:00) in ein org.joda.time.DateTime-Objekt.
 * Wenn das Parsen nicht erfolgreich ist, wird das aktuelle Datum und die aktuelle Uhrzeit als Standardwert
 * zurückgegeben und eine Fehlermeldung geloggt.
 */
fun String.fromUtc() =
    ISODateTimeFormat.dateTimeNoMillis().withZoneUTC()
        .let {
            try {
                // Only the exact ISO form without millis and with an offset is accepted. Unlike
                // fromServerDateTimeRobust, there is no fallback to other patterns, so "2024-03-07
                // 10:15:00" falls through to the current time.
                it.parseDateTime(this)
            } catch (ex: IllegalArgumentException) {
                "Failed parsing $this into a DateTime".also { Timber.tag(String::class.java.simpleName).d(it) }
                now()
            }
        }

/**
 * Konvertiert die durch die Zeitzone definierte Stunde und Minute von UTC nach
 * LocalTime.
 */
fun fromUtcDateTimeToLocalTime(time: DateTime?) = time?.hourMinutesFromUtcToLocal()?.parseDateOrNull("HH:mm")?.toLocalTime()

/**
 * Konvertiert die durch die Zeitzone definierte Stunde und Minute von UTC in die lokale Zeit.
 * Der String muss dem Format "HH:mm" entsprechen.
 */
fun fromUtcStringToLocalTimeString(time: String?) = time?.parseDateOrNull("HH:mm")?.hourMinutesFromUtcToLocal()

/**
 * Konvertiert ein LocalTime-Objekt von UTC nach lokale Zeit.
 */
fun LocalTime.fromUtcToLocal() = this.toDateTimeToday().hourMinutesFromUtcToLocal()

/**
 * Konvertiert einen String im UTC-Format in ein DateTime-Objekt in der lokalen Zeitzone.
 */
@Suppress("SpellCheckingInspection")
fun String.fromUtcToLocal(): DateTime = fromUtc().withZone(DateTimeZone.getDefault())


/**
 * Konvertiert ein LocalTime-Objekt von UTC nach lokale Zeit und gibt die Uhrzeit zurück.
 */
fun LocalTime.fromUtcToLocalTime() = this.fromUtcToLocal().parseLocalTime()

/**
 * Gibt den heutigen Tag des Monats zurück.
 */
fun getCurrentDayOfMonth(): Int {
    return DateTime.now().dayOfMonth
}

/**
 * Gibt den aktuellen Monat als Zahl von 1 bis 12 zurück.
 */
fun getCurrentMonth(): Int {
    return DateTime.now().monthOfYear
}

/**
 * Rückgabe des aktuellen Monats als String.
 */
fun getCurrentMonthHumanReadable(date: DateTime = DateTime.now()): String {
    return date.toString("MMMM")
}

fun getCurrentMonthYear() = DateTime.now().let { MonthYear(it.monthOfYear, it.year) }

/**
 * Gibt die aktuelle Woche des Jahres zurück.
 */
fun getCurrentWeek(): Int {
    return DateTime.now().weekOfWeekyear
}

/**
 * Gibt das aktuelle Jahr zurück.
 */
fun getCurrentYear(): Int {
    return DateTime.now().year
}

/**
 * Berechnet die Anzahl der Tage zwischen zwei Datumsangaben.
 */
fun getDaysBetween(from: DateTime, to: DateTime): Int {
    // Both ends are cut to the start of their own day before counting, so the result counts
    // calendar days, not 24-hour spans. For example, 23:50 and 00:10 on the next day give 1. The
    // sign is dropped, so the order of the arguments does not matter.
    return Days.daysBetween(from.withTimeAtStartOfDay(), to.withTimeAtStartOfDay()).days.absoluteValue
}

/**
 * Gibt den ersten und letzten Tag des angegebenen Monats und Jahres als ein Paar von DateTime-Objekten zurück.
 * Verwendet Joda-Time, um ein DateTime-Objekt für das angegebene Jahr und den angegebenen Monat zu erstellen.
 * Setzt den Tag auf den Maximum-Wert, um den letzten Tag des Monats zu erhalten.
 * Setzt die Uhrzeit auf den Beginn des Tages.
 * Verwendet withMinimumValue() und withMaximumValue(), um den ersten und letzten Tag des Monats zu erhalten.
 * @return Ein Paar von DateTime-Objekten, die den ersten und letzten Tag des angegebenen Monats und Jahres darstellen.
 */
fun getFirstAndLastDayOfMonth(year: Int, month: Int): Pair<DateTime, DateTime> {
    // The day is moved to the month's maximum and then to the start of day. The pair therefore
    // spans midnight on the first day to midnight on the last day, not the end of the last day.
    val date = DateTime().withYear(year).withMonthOfYear(month).dayOfMonth().withMaximumValue().withTimeAtStartOfDay()
    // The month is set while the day is still today's. Joda clamps an invalid day, so for example
    // the 31st becomes the last valid day of February, and no exception is thrown.
    val startOfMonth = date.dayOfMonth().withMinimumValue()
    val endOfMonth = date.dayOfMonth().withMaximumValue()
    return startOfMonth to endOfMonth
}

fun getHourMinutes(start: ReadableInstant): String {
    return start.convert(DisplayOption.ServerTime)
}

/**
 * Gibt das Jahr des Vorjahres zurück.
 */
fun getLastYear(): Int {
    return DateTime.now().minusYears(1).year
}

/**
 * Berechnet die Anzahl der Minuten zwischen von und to.
 */
fun getMinutesBetween(from: DateTime, to: DateTime): Int {
    // The result is an absolute count, and partial minutes are dropped. For example, 10:00:00 to
    // 10:01:59 gives 1.
    return Minutes.minutesBetween(from, to).minutes.absoluteValue
}

/**
 * Berechnet die Anzahl der Minuten zwischen von und to.
 */
fun getMinutesBetween(from: LocalTime, to: LocalTime): Int {
    // LocalTime has no date, so a span that crosses midnight is measured backwards. For example,
    // 23:30 to 00:30 gives 1380, not 60.
    return Minutes.minutesBetween(from, to).minutes.absoluteValue
}

/**
 * Gibt Paar von Monat und Jahr des nächsten Monats zurück.
 */
fun getNextMonthYear() = DateTime.now().plusMonths(1).let { MonthYear(it.monthOfYear, it.year) }

/**
 * Gibt das Jahr des nächsten Jahres zurück.
 */
fun getNextYear(): Int {
    return DateTime.now().plusYears(1).year
}

/**
 * Gibt das aktuelle Datum und die aktuelle Zeit in UTC-Zeitzone zurück.
 */
fun getNowUtc() = DateTime.now().let { now -> now.toUtcDateTime() }

/**
 * Gibt Monat und Jahr des Vormonats zurück.
 */
fun getPreviousMonthYear() = DateTime.now().minusMonths(1).let { MonthYear(it.monthOfYear, it.year) }

/**
 * Gibt den in den Prefs gespeicherten Tagesbeginn zurück, sonst den übergebenen Standardwert.
 */
fun getStart(fallback: DateTime): DateTime {
    val dayStarted = Prefs.getDayStarted(true)
    return dayStarted ?: fallback
}

/**
 * Gibt das aktuelle UTC-Datum zurück.
 */
fun getTodayUtc() = DateTime.now().let { now ->
    val year = now.year().get()
    // The values are read in the default zone, before the UTC switch in the next line. Reading
    // them afterwards would give the UTC date.
    val month = now.monthOfYear().get()
    val day = now.dayOfMonth().get()
    // The local calendar date is moved onto UTC midnight. A device at UTC+2 at 01:00 on the 8th
    // yields the 8th at 00:00Z, even though in UTC it is still the 7th.
    DateTime.now().withZone(DateTimeZone.UTC).withTimeAtStartOfDay().withYear(year).withMonthOfYear(month).withDayOfMonth(day)
}

/**
 * Konvertiert den Stundenminutenstring (HH:mm) in eine Zeichenkette in UTC zurück.
 */
fun String.hourMinutesFromLocalToUtc(): String {
    // The result of parseDateTime is force-unwrapped, so any input other than "HH:mm" throws
    // NullPointerException.
    val source = this.parseDateTime("HH:mm")!!
    // Today's date in the default zone is used, so the offset in effect today, including daylight
    // saving time, decides the shift. For example, "08:00" at UTC+1 gives "07:00", and at UTC+2 it
    // gives "06:00".
    return DateTime.now().withHourOfDay(source.hourOfDay).withMinuteOfHour(source.minuteOfHour).withZone(DateTimeZone.UTC)
        .toString("HH:mm")
}

/**
 * Konvertiert das Zeitobjekt in eine ISO-Zeichenkette (HH:mm), die auf UTC eingestellt ist.
 */
fun DateTime.hourMinutesFromLocalToUtc(): String {
    return this.convert(DisplayOption.ServerTime).hourMinutesFromLocalToUtc()
}

/**
 * Konvertiert den Stundenminutenstring (HH:mm) in eine Darstellung in der lokalen Zeitzone.
 */
fun String.hourMinutesFromUtcToLocal(): String {
    val source = this.parseDateTime("HH:mm")!!
    // This is the mirror of the step above: the clock is set in UTC today and then shown in the
    // default zone. For example, "07:00" at UTC+1 gives "08:00".
    return DateTime.now(DateTimeZone.UTC).withHourOfDay(source.hourOfDay).withMinuteOfHour(source.minuteOfHour).withZone(
        DateTimeZone.getDefault()
    ).toString("HH:mm")
}

/**
 * Konvertiert das Zeitobjekt von UTC in eine Zeichenkette (HH:mm) in der lokalen Zeitzone.
 */
fun DateTime.hourMinutesFromUtcToLocal(): String {
    return this.convert(DisplayOption.ServerTime).hourMinutesFromUtcToLocal()
}

/**
 * Überprüft, ob das aktuelle Datum nach oder gleich dem übergebenen Datum ist.
 * @param date Das Datum, mit dem verglichen werden soll.
 * @return true, wenn das aktuelle Datum nach dem übergebenen Datum oder gleich ist, ansonsten false.
 */
fun DateTime.isAfterOrEqual(date: ReadableInstant): Boolean {
    return isAfter(date) || isEqual(date)
}

/**
 * Überprüft, ob das aktuelle Datum vor oder gleich dem übergebenen Datum ist.
 * @param date Das Datum, mit dem verglichen werden soll.
 * @return true, wenn das aktuelle Datum vor dem übergebenen Datum oder gleich ist, ansonsten false.
 */
fun DateTime.isBeforeOrEqual(date: ReadableInstant): Boolean = isBefore(date) || isEqual(date)

/**
 * Überprüft, ob zwei DateTime-Objekte nicht denselben Tag darstellen.
 * @param a Das erste DateTime-Objekt.
 * @param b Das zweite DateTime-Objekt.
 * @return true, wenn die beiden DateTime-Objekte nicht denselben Tag darstellen, andernfalls false.
 */
fun isNotSameDay(a: DateTime, b: DateTime) = !isSameDay(a, b)

/**
 * Prüft ob 2 Datumswerte am gleichen Tag liegen
 */
fun isSameDay(a: DateTime, b: DateTime): Boolean {
    // The fields are compared in each value's own zone. Two instants on the same day in one zone
    // but held in different zones can compare as different days.
    return a.era == b.era && a.year == b.year && a.monthOfYear == b.monthOfYear && a.dayOfMonth == b.dayOfMonth
}

/**
 * Gibt zurück, ob das übergebene Zeitobjekt für heute gilt.
 */
fun DateTime.isToday(): Boolean {
    // LocalDate.now() uses the default zone, while toLocalDate() uses this value's zone. A UTC
    // value can therefore report a different day than the local date.
    return LocalDate.now().isEqual(this.toLocalDate())
}

/**
 * Ein Bereich ist gültig, wenn ein Start gesetzt ist und das Ende fehlt oder nicht vor dem Start liegt.
 */
fun isValidRange(start: DateTime?, end: DateTime?): Boolean {
    if (start == null) return false
    if (end == null) return true
    return end.isAfterOrEqual(start)
}

/**
 * Prüft ob das Datum nicht mehr als die Anzahl der angegebenen Tage von heute entfernt ist.
 * @return true wenn das Datum nicht mehr als die Anzahl der genannten Tage vor oder nach heute liegt
 */
fun DateTime.isWithinDays(days: Int): Boolean {
    // The check is symmetric: it is true for dates up to `days` calendar days in the past or in
    // the future, including both bounds.
    return getDaysBetween(now(), this) <= days
}

/**
 * Diese Methode ermöglicht es, einen String im Format "yyyy-MM-dd" in ein Joda DateTime-Objekt umzuwandeln.
 * @return Ein Joda DateTime-Objekt, das die umgewandelte Zeichenfolge darstellt.
 */
fun String.jDay(): DateTime = DateTime.parse(this, DateTimeFormat.forPattern("yyyy-MM-dd"))

/**
 * Konvertiert das angegebene Java Date (also Tag, Monat und Jahr) in einen ISO-konformen (serverseitigen) String Tag.
 */
@Suppress("KDocUnresolvedReference")
fun javaDateToDayString(day: Int, month: Int, year: Int): String {
    // The month is expected to be zero-based, as with java.util.Calendar, so month 0 becomes "01".
    // For example, (7, 2, 2024) gives "2024-03-07".
    return java.lang.String.format("%04d-%02d-%02d", year, month + 1, day)
}

/**
 * Konvertiert die angegebene Tagesdatumzeichenfolge (beliebiges Format) in ein org.joda.time.DateTime-Objekt.
 * Ein optionaler formatStr-Parameter kann angegeben werden, um das Format der Eingabezeichenfolge zu bestimmen.
 * Wenn keine Übereinstimmung mit dem formatStr-Parameter gefunden wird, wird null zurückgegeben.
 */
fun String.parseDateOrNull(formatStr: String? = null): DateTime? {
    return try {
        // A null or blank pattern falls back to Joda's default ISO parser. Only
        // IllegalArgumentException maps to null; an invalid pattern may throw out of the builder
        // instead.
        if (formatStr.isNotNullOrBlank()) {
            DateTime.parse(this, DateTimeFormatterBuilder().appendPattern(formatStr).toFormatter())
        } else {
            DateTime.parse(this)
        }
    } catch (e: IllegalArgumentException) {
        "Could not convert date with value: $this".also { Timber.tag(String::class.java.simpleName).d(it) }
        null
    }
}

/**
 * Addiert die angegebenen Tage; liegt das Datum bereits nach dem aktuellen Zeitpunkt, wird dieser zurückgegeben.
 */
@Suppress("SpellCheckingInspection")
fun DateTime.plusDaysOrToday(days: Int): DateTime {
    val newDateTime: DateTime = this.plusDays(days)
    val today = today()
    // The days argument is ignored whenever this value already lies after the current moment.
    // Otherwise the shifted value is returned, even if it lands in the future.
    return if (this.isAfter(today)) {
        today
    } else {
        newDateTime
    }
}

/**
 * Analysiert eine Zeichenfolge, die eine Zeit im ISO-Format darstellt, und gibt einen Teil des Datums zurück.
 */
fun String.takeUtcDatePart(): String {
    // This assumes the string starts with "yyyy-MM-dd". Any shorter string is returned whole, and
    // "" stays "".
    return this.take(10)
}

/**
 * Konvertiert ein DateTime-Objekt in ein Calendar-Objekt.
 */
fun DateTime.toCalendar(): Calendar {
    // Passing null uses the default locale for the Calendar.
    return this.toCalendar(null)
}

/**
 * Konvertiert einen String in ein DateTime-Objekt basierend auf dem angegebenen Anzeigeformat.
 * @param option DisplayOption, das Anzeigeformat, das für die Konvertierung verwendet werden soll
 * @return DateTime-Objekt, das aus dem String basierend auf dem angegebenen Anzeigeformat konvertiert wurde
 */
fun String.toDate(option: DisplayOption): DateTime {
    return when (option) {
        DisplayOption.ServerDay -> DateTime.parse(this, DateTimeFormat.forPattern("yyyy-MM-dd"))
        DisplayOption.ServerDayTime -> DateTime.parse(this, DateHelper.serverDayTime)
        DisplayOption.ServerTime -> DateTime.parse(this, DateHelper.time)
        else -> throw RuntimeException(String.format("Unsupported display option: %s", option))
    }
}

/**
 * Konvertiert ein DateTime-Objekt in einen String mit Datum- und Zeitangabe.
 * Ist das Datum des aktuellen Tages entspricht wird das Wort "Heute" sowie das aktuelle Datum in einer Klammer
 * zurückgegeben. Ist es gestern so wird "gestern" (yesterday) zurückgegeben. Ist es ein anderes Datum,
 * so wird das Datum in einem festgelegten Format zurückgegeben.
 */
fun DateTime.toDateWithInfo(ctx: Context): String {
    val now = DateTime.now()
    return when {
        // "YY" is the two-digit year-of-era in Joda, so for example "(07.03.24)".
        isSameDay(this, now) -> "${stringFor(R.string.today, ctx)} ${this.toString("(dd.MM.YY)")}"
        isSameDay(this, now.minusDays(1)) -> stringFor(R.string.yesterday, ctx)
        else -> this.toString("EEE, d MMM" + " yyyy")
    }
}

/**
 * Konvertiert eine Joda DateTime in eine Zeitangabe (Stunde:Minute) als String.
 */
fun DateTime.toHourMinutes(): String {
    return this.toString("HH:mm")
}

/**
 * Konvertiert eine Joda LocalTime in eine Zeitangabe (Stunde:Minute) als String.
 */
fun LocalTime.toHourMinutes(): String {
    return this.toString("HH:mm")
}

/**
 * Konvertiert einen DateTime-Objekt in einen menschenlesbaren String, ohne Abkürzungen oder Zusätze wie "heute" oder "morgen".
 * @return String mit dem Datum im Format "EEEE, dd. MMMM yyyy" oder "EEEE, dd. MMMM", falls das aktuelle Jahr dem des DateTime-Objekts entspricht.
 */
fun DateTime.toHumanDateNoAbbrevs(): String {
    return if (getCurrentYear() == year) toString("EEEE, dd. MMMM") else toString("EEEE, dd. MMMM yyyy")
}

/**
 * Konvertiert ein DateTime-Objekt in einen menschenlesbaren String.
 * Wenn das Datum mit dem aktuellen Tag übereinstimmt, wird "Heute" zurückgegeben. Wenn das Datum mit dem letzten
 * Tag übereinstimmt, wird "Gestern" zurückgegeben. Wenn das Datum mit dem nächsten Tag übereinstimmt,
 * wird "Morgen" zurückgegeben. Wenn das Datum um 2 Tage später stattfindet, wird "Übermorgen" zurückgegeben.
 * - includeDay, ein boolescher Wert, der angibt, ob der Tag als Teil des Ergebnisstrings enthalten sein soll oder nicht
 * - includeYear, ein boolescher Wert, der angibt, ob das Jahr als Teil des Ergebnisstrings enthalten sein soll oder nicht
 */
fun DateTime.toHumanReadable(includeDay: Boolean = true, includeYear: Boolean = false): String {
    val now = DateTime.now()
    val dateFormat = if (includeDay) "EEEE, d. MMMM" else "d. MMMM"
    return when {
        // now.minusDays and now.plusDays keep the time of day, and isSameDay only compares dates,
        // so these relative words work for any time on those days.
        isSameDay(this, now) -> string(R.string.today)
        isSameDay(this, now.minusDays(1)) -> string(R.string.yesterday)
        isSameDay(this, now.plusDays(1)) -> string(R.string.tomorrow)
        isSameDay(this, now.plusDays(2)) -> string(R.string.theDayAfterTomorrow)
        else -> {
            // includeYear only matters within the current year. For any other year the year is
            // always appended.
            val format = if (now.year == this.year) {
                if (includeYear) "$dateFormat yyyy" else dateFormat
            } else {
                dateFormat + " yyyy"
            }
            return this.toString(format)
        }
    }
}

/**
 * It takes a string, parses it into a date, and then converts that date into a human readable string
 * @param format - This is the format of the date string you're passing in.
 * @return A string
 */
fun String.toHumanReadableDate(format: DisplayOption, ctx: Context, includeYear: Boolean = false): String {
    // includeDay is fixed to true here, so the weekday is always shown.
    return this.toDate(format).toHumanReadable(true, includeYear)
}

/**
 * Konvertiert ein Datum in einen kurzen menschenlesbaren String, der das Datum und einen kurzen Monatsnamen enthält.
 * Wenn das Datum gleich dem aktuellen Tag ist, wird "Heute" zurückgegeben. Wenn das Datum gestern war, wird "Gestern" zurückgegeben.
 * Wenn das Datum morgen ist, wird "Morgen" zurückgegeben. Wenn das Datum in zwei Tagen ist, wird "Übermorgen" zurückgegeben.
 * Wenn das Datum nicht im aktuellen Jahr liegt, wird das Datum mit dem Format "d. MMM" und dem Jahr "yyyy" zurückgegeben,
 * andernfalls nur mit dem Format "d. MMM".
 * @return The human readable short month string for the given date
 */
fun DateTime.toHumanReadableShortMonth(ctx: Context): String {
    val now = DateTime.now()
    val stringId = when {
        isSameDay(this, now) -> R.string.today
        isSameDay(this, now.minusDays(1)) -> R.string.yesterday
        isSameDay(this, now.plusDays(1)) -> R.string.tomorrow
        isSameDay(this, now.plusDays(2)) -> R.string.theDayAfterTomorrow
        else -> return this.toString(
            if (now.year == this.year) {
                "d. MMM"
            } else {
                "d. MMM" + " yyyy"
            }
        )
    }
    return stringFor(stringId, ctx)
}

/**
 * Konvertiert ein DateTime-Objekt in einen für den Menschen lesbaren Zeitstempel, der das Datum und die Uhrzeit enthält.
 * @param includeDay ob der Wochentag in den Zeitstempel aufgenommen werden soll
 * @return Ein String mit dem für den Menschen lesbaren Zeitstempel.
 */
fun DateTime.toHumanReadableTimeStamp(includeDay: Boolean = true): String =
    this.toHumanReadable(includeDay) + " " + getHourMinutes(this) + string(R.string.hourAbbreviation)

/**
 * Konvertiert ein DateTime-Objekt in einen ISO8601-konformen Dateitstring.
 */
fun DateTime.toISOFormat(): String {
    return this.toString(ISODateTimeFormat.dateTimeNoMillis()).trim()
}

/**
 * Konvertiert ein DateTime-Objekt in eine Zeichenkette mit dem ISO-Datumsformat und dem
 * zusätzlichen Suffix "T00:00:00Z".
 */
fun DateTime.toIsoDate(): String {
    // The date is taken from this value's own offset, not from UTC, and then marked as UTC
    // midnight. For example, 00:30 at +02:00 on the 7th gives "…-07T00:00:00Z".
    return this.toISOFormat().takeUtcDatePart() + "T00:00:00Z"
}

/**
 * Formatiert ein DateTime-Objekt in einen ISO-kompatiblen String in UTC.
 */
fun DateTime.toIsoDateTime(): String {
    // Unlike toLocalWithOffset, the instant is converted to UTC first. For example, 10:00+02:00
    // prints as "08:00:00Z".
    return ISODateTimeFormat.dateTimeNoMillis().withZoneUTC().print(this)
}

/**
 * Formatiert das angegebene Datum (DateTime) im ISO-Format mit dem Zeitversatz seiner Zeitzone.
 */
@Suppress("KDocUnresolvedReference", "SpellCheckingInspection")
fun DateTime.toLocalWithOffset(): String {
    return this.toString(ISODateTimeFormat.dateTimeNoMillis())
}

/**
 * Erzeugt aus der Zahl für den Monat sowie dem Jahr ein MonthYear-Objekt.
 */
fun DateTime.toMonthYear() = MonthYear(this.monthOfYear, this.year)

/**
 * Erzeugt aus Jahr und Monat einen String, der den Monatsnamen und das Jahr enthält, z.B. "June, 2022".
 */
fun toReadableYearAndMonth(year: Int, month: Int): String {
    // Only a zero-padded or single-digit month parses with "MM". A month outside 1..12 throws.
    return DateTime.parse("$year-${month}", DateTimeFormat.forPattern("yyyy-MM")).toString("MMMMM, yyyy")
}

/**
 * Konvertiert ein DateTime-Objekt in einen String, der das Datum in einem kurzen Format darstellt.
 * Abhängig von dem Wert des Parameters "includeDay" wird das Datum als "EE, dd.MM" oder "dd.MM" formatiert.
 * Für heute, gestern, morgen und übermorgen wird der entsprechende Text zurückgegeben.
 * Liegt das Datum in einem anderen Jahr als dem aktuellen, wird zusätzlich das Jahr zweistellig angehängt (".yy").
 * @param context Die Android-Anwendungskontext, die verwendet wird.
 * @param includeDay Ob das Datum als "EE, dd.MM" oder "dd.MM" formatiert werden soll.
 * @return Ein String, der das Datum in einem kurzen Format darstellt.
 */
fun DateTime.toShortForm(context: Context, includeDay: Boolean = true): String {
    val now = DateTime.now()
    val dateFormat = if (includeDay) "EE, dd.MM" else "dd.MM"
    val stringId = when {
        isSameDay(this, now) -> R.string.today
        isSameDay(this, now.minusDays(1)) -> R.string.yesterday
        isSameDay(this, now.plusDays(1)) -> R.string.tomorrow
        isSameDay(this, now.plusDays(2)) -> R.string.theDayAfterTomorrow
        else -> {
            return if (this.year == now.year) {
                this.toString(dateFormat)
            } else {
                // The year suffix appended here is two digits, for example "07.03.23".
                this.toString("$dateFormat.yy")
            }
        }
    }
    return stringFor(stringId, context)
}

/**
 * Formatiert das Datum im ISO-Format (ohne Millisekunden) in UTC, z.B. "2021-12-25T00:00:00Z".
 */
fun DateTime.toUtc(): String {
    return this.toString(ISODateTimeFormat.dateTimeNoMillis().withZoneUTC()).trim()
}

/**
 * Ähnelt der Simulation Whatsapps-Zeitstempel.
 * Wenn es heute ist, wird nur die Zeit um Stunde:Minute als Zeichenkette zurückgegeben (convert(DisplayOption.ServerTime).
 * innerhalb von 5 Tagen: wird die Kurzform des Wochentages dargestellt, optional mit der Uhrzeit, z.B. "Thu 08:15".
 * bei mehr als 5 Tagen: wird das Datum (dd.MM.yyyy) zurückgegeben, optional mit der Uhrzeit.
 */
fun DateTime.toWhatsappLikeTimestamp(includeTime: Boolean = false): String {
    // Today shows only the time. Note that "within 5 days" also covers future dates up to 5 days
    // ahead, not just past ones.
    return if (this.isToday()) {
        this.convert(DisplayOption.ServerTime)
    } else if (this.isWithinDays(5) && includeTime) {
        this.toString("EEE HH:mm")
    } else if (this.isWithinDays(5)) {
        this.toString("EEE")
    } else if (includeTime) {
        this.toString("dd.MM.yyyy HH:mm")
    } else {
        this.toString("dd.MM.yyyy")
    }
}

/**
 * Konvertiert ein DateTime-Objekt in einen String, der übereinstimmt mit dem Monatsnamen und der Jahreszahl (vierstellig).
 */
fun DateTime.toYearMonth(): String {
    return this.toString("MMMM yyyy")
}

/**
 * Ruft ein DateTime-Objekt für den heutigen Tag ab.
 */
fun today(): DateTime {
    return DateTime.now()
}

/**
 * Setzt die Uhrzeit am selben Tag auf die Stunden und Minuten des angegebenen Zeitobjekts.
 * @param hoursMinutes: DateTime, deren Stunden und Minuten übernommen werden sollen.
 */
fun DateTime.withHoursAndMinutes(hoursMinutes: DateTime): DateTime {
    // withTimeAtStartOfDay() first clears seconds and millis. On a day-saving-time gap, the
    // requested hour may not exist, and Joda throws IllegalFieldValueException.
    return this.withTimeAtStartOfDay().withHourOfDay(hoursMinutes.hourOfDay).withMinuteOfHour(hoursMinutes.minuteOfHour)
}

// Property forms of the getters above, under which Kotlin callers read them.
val currentMonth: Int
    @JvmName("currentMonth") get() = getCurrentMonth()

val currentWeek: Int
    @JvmName("currentWeek") get() = getCurrentWeek()

val currentYear: Int
    @JvmName("currentYear") get() = getCurrentYear()

val lastYear: Int
    @JvmName("lastYear") get() = getLastYear()

val nextYear: Int
    @JvmName("nextYear") get() = getNextYear()

val currentMonthYear: MonthYear
    @JvmName("currentMonthYear") get() = getCurrentMonthYear()

val previousMonthYear: MonthYear
    @JvmName("previousMonthYear") get() = getPreviousMonthYear()

val nextMonthYear: MonthYear
    @JvmName("nextMonthYear") get() = getNextMonthYear()

val nowUtc: DateTime
    @JvmName("nowUtc") get() = getNowUtc()

val todayUtc: DateTime
    @JvmName("todayUtc") get() = getTodayUtc()

// Plain forms of receiver functions above, under which Kotlin callers also call them
// (convert(date, DisplayOption.ServerDay) beside date.convert(...)).
@JvmName("convertInstant")
fun convert(date: ReadableInstant, display: DisplayOption): String = date.convert(display)

@JvmName("toHumanReadableOf")
fun toHumanReadable(date: DateTime, includeDay: Boolean = true, includeYear: Boolean = false): String =
    date.toHumanReadable(includeDay, includeYear)

@JvmName("fromServerDateTimeRobustOf")
fun fromServerDateTimeRobust(dateTime: String, localZone: Boolean = false): DateTime =
    dateTime.fromServerDateTimeRobust(localZone)

@JvmName("jDayOf")
fun jDay(day: String): DateTime = day.jDay()

@JvmName("takeUtcDatePartOf")
fun takeUtcDatePart(dateTime: String): String = dateTime.takeUtcDatePart()

@JvmName("parseDateOrNullOf")
fun parseDateOrNull(date: String, formatStr: String? = null): DateTime? = date.parseDateOrNull(formatStr)
