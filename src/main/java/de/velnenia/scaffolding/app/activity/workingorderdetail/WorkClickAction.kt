/*
 * Runs the work button flow for the given state. The date, preplanned-team and member
 * authentication checks can each end it by returning null, while the working-time check and
 * security advice cannot. With advanced time-tracking mode and the add-member permission, the
 * full-size tracking screen opens instead; otherwise a task is selected and pressWorkState is
 * called.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.timetracking.FullSizeTimeTrackingActivity
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Handles the work button click flow for a bookable entity.
 */
internal suspend fun workClickAction(state: FullSizeTimeTrackingActivity.State, entity: BookableEntity, fragment: PunchClockFragment) {
    checkWorkingOrderDate(entity, fragment) ?: return
    checkWorkingTimeExceeded(fragment)
    handlePreplannedTeam(entity, fragment, state) ?: return
    handleSecurityAdvice(entity, fragment)

    // The authenticated team entry is used only on the non-advanced path, where it goes into the
    // work press.
    val teamEntry = checkMembersAuthenticated(fragment, TimeTrackEventState.Work) ?: return

    if (Prefs.advancedTimeTrackingMode && can(Permission.hours_add_member)) {
        val context = fragment.requireActivity()
        FullSizeTimeTrackingActivity.start(
            state,
            entity.ktr,
            entity.aanr,
            entity.projectYear(),
            fragment.extras.isStandaloneTravel,
            context
        )
        return
    }

    val task = selectTask(entity, fragment)
    pressWorkState(entity, fragment, teamEntry, task)
}
