/*
 * Fills the detail screen's contact person block with one inflated row per project contact, and
 * opens a linked quotation request from the fragment. Both are extensions and helpers on
 * PunchClockFragment that need its activity.
 */
package de.velnenia.scaffolding.app.ui.workingorderdetail

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ProjectContact
import de.velnenia.scaffolding.app.ui.adapters.list.ProjectContactView
import de.velnenia.scaffolding.app.utilities.extensions.launchQuotationRequestActivity
import de.velnenia.scaffolding.databinding.RowTextIconBinding

/**
 * Fills the contact person block of the detail screen with one row per contact; the header
 * reads singular or plural after the count.
 */
internal fun showContactPersons(fragment: PunchClockFragment, contacts: List<ProjectContact>) {
    // Without an attached activity there is no layout inflater, so the block is left untouched.
    val act = fragment.activity ?: return
    val view = fragment.detailViews.contactPersonView
    // A size of 1 gives the singular header; 0 or more than 1 gives the plural.
    view.header.setText(if (contacts.size == 1) R.string.contactPerson else R.string.contactPersons)
    // Clearing first makes repeated calls replace the rows instead of appending them. An empty
    // list leaves only the header.
    view.container.removeAllViews()
    contacts.forEach { contact ->
        val binding = RowTextIconBinding.inflate(act.layoutInflater, view.container, false)
        ProjectContactView.bind(binding, contact, act)
        view.container.addView(binding.root)
    }
}

/**
 * Opens the quotation request linked to the shown entity.
 */
internal fun PunchClockFragment.showLinkedQuotationRequest(requestId: Int) {
    requireActivity().launchQuotationRequestActivity(requestId)
}
