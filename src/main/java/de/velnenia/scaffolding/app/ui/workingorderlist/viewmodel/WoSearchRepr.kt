/*
 * Wraps a working order's searchRepr as a callable object returning its StringBuilder.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

object WoSearchRepr {
    operator fun invoke(entry: WorkingOrderEntry): StringBuilder {
        return entry.searchRepr()
    }
}
