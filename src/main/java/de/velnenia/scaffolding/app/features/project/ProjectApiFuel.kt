/*
 * Builds filtered GET requests against the v3 projects endpoint, runs them on the IO dispatcher,
 * and turns the JSON arrays into ProjectEntry lists or single entries, mostly wrapped in
 * ApiResponse. Some methods go through downloadProjectsForPathAwait. Others call Fuel directly so
 * they can inspect the result and change the parsed entry. Incremental syncs read a timestamp from
 * Prefs when the request is built and write it back only after a successful response, so the next
 * call filters by editedOn. postSeen instead posts a small JSON body to a v2 endpoint.
 */
package de.velnenia.scaffolding.app.features.project

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.project.ProjectApi.Companion.EXPAND_PARAMS
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.get
import de.velnenia.scaffolding.app.utilities.toUtc
import de.velnenia.scaffolding.app.utilities.extensions.FilterOperator
import de.velnenia.scaffolding.app.utilities.extensions.appendExpand
import de.velnenia.scaffolding.app.utilities.extensions.appendFilter
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Singleton with no fields of its own; the only state it reads or changes is the sync timestamps
 * kept in Prefs.
 */
object ProjectApiFuel : ProjectApi {

    override suspend fun fetchProjects(): List<ProjectEntry> =
        withContext(Dispatchers.IO) {
            val uri = Uri.Builder().appendPath("v3").appendPath("projects")
                .appendExpand(*EXPAND_PARAMS)
                .appendQueryParameter("filter[appusage][eq]", "1")
                .apply {
                    // With no stored timestamp (first sync), only projects whose status ordinal is
                    // at most SEMI_READY's are requested. Later syncs drop this status filter and
                    // rely on the editedOn filter below, so changed projects of any status come
                    // back.
                    if (Prefs.lastProjectSyncTimeStamp == null)
                        appendQueryParameter(
                            "filter[projectStatus][lte]",
                            ProjectEntry.State.SEMI_READY.apiOrdinal.toString()
                        )
                }
                .appendQueryParameter(
                    "filter[projectType][eq]",
                    ProjectEntry.Type.EXTERNAL.apiOrdinal.toString()
                )
                .appendQueryParameterIfNotNull(
                    "filter[editedOn][gte]",
                    Prefs.lastProjectSyncTimeStamp
                )
                .build()

            // Captured before the request starts, so a project edited on the server while the
            // download runs has editedOn at or after this value and is fetched again on the next
            // sync.
            val requestStartedAt = DateTime.now()
            val response = downloadProjectsForPathAwait(uri)

            // The stored timestamp moves forward only when a body arrives. On failure it stays
            // put, the next call retries the same window, and this call returns an empty list.
            response.bodyOrNull?.also {
                Prefs.lastProjectSyncTimeStamp = requestStartedAt
            } ?: emptyList()
        }

    override suspend fun fetchById(id: Long, year: Int): ProjectEntry? =
        withContext(Dispatchers.IO) {
            val uri = Uri.Builder().appendPath("v3").appendPath("projects")
                .appendExpand(*EXPAND_PARAMS)
                .appendQueryParameter("filter[projectNo][eq]", id.toString())
                .appendQueryParameter("filter[fiscalYearKey][eq]", year.toString())
                .build()

            // Project number plus fiscal year is expected to identify one project, so only the
            // first match is returned; null when nothing matches or the call fails.
            downloadProjectsForPathAwait(uri).bodyOrNull?.firstOrNull()
        }

    override suspend fun downloadProjectCustomersUntilToday(
        customerId: Long
    ): ApiResponse<List<ProjectEntry>> =
        withContext(Dispatchers.IO) {
            // Formatted with the ServerDay option, so the value sent in the filter is a date
            // string. With the gt operator, a project whose end date equals today is not included.
            val today = DateTime.now().convert(DisplayOption.ServerDay)

            val uri = Uri.Builder().appendPath("v3").appendPath("projects")
                .appendQueryParameter("filter[appusage][eq]", "1")
                .appendQueryParameter(
                    "filter[projectType][eq]",
                    ProjectEntry.Type.EXTERNAL.apiOrdinal.toString()
                )
                .appendQueryParameter("filter[projectValidEndDate][gt]", today)
                .appendQueryParameter("filter[customerNo][eq]", customerId.toString())
                .build()

            downloadProjectsForPathAwait(uri)
        }

