/*
 * Sync step, declared on SyncAdapter, that runs the workflow automation sync through
 * syncWorkflowAutomations.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.workflowautomation.syncWorkflowAutomations

internal suspend fun SyncAdapter.workflowAutomationSyncStep() {
    syncWorkflowAutomations()
}
