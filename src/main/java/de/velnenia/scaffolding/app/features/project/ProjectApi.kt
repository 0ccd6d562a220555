/*
 * Declares the project download operations and supplies one default implementation.
 * downloadProjectsForPathAwait sends a GET on the IO dispatcher to any given URI, with an optional
 * principal header. It turns a JSON array into ProjectEntry objects wrapped in an ApiResponse.
 * Every other operation is abstract and must be supplied by an implementing class.
 */
package de.velnenia.scaffolding.app.features.project

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.addHeaderIfNotNull
import de.velnenia.scaffolding.app.utilities.awaitJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ProjectApi {

    suspend fun downloadProjectsForPathAwait(uriPath: Uri, principal: PrincipalEntry? = null): ApiResponse<List<ProjectEntry>> {
        // The blocking request and the JSON parsing run on Dispatchers.IO, off the caller's
        // thread, and the value of the block is the function's result.
        return withContext(Dispatchers.IO) {
            // The timeout is 90 seconds. With no principal, a null header is passed to
            // addHeaderIfNotNull.
            val request = Fuel.get(uriPath.toString())
                .timeout(90_000)
                .addHeaderIfNotNull(principal?.toHeader())

            val (_, response, result) = request.awaitJson()
            // Success needs both a successful HTTP status and a parsed body, so a 2xx response
            // with unparsable JSON still becomes an error.
            if (response.isSuccessful && result is Result.Success) {
                ApiResponse.success(ProjectEntry.fromJsonArray(result.get()))
            } else {
                // The error holds only the HTTP status message, not the response body.
                ApiResponse.error(response.responseMessage)
            }
        }
    }

    suspend fun fetchProjects(): List<ProjectEntry>
    suspend fun downloadProjectForSingleWoMode(): ApiResponse<ProjectEntry>
    suspend fun downloadProjectCustomersUntilToday(projectId: Long): ApiResponse<List<ProjectEntry>>
    suspend fun downloadInternalDriveTrackingProject(): ApiResponse<ProjectEntry>
    suspend fun fetchById(projectNo: Long, year: Int): ProjectEntry?
    suspend fun fetchSubProjectsFor(projectNo: Long): ApiResponse<List<ProjectEntry>>
    suspend fun postSeen(projectEntryId: Long, bubbleType: NotificationBubbleType): ApiResponse<String>

    companion object {
        // This holds the names of related collections of a project, visible only inside this
        // module.
        internal val EXPAND_PARAMS = arrayOf(
            "subprojects",
            "comments",
            "partners",
            "codes",
            "internalParticipants",
            "notificationBubbles",
            "labelIds",
        )
    }
}
