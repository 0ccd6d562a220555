/*
 * Prepares an input dialog for a float row: the row's subject becomes the title, its current value
 * the prefill, its input type the field type, and the done callback stores the input in the row
 * before handing the row to the view model's updateValueFor.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialogData

/**
 * This callback sets the configuration for a float dialog.
 */
internal class FloatDialogConfigurer(private val rowData: BaseRowData.FloatRowData, private val controller: DocumentationController) : (InputDialogData) -> Unit {

    override fun invoke(dialogData: InputDialogData) {

        dialogData.dialogTitle = this.rowData.subject
        dialogData.doneCallback = { input ->

            this.rowData.value = input
            this.controller.vm.updateValueFor(this.rowData)

        }
        // A row that has no value yet opens the dialog with an empty field.
        dialogData.initial = this.rowData.value ?: ""
        dialogData.inputType = this.rowData.inputType

    }

}
