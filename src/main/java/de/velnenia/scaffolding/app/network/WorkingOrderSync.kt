/*
 * Functions that exchange working orders, color indicators and filters with the server through
 * Fuel and store what comes back in the local database. The download helpers return null on any
 * failure, and the two finished-order syncs persist only a non-null list, reporting only whether
 * the download worked. Finishing an order posts a status change and turns the HTTP outcome into an
 * ApiResponse carrying a string resource. The color indicator and filter syncs swallow request
 * errors and replace stored rows only when data arrived.
 */
package de.velnenia.scaffolding.app.network

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorDao
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorMapper
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterDao
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterMapper
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.closeQuietly
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.appendAlias
import de.velnenia.scaffolding.app.utilities.extensions.appendExpand
import de.velnenia.scaffolding.app.utilities.extensions.appendFilter
import de.velnenia.scaffolding.app.utilities.extensions.appendInclude
import de.velnenia.scaffolding.app.workers.WorkingOrderDownloadPersistWorker
import timber.log.Timber
import org.joda.time.DateTime

/**
 * Only calls WorkingOrderDownloadPersistWorker.setUpWorkManager; no orders are fetched or written
 * inside this function.
 */
suspend fun downloadPersistWorkingOrders(adapter: SyncAdapter) {
    WorkingOrderDownloadPersistWorker.setUpWorkManager()
}

@Deprecated("Only used for troubleshooting, don't use it for now!")
suspend fun downloadSingleWorkingOrderAwait(projectNo: Long, workingOrderNo: Long): WorkingOrderEntry?{
    // Builds a relative v3/workingOrders URI filtered by both numbers. It includes associated
    // working orders, expands teams, and passes the alias pairs through appendAlias, so editing
    // either side of a pair changes the query sent.
    val url = Uri.Builder()
        .appendPath("v3")
        .appendPath("workingOrders")
        .appendFilter("projectNo", projectNo.toString())
        .appendFilter("workingOrderNo", workingOrderNo.toString())
        .appendInclude("associatedWorkingOrders")
        .appendExpand("teams")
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

    // The Fuel triple is request, response and result; the request itself is not needed here.
    val (_, response, result) = Fuel.get(url.toString()).awaitJson()

    // Both a successful HTTP status and a successful parse are required, so a success status with
    // an unparseable body still yields null. Only the first parsed entry is returned: an empty
    // list gives null and any further entries are dropped.
    return if (response.isSuccessful && result is Result.Success) {
        WorkingOrderEntry.fromJson(result.value).firstOrNull()
    } else {
        null
    }
}
/**
 * Tries to download working orders from the server.
 *
 * @param url The server endpoint url
 *
 * @return A list of [WorkingOrderEntry] objects when the download was successful,
 * null otherwise.
 */
suspend fun downloadWorkingOrdersAwait(url: String): List<WorkingOrderEntry>? {
    // The timeout is in milliseconds, so 600000 allows up to ten minutes for the response.
    val (_, response, result) = Fuel.get(url)
        .timeout(600000)
        .awaitJson()
    // Null means failure. An empty list counts as a successful download with nothing in it.
    return if (response.isSuccessful && result is Result.Success) {
        WorkingOrderEntry.fromJson(result.value)
    } else null
}

/**
 * Finishes a working order at the server.
 *
 * @param projectNo The corresponding working order's project number.
 * @param workingOrderNo The corresponding working order's number.
 * @param createdAt The date and time of the working orders finishing.
 *
 * @return A successful [ApiResponse] with the success message resource, or an error
 * [ApiResponse] with the failure message resource and the response's status code.
 */
suspend fun finishWorkingOrderAwait(
    projectNo: Long,
    workingOrderNo: Long,
    createdAt: String
): ApiResponse<Int> {
    // The body combines pnr from Prefs, the two order numbers, the finished status constant, a
    // fixed comment and the caller's createdAt string.
    val json = jsonObject(
        "pnr" to Prefs.pnr,
        "ktr" to projectNo,
        "aanr" to workingOrderNo,
        "status" to WorkingOrderEntryApiState.finished.constant,
        "comment" to "Finished via Android app",
        "createdAt" to createdAt
    )
    val (_, response, _) = Fuel.post("workingorders/status").body(json).awaitJson()
    // Only the status code is examined; the response body is ignored. On failure the code is
    // carried in the error ApiResponse.
    return if (response.isSuccessful) {
        ApiResponse.success(R.string.finishedWO)
    } else {
        ApiResponse.error(R.string.couldNotFinishWO, response.statusCode)
    }
}

