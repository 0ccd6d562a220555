/*
 * Sync step that runs the default-document sync imported from the workflow automation network
 * package.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.workflowautomation.syncDefaultDocuments

internal suspend fun SyncAdapter.defaultDocumentSyncStep() {
    syncDefaultDocuments()
}
