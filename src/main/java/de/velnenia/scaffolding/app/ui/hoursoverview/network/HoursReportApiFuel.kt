/*
 * Fetches one employee's time events between two dates and wraps them in an ApiResponse. It builds
 * a TimeEventParams, sends it through prepareHoursRequest and awaits the JSON. On success, each
 * non-null JSON object becomes a TimeEventEntry. Otherwise the error message taken from the result
 * is returned. Nothing is written to Realm on this path.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.network

import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.view.HoursReportFilterData
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import org.joda.time.DateTime

object HoursReportApiFuel : HoursReportApi
{
    override suspend fun fetchInTimeRange(
        from: DateTime,
        to: DateTime,
        data: HoursReportFilterData?
    ): ApiResponse<List<TimeEventEntry>>
    {
        // Falls back to the logged-in employee when no filter is given
        val params = TimeEventParams(
            pnr = data?.employee ?: Prefs.pnr,
            date = from,
            toDate = to,
        )
        val request = prepareHoursRequest(params)
        val (_, response, entryResult) = request.awaitJson()

        // Both the HTTP status and the JSON parse must succeed, so a successful status with an
        // unparseable body still counts as an error.
        return if (response.isSuccessful && entryResult is Result.Success)
        {
            val hoursResponse = entryResult.value.toArrayWithJsonObjects()

            ApiResponse.success(hoursResponse.filterNotNull().map(TimeEventEntry.Companion::fromJson))
        }
        else
        {
            ApiResponse.error(errorMessage(entryResult))
        }
    }
}
