/*
 * Exposes the stored working order filter and sort type as read-only properties backed by Prefs.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog.SortType
import de.velnenia.scaffolding.app.ui.fullscreendialogs.BasicFilterWrapper

/**
 * The stored filter and sort of the main working order list, read when the view model starts.
 */
class WoFilterSortPrefs {
    /**
     * The getter reads Prefs on every access, so a value stored after construction shows on the
     * next read.
     */
    val filter: List<BasicFilterWrapper>
        get() = Prefs.workingOrderFilter

    val sortType: SortType
        get() = Prefs.workingOrderSortType
}
