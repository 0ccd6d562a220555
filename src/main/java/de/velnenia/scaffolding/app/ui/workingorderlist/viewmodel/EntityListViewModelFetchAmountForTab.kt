/*
 * Wraps the element count of a list input in an AmountItems subtitle, so non-list input fails the
 * cast.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import androidx.arch.core.util.Function

class EntityListViewModelFetchAmountForTab<I, O : Any?> : Function<Any?, Any> {
    override fun apply(input: Any?): Any {
        return SubtitleState.AmountItems((input as List<*>).size)
    }
}
