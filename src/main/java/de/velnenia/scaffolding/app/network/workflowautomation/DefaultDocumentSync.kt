/*
 * Fetches the default document list over HTTP, converts each received mapper with mapped() and
 * writes the results to the local database. A failed or non-success request ends the sync without
 * writing anything.
 */
package de.velnenia.scaffolding.app.network.workflowautomation

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentMapper
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.closeQuietly
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import timber.log.Timber

@Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
suspend fun SyncAdapter.syncDefaultDocuments() {
    val request = Fuel.get("documentation/defaultDocuments")
    val documents = try {
        // awaitListOf gives null on a non-success status.
        request.awaitListOf<DefaultDocumentMapper>()
    } catch (exception: FuelError) {
        exception.response.closeQuietly()

        null
    } catch (exception: Exception) {
        Timber.e(exception.stackTraceToString())

        null
    }

    // A null list, whether from either catch or a non-success status, returns early and leaves the
    // database untouched. An empty list still reaches the write.
    val mapped = documents
        ?.map { it.mapped() }
        ?: return

    mapped.insertOrUpdateAllAwait()
}
