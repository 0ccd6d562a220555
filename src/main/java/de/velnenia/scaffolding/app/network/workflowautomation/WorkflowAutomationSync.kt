package de.velnenia.scaffolding.app.network.workflowautomation

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.isSuccessful
import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomationMapper
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.closeQuietly
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import logging.Logger

@Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
suspend fun SyncAdapter.syncWorkflowAutomations() {
    val request = Fuel.get("workflows/automation")
    val automations = try {
        val (_, response, result) = request.awaitListOf<WorkflowAutomationMapper>()

        // Any non-success status or failure ends in null, which returns early, so the database is
        // only written after a successful fetch.
        if (response.isSuccessful) result else null
    } catch (exception: FuelError) {
        // Close the error response; this failure is not logged, unlike other exceptions.
        exception.response.closeQuietly()

        null
    } catch (exception: Exception) {
        Logger.error(exception.stackTraceToString())

        null
    }

    val mapped = automations
        ?.map { it.mapped() }
        ?: return

    mapped.insertOrUpdateAllAwait()
}
