/*
 * Holds one time event as a Realm object. Entries are built from server JSON by fromJson, stored
 * under the key from generatePrimaryKey, and turned back into a TimeTrackEvent for sending.
 * Durations are decimal strings that the accessors parse to BigDecimal. When origin is
 * "TimeTrackEvent" and the state is Break or Travel, those accessors read hours in place of
 * breakTime or travelTime. start and end are UTC "HH:mm" strings that are converted to local time
 * for display. Companion functions read, write and delete entries through Realm, and equality
 * depends only on id.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.model

import android.os.Looper
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.TimeTrackEvent
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.utilities.DateHelper
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.TimeEventHelper
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.getStringOrEmpty
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import de.velnenia.scaffolding.app.utilities.extensions.toLongList
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobustToDate
import de.velnenia.scaffolding.app.utilities.hourMinutesFromUtcToLocal
import de.velnenia.scaffolding.app.utilities.toDate
import de.velnenia.scaffolding.app.utilities.toUtc
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import org.json.JSONObject
import kotlinx.coroutines.suspendCancellableCoroutine
import libs.kodatimes.now
import libs.kodatimes.parseDateTime
import libs.kodatimes.parseLocalTime
import libs.kodatimes.toZone
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds
import java.math.BigDecimal
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Left open so Realm can subclass it; every persisted field needs a default because Realm creates
 * instances through the no-argument constructor.
 */
open class TimeEventEntry : RealmObject() {
    /**
     * Realm does not store these two lists, so they must be set on the instance itself before
     * toTimeTrackEvent reads them.
     */
    @Ignore
    var driverIds: List<Long>? = null
    @Ignore
    var coDriverIds: List<Long>? = null

    /**
     * The random UUID only covers entries built by hand; fromJson replaces it with
     * generatePrimaryKey(), and equals and hashCode compare this value alone.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    var project = -1
    var wo = -1
    var uid = -1

    /**
     * toDateTime, timestamp and dateTime all hand this to DateTime.parse, so it must be a
     * parseable date before any of them is called.
     */
    var date = ""

    var pnr = -1
    var approver = -1
    var customerName = ""
    var name = ""
    /**
     * Both are UTC "HH:mm" strings, and a blank value means the time is unknown; timeSpan,
     * computeElapsedHours and the *InLocal helpers branch on that blankness.
     */
    var start = ""
    var end = ""
    /**
     * Decimal strings; netTime and breakTimeDecimal treat a blank value as zero, while hourSum
     * parses the string directly.
     */
    var hours = "0.0"
    var breakTime = "0.0"
    var travelTime = "0.0"
    var description = ""
    var comment = ""
    /**
     * Holds a TimeEventState name; stateEnum reads it with valueOf, so any other text, including
     * the empty default, makes stateEnum and every is* query throw.
     */
    var state = ""
    /**
     * Compared with "TimeTrackEvent" to decide whether break and travel durations come from hours.
     */
    var origin = ""
    var vehicleId = -1

    var workingDate = ""

    var staff: RealmList<EmployeeEntry> = RealmList()

    var onTopOfTTEs: RealmList<Long> = RealmList()

    var task = ""

    var unapprovedEvents: RealmList<TimeEventEntry> = RealmList()
    var checkedInHoursReport: Boolean = false

    /**
     * Defaults to the creation moment in UTC, and toTimeTrackEvent copies it into the outgoing
     * timestamp.
     */
    var eventTime = now().toUtc()

    var relatedUids: RealmList<Long> = RealmList()


    /**
     * The empty check and the value parsed both use effectiveBreakTime. For a TimeTrackEvent
     * break, breakTime can be empty while hours is set, so hours is parsed instead.
     */
    val breakTimeDecimal get(): BigDecimal = if(effectiveBreakTime().isEmpty()) BigDecimal.ZERO else effectiveBreakTime().toBigDecimal()

    /**
     * Example: origin "TimeTrackEvent", state Travel, hours "1.5" and travelTime "0.0" give "1.5";
     * for any other origin travelTime is returned.
     */
    val travelTimeByOrigin: String
        get() = if (origin == "TimeTrackEvent" && stateEnum == TimeEventState.Travel) hours else travelTime

    /**
     * Used by breakTimeDecimal and hourSum, so a break event sent by the tracker reports its hours
     * as the break duration.
     */
    private fun effectiveBreakTime() = if (origin == "TimeTrackEvent" && stateEnum == TimeEventState.Break) hours else breakTime

