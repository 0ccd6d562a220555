/*
 * Immutable display state for one project row: the project plus flags, optional leader, labels and
 * booking info.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.project

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel.BookedWrapper

/**
 * Because it is a data class, state changes create copies, and equality compares every field.
 */
data class ProjectEntryWrapper(
    val project: ProjectEntry,
    val stateIcon: Boolean = false,
    val isLoading: Boolean = false,
    val leader: EmployeeEntry? = null,
    val labels: List<LabelEntry> = listOf(),
    val bookedWrapper: BookedWrapper? = null
)
