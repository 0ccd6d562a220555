/*
 * Loads a working order from the default Realm and wraps it as WoBookable, or returns null when
 * absent.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import io.realm.Realm

private suspend fun fetchWoBookableInRealm(
        projectId: Long,
        woId: Long
): WoBookable? = Realm.getDefaultInstance().use {
    // Working orders are keyed by "<projectId>-<woId>"
    val wo = WorkingOrderEntry.fetchByIdAwait("$projectId-$woId", it)
    return@use wo?.let { entry ->
        WoBookable(entry)
    }
}
