/*
 * Fetches the user's weblinks with a Fuel GET and parses the JSON list with Moshi. Every outcome
 * is returned as an ApiResponse; an HTTP error, a parse failure and a thrown exception each become
 * an error, so the call does not throw an Exception.
 */
package de.velnenia.scaffolding.app.features.user

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.github.kittinunf.result.Result
import com.squareup.moshi.Types
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.errorMessage

object UserApiFuel : UserApi {
    override suspend fun fetchUserWeblinks(): ApiResponse<List<UserWeblinkMapper>> {
        return try {
            // Only path segments are set, so the string has no scheme or host.
            val path = Uri.Builder()
                .appendPath(UserApi.USER_PATH)
                .appendPath(UserApi.WEBLINKS_PATH)
                .build()
                .toString()
            // The element type is erased at runtime, so the Moshi adapter is built from an
            // explicit parameterized List type.
            val (_, response, result) = Fuel.get(path)
                .awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<UserWeblinkMapper>>(Types.newParameterizedType(List::class.java, UserWeblinkMapper::class.java))))
            // A success status with a body that cannot be parsed still gives an error, built by
            // errorMessage.
            if (response.isSuccessful) {
                when (result) {
                    is Result.Success -> ApiResponse.of(result.value)
                    is Result.Failure -> ApiResponse.error(errorMessage(result, result.error.cause))
                }
            } else {
                // For example, "404 - Not Found".
                ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }
        } catch (e: Exception) {
            // The exception goes to analytics; a null message becomes an empty error text.
            Analytics.reportException(e)
            ApiResponse.error(e.message ?: "")
        }
    }
}
