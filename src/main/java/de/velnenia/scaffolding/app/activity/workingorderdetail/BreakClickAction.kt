/*
 * Runs the break button flow as a chain of checks, where a null from the date check, member
 * authentication or the confirmation dialog ends it, and finally calls pressedState with the Break
 * state for the authenticated members.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.ui.timetracking.pressedState
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Handles the break button click flow for a bookable entity.
 */
internal suspend fun breakClickAction(fragment: PunchClockFragment, entity: BookableEntity) {
    checkWorkingOrderDate(entity, fragment) ?: return
    // Its result is ignored, so this check and the security advice below never stop the flow.
    checkWorkingTimeExceeded(fragment)
    handleSecurityAdvice(entity, fragment)

    val teamEntry = checkMembersAuthenticated(fragment, TimeTrackEventState.Break) ?: return
    if (showBreakConfirmationDialog(fragment) == null) {
        return
    }

    val context = fragment.requireActivity()
    pressedState(
        fragment.extras.isStandaloneTravel,
        TimeTrackEventState.Break,
        emptyList(),
        teamEntry.memberIds,
        null,
        null,
        entity,
        context
    )
}
