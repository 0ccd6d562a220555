package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.app.ui.dialogs.TimeRange
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingSequencesTest {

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
        assertEquals(listOf("08:00" to "12:00", "12:00" to "16:00"), sequences.map { it.startWork to it.end })
    }
}
