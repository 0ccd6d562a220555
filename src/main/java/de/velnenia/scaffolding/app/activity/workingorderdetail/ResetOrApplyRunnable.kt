/*
 * Wraps one choice as a Runnable: with no entity it resets the working order detail, otherwise it
 * applies the given entity to the fragment.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import de.velnenia.scaffolding.app.ui.workingorderdetail.PunchClockFragment
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Resets or applies the working order detail.
 */
private class ResetOrApplyRunnable(
    private val entity: BookableEntity?,
    private val fragment: PunchClockFragment
) : Runnable {
    override fun run() {
        if (entity == null) {
            resetWorkingOrderDetail(fragment)
        } else {
            applyBookable(fragment, entity)
        }
    }
}
