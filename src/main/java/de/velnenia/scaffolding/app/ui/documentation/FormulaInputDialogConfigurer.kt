/*
 * Fills an InputDialogData with the given title, initial text and input type. Its done callback is
 * wrapped in FormulaEnteredCallback, so commas reach the caller as dots.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.utilities.dialogs.InputDialogData

internal class FormulaInputDialogConfigurer(
    private val title: String,
    private val initial: String,
    private val inputType: Int,
    private val callback: (String) -> Unit
) : (InputDialogData) -> Unit {

    override fun invoke(dialogData: InputDialogData) {
        dialogData.dialogTitle = title
        dialogData.doneCallback = FormulaEnteredCallback(callback)
        dialogData.initial = initial
        dialogData.inputType = inputType
    }
}
