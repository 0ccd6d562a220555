package de.velnenia.scaffolding.app.ui.addEdithours

import android.net.Uri
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.todayUtc
import org.joda.time.DateTime

/**
 * Builds the relative hours URLs used for deleting and downloading entries, alongside the suspend
 * calls that fetch, post and remove time events.
 */
interface EditHoursApi {

    suspend fun getHoursTodayFor(pnr: Long, date: DateTime): ApiResponse<List<TimeEventEntry>>

    suspend fun postBookingSequences(sequences: List<BookingSequence>): ApiResponse<String>

    suspend fun removeEvents(events: List<TimeEventEntry>): ApiResponse<String>

    /**
     * Builds a path and query with no scheme or host, so it must be resolved against a base URL.
     * The resnr and sender values both come from the stored Prefs.pnr, not from the event, while
     * uid is supplied by the caller.
     */
    fun hoursDeletePathForUid(event: TimeEventEntry, uid: Long): String {
        // Checked entries are stored as hours, unchecked ones as time events
        val type = if (event.isChecked()) "HOURS" else "TTE"

        return Uri.Builder().appendPath("v2")
            .appendPath("hours")
            .appendQueryParameter("type", type)
            .appendQueryParameter("resnr", Prefs.pnr.toString())
            .appendQueryParameter("ktr", event.project.toString())
            .appendQueryParameter("aanr", event.wo.toString())
            .appendQueryParameter("uid", uid.toString())
            .appendQueryParameter("date", event.date)
            .appendQueryParameter("sender", Prefs.pnr.toString())
            .build()
            .toString()
    }

    /**
     * Returns the unbuilt Uri.Builder so callers can append more parameters. The date is always
     * today's UTC date in ServerDay format, and a null workingOrderId goes through
     * appendQueryParameterIfNotNull instead of being written as text.
     */
    fun downloadHoursPath(projectNo: String, workingOrderId: String?, pnr: String): Uri.Builder =
        Uri.Builder().appendPath("v2")
            .appendPath("hours")
            .appendQueryParameter("resnr", pnr)
            .appendQueryParameter("ktr", projectNo)
            .appendQueryParameterIfNotNull("aanr", workingOrderId)
            .appendQueryParameter(
                "date",
                convert(todayUtc, DisplayOption.ServerDay)
            )
            .appendQueryParameter("type", "both")

}
