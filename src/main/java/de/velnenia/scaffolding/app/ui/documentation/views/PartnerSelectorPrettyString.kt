package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.ContactPersonEntry

/**
 * Maps a ContactPersonEntry to the CharSequence shown for it.
 */
internal object PartnerSelectorPrettyString : (ContactPersonEntry) -> CharSequence {
    
    /**
     * Uses combinedName as the selector label for a contact person.
     */
    override fun invoke(contactPerson: ContactPersonEntry) = contactPerson.combinedName
}
