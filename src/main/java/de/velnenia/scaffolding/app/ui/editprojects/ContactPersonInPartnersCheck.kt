/*
 * Predicate matching partner relations whose display name equals the edited project's contact
 * person.
 */
package de.velnenia.scaffolding.app.ui.editprojects

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

internal class ContactPersonInPartnersCheck(private val ui: EditProjectUI) : Function1<PartnerRelationEntry, Boolean> {
    /**
     * Reads ui.project at each call.
     */
    override fun invoke(entry: PartnerRelationEntry): Boolean =
         entry.displayName == ui.project.contactPerson
}
