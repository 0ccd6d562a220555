/*
 * Talks to the projects REST endpoints through Fuel to create, edit, finish, delete and download
 * projects, turning JSON into ProjectEntry objects and, on some paths, storing them in Realm. The
 * blocking functions use responseJson and return raw responses, Booleans or ids, while the suspend
 * variants use awaitJson and mostly wrap the outcome in ApiResponse with a string resource id.
 * Most downloads build a Uri with filter query parameters and pass it to
 * downloadProjectsForPathAwait, which runs the GET on Dispatchers.IO, adds a principal header when
 * one is given, and parses the result array. downloadProjectsAwait keeps its sync state in
 * Prefs.lastProjectSyncTimeStamp, so later calls ask only for projects edited since the last
 * successful run.
 */
package de.velnenia.scaffolding.app.network.projects

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.addHeaderIfNotNull
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdate
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

/**
 * Path for a single project keyed by ktr and fiscal year; for example, ktr 7 and fiscalYear 3 give
 * "projects/7/3". Unlike the other calls here, it has no "v3" prefix.
 */
private fun ProjectEntry.projectPath() = "projects/$ktr/$fiscalYear"

/**
 * Sends the whole project with the new partner list as a PUT and returns both the response and the
 * parsed result, so the caller can inspect the status and the body; responseJson blocks the
 * calling thread.
 */
fun editProject(project: ProjectEntry, newPartner: List<PartnerRelationEntry>?): Pair<Response, Result<FuelJson, FuelError>> {
    val jsonBody = project.toJson(newPartner, true)
    val ( _, r, res) = Fuel
            .put("v3/projects").body(jsonBody)
            .responseJson()
    return Pair(r, res)
}

/**
 * Success is judged only by the HTTP status; the response body is ignored.
 */
fun deleteProject(project: ProjectEntry): Boolean  {
    val (_, response, _ ) =  Fuel.delete(project.projectPath()).responseJson()
    return response.isSuccessful
}

/**
 * Sends only the project number, year and FINISHED status, as a partial update through the same
 * PUT endpoint that editProject uses.
 */
fun finishProject(project: ProjectEntry): Boolean  {
    val jsonBody = jsonObject(
            "projectNo" to project.id,
            "year" to project.fiscalYear,
            "projectStatus" to ProjectEntry.State.FINISHED.apiOrdinal
    )
    val (_, response, _ ) =  Fuel.put("v3/projects")
            .body(jsonBody).responseJson()
    return response.isSuccessful
}

/**
 * Performs the same delete as deleteProject but suspends, and maps the status to a success or
 * failure string resource.
 */
suspend fun ProjectEntry.deleteProjectAwait(): ApiResponse<Int> {
    val (_, response, _) = Fuel.delete(projectPath()).awaitJson()
    return if (response.isSuccessful)
        ApiResponse.success(R.string.deleteProjectSuccess)
    else
        ApiResponse.error(R.string.deleteProjectFailure)
}

/**
 * Any failure collapses to an empty list, so a caller cannot tell an error apart from a principal
 * with no projects.
 */
suspend fun fetchProjectsForPrincipalAwait(pr: PrincipalEntry): List<ProjectEntry> {
    val uri = Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("expand", "partners")
            .build()

    val apiResponse = downloadProjectsForPathAwait(uri, pr)

    return apiResponse.bodyOrNull ?: emptyList()
}

@Deprecated("")
suspend fun downloadProjectsAwait(): ApiResponse<List<ProjectEntry>> {
    // Requests only projects marked for app usage whose type is at most EXTERNAL's api ordinal,
    // with many related collections expanded.
    val uri = Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("expand", "subprojects,comments,partners,codes,internalParticipants,notificationBubbles,labelIds")
            .appendQueryParameter("filter[appusage][eq]", "1")
            .appendQueryParameter("filter[projectType][lte]", ProjectEntry.Type.EXTERNAL.apiOrdinal.toString())

    // Only the first sync, when there is no stored timestamp, also limits the status to SEMI_READY
    // or lower; later delta syncs drop this filter, so edited projects with a higher status are
    // included too.
    if (Prefs.lastProjectSyncTimeStamp == null) {
        uri.appendQueryParameter("filter[projectStatus][lte]", ProjectEntry.State.SEMI_READY.apiOrdinal.toString())
    }

    // The editedOn lower bound is added only when a timestamp exists, which turns the call into a
    // delta download.
    val path = uri.appendQueryParameterIfNotNull("filter[editedOn][gte]", Prefs.lastProjectSyncTimeStamp).build()

    val apiResponse = downloadProjectsForPathAwait(path)
    // Only a successful download advances the timestamp, so after a failed run the next call
    // retries with the old bound.
    if (apiResponse.isSuccessful()) {
        Prefs.lastProjectSyncTimeStamp = DateTime.now()
    }
    return apiResponse
}

@Deprecated("")
suspend fun downloadSingleProjectAwait(id: Long, fiscalYear: Int): ProjectEntry? {
    // Get projects
    val uri = Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("expand", "subprojects,comments,partners,codes,internalParticipants,notificationBubbles,labelIds")
            .appendQueryParameter("filter[projectNo][eq]", id.toString())
            .appendQueryParameter("filter[fiscalYearKey][eq]", fiscalYear.toString())
            .build()

    // Yields null both on a failed request and when nothing matches the number and fiscal year.
    return downloadProjectsForPathAwait(uri).bodyOrNull?.firstOrNull()
}

