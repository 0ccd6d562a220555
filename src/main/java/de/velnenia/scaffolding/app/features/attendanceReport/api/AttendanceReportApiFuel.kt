/*
 * Reads and writes attendance records on the v3/employees/attendance endpoint through Fuel and
 * wraps every outcome in an ApiResponse. The two reads build a GET query whose dates come from
 * now() formatted with DisplayOption.ServerDay. The write posts a JSON body built from the
 * payload. Each method awaits the response and deserializes a JSON list with a Moshi adapter for
 * its element type. A non-successful status, a failed deserialization or a thrown exception each
 * becomes ApiResponse.error, and exceptions are first passed to Analytics.reportException.
 */
package de.velnenia.scaffolding.app.features.attendanceReport.api

import android.net.Uri

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.moshi.defaultMoshi
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.squareup.moshi.Types
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject

import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportGetResponse
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPayload
import de.velnenia.scaffolding.app.features.attendanceReport.model.AttendanceReportPostResponse
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.analytics.Analytics

import libs.kodatimes.now

object AttendanceReportApiFuel : AttendanceReportApi {

    override suspend fun fetchAll(): ApiResponse<List<AttendanceReportGetResponse>> {
        return try {
            val toDate = now().convert(DisplayOption.ServerDay)

            // Covers the last seven days up to today
            val fromDate = now()
                .minusDays(7)
                .convert(DisplayOption.ServerDay)

            // Only path segments and query parameters are set, so the string has no scheme or host
            // and looks like /v3/employees/attendance?fromDate=…&toDate=….
            val url = Uri.Builder()
                .appendPath("v3")
                .appendPath("employees")
                .appendPath("attendance")
                .appendQueryParameter("fromDate", fromDate)
                .appendQueryParameter("toDate", toDate)
                .build()
                .toString()

            val request = Fuel.get(url)
            // The destructured triple is request, response and result. The element type is built
            // with Types.newParameterizedType because a List<T> class literal alone loses its type
            // argument at runtime.
            val (_, response, result) = request.awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<AttendanceReportGetResponse>>(Types.newParameterizedType(List::class.java, AttendanceReportGetResponse::class.java))))

            // The status is checked before the result is looked at. A failing status therefore
            // returns text such as "404 - Not Found" even when the body would have parsed.
            if (!response.isSuccessful) {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }

            when (result) {
                is Result.Success -> {
                    ApiResponse.of(result.value)
                }
                is Result.Failure -> {
                    val error = result.error
                    // A Failure here means the status was successful but Fuel or the Moshi
                    // deserializer failed. errorMessage builds the text from the result and the
                    // underlying cause.
                    ApiResponse.error(errorMessage(result, error.cause))
                }
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            // An exception with a null message becomes an error carrying an empty string.
            ApiResponse.error(e.message ?: "")
        }
    }

    override suspend fun fetchByProject(
        projectNo: Long
    ): ApiResponse<List<AttendanceReportGetResponse>> {
        return try {
            // Only today's attendance is requested
            val currentDate = now().convert(DisplayOption.ServerDay)

            // The path is the same as in fetchAll, but fromDate and toDate are equal. The query is
            // further narrowed by projectNo written as a decimal string, so project 42 gives
            // projectNo=42.
            val url = Uri.Builder()
                .appendPath("v3")
                .appendPath("employees")
                .appendPath("attendance")
                .appendQueryParameter("fromDate", currentDate)
                .appendQueryParameter("toDate", currentDate)
                .appendQueryParameter("projectNo", projectNo.toString())
                .build()
                .toString()

            val request = Fuel.get(url)
            val (_, response, result) = request.awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<AttendanceReportGetResponse>>(Types.newParameterizedType(List::class.java, AttendanceReportGetResponse::class.java))))

            if (!response.isSuccessful) {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }

            when (result) {
                is Result.Success -> {
                    ApiResponse.of(result.value)
                }
                is Result.Failure -> {
                    val error = result.error
                    ApiResponse.error(errorMessage(result, error.cause))
                }
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            ApiResponse.error(e.message ?: "")
        }
    }

    override suspend fun postStatesForEmployees(
        payload: AttendanceReportPayload
    ): ApiResponse<List<AttendanceReportPostResponse>> {
        return try {
            // The body holds the employees list as a JSON array, the project number, and the state
            // as its apiValue rather than its Kotlin name. registrationTime is passed through as
            // given.
            val json = jsonObject(
                "employees" to jsonArray(payload.employees),
                "projectNo" to payload.projectNo,
                "state" to payload.state.apiValue,
                "registrationTime" to payload.registrationTime
            )

            // No query parameters are added, since all request data travels in the JSON body.
            val url = Uri.Builder()
                .appendPath("v3")
                .appendPath("employees")
                .appendPath("attendance")
                .build()
                .toString()

            val request = Fuel.post(url)
                .body(json)

            // The pattern is the same as in the reads, but the response list holds
            // AttendanceReportPostResponse elements.
            val (_, response, result) = request.awaitResponseResult(moshiDeserializerOf(defaultMoshi.build().adapter<List<AttendanceReportPostResponse>>(Types.newParameterizedType(List::class.java, AttendanceReportPostResponse::class.java))))

            if (!response.isSuccessful) {
                return ApiResponse.error("${response.statusCode} - ${response.responseMessage}")
            }

            when (result) {
                is Result.Success -> {
                    ApiResponse.of(result.value)
                }
                is Result.Failure -> {
                    val error = result.error
                    ApiResponse.error(errorMessage(result, error.cause))
                }
            }
        } catch (e: Exception) {
            Analytics.reportException(e)
            ApiResponse.error(e.message ?: "")
        }
    }

}
