/*
 * Carries either a chosen sort type or a list of filter wrappers as one of two sealed cases, so a
 * when over it can be exhaustive.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper

sealed class FilterSortCallback {

    data class OnSort(val sortType: SortTypeDialog.SortType) : FilterSortCallback()
    data class OnFilter(val filter: List<BasicFilterWrapper>) : FilterSortCallback()

}
