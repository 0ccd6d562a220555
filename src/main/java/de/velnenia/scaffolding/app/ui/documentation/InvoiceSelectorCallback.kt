package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user selected some invoices.
 */
public class InvoiceSelectorCallback(private val rowData: BaseRowData.InvoiceSelectorRowData, private val controller: DocumentationController) : (List<InvoiceEntry>) -> Unit {

    /**
     * The selected invoices replace the row's previous selection entirely, and an empty list
     * clears it. The view model is updated only after the row holds the new list.
     */
    override fun invoke(selectedItems: List<InvoiceEntry>) {

        // Set the new values for the row data
        this.rowData.selectedInvoices = selectedItems

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }
    
}
