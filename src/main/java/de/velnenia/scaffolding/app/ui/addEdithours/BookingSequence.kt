/*
 * Holds one booking's time strings, project fields and its TimeEventEntry list tes, and turns them
 * into an AddEditHoursBooking, a list of time track events to post, or a ProjectWo.
 * toAddEditBooking reads employee, project, working order, task and comment from the first entry.
 * It gets the travel, drive, work and up to three break ranges from the companion helpers, which
 * walk the entries by index. Travel ends at endDriveTo and work ends at startDriveFrom or end, so
 * those fields must be set whenever the matching entries exist.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import libs.kodatimes.parseLocalTime
import org.joda.time.LocalTime

data class BookingSequence(
    var startDriveFrom: String? = null,
    var endDriveFrom: String? = null,
    var startDriveTo: String? = null,
    var endDriveTo: String? = null,
    var startWork: String? = null,
    var end: String? = null,
    var startBreak: String? = null,
    var endBreak: String? = null,
    var name: String? = null,
    var task: String? = null,
    var staffMembers: List<Triple<String, Long, String>>? = null,
    var comment: String? = null,
    var projectId: Long? = null,
    var workingOrderId: Long? = null,
    var driverIds: List<Long>? = null,
    var coDriverIds: List<Long>? = null,
    val isEdited: Boolean = false,
    val isSynced: Boolean = false,
    var tes: MutableList<TimeEventEntry> = mutableListOf()
) {

    /**
     * Needs a non-empty list, because the header fields are read from events[0].
     */
    private fun buildAddEditBooking(events: List<TimeEventEntry>): AddEditHoursBooking {
        val employee = events[0].name
        val project =
            events[0].project
        val wo =
            events[0].wo
        val task =
            events[0].task
        val teammembers = this.staffMembers ?: listOf()
        val comment =
            events[0].description
        // Travel is computed first because getWorkTimeRange falls back to the travel range when no
        // work entry exists.
        val (travelTimes, travelDrivers, travelCoDrivers) = getTravelInfo(
            events,
            this
        )
        // Uses Joda's LocalTime.parse directly and not parseLocalTime, and is built only when both
        // drive strings are present.
        val driveTime = if (startDriveFrom != null && endDriveFrom != null) {
            TimeRange(
                LocalTime.parse(startDriveFrom),
                LocalTime.parse(endDriveFrom)
            )
        } else null
        val workTime =
            getWorkTimeRange(
                events,
                this,
                travelTimes
            )
        // Each of the three slots is null when that break is absent or has no later work or travel
        // entry.
        val (break1Time, break2Time, break3Time) = getBreakTimeRanges(
            events
        )

        return AddEditHoursBooking(
            employee,
            project.toLong(),
            wo.toLong(),
            teammembers,
            comment.orNullIfBlank(),
            task.orNullIfBlank(),
            travelDrivers?.map { it.pnr },
            travelCoDrivers?.map { it.pnr },
            travelTimes,
            driveTime,
            workTime,
            break1Time,
            break2Time,
            break3Time
        )

    }

    fun toAddEditBooking() = buildAddEditBooking(tes)

    /**
     * True only when all eight time strings are null and tes holds exactly one entry.
     */
    fun isFirstElement() = startDriveFrom == null && endDriveFrom == null &&
            startDriveTo == null && endDriveTo == null &&
            startWork == null && end == null &&
            startBreak == null && endBreak == null &&
            tes.size == 1

    fun toPostableTimeEvents() = tes.map {
        it.toTimeTrackEvent()
    }

    /**
     * Both ids are narrowed to Int, and a working order is optional, but without a projectId there
     * is no ProjectWo.
     */
    fun toProjectWo() = if (projectId != null) {
        ProjectWo(projectId!!.toInt(), workingOrderId?.toInt())
    } else null

    companion object {

        /**
         * A break lasts from its own start until the start of the next work or travel entry after
         * it. For example, with work 08:00, break 12:00 and work 12:30, index 1 gives 12:00–12:30.
         * A null index, or no later work or travel entry, gives null.
         */
        private fun getBreakUntilNextStopRange(
            events: List<TimeEventEntry>,
            breakIndex: Int?
        ): TimeRange? {
            if (breakIndex != null) {
                val event = events[breakIndex]
                // The sublist starts just after the break, so the break itself is never taken as
                // its own stop.
                val nextStop =
                    events.subList(breakIndex + 1, events.lastIndex + 1)
                        .firstOrNull { it.isWork() || it.isTravel() }
                return if (nextStop != null) TimeRange(
                    event.start.parseLocalTime()!!,
                    nextStop.start.parseLocalTime()!!
                ) else null
            }
            return null
        }

        // Index of the next break, searching from startInclusive (or the entry after it when firstBreak is false)
        private fun indexOfBreak(
            events: List<TimeEventEntry>,
            startInclusive: Int,
            firstBreak: Boolean
        ): Int {
            // With firstBreak false the search skips startInclusive itself, which is the previous
            // break. With breaks at indexes 1 and 3, a call with (0, true) returns 1 and a call
            // with (1, false) searches from 2 and returns 3.
            val from = if (!firstBreak) startInclusive + 1 else startInclusive
            val to = events.lastIndex + 1
            val eventsToCheck = events.subList(from, to)
            // first throws when no break follows, so callers only ask for as many breaks as they
            // have counted.
            return events.indexOf(eventsToCheck.first { it.isBreak() })
        }

        private fun getBreakTimeRanges(events: List<TimeEventEntry>) =
            when (events.count { it.isBreak() }) {
                1 -> Triple(getBreakUntilNextStopRange(events, indexOfBreak(events, 0, true)), null, null)
                2 -> {
                    val break1Index =
                        indexOfBreak(events, 0, true)
                    // Each later break is searched after the previous one, so the three indexes
                    // rise in list order.
                    val break2Index =
                        indexOfBreak(events, break1Index, false)

                    Triple(
                        getBreakUntilNextStopRange(
                            events,
                            break1Index
                        ),
                        getBreakUntilNextStopRange(
                            events,
                            break2Index
                        ),
                        null
                    )
                }
                3 -> {
                    val break1Index =
                        indexOfBreak(events, 0, true)
                    val break2Index =
                        indexOfBreak(events, break1Index, false)
                    val break3Index =
                        indexOfBreak(events, break2Index, false)

                    Triple(
                        getBreakUntilNextStopRange(
                            events,
                            break1Index
                        ),
                        getBreakUntilNextStopRange(
                            events,
                            break2Index
                        ),
                        getBreakUntilNextStopRange(
                            events,
                            break3Index
                        )
                    )
                }
                else -> Triple(null, null, null)
            }


        // The first staff member of the travel event is the driver, the rest are co-drivers
        private fun getTravelInfo(
            events: List<TimeEventEntry>,
            bookingSequence: BookingSequence
        ) =
            if (events.any { it.isTravel() }) {
                // Only the first travel entry is used, even if several exist.
                val travelIndex = events.indexOfFirst { it.isTravel() }
                // Runs from the travel entry's start to endDriveTo, which must be non-null and
                // parseable here.
                val travelTimeRange = TimeRange(
                    events[travelIndex].start.parseLocalTime()!!,
                    bookingSequence.endDriveTo!!.parseLocalTime()!!
                )
                // The travel entry's staff list must not be empty, because first() throws on an
                // empty list.
                val driver =
                    events[travelIndex].staff.first().let {
                        listOf(it)
                    }
                // Subtracting a list removes every staff entry equal to the driver, so a repeated
                // driver never also shows up as a co-driver.
                val coDrivers = events[travelIndex].staff.minus(driver)
                Triple(
                    travelTimeRange,
                    driver.orNullIfEmpty(),
                    coDrivers.orNullIfEmpty()
                )

            } else {
                Triple(null, null, null)
            }

        // Without a work event the travel time range is used as work time
        private fun getWorkTimeRange(
            events: List<TimeEventEntry>,
            bookingSequence: BookingSequence,
            travelTimeRange: TimeRange?
        ) = events.firstOrNull { it.isWork() }?.let { workEvent ->
            TimeRange(
                workEvent.start.parseLocalTime()!!,
                bookingSequence.startDriveFrom?.let {
                    // If startDriveFrom is set but parses to null, the end falls back to the end
                    // field, which must then be set.
                    it.parseLocalTime()
                } ?: bookingSequence.end!!.parseLocalTime()!!
            )
        } ?: travelTimeRange!!

    }
}
