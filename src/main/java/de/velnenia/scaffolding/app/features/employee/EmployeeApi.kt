/*
 * Declares the remote employee calls, each wrapped in ApiResponse: fetch all entries, create one
 * that yields a CreateEmployeeResponse, and update one with no payload.
 */
package de.velnenia.scaffolding.app.features.employee

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.network.CreateEmployeeResponse
import de.velnenia.scaffolding.app.rest.ApiResponse

interface EmployeeApi {
    suspend fun fetchAll(): ApiResponse<List<EmployeeEntry>>

    suspend fun post(entry: EmployeeEntry): ApiResponse<CreateEmployeeResponse>

    suspend fun put(entry: EmployeeEntry): ApiResponse<Unit>
}
