package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog.SortType
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FilterableWorkingOrderFilterData

/**
 * Filters, sorts and search of the entity lists; every new value rebuilds the lists.
 */
data class RefreshTrigger(
    val filters: List<BasicFilterWrapper> = emptyList(),
    val workingOrderSortType: SortType = Prefs.workingOrderSortType,
    val projectSortType: SortType = Prefs.projectSortType,
    val quotationRequestSortType: SortType = Prefs.quotationRequestSortType,
    val legacyFilter: FilterableWorkingOrderFilterData = FilterableWorkingOrderFilterData.fromPrefs(),
    val searchQuery: String = ""
)
