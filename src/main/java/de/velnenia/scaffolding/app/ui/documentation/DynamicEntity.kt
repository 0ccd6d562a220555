/*
 * Pairs an optional project and an optional working order entry; both default to null.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry

data class DynamicEntity(
    val project: ProjectEntry? = null,
    val wo: WorkingOrderEntry? = null
)
