/*
 * Holds the team selection screen's state: Initial triggers nothing, and Selecting carries the
 * team, the preselected pnrs and the pnr-to-project map.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.network.Team

sealed class TeamSelectionState {
    object Initial : TeamSelectionState()
    data class Selecting(
        val pnrProjectMap: Map<Long, ProjectEntry>,
        val preselectedTeamPnrs: List<Long>,
        val team: Team
    ) : TeamSelectionState()
}
