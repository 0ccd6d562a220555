/*
 * Fetches live ticker entries with Fuel, parses them into LiveTickerEntry objects and writes them
 * into the default Realm. The suspending global sync requests a date range. The blocking
 * per-project sync requests changes since a timestamp kept in Prefs, and advances that timestamp
 * after a write. Both paths only report running on the main thread. When Realm is already in a
 * transaction, both skip the write and report an exception.
 */
package de.velnenia.scaffolding.app.network

import android.content.Context
import android.net.Uri
import android.os.Looper

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.LiveTickerEntry
import de.velnenia.scaffolding.app.database.persistImagesAsProjectMedia
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.liveticker.LiveTickerMode
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.disableTimeouts
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotBlank
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm

import org.joda.time.DateTime

/**
 * Produces a relative URL with no scheme or host; each parameter whose value is null is left out.
 */
private fun buildLiveTickerUrl(params: LiveTickerParams): String {
    return Uri.Builder()
            .appendPath("v2")
            .appendPath("reports")
            .appendPath("liveTicker")
            .appendQueryParameterIfNotNull("fromDate", params.fromDate?.convert(DisplayOption.ServerDay))
            .appendQueryParameterIfNotNull("toDate", params.toDate?.convert(DisplayOption.ServerDay))
            .appendQueryParameterIfNotNull("expand", params.expandOn)
            .appendQueryParameterIfNotNull(params.mode.queryKey, params.mode.id)
            .toString()
}

/**
 * Has no v2 segment, unlike the global ticker URL; a blank lastUpdate leaves the timestamp
 * parameter out entirely.
 */
private fun buildProjectTickerUrl(id: Long, lastUpdate: String): String =
        Uri.Builder()
                .appendPath("reports")
                .appendPath("liveTicker")
                .appendQueryParameter("projectNo", "$id")
                .appendQueryParameterIfNotBlank("lastUpdateTimeStamp", lastUpdate)
                .build()
                .toString()

/**
 * const is the end of the range and variable the optional start; without variable the start is two
 * days earlier, e.g. const on the 10th gives fromDate on the 8th.
 */
suspend fun syncAndPersistLiveTickerEntries(const: DateTime, variable: DateTime? = null, mode: LiveTickerMode): ApiResponse<List<LiveTickerEntry>> {
    val fromDate = variable ?: const.minusDays(2)
    val params = LiveTickerParams(fromDate = fromDate, toDate = const, expandOn = "file,quotationRequest,project,customer,employee", mode = mode)
    val apiUrl = buildLiveTickerUrl(params)
    // Timeouts are off, so a slow response for a large range is awaited rather than cut off.
    val (_, response, result) = Fuel.get(apiUrl)
            .disableTimeouts()
            .awaitJson()
    return if (response.isSuccessful && result is Result.Success) {
        val persistEntries = result.value.toArrayWithJsonObjects()
                .map { LiveTickerEntry.fromJsonAwait(it) }
        // Only reported: the write below still runs on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        // use closes this Realm instance once the block finishes.
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction { realm.insertOrUpdate(persistEntries) }
            } else {
                // The entries are not written in this case, yet the function still returns them as
                // a success.
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
        ApiResponse.success(persistEntries)
    } else {
        // Covers both a non-success HTTP status and a failed JSON parse.
        ApiResponse.error<List<LiveTickerEntry>>(errorMessage(result))
    }
}

/**
 * responseJson blocks the calling thread until the response arrives, so this must be called off
 * the main thread.
 */
fun Context.syncLiveTickerEntriesForProject(id: Long, lastUpdateTimestamp: String? = null) {
    // An empty string stands for no stored timestamp.
    val lastUpdate = Prefs.getProjectUpdateTimestamp(id)?.toUtc() ?: ""
    val paramTimestamp = lastUpdateTimestamp ?: lastUpdate
    // Request with the earlier of the stored and the given timestamp
    val apiUrl = buildProjectTickerUrl(id, if (lastUpdate < paramTimestamp) lastUpdate else paramTimestamp)
    val (_, response, result) = Fuel.get(apiUrl).responseJson()
    // A failed request returns silently; the caller gets no error and the stored timestamp stays
    // as it was.
    if (response.isSuccessful && result is Result.Success) {
        // The stored timestamp advances only once the entries are parsed and written, so a parse
        // or write failure is retried from the old timestamp.
        val persistEntries = result.value.toArrayWithJsonObjects()
                .map { LiveTickerEntry.fromJson(it) }
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Analytics.reportException(IllegalStateException("Realm transaction on main-thread"))
        }
        Realm.getDefaultInstance().use { realm ->
            if (!realm.isInTransaction) {
                realm.executeTransaction {
                    realm.insertOrUpdate(persistEntries)
                    // Media are written in the same transaction as the entries, so both are
                    // committed together or not at all.
                    persistEntries.persistImagesAsProjectMedia(realm)
                }
                Prefs.updateProjectTimestamp(id)
            } else {
                Analytics.reportException(IllegalStateException("Realm is already in write mode"))
            }
        }
    }
}
