/*
 * Describes the toolbar subtitle of a list tab as a closed set of states. formatted() turns each
 * state into its display text.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.s

/**
 * What the toolbar subtitle of a list tab shows.
 */
sealed class SubtitleState {
    /** The list is still loading. */
    object Progress : SubtitleState()

    /** No subtitle. */
    object Hidden : SubtitleState()

    /**
     * Formats as the bare number.
     */
    data class ItemCount(val count: Int) : SubtitleState()

    /**
     * Formats exactly like ItemCount; only the type differs.
     */
    data class AmountItems(val count: Int) : SubtitleState()

    /**
     * formatted passes done first and total second to progressCount.
     */
    data class WoFinishProgress(val done: Int, val total: Int) : SubtitleState()

    fun formatted(): String = when (this) {
        /**
         * Both give an empty string, so the text alone cannot tell loading from hidden.
         */
        Progress, Hidden -> ""
        is ItemCount -> count.toString()
        is AmountItems -> count.toString()
        is WoFinishProgress -> s(R.string.progressCount, done, total)
    }
}
