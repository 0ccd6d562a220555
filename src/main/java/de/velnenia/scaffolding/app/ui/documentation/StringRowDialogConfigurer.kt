/*
 * Prepares an input dialog for a string row. The row's subject becomes the title, its value or an
 * empty string when null becomes the initial text, and StringRowDoneCallback stores the entry.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.dialogs.InputDialogData

internal class StringRowDialogConfigurer(
    private val data: BaseRowData.StringRowData,
    private val controller: DocumentationController
) : (InputDialogData) -> Unit {

    override fun invoke(dialogData: InputDialogData) {
        dialogData.dialogTitle = data.subject
        dialogData.doneCallback = StringRowDoneCallback(data, controller)
        dialogData.initial = data.value ?: ""
        dialogData.inputType = data.inputType
    }
}
