/*
 * Loads every TaskEntry from the given Realm, sorts the entries, and maps them to searchable
 * two-line items. The caller supplies and owns the Realm instance.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.database.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import io.realm.Realm

class FetchTasksUseCase() {
    suspend operator fun invoke(realm: Realm): List<SearchableTwoLineItem<TaskEntry>> {
        return TaskEntry.fetchAllAwait(realm).sorted().toSearchableTwoLineItems()
    }
}
