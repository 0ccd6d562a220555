/*
 * Describes the update-notes endpoint: a relative path built from the build version code and a
 * principal, a header map, a request timeout and one suspending fetch.
 */
package de.velnenia.scaffolding.app.network.updatenotes

import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.app.rest.ApiResponse

interface UpdateNotesApi {
    companion object {
        const val TIMEOUT_MS = 30000
        fun path(principal: String) =
            "v1/appversions/Android/de.scaffolding.app/${BuildConfig.VERSION_CODE}/$principal/updateNotesAds"

        val PRINCIPAL = mapOf(
            "principal" to "master_principal"
        )
    }

    suspend fun fetchAll(): ApiResponse<UpdateNotesHeadMapper>
}
