package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.database.TimeTrackEventState
import de.velnenia.scaffolding.app.ui.timetracking.pressedState
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Steps run in order and stop early: a failed date check or missing authentication returns before
 * any state change. Each check may suspend on user input.
 */
internal suspend fun runPunchClockAction(fragment: PunchClockFragment, entity: BookableEntity) {
	//check work order date
	checkWorkingOrderDate(entity, fragment) ?: return

	//show a security advice before pressing the button
	handleSecurityAdvice(entity, fragment)

	//check for valid authentication on demand
	val teamEntry = checkMembersAuthenticated(fragment, TimeTrackEventState.End) ?: return

	// Mapped resources are reset before the End event is recorded, so the press starts without
	// leftover mappings.
	resetMappedResources(teamEntry)

	//do the action
	pressedState(fragment.extras.isStandaloneTravel, TimeTrackEventState.End, emptyList(), teamEntry.memberIds, null, null, workingOrder = entity, activity = fragment.requireActivity())

}