    /*
    returns the net time as the sum of hours and travel time
     */
    val netTime: BigDecimal get() {
        // Uses the raw travelTime, not travelTimeByOrigin. Example: hours "7.5" and travelTime ""
        // give 7.5.
        var total = BigDecimal.ZERO
        val hours = if (hours.isNotBlank()) hours.toBigDecimal() else BigDecimal.ZERO
        total += hours

        val travelTime = if (travelTime.isNotBlank()) travelTime.toBigDecimal() else BigDecimal.ZERO
        total += travelTime

        return total
    }

    suspend fun setStaff(employees: List<Long>, realm: Realm) {
        // Replaces the whole staff list with the employees found for the given pnrs, fetched
        // through the passed Realm.
        this.staff = EmployeeEntry.fetchByPnrsAwait(employees, realm).toRealmList()
    }

    /**
     * @return the local start and end time as a human readable string, or null if it cannot be built
     */
    fun timeSpan(): String? {
        // An End event shows only its start. An event with a start but no end shows "start - "
        // followed by the localized "now" string.
        return if (stateEnum == TimeEventState.End)
            startInLocal()
        else if (start.isNotBlank() && end.isNotBlank())
            "${startInLocal()} - ${endInLocal()}"
        else if (start.isNotBlank() && end.isBlank())
            "${startInLocal()} - ${string(R.string.now)}"
        else null
    }

    /**
     * Combines [date] and [start] (or its local form) into a joda.[DateTime]-object.
     * If time part is missing, the start of the day is used.
     */
    fun toDateTime(local: Boolean = false): DateTime? {
        // With local set, the start is first converted to local time and the parsed date keeps its
        // zone. Otherwise the date's fields are pinned to UTC before the hour and minute are
        // applied. A missing start gives the start of the day.
        val time = (if (local) startInLocal() else start)?.parseDateTime("HH:mm")
        val dateTime = DateTime.parse(date)
        return time?.let { (if (local) dateTime else dateTime.withZoneRetainFields(DateTimeZone.UTC))
                .withHourOfDay(it.hourOfDay)
                .withMinuteOfHour(it.minuteOfHour) }
                ?: dateTime.withTimeAtStartOfDay()
    }

    /**
     * Timestamp translating [start] and [date] into a UTC time string.
     * If time part is missing, the start of the day is used.
     */
    fun timestamp(): String {
        // An unparseable or blank start gives null here, which falls back to the start of the
        // date.
        val time = start.parseDateTime("HH:mm")

        val dateTime = if (time == null)
            DateTime.parse(date).withTimeAtStartOfDay()
        else
            DateTime.parse(date)
                .withZoneRetainFields(DateTimeZone.UTC)
                .withHourOfDay(time.hourOfDay)
                .withMinuteOfHour(time.minuteOfHour)
        // Example: start "07:30" sets the date to 07:30 in UTC before it is formatted as a UTC
        // string.
        return dateTime.toUtc()
    }

    /**
     * Combines [date] and [start] into a joda.[DateTime]-object parsed in the server day format.
     */
    fun dateTime(): DateTime {
        val time = start.parseDateTime("HH:mm")
        // Moves the combined value into a zone, formats it with DisplayOption.ServerDay and parses
        // it again with DateHelper.serverDay, so only what that format holds survives.
        return DateTime.parse((if (time == null) DateTime.parse(date) else DateTime.parse(date)
                .withZoneRetainFields(DateTimeZone.UTC)
                .withHourOfDay(time.hourOfDay)
                .withMinuteOfHour(time.minuteOfHour).toZone()
                )
                .convert(DisplayOption.ServerDay), DateHelper.serverDay)
    }

// Start <-> End  --------------------------------------------------------------------------------------------------------------------------------------
    // [start] and [end] converted from UTC to local hours and minutes
    fun startInLocal() = if (start.isNotBlank()) start.hourMinutesFromUtcToLocal() else null
    fun endInLocal() = if (end.isNotBlank()) end.hourMinutesFromUtcToLocal() else null
    /**
     * Returns null when start is blank, because startInLocal does.
     */
    fun startInLocalTime() = startInLocal()?.parseLocalTime()

// ---------------------------------------------------------------------------------------------------------------------------------------------------------

    var stateEnum: TimeEventState
        get() = TimeEventState.valueOf(state)
        set(value) {
            // Stores the enum name, which is the exact text the getter's valueOf expects.
            state = value.toString()
        }

    /*
    get the sum of the hours in this timeEventEntry based on the given state, or its own state if none is given
     */
    fun hourSum(stateEquivalent: TimeEventState? = null): BigDecimal {
        // A passed state decides which field is summed even when it differs from the entry's own
        // state.
        val state: TimeEventState = stateEquivalent ?: this.stateEnum

        return when (state) {
            TimeEventState.Work -> this.hours.toBigDecimal()
            TimeEventState.Break -> this.effectiveBreakTime().toBigDecimal()
            TimeEventState.Travel -> this.travelTimeByOrigin.toBigDecimal()

            // Checked entries delegate to TimeEventHelper.calculateSum and take its net value;
            // states without a branch count as zero.
            TimeEventState.Checked -> TimeEventHelper.calculateSum(this).net
            else -> BigDecimal.ZERO
        }
    }

