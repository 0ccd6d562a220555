/*
 * Acts as a no-argument callback that clears the required flag on each given signature row and
 * pushes it to the view model. It then runs onComplete only if all required and optional signature
 * rows pass allSignaturesFilled, and otherwise shows the mandatory-fields snackbar.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.showSnackbar

private class DoneMenuCheck(private val signatures: List<BaseRowData.SignatureRowData>, private val requiredRows: List<BaseRowData.SignatureRowData>, private val optionalRows: List<BaseRowData.SignatureRowData>,
                            private val onComplete: () -> Unit, private val ui: CreateDocumentationUI) : () -> Unit {
    override fun invoke() {
        for (data in signatures) {
            data.dynDocEntry.required = false
            ui.vm.updateValueFor(data)
        }
        if (CreateDocumentationUI.allSignaturesFilled(requiredRows + optionalRows)) {
            onComplete.invoke()
        } else {
            ui.act.showSnackbar(R.string.mandatoryFields)
        }
    }
}
