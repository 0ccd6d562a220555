/*
 * Syncs the punch clock controls with a time event. A missing event, or one not for the current
 * bookable, resets the layouts and disables the end layout. A current event updates the controls
 * and enables the end layout.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment

/**
 * Runnable to update the control layouts based on the time event state.
 */
private class UpdateControlsRunnable(
    private val fragment: PunchClockFragment,
    private val event: TimeEventEntry?
) : Runnable {
    override fun run() {
        // Nothing to update once the fragment's view is gone
        if (fragment.view == null) {
            return
        }
        if (event == null || !isCurrentBookableEvent(fragment, event)) {
            fragment.resetTimeControlLayouts()
            disableEndLayout(fragment)
            // In standalone travel the work layout stays disabled until a current Travel event
            // enables it.
            if (fragment.extras.isStandaloneTravel) {
                disableWorkLayout(fragment)
            }
            return
        }

        val state = event.stateEnum
        updateControlsForEvent(fragment, event)
        enableEndLayout(fragment)
        if (fragment.extras.isStandaloneTravel && state == TimeEventState.Travel) {
            enableWorkLayout(fragment)
        }
    }
}