    override suspend fun downloadProjectForSingleWoMode(): ApiResponse<ProjectEntry> =
        withContext(Dispatchers.IO) {
            val uri = Uri.Builder().appendPath("v3").appendPath("projects")
                .appendExpand(*EXPAND_PARAMS)
                .appendQueryParameter("filter[appusage][eq]", "3")
                .appendQueryParameter("filter[projectType][lt]", "3")
                .appendQueryParameter("filter[projectStatus][eq]", "2")
                .build()

            // Here the response status and the parse result are checked separately instead of
            // going through the shared download helper.
            val (_, response, result) = Fuel.get(uri).awaitJson()

            // A non-success HTTP status and a failed JSON result both end up as an error carrying
            // the HTTP response message.
            if (!response.isSuccessful || result !is Result.Success)
                ApiResponse.error(response.responseMessage)
            else {
                val entries = ProjectEntry.fromJsonArray(result.value)
                // Only the first entry is used, and its type is overwritten with TASK_BASED
                // whatever the server sent.
                val entry = entries.firstOrNull()?.apply {
                    _projectType = ProjectEntry.Type.TASK_BASED.apiOrdinal
                }

                if (entry != null)
                    ApiResponse.success(entry)
                else {
                    ApiResponse.error("Could not create project from task based response")
                }
            }
        }

    /**
     * Same request shape as the single-WO call, but with appusage 4; the first entry is retyped as
     * TRAVEL.
     */
    override suspend fun downloadInternalDriveTrackingProject(): ApiResponse<ProjectEntry> =
        withContext(Dispatchers.IO) {
            val uri = Uri.Builder().appendPath("v3").appendPath("projects")
                .appendExpand(*EXPAND_PARAMS)
                .appendQueryParameter("filter[appusage][eq]", "4")
                .appendQueryParameter("filter[projectType][lt]", "3")
                .appendQueryParameter("filter[projectStatus][eq]", "2")
                .build()

            val (_, response, result) = Fuel.get(uri).awaitJson()

            if (!response.isSuccessful || result !is Result.Success)
                ApiResponse.error(response.responseMessage)
            else {
                val entries = ProjectEntry.fromJsonArray(result.value)
                val entry = entries.firstOrNull()?.apply {
                    _projectType = ProjectEntry.Type.TRAVEL.apiOrdinal
                }

                if (entry != null)
                    ApiResponse.success(entry)
                else {
                    ApiResponse.error("Could not create project from travel response")
                }
            }
        }

    override suspend fun fetchSubProjectsFor(rootId: Long): ApiResponse<List<ProjectEntry>> =
        withContext(Dispatchers.IO) {
            // The timestamp is stored per root project, so each root's subprojects sync on their
            // own schedule. It is converted to UTC before it goes into the editedOn filter.
            val lastSync = Prefs.subProjectsSyncTimestamp(rootId)?.toUtc()
            val url = Uri.Builder().appendPath("v3")
                .appendPath("projects")
                .appendFilter("rootProjectNo", rootId.toString())
                .appendExpand(*EXPAND_PARAMS)
                .appendFilter("editedOn", lastSync, FilterOperator.GreaterThanOrEqual)
                .build()
                .toString()
            val (_, response, result) = Fuel.get(url).awaitJson()

            if (response.isSuccessful && result is Result.Success) {
                // Written only after a successful response, so a failed call keeps the old window
                // for the next attempt.
                Prefs.updateSubProjectSyncTimestamp(rootId)
                ApiResponse.of(ProjectEntry.fromJsonArray(result.value))
            } else {
                // This method builds its error text from the result via errorMessage, not from the
                // HTTP response message used elsewhere.
                ApiResponse.error(errorMessage(result))
            }
        }

    /**
     * Marks a project as seen for one notification bubble type; the type's apiValue becomes the
     * last segment of the path.
     */
    override suspend fun postSeen(
        projectId: Long,
        type: NotificationBubbleType
    ): ApiResponse<String> {

        // For project 42 the body is {"rel_type":"project","rel_key":42}.
        val json = jsonObject(
            "rel_type" to "project",
            "rel_key" to projectId
        )

        val request = Fuel.post("/v2/reports/liveTicker/seen/" + type.apiValue)
            .body(json)

        val (_, response, result) = request.awaitJson()

        // On success the HTTP status message is returned, not the response body.
        return if (response.isSuccessful && result is Result.Success)
            ApiResponse.success(response.responseMessage)
        else ApiResponse.error(response.responseMessage)
    }
}
