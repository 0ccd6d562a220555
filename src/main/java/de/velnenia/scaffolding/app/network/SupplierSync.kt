/*
 * Loads one principal's supplier addresses from that principal's own server and returns them as
 * customer entries of type Supplier, without storing them.
 */
package de.velnenia.scaffolding.app.network

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects

fun fetchSuppliersForPrincipal(principalEntry: PrincipalEntry)
: List<CustomerEntry> {
    // The path is appended straight to externalUrl, so the URL must end with a slash. The
    // principal's header is sent with the request.
    val (_, response, result) = Fuel.get("${principalEntry.externalUrl}v1/addresses/suppliers")
            .header(principalEntry.toHeader()).responseJson()
    if (!response.isSuccessful || result !is Result.Success) return listOf()
    return result.value
            .toArrayWithJsonObjects().map {
                CustomerEntry.fromJson(it, CustomerType.Supplier)
            }
}
