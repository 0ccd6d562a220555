/*
 * Loads a document list for a customer, project or employee, keeps it synced, and exposes it as
 * LiveData shaped by the current filter and search text. filterData selects a local repository
 * query, the query's result is passed through a fixed chain of filters, and the search query then
 * narrows the result, so any of these changing recomputes the list. The init block syncs from the
 * remote side and caches sub-project documents that one filter appends. Other methods report
 * progress through refreshStatus and errors through changePermissionErrorToast.
 */
package de.velnenia.scaffolding.app.ui.documentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.SignatureState
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.permissions.PermissionGroupRepo
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.debounce
import de.velnenia.scaffolding.app.utilities.extensions.containsAny
import de.velnenia.scaffolding.app.utilities.extensions.mapAwait
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.filterBySearchAwait
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.dsl.module

val documentListModule = module {
    // Koin factory: each injection builds a new view model from the supplied Params and resolves
    // the four repositories in constructor order.
    factory { (params: DocumentListFragment.Companion.Params) ->
        DocumentListViewModel(params, get(), get(), get(), get())
    }
}


class DocumentListViewModel(
    val params: DocumentListFragment.Companion.Params,
    val repo: DocumentRepository,
    val customerRepo: CustomerRepository,
    val employeeRepo: EmployeeRepository,
    private val permissionGroupRepo: PermissionGroupRepo
) : ViewModel() {

    val latestFilterData: DocumentListFilterData? get() = filterData.value
    private val relKey1 = params.relKeys.relKey1

    /**
     * Filled only when the init coroutine finishes. Until then the sub-project filter appends
     * nothing, and the cached list is picked up only when the chain next recomputes.
     */
    private var subProjectDocuments: List<DocumentEntry>? = null

    val filterData = MutableLiveData(DocumentListFilterData.emptyFilterData())
    /**
     * Runs once when first observed and picks the title from the Params variant. A customer that
     * cannot be found falls back to a string resource, and an employee whose name cannot be
     * fetched gets an empty title.
     */
    val toolbarTitle: LiveData<String> = liveData(viewModelScope.coroutineContext) {
        emit(when (params) {
            is DocumentListFragment.Companion.Params.ForCustomerDetail -> {
                customerRepo.getById(params.customerNo.toInt())?.displayName ?: string(R.string.customerNotFound)
            }
            is DocumentListFragment.Companion.Params.ForProjectWoDetail -> params.subtitle
            is DocumentListFragment.Companion.Params.EmployeeDocuments -> employeeRepo.fetchNameSafe(params.relKeys.relKey1).orEmpty()
        })
    }

    val refreshStatus = MutableLiveData(false)
    val changePermissionErrorToast = MutableLiveData<Int?>(null)

    private val searchQuery = MutableLiveData("")

    val onSearched: (String) -> Unit = debounce(scope = viewModelScope) { query: String ->
        searchQuery.value = query
    }
    /**
     * Chain order: a new filterData swaps in a fresh repository query, including associated Wos
     * only when the flag is set. Each query result swaps in a new mapping over searchQuery, and
     * each search text reruns applyFilters and then the search on that result.
     */
    val documents = filterData.switchMap { data: DocumentListFilterData ->
        repo.fetchLocalDocumentsLiveData(params.relKeys, if (data.includeAssociatedWos) params.getAssociatedWosList() else null)
            .switchMap { documents: List<DocumentEntry> ->
                searchQuery.mapAwait { query: String ->
                    documents
                        .applyFilters(data)
                        .filterBySearchAwait(query, DocumentEntry::searchRepr)
                }
            }
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            refreshStatus.value = true
            repo.syncDocuments(
                params.relKeys,
                if (latestFilterData?.includeAssociatedWos == true) params.getAssociatedWosList() else null
            )

            subProjectDocuments = repo.getSubProjectIds(relKey1).let {
                repo.fetchAllSubProjectsDocuments(it)
            }
            refreshStatus.value = false
        }
    }

    suspend fun fetchPermissions(): List<PermissionGroup> = permissionGroupRepo.fetchAll().filterNotNull()

    fun refreshData() = viewModelScope.launch {
        refreshStatus.postValue(true)
        // This path always passes the associated Wos list, whatever the current filter holds.
        repo.syncDocuments(params.relKeys, params.getAssociatedWosList())
        refreshStatus.postValue(false)
    }

    fun search(query: String) = onSearched(query)

    fun updateDocPermissionGroupIds(doc: DocumentEntry, newGroupIdsForDocument: List<Long>) = viewModelScope.launch {
        refreshStatus.postValue(true)
        // The resource id is set and then cleared at once, so an active observer receives it a
        // single time and a later observer only sees null.
        if (repo.updatePermissions(doc, newGroupIdsForDocument) is ApiResponse.Error) {
            changePermissionErrorToast.value = R.string.networkError
            changePermissionErrorToast.value = null
        }
        refreshStatus.postValue(false)
    }

    private fun List<DocumentEntry>.applyFilters(data: DocumentListFilterData?): List<DocumentEntry> {
        if (data == null) return this
        // Order matters: documents appended by filterBySubProjectDocuments come after the
        // most-recent and label filters, so only the later filters apply to them.
        return filterMostRecentOnly(data)
            .filterByLabels(data)
            .filterBySubProjectDocuments(data)
            .filterByDateRange(data)
            .filterByAuthors(data)
            .filterBySchemas(data)
            .filterBySubProjects(data)
            .filterByRequiredSignatures(data)
            .filterByNonRequiredSignatures(data)
    }

    private fun List<DocumentEntry>.filterMostRecentOnly(data: DocumentListFilterData): List<DocumentEntry> {
        return if (!data.showMostRecentOnly) {
            this
        } else {
            // Keeps a document only if no other document in the list names it as its origin. For
            // example, if B has originDocumentId 1, then A with id 1 is dropped and B is kept.
            // Each document scans the whole list, so the cost grows with the square of the list
            // size.
            filter { document ->
                none { it.originDocumentId == document.id } // filter non-recent
            }
        }
    }

    private fun List<DocumentEntry>.filterBySubProjectDocuments(data: DocumentListFilterData): MutableList<DocumentEntry> {
        return this.toMutableList().apply {
            if (data.includeSubProjectDocuments) {
                subProjectDocuments?.let { addAll(it) }
            } else {
                // When sub-project documents are not included, only documents whose relKey1 string
                // equals this view model's relKey1 remain.
                removeAll { it.relKey1 != relKey1.toString() }
            }
        }
    }

    private fun List<DocumentEntry>.filterByLabels(data: DocumentListFilterData): List<DocumentEntry> {
        return data.selectedLabelIds?.let { labelIds ->
            filter { doc -> labelIds.containsAny(doc.labelIds) }
        } ?: this
    }

    private fun List<DocumentEntry>.filterByDateRange(data: DocumentListFilterData): List<DocumentEntry> {
        return data.dateTimeRange?.let { range ->
            val start = range.start
            val end = range.end
            // Both ends of the range are inclusive. createdOn is parsed with Joda for each
            // document on every recompute.
            filter {
                val date = DateTime.parse(it.createdOn)
                date >= start && date <= end
            }
        } ?: this
    }

    private fun List<DocumentEntry>.filterByAuthors(data: DocumentListFilterData): List<DocumentEntry> {
        return data.selectedAuthorsIds?.let { authorIds ->
            filter { doc -> authorIds.contains(doc.author) }.toMutableList()
        } ?: this
    }

    private fun List<DocumentEntry>.filterBySchemas(data: DocumentListFilterData): List<DocumentEntry> {
        return data.selectedSchemaIds?.let { schemaIds ->
            filter { doc -> schemaIds.contains(doc.schemaId) }
        } ?: this
    }

    private fun List<DocumentEntry>.filterBySubProjects(data: DocumentListFilterData): List<DocumentEntry> {
        return data.selectedSubProjectIds?.let { subProjects ->
            partition { it.relKey1.toLong() == relKey1 }.run { first + second.filter { subProjects.contains(it.relKey1.toLong()) } }
        } ?: this
    }

    private fun List<DocumentEntry>.filterByRequiredSignatures(data: DocumentListFilterData): List<DocumentEntry> {
        return if (data.containsAllRequiredSignatures) {
            // atLeast treats signature states as ordered, so a document passes at AllRequired or
            // any state that atLeast ranks at or above it.
            filter { document -> document.signatureState.atLeast(SignatureState.AllRequired) }
        } else {
            this
        }
    }

    private fun List<DocumentEntry>.filterByNonRequiredSignatures(data: DocumentListFilterData): List<DocumentEntry> {
        return if (data.containsAllNonRequiredSignatures) {
            filter { document -> document.signatureState.atLeast(SignatureState.AllNonRequired) }
        } else {
            this
        }
    }
}
