/*
 * Checks under Robolectric, with a plain Application, how convertHoursToBookingSequences groups
 * time events into bookings and how a booking turns back into editor ranges and events. event
 * builds a TimeEventEntry from a state and a clock-time start string, on working order 3 and
 * project 4711 unless another project is given. The cases are one travel-work-end day, a project
 * change that splits the day, a return drive that ends the work, a booking with only its second
 * pause filled, and a booking without a working order.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursBooking
import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingSequencesTest {

    /**
     * Every event shares wo 3 and name "Site"; tests that need another wo change it with apply.
     */
    private fun event(state: TimeEventState, start: String, project: Int = 4711) = TimeEventEntry().apply {
        stateEnum = state
        this.start = start
        this.project = project
        wo = 3
        name = "Site"
    }

    @Test
    fun travelWorkEndDayIsOneBookingWithItsWorkDuration() {
        val sequences = convertHoursToBookingSequences(
            listOf(
                event(TimeEventState.Travel, "07:00"),
                event(TimeEventState.Work, "07:30"),
                event(TimeEventState.End, "16:00"),
            )
        )

        val sequence = sequences.single()
        assertEquals("07:00", sequence.startDriveTo)
        assertEquals("07:30", sequence.endDriveTo)
        assertEquals("07:30", sequence.startWork)
        assertEquals("16:00", sequence.end)
        // Travel at 07:00 and Work at 07:30 make a drive of 07:00-07:30 that ends where work
        // starts; the work duration runs 07:30-16:00 and leaves the drive out.
        assertEquals(TimeRange(LocalTime(7, 30), LocalTime(16, 0)), calculateWorkDuration(sequence))
    }

    @Test
    fun changeOfProjectStartsANewBooking() {
        val sequences = convertHoursToBookingSequences(
            listOf(
                event(TimeEventState.Work, "08:00", project = 1),
                event(TimeEventState.Work, "12:00", project = 2),
                event(TimeEventState.End, "16:00", project = 2),
            )
        )

        assertEquals(listOf(1L, 2L), sequences.map { it.projectId })
        // The Work event of project 2 at 12:00 ends project 1's booking and starts the next one,
        // so both bookings share 12:00.
        assertEquals(listOf("08:00" to "12:00", "12:00" to "16:00"), sequences.map { it.startWork to it.end })
    }

    @Test
    fun returnDriveEndsTheWorkOfTheBookingToEdit() {
        val sequence = convertHoursToBookingSequences(
            listOf(
                event(TimeEventState.Travel, "07:00"),
                event(TimeEventState.Work, "07:30"),
                event(TimeEventState.Travel, "15:00"),
                event(TimeEventState.End, "15:30"),
            ).onEach { it.staff.add(EmployeeEntry(pnr = 7, firstName = "Dana", lastName = "Demo")) }
        ).single()

        // the editor is preset with these ranges; work ends where the drive back starts
        val booking = sequence.toAddEditBooking()
        // Every event carries staff member pnr 7; the second Travel at 15:00 splits the day into
        // work 07:30-15:00 and a drive back that ends at End, 15:30.
        assertEquals(TimeRange(LocalTime(7, 30), LocalTime(15, 0)), booking.timeRange)
        assertEquals(TimeRange(LocalTime(15, 0), LocalTime(15, 30)), booking.travelBackRange)
    }

    @Test
    fun onlyTheSecondPauseFilledStillBooksThePauseAndTheEnd() {
        // Work runs 07:30-15:00, and only the second pause, 12:00-12:30, is filled.
        val booking = AddEditHoursBooking("Site", 4711, 3, emptyList(), timeRange = TimeRange(LocalTime(7, 30), LocalTime(15, 0)),
            pauseRange2 = TimeRange(LocalTime(12, 0), LocalTime(12, 30)))
        // Destructuring gives short names to the four states used in the expected lists.
        val (work, brk, end, travel) = listOf(TimeEventState.Work, TimeEventState.Break, TimeEventState.End, TimeEventState.Travel)
        // Expected events: work, a break at the pause, work again, then end, so the pause is
        // booked even though the first one is empty.
        assertEquals(listOf(work, brk, work, end), booking.generateTimeEvents().map { it.stateEnum })
        // with a drive back, the drive replaces the end of work
        val withDriveBack = booking.copy(travelBackRange = TimeRange(LocalTime(15, 0), LocalTime(15, 30)))
        // Travel now follows the second work block and End closes the drive, giving five events.
        assertEquals(listOf(work, brk, work, travel, end), withDriveBack.generateTimeEvents().map { it.stateEnum })
    }

    @Test
    fun bookingWithoutWorkingOrderKeepsNoneWhenTheNextHasOne() {
        val sequences = convertHoursToBookingSequences(
            listOf(
                event(TimeEventState.Work, "08:00", project = 1).apply { wo = -1 },
                event(TimeEventState.Work, "12:00", project = 2),
                event(TimeEventState.End, "16:00", project = 2),
            )
        )

        assertNull(sequences[0].workingOrderId)
        // wo -1 on the first event leaves its booking with a null workingOrderId instead of the
        // following booking's 3; the second booking keeps 3.
        assertEquals(3L, sequences[1].workingOrderId)
    }
}
