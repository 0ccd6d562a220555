package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * This callback is invoked when the user selected some project partners.
 */
public class ProjectPartnerSelectorCallback(private val rowData: BaseRowData.ProjectPartnerSelectorRowData, private val controller: DocumentationController) : (List<PartnerRelationEntry>) -> Unit {

    /**
     * The selected project partners replace the row's previous selection entirely, and an empty
     * list clears it. The view model is updated only after the row holds the new list.
     */
    override fun invoke(selectedItems: List<PartnerRelationEntry>) {

        // Set the new values for the row data
        this.rowData.selectedProjectPartners = selectedItems

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }
    
}
