package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user has selected some combobox entries.
 */
internal class ComboboxMultiSelectionCallback(private val rowData: BaseRowData.ComboboxMultiRowData, private val controller: DocumentationController) : (List<String>) -> Unit {

    /**
     * The row is written before the view model update so updateValueFor reads the new selection.
     * An empty list is stored as it is.
     */
    override fun invoke(selection: List<String>) {

        // Set the new values for the row data
        rowData.values = selection

        // Update the value in the view model's data model
        controller.vm.updateValueFor(rowData)

    }
    
}
