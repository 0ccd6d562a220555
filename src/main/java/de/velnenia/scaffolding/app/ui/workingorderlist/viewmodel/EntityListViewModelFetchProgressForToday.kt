/*
 * Builds the progress subtitle from a list of working orders by counting finished entries against
 * the total; the extension at the end lets typed callers get this result already cast to
 * SubtitleState.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import androidx.arch.core.util.Function
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden

class EntityListViewModelFetchProgressForToday<I, O : Any?> : Function<Any?, Any> {
    override fun apply(input: Any?): Any {
        val workingOrders = input as List<WorkingOrderEntry>
        var doneSize = 0

        // These checks run before counting, so an empty list never shows 0 of 0.
        if (workingOrders.isEmpty() || forbidden(Permission.wo_show_progress_in_subtitle))
            return SubtitleState.Hidden

        if (workingOrders.isNotEmpty()) workingOrders.forEach { entry -> if (entry.isFinished) doneSize++ }

        // Example: 5 orders with 2 finished give WoFinishProgress(2, 5).
        return SubtitleState.WoFinishProgress(doneSize, workingOrders.size)
    }
}

/**
 * Today's progress subtitle for these orders, as computed by [EntityListViewModelFetchProgressForToday].
 */
internal fun List<WorkingOrderEntry>.fetchProgressTransform(): SubtitleState =
    EntityListViewModelFetchProgressForToday<Any?, Any?>().apply(this) as SubtitleState
