/*
 * Fetches every resource entry over HTTP with Fuel and wraps the outcome in an ApiResponse. A
 * success carries the parsed entries, and any failed request or non-success status carries an
 * error message.
 */
package de.velnenia.scaffolding.app.features.resource

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.errorMessage

object ResourceApiFuel : ResourceApi {

    override suspend fun fetchAll(): ApiResponse<List<ResourceEntry>> {
        val (_, response, result) = Fuel.get("/v1/vehicles/select/all").awaitJson()

        return when (result) {
            is Result.Success -> {
                // A request can parse and still have a non-2xx status, for example a 404 with a
                // JSON error body, so the status is checked before the body is turned into
                // entries.
                if (response.isSuccessful) {
                    val entries = ResourceEntry.fromJson(result.get())
                    ApiResponse.success(entries)
                } else {
                    ApiResponse.error(errorMessage(result))
                }
            }
            is Result.Failure -> {
                // Failures of the request itself end here, and both error branches build the
                // message with the same helper.
                ApiResponse.error(errorMessage(result))
            }
        }
    }
}
