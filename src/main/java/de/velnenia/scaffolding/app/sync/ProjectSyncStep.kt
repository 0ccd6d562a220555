/*
 * Sync step that runs sync on the shared ProjectSync instance and takes no adapter receiver.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.projects.ProjectSync

internal suspend fun projectSyncStep() {
    ProjectSync.INSTANCE.sync()
}
