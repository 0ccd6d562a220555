/*
 * Holds the project list's filter choices as fullscreen dialog data; fromPrefs rebuilds them from
 * stored preferences, and hasDefaultValues tells whether any filter is set.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import org.joda.time.DateTime

data class ProjectFilterData(
    val date: DateTime?,
    val type: ProjectType,
    val state: ProjectEntry.State?,
    val onlyWithActiveStaff: Boolean,
    val labels: List<Long>
) : FullscreenDialogData {

    companion object {
        fun fromPrefs() = ProjectFilterData(
            Prefs.lastProjectStartDate,
            Prefs.lastProjectType,
            Prefs.lastProjectState,
            Prefs.onlyShowActiveProjects,
            Prefs.projectsLabelIdsFilter
        )
    }


    /**
     * True only if all five fields hold their unset values: null date and state, type All, flag
     * false and no labels.
     */
    fun hasDefaultValues(): Boolean {
        return date == null
                && type == ProjectType.All
                && !onlyWithActiveStaff
                && state == null
                && labels.isEmpty()
    }
}
