/*
 * Pairs a filter list with a sort type; by default the list is empty and the sort is
 * DEFAULT_ASCENDING.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper

data class FilterSortPreselection(
    val filter: List<BasicFilterWrapper> = listOf(),
    val sort: SortTypeDialog.SortType = SortTypeDialog.SortType.DEFAULT_ASCENDING
)
