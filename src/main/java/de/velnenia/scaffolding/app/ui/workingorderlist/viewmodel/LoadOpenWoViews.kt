package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

/**
 * Applies the legacy filters with the date range, like the open list of the view model.
 */
private suspend fun EntityListViewModel.loadOpenWoViews(
    trigger: RefreshTrigger,
    list: List<WorkingOrderEntry>
): List<WoViewState> = getWoViewState(trigger, list, dateFilterActive = true, legacyFilter = true)
