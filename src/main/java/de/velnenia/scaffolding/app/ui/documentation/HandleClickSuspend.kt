/*
 * Sends a click on a documentation row to the matching DocumentationController handler, chosen by
 * the runtime subclass of BaseRowData. Info rows get no handler of their own and are only logged
 * through logRowClick.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

/**
 * Both fields are fixed, so every invoke dispatches the same row with the same controller.
 */
internal class HandleClickSuspend(private val data: BaseRowData<*>, private val controller: DocumentationController) {
    /**
     * Must be called from a coroutine, and returns only once the chosen handler returns.
     */
    suspend operator fun invoke() {
        // The first matching is-branch wins, and the smart cast hands each handler the row as its
        // concrete type.
        when (data) {
            is BaseRowData.StringRowData -> controller.handleStringRowClick(data)
            is BaseRowData.HeadlineRowData -> controller.handleHeadlineRowClick(data)
            is BaseRowData.PhotoRowData -> controller.handlePhotoRowClick(data)
            is BaseRowData.SignatureRowData -> controller.handleSignatureRowClick(data)
            is BaseRowData.FormulaRowData -> controller.handleFormulaRowClick(data)
            is BaseRowData.IntRowData -> controller.handleIntRowClick(data)
            is BaseRowData.CheckBoxRowData -> controller.handleCheckBoxRowClick(data)
            is BaseRowData.ComboboxRowData -> controller.handleComboboxRowClick(data)
            is BaseRowData.ComboboxMultiRowData -> controller.handleComboboxMultiRowClick(data)
            is BaseRowData.FloatRowData -> controller.handleFloatRowClick(data)
            is BaseRowData.DateRowData -> controller.handleDateRowClick(data)
            is BaseRowData.MeasurementRowData -> controller.handleMeasurementRowClick(data)
            is BaseRowData.EmployeeSelectorRowData -> controller.handleEmployeeSelectorRowClick(data)
            is BaseRowData.InvoiceSelectorRowData -> controller.handleInvoiceSelectorRowClick(data)
            is BaseRowData.PartnerSelectorRowData -> controller.handlePartnerSelectorRowClick(data)
            is BaseRowData.ProjectPartnerSelectorRowData -> controller.handleProjectPartnerSelectorRowClick(data)
            is BaseRowData.CustomerSelectorRowData -> controller.handleCustomerSelectorRowClick(data)
            is BaseRowData.InnerDocRowData -> controller.handleInnerDocRowClick(data)
            is BaseRowData.InfoRowData -> controller.logRowClick(data)
            is BaseRowData.GraphicalMeasurementRowData -> controller.handleGraphicalMeasurementRowClick(data)
            is BaseRowData.TimeRowData -> controller.handleTimeRowClick(data)
            is BaseRowData.TeamSelectorRowData -> controller.handleTeamSelectorRowClick(data)
            is BaseRowData.MatrixMeasurementRowData -> controller.handleMatrixMeasurementClick(data)
        }
    }
}
