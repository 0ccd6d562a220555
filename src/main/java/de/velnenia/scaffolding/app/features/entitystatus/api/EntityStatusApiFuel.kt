/*
 * Fetches the status list for one RelType over HTTP on the IO dispatcher and deserialises the JSON
 * array into EntityStatusResponse objects with Moshi. The outcome is wrapped in an ApiResponse. A
 * non-successful status, a failed result and a thrown exception each become ApiResponse.error
 * instead of propagating to the caller.
 */
package de.velnenia.scaffolding.app.features.entitystatus.api

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.squareup.moshi.Types
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatusResponse
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.appendRelTypePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object EntityStatusApiFuel : EntityStatusApi {

	override suspend fun fetchStatusFor(type: RelType): ApiResponse<List<EntityStatusResponse>> =
		withContext(Dispatchers.IO) {
			// Uri.Builder encodes each appended segment, and appendRelTypePath adds the
			// type-specific part after the status segment.
			val urlPath = Uri.Builder()
				.appendPath("v1")
				.appendPath("status")
				.appendRelTypePath(type)
				.build()
				.toString()

			val request = Fuel.get(urlPath)

			try {
				// Moshi needs the parameterized List<EntityStatusResponse> type because generics
				// are erased at runtime; the request, the first element of the triple, is
				// discarded.
				val (_, response, result) = request.awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<EntityStatusResponse>>(Types.newParameterizedType(List::class.java, EntityStatusResponse::class.java))))

				// The HTTP status is checked first, so the body result is ignored for an
				// unsuccessful response; a 404, for example, yields "404 - " followed by the
				// response message.
				if (!response.isSuccessful)
					ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
				else when (result) {
					is Result.Success -> ApiResponse.of(result.value)
					is Result.Failure -> ApiResponse.error(errorMessage(result, result.error.cause))
				}
			} catch (ex: Exception) {
				Analytics.reportException(ex)
				ApiResponse.error(ex.message ?: "")
			}
		}
}
