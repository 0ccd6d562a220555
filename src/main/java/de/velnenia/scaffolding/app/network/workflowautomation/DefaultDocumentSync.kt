package de.velnenia.scaffolding.app.network.workflowautomation

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.isSuccessful
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentMapper
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.closeQuietly
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import logging.Logger

@Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
suspend fun SyncAdapter.syncDefaultDocuments() {
    val request = Fuel.get("documentation/defaultDocuments")
    val documents = try {
        val (_, response, result) = request.awaitListOf<DefaultDocumentMapper>()

        // A non-success status yields null, so the function returns before writing and local
        // documents stay as they were.
        if (response.isSuccessful) result else null
    } catch (exception: FuelError) {
        // Fuel errors are swallowed without logging; only the response is closed.
        exception.response.closeQuietly()

        null
    } catch (exception: Exception) {
        Logger.error(exception.stackTraceToString())

        null
    }

    val mapped = documents
        ?.map { it.mapped() }
        ?: return

    mapped.insertOrUpdateAllAwait()
}
