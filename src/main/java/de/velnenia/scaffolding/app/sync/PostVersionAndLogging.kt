/*
 * Posts version and logging info by passing the adapter itself.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.postVersionAndLoggingInfo

internal suspend fun SyncAdapter.postVersionAndLogging() {
    postVersionAndLoggingInfo(this)
}
