/*
 * Declares the suspendable contract for loading and creating working orders, plus a shared URI
 * builder for the external working-orders endpoint. Implementations provide each fetch and post,
 * and the builder reads Prefs.pnr on every access.
 */
package de.velnenia.scaffolding.app.features.workingOrder

import android.net.Uri
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.network.WorkingOrderCreation
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.extensions.appendExpand
import de.velnenia.scaffolding.app.utilities.extensions.appendInclude

interface WorkingOrderApi {

    /**
     * Results are grouped by API state, and each state's list is nullable.
     */
    suspend fun fetchAllWorkingOrders(): Map<WorkingOrderEntryApiState, List<WorkingOrderEntry>?>

    suspend fun fetchByFilter(filter: WorkingOrderRepository.WoFilter): ApiResponse<List<WorkingOrderEntry>>

    suspend fun postFromSubProjects(
        subProjectIds: List<Long>,
        creation: WorkingOrderCreation
    ) : ApiResponse<Unit>

    /**
     * Nullable result, so callers must handle a missing order.
     */
    suspend fun fetchById(
        projectId: Int,
        id: Int,
    ): WorkingOrderEntry?

    // Related collections requested via the "expand" query parameter
    private fun getExpandFields(): List<String> = listOf("schemaIds","documents", "files","teams")

    /**
     * The getter builds a fresh Uri.Builder on each access, so appending to one never changes
     * another. It produces workingorders/external with resnr from the current Prefs.pnr, expands
     * the four fields above and includes associatedWorkingOrders.
     */
    val externalPathUriBuilder: Uri.Builder get() = Uri.Builder()
        .appendPath("workingorders")
        .appendPath("external")
        .appendQueryParameter("resnr", Prefs.pnr.toString())
        .appendExpand(*getExpandFields().toTypedArray())
        .appendInclude("associatedWorkingOrders")

    suspend fun fetchFinished(): List<WorkingOrderEntry>?

    suspend fun fetchInProgress(): List<WorkingOrderEntry>?
}
