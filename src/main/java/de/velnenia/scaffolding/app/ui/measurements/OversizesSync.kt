package de.velnenia.scaffolding.app.ui.measurements

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.toJsonArray
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.extensions.getIntOrNull
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import org.json.JSONArray
import timber.log.Timber

/**
 * Syncs oversizes entries with the api server.
 */
object OversizesSync {

    /**
     * Sends a [OversizesHeadEntry] with all its [OversizesPositionEntry]s to the api server.
     * Expects the parameter [oversizeHeadEntryId] to be the primary key of the corresponding [OversizesHeadEntry].
     *
     * @param oversizeHeadEntryId Primary key of the head entry.
     * @return a list with uuids of all sent [OversizesPositionEntry]s or null, if something went wrong.
     */
    suspend fun postOversizeWithId(oversizeHeadEntryId: String): List<String>? {
        // A missing head entry gives null, the same result as a failed request.
        val oversizeHeadEntry = OversizesHeadEntry.fetchByIdAwait(oversizeHeadEntryId) ?: return null
        Timber.tag(OversizesSync::class.java.simpleName).e("Posting oversize for $oversizeHeadEntryId...")

        // The items request needs the service sheet number and version from this response, so the
        // head is always posted first.
        val (_, posResponse, posResult) = Fuel.post("oversizes/${oversizeHeadEntry.relKey}")
            .body(oversizeHeadEntry.toJson())
            .awaitJson()
        // A failed head post stops here, before any items are sent.
        if (!posResponse.isSuccessful || posResult !is Result.Success) {
            // Posting head resource failed
            return null
        }
        val headData = posResult.get().obj()
        val serviceSheetNumber = headData.getIntOrNull("billingServiceSheetNo")
        // A missing version number falls back to 1.
        val serviceSheetVersion = headData.getIntOrNull("billingServiceSheetVersionNo") ?: 1
        val ossJsonArray = oversizeHeadEntry.positions.map { it.toJson() }.toJsonArray()
        // If the response has no sheet number, the path holds the text "null".
        val (_, itemsResponse, itemsResult) = Fuel.post("oversizes/items/$serviceSheetNumber/$serviceSheetVersion")
            .body(JSONArray(ossJsonArray.toString()))
            .awaitJson()
        if (!itemsResponse.isSuccessful || itemsResult !is Result.Success) {
            // Posting items resource failed
            return null
        }
        // The returned ids follow the server's reply order, which need not match the local
        // positions.
        val itemsDataIds = itemsResult.get().toArrayWithJsonObjects().map { it!!.getString("uniqueId") }
        Timber.tag(OversizesSync::class.java.simpleName).e("$itemsDataIds")
        return itemsDataIds
    }
}
