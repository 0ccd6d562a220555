/*
 * Fetches working orders from the server over HTTP with Fuel and turns the JSON replies into
 * WorkingOrderEntry lists. The in-progress and finished lists share one download helper, which
 * returns null when a request fails, and fetchAllWorkingOrders runs both lists at once and keys
 * them by WorkingOrderEntryApiState. The filtered query and the creation call wrap their outcome
 * in an ApiResponse, which carries the error message from the failed result. The object keeps no
 * state of its own; every call builds its own URL and request.
 */
package de.velnenia.scaffolding.app.features.workingOrder

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.network.downloadSingleWorkingOrderAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.appendAlias
import de.velnenia.scaffolding.app.utilities.extensions.appendExpand
import de.velnenia.scaffolding.app.utilities.extensions.appendInclude

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import libs.kodatimes.now

object WorkingOrderApiFuel : WorkingOrderApi {

    /**
     * Delegates to the shared network download, widening both Int ids to Long.
     */
    override suspend fun fetchById(projectId: Int, workingOrderId: Int) = downloadSingleWorkingOrderAwait(projectId.toLong(), workingOrderId.toLong())

    /**
     * Runs on the IO dispatcher and needs the response and the result to both succeed; any HTTP
     * error or deserialization failure gives null, so callers cannot tell why a list is missing.
     */
    private suspend fun downloadWorkingOrders(url: String): List<WorkingOrderEntry>? =
        withContext(Dispatchers.IO) {
            // ten minute timeout
            val (_, response, result) = Fuel.get(url).timeout(1000 * 60 * 10).awaitResponseResult(jsonDeserializer())

            return@withContext if (response.isSuccessful && result is Result.Success) WorkingOrderEntry.fromJson(result.value) else null
        }


    /**
     * Gives a one-month window ending now; for example, a call made on the tenth of a month covers
     * from the tenth of the previous month through today, both formatted as server day strings.
     */
    private fun buildDateRange(): Pair<String, String> {
        val endDate = now()
        val startDate = endDate.minusMonths(1)
        val startDateTimeAsString = startDate.convert(DisplayOption.ServerDay)
        val endDateTimeAsString = endDate.convert(DisplayOption.ServerDay)

        return startDateTimeAsString to endDateTimeAsString
    }

    override suspend fun fetchAllWorkingOrders(): Map<WorkingOrderEntryApiState, List<WorkingOrderEntry>?> =
        withContext(Dispatchers.IO) {

            // Both downloads start concurrently, so the total time is about that of the slower
            // one. The planned key holds the in-progress list. An HTTP failure only leaves null
            // under its key, but an exception thrown inside either async makes awaitAll fail for
            // both.
            awaitAll(
                async { WorkingOrderEntryApiState.planned to fetchInProgress() },
                async { WorkingOrderEntryApiState.finished to fetchFinished() })
                .toMap()
        }

    override suspend fun fetchFinished(): List<WorkingOrderEntry>? = withContext(Dispatchers.IO) {
        val (startDateTimeAsString, endDateTimeAsString) = buildDateRange()

        // The window is sent as the "from" and "toDate" query parameters on the "done" path.
        val url = externalPathUriBuilder.appendPath("done")
            .appendQueryParameter("from", startDateTimeAsString)
            .appendQueryParameter("toDate", endDateTimeAsString)
            .build()

        return@withContext downloadWorkingOrders(url.toString())
    }

    override suspend fun fetchInProgress(): List<WorkingOrderEntry>? = withContext(Dispatchers.IO) {
        // Unlike fetchFinished, this request sends no date range.
        val url = externalPathUriBuilder.appendPath("inprogress").build().toString()
        return@withContext downloadWorkingOrders(url)
    }

    override suspend fun fetchByFilter(filter: WorkingOrderRepository.WoFilter): ApiResponse<List<WorkingOrderEntry>> {
        // The builder has no scheme or host, so the URL is just the relative path plus query. The
        // filter adds its parameters first, and the expand, include and alias parameters are
        // appended after them.
        val url = Uri.Builder().appendPath("v3").appendPath("workingOrders")
            .apply { filter.applyToBuilder(this) }
            .appendExpand("teams")
            .appendInclude("associatedWorkingOrders")
            .appendAlias(
                "projectNo" to "ktr",
                "workingOrderNo" to "aanr",
                "plannedDate" to "date",
                "plannedStartTime" to "plan_start_time",
                "plannedEndTime" to "pbiszeit",
                "longDescription" to "langtext",
                "shortDescription" to "kurztext",
                "customerName" to "kundenName",
                "customerSearchName" to "kname",
                "customerStreet" to "adresse1",
                "customerZipcode" to "plz",
                "customerCity" to "ort",
                "customerPhone" to "telefon",
                "staffActive" to "staff_active",
                "staffPreplanned" to "staff_preplanned",
                "startDate" to "start_date",
                "endDate" to "end_date",
                "customerNo" to "knr",
                "startTime" to "start_time",
                "endTime" to "end_time",
                "plannedTravelTime" to "plan_travel_time",
                "plannedDuration" to "plan_duration",
                "plannedWorkloadHours" to "plan_workload_hours",
                "plannedTurnover" to "plan_turnover",
                "plannedSquaredMeters" to "plan_squaremeters",
                "saConstructionSite" to "sa_construction_site",
                "saEnvironment" to "sa_environment",
                "saDuringWork" to "sa_during_work",
                "saSpecialDangers" to "sa_special_dangers",
                "saInstructions" to "sa_instructions",
                "saRescue" to "sa_rescue",
                "saRemark" to "sa_remark",
                "taskName" to "task",
                "projectManager" to "project_manager",
                "projectSiteAddress1" to "bvname",
                "projectSiteCity" to "bvort",
                "projectSiteZipcode" to "bvplz",
                "projectSiteCellPhone" to "bvmobil",
                "projectSitePhone" to "bvtelefon",
                "projectSiteContactName" to "bvap",
                "uniqueKey" to "ktraanr",
                "isInternal" to "internal",
                "resourcesNonHr" to "resources_non_hr",
                "totalBookedHours" to "stunden"
            )
            .build()

        val (_, response, result) = Fuel.get(url.toString())
            .awaitResponseResult(jsonDeserializer())

        // On failure the message comes from errorMessage on the failed result rather than from the
        // response status.
        return if (response.isSuccessful && result is Result.Success) ApiResponse.of(WorkingOrderEntry.fromJson(result.value))
        else ApiResponse.error(errorMessage(result))
    }

    override suspend fun postFromSubProjects(subProjectIds: List<Long>, creation: WorkingOrderCreation): ApiResponse<Unit> {
        val json = creation.toJsonV3(subProjectIds)
        // The sub-project ids go into the JSON body through toJsonV3, not into the URL.
        val (_, response, result) = Fuel.post("v3/workingOrders/fromSubProjects")
            .body(json)
            .awaitResponseResult(jsonDeserializer())

        // Any JSON the server returns on success is discarded; callers only learn that the post
        // worked.
        return if (response.isSuccessful && result is Result.Success) ApiResponse.success(Unit)
        else ApiResponse.error(errorMessage(result))
    }
}
