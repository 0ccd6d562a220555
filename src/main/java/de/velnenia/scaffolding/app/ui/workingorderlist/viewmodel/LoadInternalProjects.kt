/*
 * Passes internal project entries and the trigger to applyProjectTransformations and returns its
 * LiveData of project wrappers unchanged.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.project.ProjectEntryWrapper

private suspend fun EntityListViewModel.loadInternalProjects(
    trigger: RefreshTrigger,
    list: List<ProjectEntry>
): LiveData<List<ProjectEntryWrapper>> = applyProjectTransformations(list, trigger)
