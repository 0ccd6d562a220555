package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user selected some customers.
 */
internal class CustomerSelectorCallback(private val rowData: BaseRowData.CustomerSelectorRowData, private val controller: DocumentationController) : (List<CustomerEntry>) -> Unit {

    /**
     * The selected customers replace the row's previous selection entirely, and an empty list
     * clears it. The view model is updated only after the row holds the new list.
     */
    override fun invoke(selectedItems: List<CustomerEntry>) {

        // Set the new values for the row data
        this.rowData.selectedCustomers = selectedItems

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }
    
}
