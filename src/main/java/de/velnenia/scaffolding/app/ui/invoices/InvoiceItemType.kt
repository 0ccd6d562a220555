/*
 * Lists the kinds of list content, each bundling its entries with what is needed to react to or
 * render them. These are invoices with click and long-click handlers, delivery notes with a
 * Long-taking click handler, or positions with their currency symbol. The detail pager passes
 * PositionType to InvoiceAdapter.
 */
package de.velnenia.scaffolding.app.ui.invoices

import de.velnenia.scaffolding.app.database.DeliveryNoteEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.PositionEntry

sealed class InvoiceItemType {
    class IncomingInvoiceType(
            val invoices: List<InvoiceEntry>,
            val onClick: (InvoiceEntry) -> Unit,
            val onLongClick: (InvoiceEntry) -> Unit
    ) : InvoiceItemType()

    class DeliveryNoteType(
            val deliveryNotes: List<DeliveryNoteEntry>,
            val onClick: (Long) -> Unit
    ) : InvoiceItemType()

    class PositionType(
            val positions: List<PositionEntry>,
            val currencySymbol: String
    ) : InvoiceItemType()
}
