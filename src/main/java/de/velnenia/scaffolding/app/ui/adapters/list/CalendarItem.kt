/*
 * Wraps either a working order or a contact event for one calendar list, and derives the start
 * time, employee numbers, id and view type from whichever is set.
 */
package de.velnenia.scaffolding.app.ui.adapters.list

import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventWrapper
import de.velnenia.scaffolding.app.utilities.fromUtcToLocal
import org.joda.time.DateTime
import org.joda.time.LocalTime

data class CalendarItem(
    val wo: WorkingOrderEntry? = null,
    val contactEvent: ContactEventWrapper? = null
) {
    /**
     * If both are set, the working order wins. If neither is set, dateTime and employeePnrs throw.
     */
    val isWorkingOrder: Boolean
        get() = wo != null

    val dateTime: DateTime
        get() = if (isWorkingOrder) {
            wo!!.let {
                // A blank start time becomes midnight, and dateUtc must be non-null.
                val time = if (it.startTime.isBlank()) LocalTime.parse("00:00") else LocalTime.parse(it.startTime)
                it.dateUtc!!.withTime(time)
            }
        } else {
            contactEvent!!.entry.let {
                it.startDate.fromUtcToLocal()
            }
        }

    val employeePnrs: List<Long>
        get() = if (isWorkingOrder) {
            wo!!.preplannedAsLongForBooking
        } else {
            contactEvent!!.entry.internalParticipantPnrs
        }

    val id: Long
        get() = dateTime.millis

    val viewType: Int
        get() = if (isWorkingOrder) 1 else 2
}
