/*
 * Implements EmployeeApi over Fuel HTTP calls inside suspend functions that await each response.
 * fetchAll and post return ApiResponse.success only when both the HTTP status and the JSON result
 * succeed. Otherwise they return an error built from that result. put ignores the response body
 * and checks only the status. On failure it returns an error with no message.
 */
package de.velnenia.scaffolding.app.features.employee

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponseResult
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.network.CreateEmployeeResponse
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage

object EmployeeApiFuel : EmployeeApi
{
	override suspend fun fetchAll(): ApiResponse<List<EmployeeEntry>>
	{
		val res = Fuel.get("v3/employees?type=active").awaitJson()

		val(_, response, result) = res
		
		// A successful status with a body that fails to parse still falls through to the error
		// branch, which carries the parse failure.
		if (response.isSuccessful) {
			if (result is Result.Success)
				return ApiResponse.success(EmployeeEntry.fromJson(result.get()))
		}
		return ApiResponse.error(errorMessage(result))
	}

	override suspend fun post(entry: EmployeeEntry): ApiResponse<CreateEmployeeResponse>
	{
		val res = Fuel.post("/v3/employees")
			.body(entry.toJson(false))
			.awaitJson()

		val(_, response, result) = res

		if (response.isSuccessful) {

			if (result is Result.Success)
			{
				val map = result.get().obj()
				// getLong throws JSONException if employeeNo is missing, and that exception leaves
				// the method instead of becoming an ApiResponse.error. A missing token becomes an
				// empty string.
				return ApiResponse.success(CreateEmployeeResponse(map.getLong("employeeNo"), map.optString("token") ?: ""))
			}
		}

		return ApiResponse.error(errorMessage(result))
	}

	override suspend fun put(entry: EmployeeEntry): ApiResponse<Unit>
	{
		val res = Fuel.put("/v3/employees/${entry.pnr}")
			.body(entry.toJson(true))
			.awaitByteArrayResponseResult()

		// The body is read as raw bytes and discarded, so only the status code decides the
		// outcome.
		val(_, response, _) = res

		if (response.isSuccessful) {
			return ApiResponse.success(Unit)
		}
		return ApiResponse.error()
	}
}
