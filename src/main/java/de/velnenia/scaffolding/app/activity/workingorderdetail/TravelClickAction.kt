/*
 * Runs the travel button flow: the date, drive permission, preplanned-team and member
 * authentication checks can each end it by returning null. After them there are two paths. In
 * advanced time-tracking mode with the add-member permission, the full-size tracking screen takes
 * over. Otherwise the user picks drivers and startDriveAfterDriverSelection runs with them.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.SelectDriverDialog
import de.velnenia.scaffolding.app.ui.timetracking.FullSizeTimeTrackingActivity
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Handles the travel button click flow for a bookable entity.
 */
internal suspend fun travelClickAction(entity: BookableEntity, fragment: PunchClockFragment) {
    // The same Travel state feeds both the preplanned-team check and the full-size screen, so the
    // two see one state.
    val state = FullSizeTimeTrackingActivity.State.Travel
    checkWorkingOrderDate(entity, fragment) ?: return
    checkDrivePermission(fragment) ?: return
    checkWorkingTimeExceeded(fragment)
    handlePreplannedTeam(entity, fragment, state) ?: return
    handleSecurityAdvice(entity, fragment)

    val teamEntry = checkMembersAuthenticated(fragment, TimeTrackEventState.Travel) ?: return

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

    fragment.forceDriverAndResourceAuth(teamEntry)
    // A null driver selection ends the flow before any drive is started.
    val drivers = SelectDriverDialog.show(teamEntry, fragment.requireActivity()) ?: return
    startDriveAfterDriverSelection(entity, fragment, teamEntry, drivers)
}
