package de.velnenia.scaffolding.app.features.oversizes.repository.api

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecord
import de.velnenia.scaffolding.app.rest.ApiResponse

/**
 * Fetches information from oversizes/Excess Material api
 */
interface OversizesApi {

    /**
     *  Fetches all oversizes per working order or project number
     */
    suspend fun fetchOversizes(keys: RelKeys): ApiResponse<List<OversizesResponse>>

    /**
     * Fetches available oversize action from api
     */
    suspend fun fetchAvailableActions(): ApiResponse<List<OversizesStateResponse>>

    /**
     * Posts oversize action to api
     */
    suspend fun postOversizeAction(
        action: PerformanceRecord.Action,
        compoundKeys: List<String>,
        reportedQuantity: Double? = null,
        worker: List<Long> = listOf(),
        coWorker: List<Long> = listOf()
    ): ApiResponse<List<OversizesResponse.Position>>
}
