/*
 * Turns one day's entered booking (work range, optional outbound and return travel, up to three
 * pauses, team and driver data) into an ordered list of time events, and from those into booking
 * sequences. It also carries the booking between Android components as a Parcelable.
 * generateTimeEvents walks the ranges in time order and creates one TimeEventEntry per state
 * change through buildTimeEvent, which copies the same booking fields into every entry.
 * writeToParcel and CREATOR must handle fields in exactly the same order: a 0/1 int flag precedes
 * each nullable field, a count precedes each list, and adjustedTimeEvents are nested bookings
 * written recursively in the same layout.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.addEdithours.list.convertHoursToBookingSequences
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.utilities.today
import de.velnenia.scaffolding.app.utilities.toHourMinutes
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class AddEditHoursBooking(
        val title: String,
        val projectId: Long,
        val workingOrderId: Long,
        val team: List<Triple<String, Long, String>>,
        val comment: String? = null,
        val taskName: String? = null,
        internal val driverIds: List<Long>? = null,
        val coDriverIds: List<Long>? = null,
        val travelRange: TimeRange? = null,
        val travelBackRange: TimeRange? = null,
        val timeRange: TimeRange,
        val pauseRange1: TimeRange? = null,
        val pauseRange2: TimeRange? = null,
        val pauseRange3: TimeRange? = null,
        val adjustedTimeEvents: List<AddEditHoursBooking>? = null
) : Parcelable {

    /**
     * Without pauses or travel, a work range of 07:00–16:00 yields Work 07:00 and End 16:00.
     * Adding travel 06:30–07:00 and a pause of 09:00–09:15 yields Travel 06:30, Work 07:00, Break
     * 09:00, Work 09:15, End 16:00. Only the start of travelRange is read here.
     */
    fun generateTimeEvents(dateTime: DateTime = today()): List<TimeEventEntry> {

        val timeEvents = mutableListOf<TimeEventEntry>()
        // withZone keeps the same instant, so the events land on the UTC calendar date of
        // dateTime. For example, 00:30 on a day at UTC+2 is 22:30 of the previous day in UTC.
        // withTime then sets the wall-clock time in UTC on that date.
        val dateTimeUtc = dateTime.withZone(DateTimeZone.UTC)

        val startTimeDate = dateTimeUtc.withTime(timeRange.start)
        val endTimeDate = dateTimeUtc.withTime(timeRange.endInclusive)

        if (hasTravelRange()) {
            // The hasTravelRange check above ensures travelRange is non-null here.
            val date = dateTimeUtc.withTime(travelRange!!.start)
            timeEvents.add(buildTravelEvent(date))
        }

        timeEvents.add(buildWorkEvent(startTimeDate))

        // The pause layouts none, 1, 1+2 and 1+2+3 have their own branches; any other mix, such
        // as only pauseRange2 set, books its set pauses in order in the last branch. Every branch
        // ends with the End event.
        if (pauseRange1 == null && pauseRange2 == null && pauseRange3 == null) {
            timeEvents.add(buildEndEvent(endTimeDate))
        } else if (pauseRange1 != null && pauseRange2 == null && pauseRange3 == null) {
            val startPause1 = buildBreakEvent(pauseRange1.start.toDateTime(dateTimeUtc))
            val endPause1 = buildWorkEvent(pauseRange1.endInclusive.toDateTime(dateTimeUtc))
            timeEvents.addAll(listOf(startPause1, endPause1, buildEndEvent(endTimeDate)))
        } else if (pauseRange1 != null && pauseRange2 != null && pauseRange3 == null) {
            val startPause1 = buildBreakEvent(pauseRange1.start.toDateTime(dateTimeUtc))
            val endPause1 = buildWorkEvent(pauseRange1.endInclusive.toDateTime(dateTimeUtc))

            val startPause2 = buildBreakEvent(pauseRange2.start.toDateTime(dateTimeUtc))
            val endPause2 = buildWorkEvent(pauseRange2.endInclusive.toDateTime(dateTimeUtc))

            timeEvents.addAll(listOf(startPause1, endPause1, startPause2, endPause2, buildEndEvent(endTimeDate)))
        } else if (pauseRange1 != null && pauseRange2 != null && pauseRange3 != null) {
            val startPause1 = buildBreakEvent(pauseRange1.start.toDateTime(dateTimeUtc))
            val endPause1 = buildWorkEvent(pauseRange1.endInclusive.toDateTime(dateTimeUtc))

            val startPause2 = buildBreakEvent(pauseRange2.start.toDateTime(dateTimeUtc))
            val endPause2 = buildWorkEvent(pauseRange2.endInclusive.toDateTime(dateTimeUtc))

            val startPause3 = buildBreakEvent(pauseRange3.start.toDateTime(dateTimeUtc))
            val endPause3 = buildWorkEvent(pauseRange3.endInclusive.toDateTime(dateTimeUtc))
            timeEvents.addAll(listOf(startPause1, endPause1, startPause2,
                    endPause2, startPause3, endPause3, buildEndEvent(endTimeDate)))
        } else {
            // This branch covers gaps in the pause slots. With only pauseRange2 and pauseRange3
            // set, it emits Break/Work for pause 2, then Break/Work for pause 3, then End. The set
            // pauses keep their slot order, not their time order.
            listOfNotNull(pauseRange1, pauseRange2, pauseRange3).forEach {
                timeEvents.addAll(listOf(buildBreakEvent(it.start.toDateTime(dateTimeUtc)),
                        buildWorkEvent(it.endInclusive.toDateTime(dateTimeUtc))))
            }
            timeEvents.add(buildEndEvent(endTimeDate))
        }

        if (hasTravelBackRange()) {
            // The travel-back leg replaces the closing End event: that End is dropped, and a
            // Travel event at the travel-back start plus a new End at its end are appended. Every
            // pause branch above ends the list with an End.
            timeEvents.removeAt(timeEvents.lastIndex)
            // For a work range of 07:00–16:00 and a travel back of 16:00–17:00, the list ends
            // Travel 16:00, End 17:00. The `!!` here also lets travelBackRange be used without a
            // check two lines below.
            val date = dateTimeUtc.withTime(travelBackRange!!.start)
            timeEvents.add(buildTravelEvent(date))
            timeEvents.add(buildEndEvent(dateTimeUtc.withTime(travelBackRange.endInclusive)))
        }

        return timeEvents
    }

    private fun hasTravelRange() = travelRange != null

    private fun hasTravelBackRange() = travelBackRange != null

    /**
     * This is true for any non-null list, including an empty one.
     */
    val containsAdjustedBookings: Boolean
        get() = adjustedTimeEvents != null

    /**
     * toInt keeps only the low 32 bits, so ids outside the Int range come out as different
     * numbers.
     */
    val projectWo: ProjectWo
        get() = ProjectWo(projectId.toInt(), workingOrderId.toInt())

    /**
     * The events are generated for the given day and then grouped into booking sequences;
     * the new sequences are marked as edited and not yet synced.
     */
    fun toBookingSequence(dateTime: DateTime = today()): List<BookingSequence> {
        val events = generateTimeEvents(dateTime)
        return convertHoursToBookingSequences(events, isEditable = true)
    }

    /**
     * Every event gets the same project, names, drivers, task, comment and staff. Only start,
     * eventTime and state differ between events. Missing task or comment is stored as an empty
     * string.
     */
    private fun buildTimeEvent(time: DateTime, state: TimeEventState) = TimeEventEntry().also { entry ->

        entry.project = projectWo.project
        // A null working order from ProjectWo is stored as 0.
        entry.wo = projectWo.wo ?: 0
        entry.name = title
        entry.driverIds = driverIds
        entry.coDriverIds = coDriverIds
        // start keeps the hour and minute for display, while eventTime keeps the full UTC instant.
        entry.start = time.toHourMinutes()
        entry.task = taskName ?: ""
        entry.comment = comment ?: ""
        entry.eventTime = time.toUtc()
        // Each team triple maps to an employee as first to displayName, second to pnr and third to
        // profession. The list is rebuilt for every event, so entries do not share EmployeeEntry
        // objects.
        entry.staff = team.map {
            EmployeeEntry().also { employeeEntry ->
                employeeEntry.displayName = it.first
                employeeEntry.pnr = it.second
                employeeEntry.profession = it.third
            }
        }.toRealmList()
        entry.stateEnum = state

    }

    private fun buildWorkEvent(time: DateTime) = buildTimeEvent(time, TimeEventState.Work)

    private fun buildTravelEvent(time: DateTime) = buildTimeEvent(time, TimeEventState.Travel)

    private fun buildBreakEvent(time: DateTime) = buildTimeEvent(time, TimeEventState.Break)

    private fun buildEndEvent(time: DateTime) = buildTimeEvent(time, TimeEventState.End)

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field on one side only makes every later read return the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeLong(projectId)
        out.writeLong(workingOrderId)
        // The team count is written before the triples so the reader knows how many serialized
        // objects follow. An empty team writes just the 0.
        out.writeInt(team.size)
        team.forEach {
            // Kotlin's Triple is Serializable, so each member is written through Java
            // serialization.
            out.writeSerializable(it)
        }
        out.writeString(comment)
        out.writeString(taskName)
        // A 0 flag marks null. A 1 flag is followed by the size and the ids, which keeps null
        // distinct from an empty list.
        if (driverIds == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(driverIds.size)
            driverIds.forEach {
                out.writeLong(it)
            }
        }
        if (coDriverIds == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(coDriverIds.size)
            coDriverIds.forEach {
                out.writeLong(it)
            }
        }
        if (travelRange == null) out.writeInt(0) else {
            out.writeInt(1)
            travelRange.writeToParcel(out, flags)
        }
        if (travelBackRange == null) out.writeInt(0) else {
            out.writeInt(1)
            travelBackRange.writeToParcel(out, flags)
        }
        // timeRange is required, so it is written without a presence flag.
        timeRange.writeToParcel(out, flags)
        if (pauseRange1 == null) out.writeInt(0) else {
            out.writeInt(1)
            pauseRange1.writeToParcel(out, flags)
        }
        if (pauseRange2 == null) out.writeInt(0) else {
            out.writeInt(1)
            pauseRange2.writeToParcel(out, flags)
        }
        if (pauseRange3 == null) out.writeInt(0) else {
            out.writeInt(1)
            pauseRange3.writeToParcel(out, flags)
        }
        // Nested bookings reuse this same method, so each one writes its full layout, including
        // its own adjustedTimeEvents.
        if (adjustedTimeEvents == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(adjustedTimeEvents.size)
            adjustedTimeEvents.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddEditHoursBooking> = object : Parcelable.Creator<AddEditHoursBooking> {
            override fun createFromParcel(`in`: Parcel): AddEditHoursBooking {
                val title = `in`.readString()
                val projectId = `in`.readLong()
                val workingOrderId = `in`.readLong()
                val listSize = `in`.readInt()
                val team = mutableListOf<Triple<String, Long, String>>()
                for (i in 0 until listSize) {
                    // The cast is unchecked. A stream that was not written by writeToParcel above
                    // fails here or later, when the triple's members are used.
                    team.add(`in`.readSerializable() as Triple<String, Long, String>)
                }
                val comment = `in`.readString()
                val taskName = `in`.readString()
                // The flag is read first. Only a 1 flag causes the size and ids that follow to be
                // consumed.
                val driverIds = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val ids = mutableListOf<Long>()
                    for (i in 0 until size) {
                        ids.add(`in`.readLong())
                    }
                    // The ids are copied into an ArrayList.
                    arrayListOf(*ids.toTypedArray())
                }
                val coDriverIds = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val ids = mutableListOf<Long>()
                    for (i in 0 until size) {
                        ids.add(`in`.readLong())
                    }
                    arrayListOf(*ids.toTypedArray())
                }
                val travelRange = if (`in`.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(`in`)
                val travelBackRange = if (`in`.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(`in`)
                // timeRange has no flag, matching the unconditional write.
                val timeRange = TimeRange.CREATOR.createFromParcel(`in`)
                val pauseRange1 = if (`in`.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(`in`)
                val pauseRange2 = if (`in`.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(`in`)
                val pauseRange3 = if (`in`.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(`in`)
                val adjustedTimeEvents = if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val bookings = mutableListOf<AddEditHoursBooking>()
                    for (i in 0 until size) {
                        // Each nested booking is read recursively with this same creator,
                        // consuming exactly the bytes its writeToParcel produced.
                        bookings.add(CREATOR.createFromParcel(`in`))
                    }
                    arrayListOf(*bookings.toTypedArray())
                }
                // title is written from a non-null property, so a null here means the parcel was
                // not written by writeToParcel. In that case `!!` throws instead of building the
                // booking.
                return AddEditHoursBooking(title!!,
                        projectId,
                        workingOrderId,
                        team,
                        comment,
                        taskName,
                        driverIds,
                        coDriverIds,
                        travelRange,
                        travelBackRange,
                        timeRange,
                        pauseRange1,
                        pauseRange2,
                        pauseRange3,
                        adjustedTimeEvents)
            }

            override fun newArray(size: Int): Array<AddEditHoursBooking?> {
                // The framework fills the slots of this array after it is created.
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
