package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user selected some partners.
 */
public class PartnerSelectorCallback(private val rowData: BaseRowData.PartnerSelectorRowData, private val controller: DocumentationController) : (List<ContactPersonEntry>) -> Unit {

    /**
     * The selected partners replace the row's previous selection entirely, and an empty list
     * clears it. The view model is updated only after the row holds the new list.
     */
    override fun invoke(selectedItems: List<ContactPersonEntry>) {

        // Set the new values for the row data
        this.rowData.selectedPartners = selectedItems

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }
    
}
