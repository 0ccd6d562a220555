package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.PartnerRelationEntry

/**
 * Maps a PartnerRelationEntry to the CharSequence shown for it.
 */
internal object ProjectPartnerSelectorPrettyString : (PartnerRelationEntry) -> CharSequence {
    
    /**
     * Uses displayName as the selector label for a partner relation.
     */
    override fun invoke(partner: PartnerRelationEntry) = partner.displayName
}
