/*
 * Loads and saves scaffold entries over HTTP with Fuel, converting JSON into ScaffoldEntry
 * objects. Each method builds a request, awaits a JSON result, and treats the call as successful
 * only when both the HTTP status and the Result report success. Failures become ApiResponse errors
 * built from errorMessage, or an empty list. The object holds no state between calls.
 */
package de.velnenia.scaffolding.app.features.scaffold

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScaffoldApiFuel : ScaffoldApi {
    override suspend fun fetchById (project: Long, id: Long): ApiResponse<ScaffoldEntry> {
        // Only the first object of the returned array is used, so an empty array passes null to
        // ApiResponse.of instead of producing an error.
        val (_, response, result) = Fuel.get("v2/scaffoldlists?projectNo=${project}&id=${id}")
            .awaitJson()
        return when {
            response.isSuccessful && result is Result.Success ->
                ApiResponse.of(result.get().toArrayWithJsonObjects().firstOrNull()?.let { ScaffoldEntry.fromJson(it) })
            else ->
                ApiResponse.error(errorMessage(result))
        }
    }
    /**
     * Unlike the other two methods, this one switches to Dispatchers.IO. A failed request returns
     * an empty list, so callers cannot tell an error apart from a project with no entries.
     */
    override suspend fun fetchByProject (project: Long) : List<ScaffoldEntry> = withContext(Dispatchers.IO) {
        val (_, response, result) = Fuel.get("v2/scaffoldlists?projectNo=${project}")
            .awaitJson()
        when {
            response.isSuccessful && result is Result.Success ->
                result.get().toArrayWithJsonObjects().filterNotNull().map { ScaffoldEntry.fromJson(it) }
            else -> listOf()
        }
    }
    override suspend fun put (entry: ScaffoldEntry): ApiResponse<ScaffoldEntry> {
        // The body is serialised with withIntnr = true. On success the entry that was sent is
        // returned, not anything parsed from the response.
        val (_, response, result) = Fuel.put("/v2/scaffoldlists")
            .body(entry.toJson(withIntnr = true))
            .awaitJson()
        return when {
            response.isSuccessful && result is Result.Success -> ApiResponse.of(entry)
            else -> ApiResponse.error(errorMessage(result))
        }
    }
}
