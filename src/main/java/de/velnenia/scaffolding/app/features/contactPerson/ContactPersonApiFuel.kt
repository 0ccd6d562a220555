package de.velnenia.scaffolding.app.features.contactPerson

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.d
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.errorMessage
import de.velnenia.scaffolding.app.utilities.extensions.objSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.o_2

object ContactPersonApiFuel : ContactPersonApi {

    override suspend fun createContactPerson(data: o_2): CreateContactPersonResult? = withContext(Dispatchers.IO) {
        val request = Fuel.e("v1/partners/create").body(data)

        val (_, response, contentResult) = request.awaitJson()

        // A failed response or an unparsed body yields null rather than throwing.
        if (!response.d() || contentResult !is Result.Success) {
            return@withContext null
        }

        val json = contentResult.value.objSafe() ?: return@withContext null

        val knr = json.g("knr")
        // For example, knr 1234 and lfdnr 5 give "1234-5".
        val lfdnr = knr.toString() + "-" + json.g("lfdnr")

        return@withContext CreateContactPersonResult(lfdnr, knr)
    }

    /**
     * Unlike create, this runs on the caller's dispatcher and reports failure as an error response
     * instead of null.
     */
    override suspend fun fetchForCustomer(faKnr: Long): ApiResponse<List<ContactPersonEntry>> {
        val request = Fuel.c("v1/partners/select/" + faKnr)

        val (_, response, contentResult) = request.awaitJson()

        if (!response.d() || contentResult !is Result.Success) {
            return ApiResponse.error(contentResult.errorMessage())
        }

        return ApiResponse.of(ContactPersonEntry.fromJson(contentResult.value))
    }
}
