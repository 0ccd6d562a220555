/*
 * Stores the chosen employees on the team selector row, replacing any earlier selection. It then
 * passes the updated row to the controller's vm through updateValueFor.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData

class TeamSelectorCallback(
    private val data: BaseRowData.TeamSelectorRowData,
    private val controller: DocumentationController
) : (List<EmployeeEntry>) -> Unit {
    override fun invoke(selectedEmployees: List<EmployeeEntry>) {
        data.selectedEmployees = selectedEmployees

        controller.vm.updateValueFor(data)
    }
}
