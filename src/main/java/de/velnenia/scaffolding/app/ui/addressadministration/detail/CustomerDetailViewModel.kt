/*
 * Backs a customer detail screen with live tabs for the customer record, contact persons, external
 * projects and files, all keyed by customerNo. The contact and project tabs are combined with a
 * shared search query that search() updates after a debounce. On creation the view model launches
 * repository syncs for files, projects and contact persons one after another in viewModelScope.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ContactPersonEntry
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.contactPerson.ContactPersonRepository
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.utilities.debounce
import de.velnenia.scaffolding.app.utilities.filterBySearchAwait
import de.velnenia.scaffolding.app.utilities.extensions.mapAwait
import de.velnenia.scaffolding.app.utilities.extensions.mapAwaitSource
import kotlinx.coroutines.launch

class CustomerDetailViewModel(
    private val projectRepo: ProjectRepository,
    private val customerRepo: CustomerRepository,
    private val contactPersonRepo: ContactPersonRepository,
    val fileRepo: FilesRepository,
    val customerNo: Long,
) : ViewModel() {

    private val relKeys = RelKeys.forCustomer(customerNo)

    private val searchQuery = MutableLiveData("")

    /**
     * The lookup uses customerNo as an Int. A missing customer still emits a wrapper, with a null
     * customer and a count of 0. The count is queried by the customer's knr.
     */
    val customerTab: LiveData<CustomerWrapper> = customerRepo.getByIdLive(customerNo.toInt()).mapAwait { customer ->
        if (customer != null) {
            val workingOrdersActiveCount =
                contactPersonRepo.getContactEventCountFor(customer.knr.toLong())
            CustomerWrapper(customer, workingOrdersActiveCount)
        } else CustomerWrapper(null, 0)
    }

    /**
     * Pairs each contact list emission with the current search query and filters the entries by
     * their searchRepr.
     */
    val contactTab: LiveData<List<ContactPersonEntry>> = contactPersonRepo.getAllForCustomer(customerNo).mapAwaitSource { entries ->
        searchQuery.mapAwait { query ->
            filterBySearchAwait(entries, query, ContactPersonEntry::searchRepr)
        }
    }

    /**
     * distinctUntilChanged keeps an identical project list from triggering the search filtering
     * again.
     */
    val customerProjectList: LiveData<List<ProjectEntry>> = projectRepo.getAllExternalForCustomerLive(customerNo).distinctUntilChanged()

    val activeProjectsTab: LiveData<List<ProjectEntry>> = customerProjectList.mapAwaitSource { entries ->
        searchQuery.mapAwait { query ->
            filterBySearchAwait(entries, query, ProjectEntry::searchRepr)
        }
    }

    val filesTab: LiveData<List<WorkingOrderFileEntry>> = fileRepo.getForRelKeysLive(relKeys)

    // Debounced update of the search query shared by the contact and project tabs
    private val debouncedSearch: (String) -> Unit = debounce(scope = viewModelScope) { query: String ->
        searchQuery.postValue(query)
    }

    init {
        // The syncs run sequentially in one coroutine, so an exception in one skips the later
        // ones. Clearing the view model cancels the whole chain.
        viewModelScope.launch {
            fileRepo.syncForCustomer(customerNo)
            projectRepo.syncProjectCustomersUntilToday(customerNo)
            contactPersonRepo.syncForCustomer(customerNo)
        }
    }

    /**
     * Reads the latest cached tab value. It is null before the first emission or when no customer
     * exists.
     */
    val customer: CustomerEntry?
        get() = customerTab.value?.customer

    /**
     * Rapid calls collapse into one postValue of the last query.
     */
    fun search(query: String) = debouncedSearch.invoke(query)
}
