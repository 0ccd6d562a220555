/*
 * Downloads customer entries of one CustomerType over HTTP on the IO dispatcher and wraps them in
 * an ApiResponse. Both public methods call one private fetch and differ only in the
 * changed-since-last-sync flag they pass to the URL builder. Prefs for the type are updated only
 * after a successful, parsed response.
 */
package de.velnenia.scaffolding.app.features.customer

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.toCustomersFromJson
import de.velnenia.scaffolding.app.network.getCustomersDownloadUrl
import de.velnenia.scaffolding.app.network.updatePrefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.awaitJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CustomerApiFuel : CustomerApi {
    private suspend fun fetch(type: CustomerType, isChangedSinceLastSync: Boolean): ApiResponse<List<CustomerEntry>> =
        withContext(Dispatchers.IO) {
            val downloadUrl = getCustomersDownloadUrl(type, isChangedSinceLastSync)
            val (_, response, result) = Fuel.get(downloadUrl).awaitJson()
            // Both the HTTP status and the JSON result must succeed; otherwise the response
            // message becomes the error and prefs stay untouched.
            if (response.isSuccessful && result is Result.Success) {
                updatePrefs(type)
                ApiResponse.success(toCustomersFromJson(result.value, type))
            } else {
                ApiResponse.error(response.responseMessage)
            }
        }

    override suspend fun fetchByChanged(type: CustomerType): ApiResponse<List<CustomerEntry>> = fetch(type, false)
    override suspend fun fetchByType(type: CustomerType) = fetch(type, true)
}
