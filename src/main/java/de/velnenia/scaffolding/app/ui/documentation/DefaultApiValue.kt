/*
 * Turns each placeholder constant into a text value taken from the preferences, the current clock,
 * or the project and work order held by a DynamicEntity. mapToValue is a suspend function, so
 * callers must run it inside a coroutine. Constants that read the clock or preferences ignore the
 * entity argument.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.today
import libs.kodatimes.toUtc

enum class DefaultApiValue {
    CURRENT_USER_ID,
    CURRENT_USER_DISPLAYNAME,
    CURRENT_DATE,
    CURRENT_DATETIME_LOCAL,
    CURRENT_DATETIME_UTC,
    CUSTOMER_NAME,
    PROJECT_TITLE,
    PROJECT_INFO,
    WO_TITLE,
    WO_DESCRIPTION;

    suspend fun mapToValue(entity: DynamicEntity = DynamicEntity()): String? {
        return when (this) {
            CURRENT_USER_ID -> Prefs.pnr.toString()
            CURRENT_USER_DISPLAYNAME -> EmployeeEntry.fetchNameSafe(Prefs.pnr)
            CURRENT_DATE -> today().convert(DisplayOption.ServerDay)
            CURRENT_DATETIME_LOCAL -> today().convert(DisplayOption.ServerDayTime)
            // Converts the local current time to UTC first, then uses the same server day-time
            // format as the local variant.
            CURRENT_DATETIME_UTC -> today().toUtc().convert(DisplayOption.ServerDayTime)
            // Prefers the project's customer name. With no project, wo must be non-null or the !!
            // throws NullPointerException. PROJECT_TITLE and PROJECT_INFO also throw when project
            // is null, while the two WO constants just return null.
            CUSTOMER_NAME -> entity.run { if (project == null) wo!!.customerName else project.customerName }
            PROJECT_TITLE -> entity.run { project!!.title }
            // A null or blank project info falls back to the notSet string resource, so this
            // constant does not return null.
            PROJECT_INFO -> entity.run { project!!.info.orNullIfBlank() ?: string(R.string.notSet) }
            WO_TITLE -> entity.run { wo?.workingOrderTitle }
            WO_DESCRIPTION -> entity.run { wo?.workingOrderDescription }
        }
    }
}