suspend fun downloadValidProjectsForCustomerUntilToday(customerNo: Long): List<ProjectEntry>? {
    // Today in the server day format; only projects whose valid end date lies after it are
    // requested.
    val now = DateTime.now().convert(DisplayOption.ServerDay)

    Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("filter[appusage][eq]", "1")
            .appendQueryParameter("filter[projectType][eq]", ProjectEntry.Type.EXTERNAL.apiOrdinal.toString())
            .appendQueryParameter("filter[projectValidEndDate][gt]", now)
            .appendQueryParameter("filter[customerNo][eq]", customerNo.toString())
            .build()
            .let {
                val apiResponse = downloadProjectsForPathAwait(it)
                return apiResponse.bodyOrNull?.let {
                    // The downloaded projects are written to Realm before they are returned; on a
                    // failed download the function returns null and writes nothing.
                    it.insertOrUpdateAllAwait()
                    return@let it
                }
            }
}

@Deprecated("")
suspend fun downloadProjectsForPathAwait(url: Uri, principal: PrincipalEntry? = null): ApiResponse<List<ProjectEntry>> = withContext(Dispatchers.IO) {
    // The read timeout comes from BuildConfig; without a principal, the request is sent with no
    // extra header.
    val (_, r, result) = Fuel.get(url.toString())
            .timeoutRead(BuildConfig.READ_TIMEOUT_MS)
            .addHeaderIfNotNull(principal?.toHeader())
            .awaitJson()

    // Both the HTTP status and the JSON parse must succeed; otherwise an error ApiResponse without
    // a body is returned.
    if (r.isSuccessful && result is Result.Success ) {
        ApiResponse.success(ProjectEntry.fromJsonArray(result.value))
    } else {
        ApiResponse.error()
    }
}

fun fetchProjectForPrincipalByKtr(ktr: Int, principalEntry: PrincipalEntry): ProjectEntry? {
    // A ktr of 0 returns null at once, without any request.
    if (ktr == 0) {
        return null
    }

    return Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("expand", "partners")
            .appendQueryParameter("filter[projectNo][eq]", ktr.toString())
            .build()
            .toString()
            .let {
                val (_, r, result) = Fuel.get(it).header(principalEntry.toHeader()).responseJson()
                if (r.isSuccessful && result is Result.Success) {
                    // Only the first object of the response array is turned into a ProjectEntry.
                    result.value.toArrayWithJsonObjects().firstOrNull()?.let { json -> ProjectEntry.fromJson(json) }
                } else {
                    null
                }
            }

}

fun postProject(entry: ProjectEntry, participants: List<PartnerRelationEntry>?): Long? {
    // Uses toJson without the extra flag that editProject passes.
    entry.toJson(participants).apply {
        val (_, r, result) = Fuel.post("v3/projects").body(this).responseJson()

        if (r.isSuccessful && result is Result.Success) {
            result.value.objSafe()?.let {
                // The server-assigned id from the response is copied into the entry, the entry is
                // saved locally, and the id is returned; null is returned if the request, the
                // parse or the object extraction fails.
                entry.id = ProjectEntry.fromJson(it).id
                entry.insertOrUpdate()
                return entry.id
            }
        }
    }
    return null
}

/**
 * Suspending counterpart of finishProject, mapping the status to a finished or failure string
 * resource.
 */
suspend fun ProjectEntry.finishProjectAwait(): ApiResponse<Int> {
    return jsonObject(
            "projectNo" to this.id,
            "year" to this.fiscalYear,
            "projectStatus" to ProjectEntry.State.FINISHED.apiOrdinal
    ).run {
        val (_, response, _ ) =  Fuel.put("v3/projects").body(this).awaitJson()

        return if (response.isSuccessful) {
            ApiResponse.success(R.string.finishedProject)
        } else {
            ApiResponse.error(R.string.couldNotFinishProject)
        }
    }
}

suspend fun downloadAndPersistSubProjectsFor(id: Long, realm: Realm): List<ProjectEntry>? = withContext(Dispatchers.IO) {
    // Kept outside the let block so the parsed list can be the value of the withContext block; it
    // stays null on failure.
    var result: List<ProjectEntry>? = null

    Uri.Builder()
            .appendPath("v3")
            .appendPath("projects")
            .appendQueryParameter("filter[parentId]", id.toString())
            .build()
            .toString()
            .let {
                val (_, r, fuelResult ) =  Fuel.get(it).awaitJson()

                if (r.isSuccessful && fuelResult is Result.Success) {
                    ProjectEntry.fromJsonArray(fuelResult.value).let { projects ->
                        result = projects
                        // The parent is looked up in the given realm; if it is not stored there,
                        // the sub projects are still returned but not attached to it.
                        ProjectEntry.fetchByIdAwait(id, realm)?.apply {
                            this@apply.insertOrUpdateSubProjects(projects, realm)
                        }
                    }
                }
            }

    result
}
