/*
 * Loads the active employees from Realm, sorts them and wraps each one as a SearchableTwoLineItem
 * for searchable dialog lists.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.database.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import io.realm.Realm

class FetchActiveEmployeesUseCase {

    /**
     * The operator lets callers invoke the use case like a function, passing the Realm to query.
     */
    suspend operator fun invoke(realm: Realm) : List<SearchableTwoLineItem<EmployeeEntry>> {
        return EmployeeEntry.fetchActiveEmployeesAwait(realm).sorted().toSearchableTwoLineItems()
    }
}
