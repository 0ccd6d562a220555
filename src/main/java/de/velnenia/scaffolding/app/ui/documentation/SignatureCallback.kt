package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.ui.fullscreendialogs.SignatureResult

/**
 * This callback receives the result of the signature dialog.
 */
internal class SignatureCallback(private val rowData: BaseRowData.SignatureRowData, private val controller: DocumentationController) : (FullscreenDialogData) -> Unit {

    /**
     * The dialog data must be a SignatureResult, or the cast throws ClassCastException. Its uri is
     * stored on the row before the view model update, which reads it from the row.
     */
    override fun invoke(dialogData: FullscreenDialogData) {

        // Get the response from the dialog
        val response = dialogData as SignatureResult

        // Set the new signature uri
        this.rowData.signatureUri = response.uri

        // Update the value in the view model's data model
        this.controller.vm.updateValueFor(this.rowData)

    }

}
