/*
 * Calls the partner REST endpoints through Fuel to create contact persons and to list them for a
 * customer. Creation runs on the IO dispatcher and returns null on any failure. Listing wraps
 * failures in an ApiResponse error that carries a message taken from the content result.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

object ContactPersonApiFuel : ContactPersonApi {

    override suspend fun createContactPerson(data: JsonObject): CreateContactPersonResult? = withContext(Dispatchers.IO) {
        val request = Fuel.post("v1/partners/create").body(data)

        val (_, response, contentResult) = request.awaitJson()

        // An HTTP failure and an unreadable body both give null, so the caller cannot tell them
        // apart.
        if (!response.isSuccessful || contentResult !is Result.Success) {
            return@withContext null
        }

        val json = contentResult.value.objSafe() ?: return@withContext null

        val knr = json.getInt("knr")
        // The result id joins both numbers with a dash: knr 4711 and lfdnr 3 give "4711-3".
        val lfdnr = knr.toString() + "-" + json.getInt("lfdnr")

        return@withContext CreateContactPersonResult(lfdnr, knr)
    }

    /**
     * No dispatcher switch here, so the request runs in the caller's coroutine context.
     */
    override suspend fun fetchForCustomer(faKnr: Long): ApiResponse<List<ContactPersonEntry>> {
        // The customer number becomes the last path segment, for example 1234 gives
        // "v1/partners/select/1234".
        val request = Fuel.get("v1/partners/select/" + faKnr)

        val (_, response, contentResult) = request.awaitJson()

        if (!response.isSuccessful || contentResult !is Result.Success) {
            return ApiResponse.error(errorMessage(contentResult))
        }

        return ApiResponse.of(ContactPersonEntry.fromJson(contentResult.value))
    }
}
