/*
 * Combines an EditHoursDao for local reads with an EditHoursApi for server calls, and most methods
 * just forward to one of them. Only removeEvents uses both, calling the server first and deleting
 * local rows only after an ApiResponse.Success.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import org.joda.time.DateTime

class AddEditHoursRepository(
	val dao: EditHoursDao,
	val api: EditHoursApi
) {

	suspend fun hasBookedHoursForBookable(entity: BookableEntity): Boolean {
		return dao.hasBookedForBookable(entity)
	}

	/**
	 * Forwards to the DAO's today query, and a null result is passed through unchanged.
	 */
	suspend fun fetchHoursFromDb(): List<TimeEventEntry>? {
		return dao.fetchForToday()
	}

	suspend fun fetchHoursForDate(time: DateTime): List<TimeEventEntry>? {
		return dao.fetchHoursForDate(time)
	}

	/**
	 * Reads from the server for the given employee, unlike fetchHoursForDate, which reads the
	 * local database.
	 */
	suspend fun getHoursForDate(employeeId: Long, time: DateTime): ApiResponse<List<TimeEventEntry>> {
		return api.getHoursTodayFor(employeeId, time)
	}

	suspend fun postBookingSequences(sequences: List<BookingSequence>): ApiResponse<String> {
		return api.postBookingSequences(sequences)
	}

	suspend fun removeEvents(events: List<TimeEventEntry>): ApiResponse<String> {
		val removeEvents = api.removeEvents(events)
		// Only drop the local copies once the server confirmed the removal
		if (removeEvents is ApiResponse.Success){
			dao.removeEvents(events.toTypedArray())
		}
		// The server response is returned whether or not the local delete ran.
		return removeEvents
	}
}
