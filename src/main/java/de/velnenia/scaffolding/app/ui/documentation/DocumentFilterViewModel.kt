/*
 * Backs a filter dialog for a document list. It keeps the current filter selection as live data
 * and turns each change into a series of UI states for date range, authors, schemas, sub-projects
 * and labels, resolving stored ids to display strings through the repositories. The fetch methods
 * return the full pick list for one category together with the current preselection, read from the
 * same filterData value. The dialog params provide both the starting filter and the relation keys
 * that scope schemas, labels and sub-projects.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.toSearchableIem
import de.velnenia.scaffolding.app.database.toSearchableItem
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.documentation.toSearchableItem
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toSearchableItem
import de.velnenia.scaffolding.app.database.labels.toSearchableTwoLineItems
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.label.LabelRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.utilities.extensions.isNotNullOrEmpty
import de.velnenia.scaffolding.app.utilities.toHumanReadable
import livedata.toLiveData
import org.joda.time.DateTime

class DocumentFilterViewModel(
    private val state: DialogState.DocumentListFilter,
    private val projectRepo: ProjectRepository,
    private val labelRepo: LabelRepository,
    private val employeeRepo: EmployeeRepository,
    private val documentRepo: DocumentRepository
) : ViewModel() {
    /**
     * Starts from the filter passed in with the dialog params, or an empty filter when none was
     * given. Each new value set here re-runs selectedFilter.
     */
    val filterData: MutableLiveData<DocumentListFilterData> = state.params.filterData.let {
        (it
            ?: DocumentListFilterData.emptyFilterData())
            .toLiveData()
    }

    /**
     * Each change emits five states in a fixed order: date, authors, schemas, sub-projects,
     * labels. Because of switchMap, emissions from the block built for an earlier filter no longer
     * reach observers once a newer filter arrives.
     */
    val selectedFilter: LiveData<FilterUiState> = filterData.switchMap { filterData ->
        liveData(viewModelScope.coroutineContext) {
            // When no range is set, both ends show the current time, while the emitted
            // dateTimeRange stays null.
            val dateFrom = filterData.dateTimeRange?.start?.toHumanReadable()
                ?: DateTime.now().toHumanReadable()
            val dateTo = filterData.dateTimeRange?.end?.toHumanReadable()
                ?: DateTime.now().toHumanReadable()
            emit(
                FilterUiState.DateFilter(
                    from = dateFrom,
                    to = dateTo,
                    dateTimeRange = filterData.dateTimeRange
                )
            )

            // A null or empty id list yields an empty authors list without calling the repository.
            if (!filterData.selectedAuthorsIds.isNotNullOrEmpty()) {
                emit(FilterUiState.AuthorsFilter(emptyList()))
            } else {
                emit(
                    FilterUiState.AuthorsFilter(
                        filterData.selectedAuthorsIds!!.toLongArray()
                            .let { employeeRepo.fetchByPnrs(it) }
                            .toSearchableItem()
                            .map { it.displayString })
                )
            }

            if (!filterData.selectedSchemaIds.isNotNullOrEmpty()) {
                emit(FilterUiState.SchemaFilter(emptyList()))
            } else {
                emit(
                    FilterUiState.SchemaFilter(
                        documentRepo.fetchSchemas(state.params.relKeys.relType)
                            .orEmpty()
                            .filter { filterData.selectedSchemaIds?.contains(it.id) ?: false }
                            .toSearchableItem()
                            .map { it.displayString })
                )
            }

            // Sub-projects exist only when the relation keys point at a project. The whole
            // transitive child tree is loaded, and an unknown project id gives an empty list.
            val subProjects = if (!state.params.relKeys.isProject) {
                emptyList()
            } else {
                projectRepo.fetchById(state.params.relKeys.relKey1)
                    ?.childrenTransitive()
                    .orEmpty()
            }
            // The flag tells the UI whether the sub-project filter applies at all. It is true
            // whenever the project has children, even if none of them is selected.
            if (subProjects.isEmpty()) {
                emit(FilterUiState.SubProjectsFilter(emptyList(), false))
            } else {
                emit(
                    FilterUiState.SubProjectsFilter(
                        subProjects.filter {
                            // Sub-projects are matched by their ktr value against the selected
                            // ids.
                            filterData.selectedSubProjectIds?.contains(it.ktr) ?: false
                        }.toSearchableIem()
                            .map { it.displayString },
                        true
                    )
                )
            }

            if (!filterData.selectedLabelIds.isNotNullOrEmpty()) {
                emit(FilterUiState.LabelFilter(emptyList()))
            } else {
                emit(
                    FilterUiState.LabelFilter(
                        labelRepo.getAll(
                            RelType.Documentation,
                            state.params.relKeys.relType
                        )
                            .filter {
                                filterData.selectedLabelIds?.contains(it.labelId) ?: false
                            }
                            .toSearchableItem()
                            .map { it.displayString }

                    )
                )
            }
        }
    }

    /**
     * Only the first selected author id is returned as the preselection. For example, a selection
     * of [12, 40] preselects 12.
     */
    suspend fun fetchEmployeeItems(): Pair<List<SearchableItem<EmployeeEntry>>, Long?> {
        return (
            employeeRepo.fetchAllActive().toSearchableItem() to
            filterData.value?.selectedAuthorsIds?.firstOrNull()
        )
    }

    /**
     * Unlike the other pickers, this returns the whole list of selected label ids, so several
     * labels can be preselected.
     */
    suspend fun fetchLabelItems(): Pair<List<SearchableTwoLineItem<LabelEntry>>, List<Long>?> {
        return (
            labelRepo.
            getAll(
                RelType.Documentation,
                state.params.relKeys.relType
            )
                .toSearchableTwoLineItems() to
            filterData.value?.selectedLabelIds
        )
    }

    /**
     * A null schema result becomes an empty pick list, matching how selectedFilter treats it.
     */
    suspend fun fetchSchemaItems(): Pair<List<SearchableItem<DynamicDocumentationSchemaEntry>>, Long?> {
        return (
            documentRepo.fetchSchemas(
                state.params.relKeys.relType
            )
                .orEmpty().toSearchableItem() to
            filterData.value?.selectedSchemaIds?.firstOrNull()
        )
    }

    /**
     * Repeats the sub-project lookup from selectedFilter, so the picker offers the same tree the
     * summary state was built from.
     */
    suspend fun fetchSubProjectItems(): Pair<List<SearchableItem<ProjectEntry>>, Long?> {
        val subProjects = if (!state.params.relKeys.isProject) {
            emptyList()
        } else {
            projectRepo.fetchById(state.params.relKeys.relKey1)?.childrenTransitive().orEmpty()
        }
        return (
            subProjects
                .toSearchableIem() to
            filterData.value?.selectedSubProjectIds?.firstOrNull()
        )
    }
}
