/*
 * Gathers everything the detail screen shows into one DetailViewState, held in a MutableStateFlow
 * and exposed as LiveData. On creation it starts three independent streams: a one-off load of the
 * bookable and all that derives from it, a live subscription to the stored files, and a live
 * subscription to the oversizes. Each stream writes only its own fields by copying the current
 * state, so their results merge in whatever order they arrive. isLoadingBookable and
 * isLoadingMedia mark which parts are still pending.
 */
package de.velnenia.scaffolding.app.ui.detailview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.document.DocumentRepository
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.project.NotificationBubbleType
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.features.resource.ResourceRepository
import de.velnenia.scaffolding.app.features.scaffold.ScaffoldRepository
import de.velnenia.scaffolding.app.features.workingOrder.WorkingOrderRepository
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.ProjectBookable
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.WoBookable
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The state of the detail screen of the project or working order named by [relKeys]: the bookable
 * with its project and customer, its documents, resources, scaffold, associated working orders and
 * oversizes, and the files stored for it.
 */
class DetailFragmentViewModel(
    val relKeys: RelKeys,
    private val projectRepository: ProjectRepository,
    private val workingOrderRepository: WorkingOrderRepository,
    private val customerRepository: CustomerRepository,
    private val employeeRepository: EmployeeRepository,
    private val resourceRepository: ResourceRepository,
    private val documentRepository: DocumentRepository,
    private val oversizesRepository: OversizesRepository,
    private val scaffoldRepository: ScaffoldRepository,
    private val filesRepository: FilesRepository,
) : ViewModel() {

    /**
     * Starts with isLoadingBookable set, so the screen shows loading until loadBookable writes its
     * result.
     */
    private val mutableViewState = MutableStateFlow(DetailViewState(isLoadingBookable = true))
    /**
     * asLiveData collects the state flow only while the LiveData has active observers.
     */
    val viewState: LiveData<DetailViewState> = mutableViewState.asLiveData()

    /**
     * Kept so refreshFiles can cancel the previous subscription instead of stacking a second one.
     */
    private var filesJob: Job? = null

    init {
        // Runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { loadBookable() }
        refreshFiles()
        // A null oversize emission yields an OversizeState with null positions.
        oversizesRepository.getOversizesLiveData(relKeys).asFlow()
            .onEach { mutableViewState.value = mutableViewState.value.copy(oversizeState = OversizeState(it?.positions)) }
            .launchIn(viewModelScope)
    }

    /**
     * The fetches run one after another, and the state is written once at the end, so a
     * half-loaded bookable never appears. The final copy starts from the state as it is then,
     * which keeps files and oversizes that arrived during the load.
     */
    private suspend fun loadBookable() {
        // A bookable that is not stored locally ends loading with a null bookable.
        val bookable = BookableEntity.fromKeys(relKeys)
        // A project bookable carries its own project, and no bookable means no project. Any other
        // bookable has its project fetched by ktr.
        val project = when (bookable) {
            is ProjectBookable -> bookable.project
            null -> null
            else -> projectRepository.fetchById(bookable.ktr)
        }
        // knr is converted to Int for the customer lookup; without a bookable or knr the customer
        // is null.
        val customer = bookable?.knr?.let { customerRepository.getById(it.toInt()) }
        // A blank address counts as none. For example, "  " becomes null, and hasCustomerAddress
        // is false.
        val customerAddress = customer?.combinedAddress?.orNullIfBlank()
        val wo = (bookable as? WoBookable)?.wo
        val documents = documentRepository.fetchDocumentsFor(relKeys)
        val resourcesNames = resourceRepository.fetchNames(bookable?.preplannedResources)
        // The scaffold and the associated working orders exist only for working order bookables.
        // Associated ids that fetchById cannot resolve are dropped.
        val linkedScaffold = wo?.let { scaffoldRepository.getBy(it.ktr, it.scaffoldListNo) }
        val associatedWos = wo?.associatedWorkingOrders?.mapNotNull { workingOrderRepository.fetchById(it) }
        // Even with a null bookable, loading ends here; the text fields are empty and the rest is
        // null.
        mutableViewState.value = mutableViewState.value.copy(
            bookable = bookable,
            project = project,
            entityName = bookable?.displayString(),
            customer = customer,
            customerAddress = customerAddress,
            hasCustomerAddress = customerAddress != null,
            shortDescription = bookable?.kurztext.orEmpty(),
            description = bookable?.langtext.orEmpty(),
            plannedStart = bookable?.woStartTime.orEmpty(),
            plannedEnd = bookable?.woEndTime.orEmpty(),
            entityStartDate = bookable?.entityStartDate,
            documents = documents,
            resourcesNames = resourcesNames,
            linkedScaffold = linkedScaffold,
            associatedWos = associatedWos,
            isLoadingBookable = false,
        )
    }

    /**
     * Clears the project's notification count of [type], e.g. once its documents were opened.
     */
    fun markTypeAsSeen(type: NotificationBubbleType) {
        // Only relKey1 of the keys is passed to the repository.
        viewModelScope.launch { projectRepository.markAsSeenFor(relKeys.relKey1, type) }
    }

    /**
     * Follows the stored files of [relKeys] anew, e.g. after the files were changed elsewhere.
     */
    fun refreshFiles() {
        // Cancelling first leaves only one stream writing serverFiles.
        filesJob?.cancel()
        // isLoadingMedia stays true until the new stream's first emission.
        mutableViewState.value = mutableViewState.value.copy(isLoadingMedia = true)
        filesJob = filesRepository.getForRelKeysLive(relKeys).asFlow()
            .onEach { mutableViewState.value = mutableViewState.value.copy(serverFiles = it, isLoadingMedia = false) }
            .launchIn(viewModelScope)
    }
}
