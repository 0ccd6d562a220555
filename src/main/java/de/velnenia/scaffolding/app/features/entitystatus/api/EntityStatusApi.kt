/*
 * Declares one remote call that fetches the statuses for a given RelType as a list wrapped in
 * ApiResponse.
 */
package de.velnenia.scaffolding.app.features.entitystatus.api

import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatusResponse
import de.velnenia.scaffolding.app.rest.ApiResponse

interface EntityStatusApi {
    suspend fun fetchStatusFor(type: RelType): ApiResponse<List<EntityStatusResponse>>
}
