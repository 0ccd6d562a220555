/*
 * Performs the available-actions GET with Fuel and decodes the body as a JSON list through Moshi.
 * Transport, HTTP-status and parse outcomes are all returned as ApiResponse values instead of
 * being thrown.
 */
package de.velnenia.scaffolding.app.features.availableActions.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.squareup.moshi.Types
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActionsResponse
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.errorMessage

object AvailableActionsApiFuel : AvailableActionsApi {
    override suspend fun sync(): ApiResponse<List<AvailableActionsResponse>> {
        return try {
            // The adapter is built on each call from a parameterized List type, because erasure
            // would otherwise hide the element type from Moshi.
            val (_, response, result) = Fuel.get(
                AvailableActionsApi.PATH
            )
                .awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<AvailableActionsResponse>>(Types.newParameterizedType(List::class.java, AvailableActionsResponse::class.java))))
            // A 2xx status can still end in a deserialization failure, so the result is checked
            // separately from the status.
            if (response.isSuccessful) {
                when (result) {
                    is Result.Success -> {
                        ApiResponse.of(result.value)
                    }
                    is Result.Failure -> {
                        ApiResponse.error(errorMessage(result, result.error.cause))
                    }
                }
            } else {
                // A non-success status becomes text such as "404 - Not Found".
                ApiResponse.error(
                    response
                        .statusCode.toString() + " - " + response.responseMessage
                )
            }
        } catch (e: Exception) {
            // Exceptions are reported before they are converted, and an exception without a
            // message becomes an empty error string.
            Analytics.reportException(
                e
            )
            ApiResponse.error(e.message ?: "")
        }
    }
}
