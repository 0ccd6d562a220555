/*
 * Opens the security box detail screen for the stored entry's id from the fragment's activity;
 * when the fragment has no activity, invoking it does nothing.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs

private class OpenSecurityBoxAction(private val fragment: PunchClockFragment, private val entry: SecurityBoxEntry) : () -> Unit {
    override fun invoke() = openSecurityBox()

    private fun openSecurityBox() {
        fragment.activity?.let { it.startAs(ActivityState.SecurityBoxDetail(entry.id)) }
    }
}
