/*
 * Network side of contact persons: creating one from JSON, with a nullable result, and fetching
 * those of one customer.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import com.google.gson.JsonObject
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.rest.ApiResponse

interface ContactPersonApi {
    suspend fun createContactPerson(data: JsonObject): CreateContactPersonResult?

    suspend fun fetchForCustomer(faKnr: Long): ApiResponse<List<ContactPersonEntry>>
}
