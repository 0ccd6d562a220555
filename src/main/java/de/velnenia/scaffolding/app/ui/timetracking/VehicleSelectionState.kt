/*
 * Vehicle selection is either not started (Initial) or Selecting, which holds a team entry
 * together with the resources offered for it.
 */
package de.velnenia.scaffolding.app.ui.timetracking

import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.TeamEntry

sealed class VehicleSelectionState {
    object Initial : VehicleSelectionState()

    data class Selecting(
        val teamEntry: TeamEntry,
        val resources: List<ResourceEntry>
    ) : VehicleSelectionState()
}
