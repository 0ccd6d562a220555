/*
 * Shows the selection dialogs used while creating an invoice. Customers and projects are sorted by
 * name and wrapped in a filterable list inside a custom dialog view. A tap hands the entry to the
 * caller's callback and closes the dialog. Typing in the filter field narrows the list through the
 * adapter's query. Sales taxes use a plain item list whose chosen index maps back into the given
 * entries. The principal confirmation resets ktr and supplier on the shared CreateInvoice state
 * before switching.
 */
package de.velnenia.scaffolding.app.controller.invoices

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.invoices.TaxEntry
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceUI
import de.velnenia.scaffolding.app.ui.invoices.InvoiceDetailViews
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.databinding.DialogFilterRecyclerviewBinding
import java.util.ArrayList

/**
 * Fills the filterable list and shows the dialog.
 * Provide the selected item back to the caller.
 */
private fun prepareCustomerDialog(
        builder: MaterialDialog.Builder,
        done: (CustomerEntry) -> Unit,
        binding: DialogFilterRecyclerviewBinding,
        list: List<CustomerEntry>): MaterialDialog {

    // The dialog is built before the adapter so the click lambda can capture and dismiss this same
    // instance.
    val dialog = builder.build()
    val adapterValues = ArrayList<FilterableTextAdapter.Content<CustomerEntry>>(list.size)
    for (item in list) {
        // Each customer is labelled by displayName and starts unselected, so the list opens with
        // no highlighted row.
        adapterValues.add(FilterableTextAdapter.Content(item.displayName, item = item, isSelected = false))
    }

    binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = FilterableTextAdapter(adapterValues, R.layout.list_item_dynamic_lines_secondary) {
            // The callback runs before dismissal, so the caller receives the choice while the
            // dialog is still showing.
            done(it.item)
            dialog.dismiss()
        }
    }

    // The cast relies on the adapter assigned just above; the star projection suffices because
    // setQuery only takes the typed text.
    binding.editTextFilter.onTextChanged {
        (binding.recyclerView.adapter as FilterableTextAdapter<*>).setQuery(it)
    }
    dialog.show()

    // The returned dialog is already visible because show() was called above.
    return dialog
}

/**
 * Same flow as prepareCustomerDialog, but each row is labelled by the project's name.
 */
private fun prepareProjectDialog(
        builder: MaterialDialog.Builder,
        done: (ProjectEntry) -> Unit,
        binding: DialogFilterRecyclerviewBinding,
        list: List<ProjectEntry>): MaterialDialog {

    val dialog = builder.build()
    val adapterValues = ArrayList<FilterableTextAdapter.Content<ProjectEntry>>(list.size)
    for (item in list) {
        adapterValues.add(FilterableTextAdapter.Content(item.name, item = item, isSelected = false))
    }

    binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = FilterableTextAdapter(adapterValues, R.layout.list_item_dynamic_lines_secondary) {
            done(it.item)
            dialog.dismiss()
        }
    }

    binding.editTextFilter.onTextChanged {
        (binding.recyclerView.adapter as FilterableTextAdapter<*>).setQuery(it)
    }
    dialog.show()

    return dialog
}


fun displayCustomerDialog(ctx: Context, customers: List<CustomerEntry>, done: (CustomerEntry) -> Unit) {
    // Sorting happens before the entries are wrapped, so the rows appear in name order; for
    // example "Berg", "Adler" opens as "Adler", "Berg".
    val list = customers.sortedWith(compareBy { it.displayName })

    val binding = DialogFilterRecyclerviewBinding
            .inflate(LayoutInflater.from(ctx))

    // Passing false to customView keeps the layout out of a scroll wrapper, leaving scrolling to
    // the RecyclerView.
    val dialogBuilder = MaterialDialog.Builder(ctx)
            .title(R.string.invoiceSupplier)
            .customView(binding.root, false)
            .negativeText(android.R.string.cancel)
            .onNegative_(MaterialDialog::dismiss)

    prepareCustomerDialog(dialogBuilder, done, binding, list)
}

fun Context.displayPrincipalConfirmationDialog(principal: String, externalUrl: String, detailViews: InvoiceDetailViews) {
    val invoice = CreateInvoiceUI.CreateInvoice

    // The dialog is skipped only when both fields are empty; a nonzero ktr or any supplier alone
    // triggers the confirmation.
    if (invoice.invoiceData.ktr == 0L && invoice.invoiceData.supplier == null) {
        // Nothing to lose, switch without asking
        detailViews.switchToPrincipal(principal, externalUrl)
        return
    }

    MaterialDialog.Builder(this)
            .content(R.string.principalConfirmation)
            .onPositive_(android.R.string.ok) {
                // Both fields are cleared before the switch runs. Cancelling never reaches this
                // block, so the invoice data stays unchanged.
                invoice.invoiceData = invoice.invoiceData.copy(ktr = 0)
                invoice.invoiceData = invoice.invoiceData.copy(supplier = null)
                detailViews.switchToPrincipal(principal, externalUrl, true)
            }
            .negativeText(android.R.string.cancel)
            .show()
}

fun displayProjectDialog(ctx: Context, projects: List<ProjectEntry>, done: (ProjectEntry) -> Unit) {
    val list = projects.sortedWith(compareBy { it.name })

    val binding = DialogFilterRecyclerviewBinding
            .inflate(LayoutInflater.from(ctx))

    val dialogBuilder = MaterialDialog.Builder(ctx)
            .title(R.string.chooseProject)
            .customView(binding.root, false)
            .negativeText(android.R.string.cancel)
            .onNegative_(MaterialDialog::dismiss)

    prepareProjectDialog(dialogBuilder, done, binding, list)
}

fun displaySalesTaxDialog(ctx: Context, entries: List<TaxEntry>, done: (TaxEntry) -> Unit) {
    // Descriptions are added in entry order, so the index reported by the callback indexes the
    // same TaxEntry in entries.
    val values = ArrayList<CharSequence>(entries.size)

    for (entry in entries) {
        values.add(entry.description)
    }

    MaterialDialog.Builder(ctx)
            .title(R.string.invoiceUst)
            .negativeText(android.R.string.cancel)
            .items(values)
            .itemsCallback { _, _, which, _ -> done(entries[which]) }
            .show()
}
