/*
 * Holds the editable fields of one invoice, with defaults for a new incoming invoice in the
 * current year, and can be built from a stored InvoiceEntry. invoiceDate is the only field without
 * a default.
 */
package de.velnenia.scaffolding.app.ui.invoices

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceType
import de.velnenia.scaffolding.app.utilities.getCurrentYear

data class InvoiceData(
        val year: Int = getCurrentYear(),
        val ktr: Long = 0,
        val paid: Boolean = false,
        val booked: Boolean = false,
        val supplier: CustomerEntry? = null,
        val invoiceDate: String,
        val invoiceNumber: String = "",
        val desc: String = "",
        val grossAmount: Double = 0.0,
        val salesTax: Double = 0.0,
        val currency: String = "EUR",
        val currencySymbol: String = "\u20ac",
        val type: InvoiceType = InvoiceType.IncomingInvoice
) {
    /**
     * Copies a stored entry field by field: the entry's project becomes ktr through toLong and
     * vatPercent becomes salesTax. A null invoiceType falls back to IncomingInvoice, the same as
     * the primary default.
     */
    constructor(invoice: InvoiceEntry) : this(
            invoice.year,
            invoice.project.toLong(),
            invoice.paid,
            invoice.booked,
            invoice.customer,
            invoice.invoiceDate,
            invoice.invoiceNo,
            invoice.description,
            invoice.grossAmount,
            invoice.vatPercent,
            invoice.currency,
            invoice.currencySymbol,
            invoice.invoiceType ?: InvoiceType.IncomingInvoice
    )

    val isDeliveryNote: Boolean get() = this.type == InvoiceType.IncomingDeliveryNote
}
