package de.velnenia.scaffolding.app.ui.documentation.views

import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry

/**
 * Maps an InvoiceEntry to the CharSequence shown for it.
 */
internal object InvoiceSelectorPrettyString : (InvoiceEntry) -> CharSequence {
    
    /**
     * Uses idYear as the selector label for an invoice.
     */
    override fun invoke(invoice: InvoiceEntry) = invoice.idYear
}
