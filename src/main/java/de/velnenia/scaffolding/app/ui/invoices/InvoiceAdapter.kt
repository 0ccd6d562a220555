/*
 * Shows one of three lists in a RecyclerView: incoming invoices, delivery notes or invoice
 * positions, chosen once by the InvoiceItemType passed in. The init block copies that type's data
 * into the matching mutable list, and filterInvoices later rebuilds the list from the type's
 * unfiltered data. getItemCount and onCreateViewHolder switch on the type, while onBindViewHolder
 * switches on the holder class, so the holder and the list stay in step because the type never
 * changes. Click callbacks and the currency symbol are taken from the type and handed to the
 * holders.
 */
package de.velnenia.scaffolding.app.ui.invoices

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.DeliveryNoteEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.database.invoices.PositionEntry
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.toDecimal
import de.velnenia.scaffolding.app.utilities.view.makeClickableWithRipple
import de.velnenia.scaffolding.databinding.ItemInvoiceBinding
import de.velnenia.scaffolding.databinding.ItemInvoicePositionBinding
import io.realm.Realm
import java.util.ArrayList
import org.joda.time.DateTime

class InvoiceAdapter(val type: InvoiceItemType)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the list that matches type is ever filled; the other two stay empty. The type keeps the
     * full data, so each filter starts again from the complete set.
     */
    val invoices: MutableList<InvoiceEntry> = ArrayList()
    val deliveryNotes: MutableList<DeliveryNoteEntry> = ArrayList()
    val positions: MutableList<PositionEntry> = ArrayList()

    init {
        // Delivery notes are sorted newest first by their date field; invoices and positions keep
        // the order they were given in.
        when (type) {
            is InvoiceItemType.IncomingInvoiceType -> invoices.addAll(type.invoices)
            is InvoiceItemType.PositionType -> positions.addAll(type.positions)
            is InvoiceItemType.DeliveryNoteType -> deliveryNotes.addAll(type.deliveryNotes.sortedByDescending { it.date })
        }
    }

    /**
     * Mode 0 filters invoices and mode 1 filters delivery notes; any other mode leaves the lists
     * unchanged but still refreshes. The mode must match type, since the cast throws
     * ClassCastException otherwise, for example with mode 0 on an adapter built with PositionType.
     */
    fun filterInvoices(query: String, mode: Int) {
        when (mode) {
            0 -> {
                val invoices = (type as InvoiceItemType.IncomingInvoiceType).invoices
                this.invoices.clear()
                this.invoices.addAll(invoices.filterBySearch(query, InvoiceEntry::searchRepr))
            }
            1 -> {
                // Sorted again on every call so that filtered results keep the same newest-first
                // order as the initial list.
                val deliveries = (type as InvoiceItemType.DeliveryNoteType).deliveryNotes.sortedByDescending { it.date }
                this.deliveryNotes.clear()
                this.deliveryNotes.addAll(deliveries.filterBySearch(query, DeliveryNoteEntry::searchRepr))
            }
        }

        // The list is replaced as a whole, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = when (type) {
        is InvoiceItemType.IncomingInvoiceType -> invoices.size
        is InvoiceItemType.PositionType -> positions.size
        is InvoiceItemType.DeliveryNoteType -> deliveryNotes.size
    }

    /**
     * Each adapter creates only one holder class, so position indexes the same list that
     * getItemCount counted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InvoiceVH -> holder.bind(invoices[position])
            is DeliveryNoteVH -> holder.bind(deliveryNotes[position])
            is PositionVH -> holder.bind(positions[position])
        }
    }

    /**
     * viewType is ignored because all rows in one adapter share a single layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (type) {
            is InvoiceItemType.IncomingInvoiceType -> {
                val binding = ItemInvoiceBinding.inflate(inflater, parent, false)
                InvoiceVH(binding, type.onClick, type.onLongClick)
            }
            is InvoiceItemType.DeliveryNoteType -> {
                // Delivery notes reuse the invoice row, with its date, invoiceId and customerName
                // views showing the date, description and supplier.
                val binding = ItemInvoiceBinding.inflate(inflater, parent, false)
                DeliveryNoteVH(binding, type.onClick)
            }
            is InvoiceItemType.PositionType -> {
                val binding = ItemInvoicePositionBinding.inflate(inflater, parent, false)
                PositionVH(binding, type.currencySymbol)
            }
        }
    }

    inner class DeliveryNoteVH(private val binding: ItemInvoiceBinding,
                               private val onClick: (Long) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeliveryNoteEntry) {
            binding.root.makeClickableWithRipple { onClick(item.id) }

            // Opens the default Realm for each bind and closes it right after looking up the
            // customer by supplierId.
            val customer = Realm.getDefaultInstance().use { CustomerEntry.fetchByKnr(item.supplierId, it) }
            // supplierName holds the delivery date formatted as a report day, and it is written to
            // the date view.
            val supplierName = DateTime.parse(item.date)
                    .let { convert(it, DisplayOption.ReportDay) }

            binding.date.text = supplierName
            binding.invoiceId.text = item.description.orNullIfBlank()
                    ?: s(R.string.invoiceAdapterDescriptionRowEmptyText)
            // Salutation and name are joined and trimmed; a missing customer, or both parts blank
            // (" " trims to ""), shows the supplier placeholder.
            binding.customerName.text = customer
                    ?.let { "${it.salutation} ${it.name}".trim().orNullIfBlank() }
                    ?: s(R.string.invoiceAdapterSupplierRowEmptyText)
        }
    }

    inner class InvoiceVH(private val binding: ItemInvoiceBinding,
                          private val onClick: (InvoiceEntry) -> Unit,
                          private val onLongClick: (InvoiceEntry) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * With a blank searchName and the display name "Herr Kurz", the text " (Herr Kurz)" trims
         * to "(Herr Kurz)".
         */
        private fun setCustomerName(entry: InvoiceEntry, vh: InvoiceVH) {
            val customer = entry.customer
            vh.binding.customerName.text = when {
                // Without a customer the row shows the invoice description, or a long-press hint
                // when the description is blank.
                customer == null -> entry.description.descriptionOrPlaceholder()
                customer.searchName.isBlank() && customer.customerDisplayName().isBlank() -> s(R.string.notSet)
                // an empty display name leaves "()" at the end, which is dropped
                else -> "${customer.searchName} (${customer.customerDisplayName()})".removeSuffix("()").trim()
            }
        }

        private fun String.descriptionOrPlaceholder() = if (isBlank()) s(R.string.longPressToEdit) else this

        private fun CustomerEntry.customerDisplayName() = "$salutation $name".trim()

        private fun setInvoiceNumber(vh: InvoiceVH, entry: InvoiceEntry) {
            vh.binding.invoiceId.text = entry.invoiceNumberOrPlaceholder()
        }

        private fun InvoiceEntry.invoiceNumberOrPlaceholder() = if (invoiceNo.isBlank()) s(R.string.notSet) else invoiceNo

        private fun setupClickListener(vh: InvoiceVH, entry: InvoiceEntry) = vh.binding.root.makeClickableWithRipple {
            vh.onClick(entry)
        }

        /**
         * Setting the listener on every bind replaces the previous one, so a recycled row reports
         * the entry it currently shows.
         */
        private fun setupLongClickListener(vh: InvoiceVH, entry: InvoiceEntry) = vh.binding.root.setOnLongClickListener {
            vh.onLongClick(entry)
            // Returning true consumes the long press, so no ordinary click is also delivered when
            // the finger is released.
            return@setOnLongClickListener true
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: InvoiceEntry) {
            val invoiceDate = item.invoiceDateAsReportDay
            binding.date.text = invoiceDate

            binding.amount.text = "${item.grossAmount.toDecimal()} ${item.currencySymbol}"
            // Resource 0 clears the icon, which is needed because a recycled row may still show
            // the check from an earlier paid entry.
            binding.paid.setImageResource(if (item.paid) R.drawable.check else 0)
            binding.booked.setImageResource(if (item.booked) R.drawable.check else 0)

            setInvoiceNumber(vh = this, entry = item)
            setCustomerName(entry = item, vh = this)
            setupLongClickListener(vh = this, entry = item)
            setupClickListener(vh = this, entry = item)
        }
    }

    inner class PositionVH(private val binding: ItemInvoicePositionBinding,
                           private val currencySymbol: String): RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: PositionEntry) {
            // Unlike the invoice amount, the prices are printed as stored, without toDecimal, and
            // use the adapter-wide currency symbol.
            binding.position.text = item.posNo
            binding.header.text = item.title
            binding.body.text = item.description
            // Trimmed so an empty entity drops the trailing space: amount "3" with entity "" gives
            // "3 " and then "3".
            binding.quantity.text = "${item.amount} ${item.entity}".trim()
            binding.singlePrice.text = "${item.singlePrice} $currencySymbol"
            binding.totalPrice.text = "${item.totalPrice} $currencySymbol"
        }
    }
}
