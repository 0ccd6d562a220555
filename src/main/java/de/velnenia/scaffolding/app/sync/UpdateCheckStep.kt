/*
 * Sync step that passes the adapter itself as the argument to checkForLatestUpdate.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.utilities.checkForLatestUpdate

internal suspend fun SyncAdapter.updateCheckStep() {
    checkForLatestUpdate(this)
}
