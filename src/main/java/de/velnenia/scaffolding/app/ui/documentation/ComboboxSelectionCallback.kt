package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user has selected some combobox entry.
 */
internal class ComboboxSelectionCallback(private val rowData: BaseRowData.ComboboxRowData, private val controller: DocumentationController) : (String) -> Unit {

    /**
     * Assigning first matters: updateValueFor is handed the row itself, so it must already hold
     * the chosen entry.
     */
    override fun invoke(selection: String) {

        // Set the new value for the row data
        rowData.value = selection

        // Update the value in the view model's data model
        controller.vm.updateValueFor(rowData)

    }
    
}
