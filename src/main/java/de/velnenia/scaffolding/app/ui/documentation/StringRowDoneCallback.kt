/*
 * Writes the entered text into the string row, then passes that same changed row to the
 * controller's vm through updateValueFor.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

internal class StringRowDoneCallback(
    private val data: BaseRowData.StringRowData,
    private val controller: DocumentationController
) : (String) -> Unit {

    override fun invoke(value: String) {
        data.value = value

        controller.vm.updateValueFor(data)
    }
}
