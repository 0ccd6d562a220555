/*
 * Pulls workflow automations from the server, maps each one and stores them locally, following the
 * same fetch, map and save path as the default document sync. Any error yields null and stops
 * before saving.
 */
package de.velnenia.scaffolding.app.network.workflowautomation

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomationMapper
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.awaitListOf
import de.velnenia.scaffolding.app.utilities.closeQuietly
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import timber.log.Timber

@Suppress("NestedBlockDepth", "TooGenericExceptionCaught")
suspend fun SyncAdapter.syncWorkflowAutomations() {
    val request = Fuel.get("workflows/automation")
    val automations = try {
        // awaitListOf gives null on a non-success status.
        request.awaitListOf<WorkflowAutomationMapper>()
    } catch (exception: FuelError) {
        exception.response.closeQuietly()

        null
    } catch (exception: Exception) {
        // Only exceptions that are not Fuel errors are logged. A FuelError ends in null without
        // logging, after its response is closed.
        Timber.e(exception.stackTraceToString())

        null
    }

    val mapped = automations
        ?.map { it.mapped() }
        ?: return

    mapped.insertOrUpdateAllAwait()
}
