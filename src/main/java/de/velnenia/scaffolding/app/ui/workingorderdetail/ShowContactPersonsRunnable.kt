package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.app.database.ProjectContact
import de.velnenia.scaffolding.app.utilities.extensions.show

/**
 * Shows the contact persons view with the [contacts] in the [fragment], when ran by [run].
 */
internal class ShowContactPersonsRunnable(private val fragment: PunchClockFragment,
                                        private val contacts: List<ProjectContact>) : Runnable {
    /**
     * Skips everything when the fragment is detached, since there would be no views to show.
     */
    override fun run() {
        if (fragment.activity == null) {
            return
        }
        fragment.detailViews.contactPersonView.root.show()
        showContactPersons(fragment, contacts)
    }
}
