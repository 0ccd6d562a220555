/*
 * Converts a picked local time into a UTC date-time and stores it as the time row's dateValue. It
 * then passes the updated row to the controller's vm.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.fromLocalTimeToUtcDateTime
import org.joda.time.LocalTime

internal class TimeRowCallback(
    private val data: BaseRowData.TimeRowData,
    private val controller: DocumentationController
) : (LocalTime) -> Unit {

    override fun invoke(time: LocalTime) {
        data.dateValue = time.fromLocalTimeToUtcDateTime()

        controller.vm.updateValueFor(data)
    }
}
