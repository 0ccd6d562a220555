package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user selected some employees.
 */
public class EmployeeSelectorCallback(private val rowData: BaseRowData.EmployeeSelectorRowData, private val controller: DocumentationController) : (List<EmployeeEntry>) -> Unit {

    /**
     * The selected employees replace the row's previous selection entirely, and an empty list
     * clears it. The view model is updated only after the row holds the new list.
     */
    override fun invoke(selectedItems: List<EmployeeEntry>) {

        // Set the new values for the row data
        this.rowData.selectedEmployees = selectedItems

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }
    
}
