package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.scope.ScopeActivity

/**
 * A screen that shows the state bar (working day, booked entity, team); the functions of
 * StateBarKt run on it.
 */
interface StateBar {
    var activity_: ScopeActivity
    var views: StateBarViews
    val coroutineScope: CoroutineScope

    /** The booked entity shown in the bar was tapped. */
    fun clickedBookable(bookable: BookableEntity)

    /** The team part of the bar was tapped; shows the team. */
    fun clickedTeamComposer() = displayTeamInfoDialog()
}
