/*
 * A callback that opens the customer detail screen, passing the project's knr and the customer's
 * search name.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import android.app.Activity
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs

private class ProjectCustomerDetailStarter(
        private val activity: Activity,
        private val project: ProjectEntry,
        private val customer: CustomerEntry
) : (Activity) -> Unit {
    /**
     * The Activity argument is ignored; the screen is started from the activity given at
     * construction.
     */
    override fun invoke(unused: Activity) {
        val startArgs = ActivityState.CustomerDetailState(
                project.knr,
                customer.searchName
        )
        activity.startAs(startArgs)
    }
}
