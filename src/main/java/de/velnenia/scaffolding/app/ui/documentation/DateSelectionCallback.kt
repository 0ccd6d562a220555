package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import org.joda.time.DateTime

/**
 * This callback is invoked when the user selected some date.
 */
internal class DateSelectionCallback(private val rowData: BaseRowData.DateRowData, private val controller: DocumentationController) : (DateTime) -> Unit {

    /**
     * The date goes onto the row before the view model update, because updateValueFor takes the
     * row and reads its current date value.
     */
    override fun invoke(selected: DateTime) {

        // Set the new values for the row data
        rowData.dateValue = selected

        // Update the value in the view model's data model
        controller.vm.updateValueFor(rowData)

    }
    
}
