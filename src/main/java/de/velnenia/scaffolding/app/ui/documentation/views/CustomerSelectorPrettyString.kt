package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.CustomerEntry

/**
 * Maps a CustomerEntry to the CharSequence shown for it.
 */
internal object CustomerSelectorPrettyString : (CustomerEntry) -> CharSequence {
    
    /**
     * Uses displayName as the selector label for a customer.
     */
    override fun invoke(customer: CustomerEntry) = customer.displayName
}
