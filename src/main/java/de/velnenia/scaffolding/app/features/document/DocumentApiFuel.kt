/*
 * Implements DocumentApi with Fuel HTTP calls and wraps each outcome in an ApiResponse. Document
 * lists come from a shared download helper, schemas from a GET on documentation/schemas, and
 * labels and permission groups are changed by PUT requests to the same v2 document endpoint. A
 * call succeeds only when the HTTP response is successful and the JSON result is a success.
 * Otherwise it returns an error response with a message. No state is kept between calls.
 */
package de.velnenia.scaffolding.app.features.document

import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.fuel.json.jsonDeserializer
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.network.downloadDocumentationForAwait
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.appendQueryParameterIfNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DocumentApiFuel : DocumentApi
{
	// Delegates to downloadDocumentationForAwait with the same keys and offline flag and returns
	// its response unchanged.
	override suspend fun fetchDocuments(keys : RelKeys, includeOffline : Boolean) : ApiResponse<List<DocumentEntry>>
	{
		return downloadDocumentationForAwait(keys, includeOffline)
	}


	override suspend fun fetchSchemas(type : RelType) : ApiResponse<List<DynamicDocumentationSchemaEntry>>
	{
		// Only Customer, WorkingOrder and Project map to an entity filter. Any other RelType
		// yields an empty string.
		val applicableEntities = when (type)
		{
			RelType.Customer     -> "customers"
			RelType.WorkingOrder -> "workingOrders"
			RelType.Project      -> "projects"
			else                 -> ""
		}

		val url = Uri.Builder().path("documentation/schemas")
			.appendQueryParameterIfNotNull("applicableEntities", applicableEntities)
			.appendQueryParameter("include", "positions")
			.toString()

		val (_, response, result) = Fuel.get(url)
			.awaitResponseResult(jsonDeserializer())

		// The error branch reports the HTTP response message, whereas the update methods report
		// the deserialization result through errorMessage.
		return if (result is Result.Success && response.isSuccessful)
		{
			val json = result.value
			val schemas = DynamicDocumentationSchemaEntry.fromJson(json)
			ApiResponse.success(schemas)
		} else
			ApiResponse.error(response.responseMessage)
	}


	// Runs on the IO dispatcher and sends only labelIds in the PUT body. Success always returns
	// true.
	override suspend fun updateLabels(documentId : String, labelIds : List<Long>) : ApiResponse<Boolean>
	{
		return withContext(Dispatchers.IO) {
			val body = jsonObject(
				"labelIds" to jsonArray(labelIds)
			)

			val (_, response, result) = Fuel.put("v2/documentation/$documentId")
				.body(body)
				.awaitResponseResult(jsonDeserializer())

			if (response.isSuccessful && result is Result.Success)
				ApiResponse.success(true)
			else
				ApiResponse.error(errorMessage(result))
		}
	}


	// Mirrors updateLabels but sends the groups under the snake-case key group_ids to the same
	// document URL.
	override suspend fun updatePermissions(documentId : String, groupIds : List<Long>) : ApiResponse<Boolean>
	{
		return withContext(Dispatchers.IO) {
			val body = jsonObject(
				"group_ids" to jsonArray(groupIds)
			)

			val (_, response, result) = Fuel.put("v2/documentation/$documentId")
				.body(body)
				.awaitResponseResult(jsonDeserializer())

			if (response.isSuccessful && result is Result.Success)
				ApiResponse.success(true)
			else
				ApiResponse.error(errorMessage(result))
		}
	}
}
