/*
 * Implements the oversizes API over Fuel HTTP requests. Each of the three calls builds a request
 * path, sends it, and decodes the JSON body with a Moshi list adapter into an ApiResponse. All
 * three handle outcomes the same way: an unsuccessful status becomes an error carrying the status
 * code and message, a successful status whose body fails to decode becomes an error built by
 * errorMessage, and any thrown exception is reported to Analytics and returned as an error instead
 * of propagating. The object keeps no state between calls.
 */
package de.velnenia.scaffolding.app.features.oversizes.repository.api

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitObjectResponseResult
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import com.squareup.moshi.Types
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.get
import de.velnenia.scaffolding.app.utilities.post
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotEmpty
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.appendFields
import de.velnenia.scaffolding.app.utilities.extensions.appendFilter
import de.velnenia.scaffolding.app.utilities.extensions.appendInclude

object OversizesApiFuel : OversizesApi {

    override suspend fun fetchAvailableActions(): ApiResponse<List<OversizesStateResponse>> {

        val uri = "oversizes/availableActions"

        val request = Fuel.get(uri)

        try {

            // Moshi needs the parameterized List<OversizesStateResponse> type, because List::class
            // alone would lose the element type to erasure and the items would not be mapped to
            // the response class.
            val type = Types.newParameterizedType(
                List::class.java,
                OversizesStateResponse::class.java
            )

            val jsonAdapter = defaultMoshi.build().adapter<List<OversizesStateResponse>>(type)

            // Only the response and the result are used; the request part of the triple is
            // discarded.
            val (_, response, result) =
                request.awaitObjectResponseResult(moshiDeserializerOf(jsonAdapter))

            // The status is checked before the result, so a failing status with a decodable body
            // still yields an error.
            if (response.isSuccessful) {
                return when (result) {
                    is Result.Success -> {
                        ApiResponse.of(result.value)
                    }
                    is Result.Failure -> {
                        ApiResponse.error(errorMessage(result, result.error.cause))
                    }
                }
            } else {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            // An exception without a message yields an error with empty text.
            return ApiResponse.error(e.message ?: "")
        }
    }

    override suspend fun fetchOversizes(
        keys: RelKeys
    ): ApiResponse<List<OversizesResponse>> {

        // The path is oversizes/ALL, restricted to the latest version, and asks for positions plus
        // the two billing service sheet fields. The include, field and filter parameters are added
        // through the app's Uri.Builder extensions.
        val url = Uri.Builder()
            .appendPath("oversizes")
            .appendPath("ALL")
            .appendQueryParameter("latestVersion", "true")
            .appendInclude("positions")
            .appendFields("billingServiceSheetNo", "billingServiceSheetVersionNo")

        // For a working order, projectNo is filtered by relKey1's text and workingOrderNo by
        // relKey2's. Otherwise the compound key is passed whole as the projectNo filter.
        if (keys.isWorkingOrder) {
            url.appendFilter("projectNo", keys.relKey1.toString())
            url.appendFilter("workingOrderNo", keys.relKey2.toString())
        } else {
            url.appendFilter("projectNo", keys.compoundKey)
        }

        // The request is built before the try block, so a failure while building it propagates to
        // the caller instead of becoming an error response.
        val request = Fuel.get(url.build())

        try {

            val type = Types.newParameterizedType(
                List::class.java,
                OversizesResponse::class.java
            )

            val jsonAdapter = defaultMoshi.build().adapter<List<OversizesResponse>>(type)

            val (_, response, result) =
                request.awaitObjectResponseResult(moshiDeserializerOf(jsonAdapter))

            if (response.isSuccessful) {
                return when (result) {
                    is Result.Success -> {
                        ApiResponse.of(result.value)
                    }
                    is Result.Failure -> {
                        ApiResponse.error(errorMessage(result, result.error.cause))
                    }
                }
            } else {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            return ApiResponse.error(e.message ?: "")
        }
    }

    override suspend fun postOversizeAction(
        action: PerformanceRecord.Action,
        compoundKeys: List<String>,
        reportedQuantity: Double?,
        worker: List<Long>,
        coWorker: List<Long>
    ): ApiResponse<List<OversizesResponse.Position>> {

        val uri = Uri.Builder()
            .appendPath("oversizes")
            .appendPath("actions")
            .build()

        // The body always contains the compound keys as a JSON array and the action's apiString.
        // The optional fields are added afterwards.
        val bodyJson: JsonObject = jsonObject(
            "compoundKeys" to jsonArray(compoundKeys),
            "action" to action.apiString,
        )

        // The defaults (null quantity, empty worker lists) are passed through these helpers, so a
        // call with only an action and keys can send neither field.
        bodyJson.addIfNotNull("reportedQuantity", reportedQuantity)
        bodyJson.addIfNotEmpty("worker", worker)
        bodyJson.addIfNotEmpty("coWorker", coWorker)

        // Building the body happens outside the try block, so an exception here is neither
        // reported to Analytics nor converted into an error.
        val request = Fuel.post(uri)
            .body(bodyJson)

        try {

            val type = Types.newParameterizedType(
                List::class.java,
                OversizesResponse.Position::class.java
            )

            // The reply is decoded as a list of positions, not full oversize records.
            val jsonAdapter = defaultMoshi.build().adapter<List<OversizesResponse.Position>>(type)

            val (_, response, result) =
                request.awaitObjectResponseResult(moshiDeserializerOf(jsonAdapter))

            if (response.isSuccessful) {
                return when (result) {
                    is Result.Success -> {
                        ApiResponse.of(result.value)
                    }
                    is Result.Failure -> {
                        ApiResponse.error(errorMessage(result, result.error.cause))
                    }
                }
            } else {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            return ApiResponse.error(e.message ?: "")
        }
    }
}
