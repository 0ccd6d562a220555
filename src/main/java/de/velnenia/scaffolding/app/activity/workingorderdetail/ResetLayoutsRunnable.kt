package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment

/**
 * Runnable to reset the layouts used for work and travel controls.
 */
private class ResetLayoutsRunnable(
    private val fragment: PunchClockFragment
) : Runnable {
    /**
     * Resets both time control layouts and then disables the end layout, the same fallback
     * UpdateControlsRunnable applies when no event matches.
     */
    override fun run() {
        fragment.resetTimeControlLayouts()
        disableEndLayout(fragment)
    }
}
