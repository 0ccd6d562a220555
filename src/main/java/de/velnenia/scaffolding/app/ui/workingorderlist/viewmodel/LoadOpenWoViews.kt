package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

/**
 * Passes finished = true with sorting turned off, unlike the finished view.
 */
private suspend fun EntityListViewModel.loadOpenWoViews(
    trigger: RefreshTrigger,
    list: List<WorkingOrderEntry>
): List<WoViewState> = getWoViewState(trigger, list, sorted = false, finished = true)
