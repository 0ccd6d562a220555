/*
 * Two suspend server fetches, fetchByChanged and fetchByType, each giving the customers of one
 * CustomerType in an ApiResponse.
 */
package de.velnenia.scaffolding.app.features.customer

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.rest.ApiResponse

interface CustomerApi {
    suspend fun fetchByChanged(type: CustomerType): ApiResponse<List<CustomerEntry>>

    suspend fun fetchByType(type: CustomerType): ApiResponse<List<CustomerEntry>>
}