    /*
    calculates the hours between start and end, "0.0" if either is blank
     */
    fun computeElapsedHours(): String {
        // Both times are parsed as ServerTime. Example: "08:00" to "09:30" gives 5400 seconds,
        // 5400 / 3600 = 1.5, formatted by toDecimal; an end earlier than the start gives a
        // negative value.
        if (this.start.isNotBlank() && this.end.isNotBlank()) {
            val secondsElapsed = Seconds.secondsBetween(this.start.toDate(DisplayOption.ServerTime), this.end.toDate(DisplayOption.ServerTime)).seconds
            return (secondsElapsed.toDouble() / 3600).toDecimal()
        } else {
            return "0.0"
        }
    }

// Enum Querys ----------------------------------------------------------------------------------------------------------------------------------------
    fun isBreak() = stateEnum == TimeEventState.Break
    fun isWork() = stateEnum == TimeEventState.Work
    fun isTravel() = stateEnum == TimeEventState.Travel
    fun isEnd() = stateEnum == TimeEventState.End
    fun isChecked() = stateEnum == TimeEventState.Checked

    /**
     * Matches the same "-FAKED" marker that deleteFakedEvents queries for.
     */
    fun isFaked() = comment == "-FAKED"
// ---------------------------------------------------------------------------------------------------------------------------------------------------------

    /** Create a primary key: the [uid] for events of TimeTrackEvent origin,
     * otherwise a combination of [date], [project], [wo], [pnr] and [uid]. */
    fun generatePrimaryKey(): String {
        // Example: a non-tracker entry with project 12, wo 3, pnr 7 and uid 40 gets
        // "<date>-12-3-7-40". Two entries with the same five values share a key and overwrite each
        // other in Realm.
        return if (origin == "TimeTrackEvent") {
            uid.toString()
        } else {
            "$date-$project-$wo-$pnr-$uid"
        }
    }

    fun toTimeTrackEvent(): TimeTrackEvent {
        val event = TimeTrackEvent()
        // The entry state is mapped into the TimeTrackEvent state set by toTimeTrackEventState.
        event.stateEnum = stateEnum.toTimeTrackEventState()
        event.wo = wo
        event.project = project
        event.timestamp = this.eventTime
        // Only the staff pnrs are sent, not the employee objects.
        event.employeesList = staff.map(EmployeeEntry::pnr)
        event.task = task
        event.comment = comment
        // Driver ids are narrowed to Int, while co-driver ids keep their Long values.
        event.drivers = driverIds?.map { p -> p.toInt() }.asRealmList()
        event.coDrivers = coDriverIds.asRealmList()
        // Coordinates are set only when a last location is known; otherwise the event keeps its
        // defaults.
        VeroApp.getLastLocation()?.let {event.latitude = it.latitude; event.longitude = it.longitude }
        return event
    }

    fun toProjectWo(): ProjectWo {
        return ProjectWo(project, wo)
    }

