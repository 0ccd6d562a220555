/*
 * Sync step with no adapter receiver that delegates the working-order filter sync to
 * syncWorkingOrderFilters.
 */
package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.syncWorkingOrderFilters

internal suspend fun workingOrderFiltersSyncStep() {
    syncWorkingOrderFilters()
}
