/*
 * Extensions on working-order entries that choose the list tab an order belongs to, look up its
 * scaffold by ktr and scaffold list number, and give a display name for the customer.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntryApiState
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.TabPermissions
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import io.realm.Realm

fun WorkingOrderEntry.getTabPermission(): TabPermissions? {
    // Only planned orders get a tab; every other state returns null.
    return if (woState == WorkingOrderEntryApiState.planned) {
        when {
            // This check comes first, so a planned order today that lists the current pnr as
            // preplanned or active staff goes to mine rather than day_overview.
            getPreplannedStaff().contains(Prefs.pnr) || activeStaffIds.contains(Prefs.pnr) -> TabPermissions.mine
            isToday() -> TabPermissions.day_overview
            else -> TabPermissions.all
        }
    } else null
}

fun WorkingOrderEntry.scaffold(): ScaffoldEntry? {
    Realm.getDefaultInstance().use { realm ->
        return ScaffoldEntry.fetchScaffoldByIntnrManaged(ktr, scaffoldListNo, realm)
    }
}

fun WorkingOrderEntry.scaffoldUnManaged(): ScaffoldEntry? = ScaffoldEntry.fetchScaffoldByIntnr(ktr, scaffoldListNo)

/**
 * Falls back to the noKname string resource when orNullIfBlank yields null.
 */
fun WorkingOrderEntry.customerNameOrDefault() = customerName.orNullIfBlank() ?: s(R.string.noKname)
