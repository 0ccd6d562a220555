/*
 * Fetches label entries over HTTP on the IO dispatcher and wraps them in an ApiResponse: a parsed
 * JSON array becomes a list of LabelEntry objects, and any other outcome becomes an error message
 * built from the result.
 */
package de.velnenia.scaffolding.app.features.label

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LabelApiFuel : LabelApi {

    override suspend fun fetchLabels(): ApiResponse<List<LabelEntry>> =
        withContext(Dispatchers.IO) {
            val (_, response, result) = Fuel
                .get("labels")
                .awaitJson()

            // Both checks must pass, so a success status with JSON that failed to parse still ends
            // up in the error branch.
            return@withContext if (response.isSuccessful && result is Result.Success) {
                // Null elements of the array are dropped before mapping, so the list can be
                // shorter than the array.
                val transformedResponse = result.value.toArrayWithJsonObjects().filterNotNull()
                ApiResponse.success(transformedResponse.map { LabelEntry.fromJson(it) })
            } else {
                ApiResponse.error(errorMessage(result))
            }
        }
}
