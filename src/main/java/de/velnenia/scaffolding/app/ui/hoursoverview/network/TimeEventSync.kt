/*
 * Downloads time events from the v2/hours endpoint and stores them in Realm. buildHoursUrl turns
 * TimeEventParams into a relative path with query values. prepareHoursRequest wraps that path in a
 * Fuel GET that carries the device's UTC offset. downloadHoursFrom awaits the JSON, maps it to
 * TimeEventEntry objects, then on the main thread deletes faked events and persists the new list.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.network

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import de.velnenia.scaffolding.app.utilities.extensions.update

import io.realm.Realm

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

/**
 * Optional values are appended only when non-null, and both dates use the server day format.
 */
private fun buildHoursUrl(params: TimeEventParams): String = Uri.Builder().appendPath("v2").appendPath("hours")
    .appendQueryParameter("resnr", params.pnr.toString())
    .appendQueryParameter("date", params.date.convert(DisplayOption.ServerDay))
    .appendQueryParameterIfNotNull("to_date", params.toDate?.convert(DisplayOption.ServerDay))
    .appendQueryParameterIfNotNull("ktr", params.ktr)
    .appendQueryParameterIfNotNull("aanr", params.aanr)
    .appendQueryParameter("type", params.type.value).toString()

suspend fun downloadHoursFrom(params: TimeEventParams): ApiResponse<List<TimeEventEntry>>
{
    val request = prepareHoursRequest(params)
    val (_, response, entryResult) = request.awaitJson()

    // Unlike the fetch in HoursReportApiFuel, a failure here returns an error without a message
    // and leaves Realm untouched.
    if (!response.isSuccessful || entryResult !is Result.Success)
        return ApiResponse.error()

    val hoursResponse = entryResult.value.toArrayWithJsonObjects()

    val entries = hoursResponse.filterNotNull().map(TimeEventEntry.Companion::fromJson)

    // Replace locally faked events with the downloaded ones
    withContext(Dispatchers.Main) {
        Realm.getDefaultInstance().use { realm ->
            TimeEventEntry.deleteFakedEvents(realm)
            realm.persistTimeEvents(entries)
        }
    }

    return ApiResponse.success(entries)
}

suspend fun Realm.persistTimeEvents(list: List<TimeEventEntry>)
{
    list.insertOrUpdateAllAwait(this)

    // All entries are written first, and only events that reference others get a second write. A
    // uid that is not in this list is never linked.
    val timeEvents = list.filter { it.onTopOfTTEs.isNotEmpty() }

    // Link every event to the unapproved events it lies on top of
    timeEvents.forEach { event ->

        val unapprovedEvents = list.filter { event.onTopOfTTEs.contains(it.uid.toLong()) }
        event.unapprovedEvents.update(unapprovedEvents)

        event.insertOrUpdateAwait(this)
    }
}

fun prepareHoursRequest(params: TimeEventParams): Request
{
    val millis = DateTime.now().millis
    // The offset is in milliseconds for the current instant, so UTC+2 gives 7200000 and sends
    // timeshift 2. toHours truncates, so +5:30 sends 5.
    val offset = DateTime.now().zone.getOffset(millis)

    return Fuel.get(buildHoursUrl(params))
        .header(mapOf("timeshift" to TimeUnit.MILLISECONDS.toHours(offset.toLong()), "forceUTC" to true))
}
