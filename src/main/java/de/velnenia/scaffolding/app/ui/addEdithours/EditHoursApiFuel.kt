/*
 * Fetches a day's hours for a resource, posts booking sequences and deletes time events over Fuel,
 * wrapping each outcome in an ApiResponse success or error. The object holds no state between
 * calls. Each method builds a request path and awaits the JSON reply through awaitJson. A call
 * counts as successful only when the HTTP status succeeds, and the fetch and post also need a
 * Result.Success.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray

import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

/**
 * Implementation of [EditHoursApi] using Fuel.
 */
object EditHoursApiFuel : EditHoursApi {

    override suspend fun getHoursTodayFor(resNr: Long, time: DateTime): ApiResponse<List<TimeEventEntry>> {
        // Only a path and query are set here, with the date formatted by DisplayOption.ServerDay
        // and type and include passed as fixed values.
        val fuelRequest = Fuel.get(Uri.Builder()
                .appendPath("v2")
                .appendPath("hours")
                .appendQueryParameter("resnr", "$resNr")
                .appendQueryParameter("date", time.convert(DisplayOption.ServerDay))
                .appendQueryParameter("type", "both")
                .appendQueryParameter("include", "hoursForTeam")
                .build()
                .toString())

        val (_, response, result) = fuelRequest.awaitJson()

        // If either the parse or the HTTP status fails, the response's status message becomes the
        // error.
        return if (result is Result.Success && response.isSuccessful) {
            // Null array entries are dropped before mapping, so the list can be shorter than the
            // JSON array.
            val events = result.value.toArrayWithJsonObjects().filterNotNull().map { TimeEventEntry.fromJson(it) }
            ApiResponse.success(events)
        } else {
            ApiResponse.error(response.responseMessage)
        }
    }

    override suspend fun postBookingSequences(sequences: List<BookingSequence>): ApiResponse<String> = withContext(Dispatchers.IO) {
        // All sequences feed one flat JSON array, so two sequences of three events each are sent
        // as a single array of six in one POST.
        val timeEventsToPost = sequences.flatMap { sequence -> sequence.toPostableTimeEvents().map { it.toJson() } }
        val fuelRequest = Fuel.post("v3/hours/state")
                .header(mapOf("Content-Type" to "application/json"))
                .body(jsonArray(timeEventsToPost).toString())

        // send request:
        val (_, response, result) = fuelRequest.awaitJson()

        if (response.isSuccessful && result is Result.Success) {
            ApiResponse.success(result.value.content)
        } else ApiResponse.error(errorMessage(result))
    }


    /**
     * @return All uids (related and own) that should be posted to DELETE request. Related uids come first, the own uid
     * is the last element.
     */
    private fun TimeEventEntry.uidsWithRelated(): List<Long> {
        return this.relatedUids + this.uid.toLong()
    }

    /**
     * Deletes all given time events together with their related events, sending one DELETE request per uid.
     */
    override suspend fun removeEvents(events: List<TimeEventEntry>): ApiResponse<String> = withContext(Dispatchers.Default) {

        // A failure does not stop the loop, and error keeps only the message of the last failing
        // request.
        var hasError = false
        var error = ""

        events.forEach { event ->
            event.uidsWithRelated()
                    .map { hoursDeletePathForUid(event, it) }
                    .forEach { path ->
                        val (_, response, result) = withContext(Dispatchers.IO) {
                            // Each DELETE is awaited before the next, so an event's related uids
                            // are deleted before its own uid.
                            Fuel.delete(path).awaitJson()
                        }

                        if (!response.isSuccessful) {
                            error = errorMessage(result)
                            hasError = true
                        }
                    }
        }

        // With an empty event list no request is sent and the call succeeds with an empty string.
        if (hasError) ApiResponse.error(error) else ApiResponse.success("")
    }

}
