/*
 * Predicate over partner relations that picks the entries naming the project's current contact
 * person.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

private class ContactPersonInPartnersFilter(
    private val ui: EditProjectUI
) : (PartnerRelationEntry) -> Boolean {
    override fun invoke(selectedPartner: PartnerRelationEntry): Boolean {
        // Plain string equality, so any difference in case or spacing gives no match.
        return selectedPartner.displayName == ui.project.contactPerson
    }
}
