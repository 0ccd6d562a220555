/*
 * Declares a suspend call that fetches the full list of available actions, and a path with no
 * scheme or host, built once from the segments v1, documentation, availableActions and all.
 */
package de.velnenia.scaffolding.app.features.availableActions.api

import android.net.Uri
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActionsResponse
import de.velnenia.scaffolding.app.rest.ApiResponse

interface AvailableActionsApi {
    suspend fun sync(): ApiResponse<List<AvailableActionsResponse>>

    companion object {
        val PATH: String =
            Uri.Builder().appendPath("v1").appendPath("documentation").appendPath(
                "availableActions"
            ).appendPath("all").build().toString()
    }
}