    companion object {
        /**
         * Reads [start] and [end] from the json, logging when both are missing.
         */
        private fun readStartAndEnd(
            event: TimeEventEntry,
            json: JSONObject
        ) {
            // Only logs when both keys are absent; a missing single key is silently stored as
            // empty.
            val hasStart = json.has("start")
            val hasEnd = json.has("end")

            if (!hasStart && !hasEnd) {
                val message = "API returned TimeEventEntry with missing start and end values: ${json}"
                Timber.tag(TimeEventEntry::class.java.simpleName).d(message)
            }

            // optString yields an empty string for a missing key, and blank values are normalized
            // to "" so the isNotBlank checks elsewhere see no time.
            event.start = json.optString("start").let {
                if (! it.isNullOrBlank()) it else ""
            }
            event.end = json.optString("end").let {
                if (! it.isNullOrBlank()) it else ""
            }
        }

        /**
         * Deletes all events marked as faked.
         */
        suspend fun deleteFakedEvents(realm: Realm) = suspendCancellableCoroutine<Unit> { cont ->
            realm.executeTransactionAsync({
                // Runs in an async transaction; the coroutine resumes on the success callback or
                // rethrows the transaction error.
                it.where(TimeEventEntry::class.java)
                    .equalTo("comment", "-FAKED")
                    .findAll()
                    .deleteAllFromRealm()
            }, { cont.resume(Unit) }, { cont.resumeWithException(it) })
        }

        fun fromJson(json: JSONObject): TimeEventEntry {
            return TimeEventEntry().apply {
                // Keys read with getString or getInt are required, and a missing one throws
                // JSONException from fromJson; keys read with opt* or guarded by has() are
                // optional.
                date = json.getString("date").fromServerDateTimeRobustToDate()
                readStartAndEnd(this, json)
                project = json.getInt("ktr")
                wo = json.getInt("aanr")
                uid = json.getInt("uid")
                pnr = json.getInt("pnr")
                customerName = json.optString("kname")
                name = json.optString("name")
                breakTime = json.getStringOrEmpty("pause")
                travelTime = json.getStringOrEmpty("reisestd")
                description = json.optString("ltext")
                comment = json.optString("comment")
                state = json.getString("status").toTimeEventState().toString()
                origin = json.optString("origin")
                hours = json.getStringOrEmpty("hours")
                // fall back to "std" when hours is zero
                if ((this.hours == "0.0" || this.hours == "0") && json.has("std")) {
                    this.hours = json.getStringOrEmpty("std")
                }

                if (json.has("approver")) {
                    approver = json.getInt("approver")
                }
                if (json.has("vehicleId")) {
                    vehicleId = json.getInt("vehicleId")
                }
                relatedUids = json.optJSONArray("relatedUids").toLongList().asRealmList()
                task = json.optString("wageType")
                    // a wage type of "-1" is stored as an empty task
                    .takeIf { it != "-1" }
                    .orEmpty()

                onTopOfTTEs = json.optJSONArray("onTopOfTTEs")?.toLongList().asRealmList()

                workingDate = json.optString("workingDate")
                // Opens its own default Realm, which use closes again, and drops pnrs that have no
                // stored employee.
                staff = (json.optJSONArray("staff")
                    ?.toLongList()
                    ?.let { ids ->
                        Realm.getDefaultInstance().use { realm ->
                            ids.mapNotNull { EmployeeEntry.fetchByPnr(it, realm) }
                        }
                    } ?: emptyList()).toRealmList()

                // Must come after date, project, wo, pnr, uid and origin are set, because
                // generatePrimaryKey reads all of them.
                id = generatePrimaryKey()
                // Without an eventTime key, a value is built from date and start. Example: start
                // "08:15" gives "<date>T08:15:00Z".
                eventTime = json.optString("eventTime", "${date}T$start:00Z")
            }
        }

        fun fetchAll(realm: Realm): RealmResults<TimeEventEntry>? = realm.where(TimeEventEntry::class.java)
            .findAll()

        /**
         * Fetch events surrounding this [timeEvent] meaning one before and after time-wise.
         * Both events are optional.
         */
        suspend fun fetchSurroundingEvents(timeEvent: TimeEventEntry, realm: Realm): Pair<TimeEventEntry?, TimeEventEntry?> {
            // Only entries with the same date and pnr are considered, sorted by the start string;
            // zero-padded "HH:mm" values sort in time order.
            val query = realm.where(TimeEventEntry::class.java)
                .equalTo("date", timeEvent.date)
                .equalTo("pnr", timeEvent.pnr)
                .sort("start")
            val events = query.awaitAll()

            // indexOf finds the entry through the id-based equals. If the entry is absent, i is
            // -1, so the pair becomes null and the first event.
            val i = events.indexOf(timeEvent)
            return events.getOrNull(i - 1) to events.getOrNull(i + 1)
        }

        fun updateTimeEventMarkState(event: TimeEventEntry, isChecked: Boolean, uncheckedEvents: List<TimeEventEntry>) {
            // The work runs inside asyn and reports, without stopping, if it still lands on the
            // main thread.
            asyn {
                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
                }
                Realm.getDefaultInstance().use { realm ->
                    if (!realm.isInTransaction) {
                        realm.executeTransaction {
                            event.checkedInHoursReport = isChecked
                            realm.copyToRealmOrUpdate(event)

                            // update the entries with the same name too
                            val otherSameTypedEntries = mutableListOf<TimeEventEntry>()
                            // Entries whose name matches the event's name get the same checked
                            // flag, and all of them are written in the same transaction.
                            uncheckedEvents.forEach{
                                if (it.name == event.name) {
                                    otherSameTypedEntries.add(it)
                                }
                            }
                            otherSameTypedEntries.forEach {
                                it.checkedInHoursReport = event.checkedInHoursReport
                            }
                            realm.copyToRealmOrUpdate(otherSameTypedEntries)
                        }
                    } else {
                        Analytics.reportException(IllegalStateException("Realm is already in write mode"))
                    }
                }
            }
        }
    }

    /**
     * Equality ignores every field but id, so an unmanaged copy and a managed entry with the same
     * key count as equal.
     */
    override fun equals(other: Any?) = (other as? TimeEventEntry)?.id == this.id

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
