package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

/**
 * Same finished flag as the open view, but sorted.
 */
private suspend fun EntityListViewModel.loadFinishedWoViews(
    trigger: RefreshTrigger,
    list: List<WorkingOrderEntry>
): List<WoViewState> = getWoViewState(trigger, list, sorted = true, finished = true)
