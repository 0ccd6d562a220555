/*
 * Delegates to getWoViewState with default filter arguments, whereas the open and finished loaders
 * turn on the date and legacy filters.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

private suspend fun EntityListViewModel.loadMineWoViews(
    trigger: RefreshTrigger,
    list: List<WorkingOrderEntry>
): List<WoViewState> = getWoViewState(trigger, list)
