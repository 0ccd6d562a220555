/*
 * Exposes one project's sub-projects as LiveData for the selection screen.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.features.project.ProjectRepository

class SelectSubProjectViewModel(
    projectNo: Long,
    projectRepo: ProjectRepository
) : ViewModel() {
    /**
     * A null project entry maps to an empty list, which shows the placeholder.
     */
    val projects: LiveData<List<ProjectEntry>> = projectRepo.fetchByIdLive(projectNo).map {
        it?.childrenTransitive() ?: emptyList()
    }
}