/**
 * Persist the downloaded working orders to the phone's db.
 *
 * @param workingOrders The list of downloaded working orders.
 */
suspend fun persistWorkingOrders(workingOrders: List<WorkingOrderEntry>?) {
    // A null list, as returned by a failed download, leaves the database untouched. An empty list
    // still goes on to insertOrUpdateAllAwait.
    if (workingOrders == null) return

    workingOrders.insertOrUpdateAllAwait()
}

suspend fun syncFinishedWorkingOrdersForDateRange(start: DateTime, end: DateTime): Boolean {
    // The range start goes into the from parameter and the end into the date parameter. Both are
    // formatted with DisplayOption.ServerDay.
    val url = "workingorders/external/done" +
            "?from=${start.convert(DisplayOption.ServerDay)}" +
            "&date=${end.convert(DisplayOption.ServerDay)}" +
            "&expand=schema"

    val downloadedWorkingOrders = downloadWorkingOrdersAwait(url)

    // Success depends only on the download. An exception thrown while persisting propagates to the
    // caller instead of producing false.
    val success = downloadedWorkingOrders != null
    downloadedWorkingOrders?.let {
        persistWorkingOrders(downloadedWorkingOrders)
    }

    return success
}

suspend fun syncFinishedWorkingOrdersForProjectNo(projectNo: Long): Boolean {
    val url = "workingorders/external/done" +
            "?ktr=${projectNo}"

    // Same as the date-range variant, except the server is asked only for orders whose ktr equals
    // projectNo.
    val downloadedWorkingOrders = downloadWorkingOrdersAwait(url)

    val success = downloadedWorkingOrders != null
    downloadedWorkingOrders?.let { persistWorkingOrders(downloadedWorkingOrders) }

    return success
}

suspend fun syncWorkingOrderColorIndicator(adapter: SyncAdapter) {
    // data stays null if the request throws. For a FuelError the response is closed quietly; for
    // any other exception the stack trace is logged.
    var data: List<WOColorIndicatorMapper>? = null
    try {
        data = Fuel.get("workingorders/colorIndicationLogic")
            .awaitListOf<WOColorIndicatorMapper>()
    } catch (error: FuelError) {
        error.response.closeQuietly()
    } catch (exception: Exception) {
        Timber.e(exception.stackTraceToString())
    }

    // Each entry receives its position in the server list through mapWithIndex, so the third entry
    // gets index 2. If data is null the Elvis return ends the function before the DAO update and
    // the change notification.
    val wocis = data
        ?.mapIndexed { i, entry -> entry.mapWithIndex(i) }
        ?.toTypedArray()
        ?: return

    WOColorIndicatorDao.update(wocis)

    // Observers of ColorIndicatorUri are notified only after the DAO update has run.
    adapter.context.notifyChange(Contract.ColorIndicatorUri)
}

suspend fun syncWorkingOrderFilters() {
    // Uses the same error handling as the color indicator sync: a failed request leaves data null.
    var data: List<WorkingOrderFilterMapper>? = null
    try {
        data = Fuel.get("workingorders/filters")
            .awaitListOf<WorkingOrderFilterMapper>()
    } catch (error: FuelError) {
        error.response.closeQuietly()
    } catch (exception: Exception) {
        Timber.e(exception.stackTraceToString())
    }

    // A null result returns early, so the stored filters are kept when the request fails.
    val filters = data
        ?.map { it.mapped() }
        ?.toTypedArray()
        ?: return

    // The array is spread as varargs. Unlike the color indicator sync, no content URI is notified
    // afterwards.
    WorkingOrderFilterDao.update(*filters)
}
