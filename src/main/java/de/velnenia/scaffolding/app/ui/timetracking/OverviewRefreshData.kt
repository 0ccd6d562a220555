/*
 * Bundles a team, a bookable entity, a task, employee pnrs and vehicles into one immutable value.
 * Each field may be null, so any part can be absent.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TaskEntry
import de.velnenia.scaffolding.app.database.TeamEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

data class OverviewRefreshData(
    val teamEntry: TeamEntry?,
    val bookable: BookableEntity?,
    val selectedTask: TaskEntry?,
    val selectedEmployeePnrs: List<Long>?,
    val selectedVehicles: List<ResourceEntry>?
)
