/*
 * Delegates to getWoViewState for this list and trigger, leaving the filter arguments at their
 * defaults.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

private suspend fun EntityListViewModel.loadAllWoViews(
    trigger: RefreshTrigger,
    list: List<WorkingOrderEntry>
): List<WoViewState> = getWoViewState(trigger, list)
