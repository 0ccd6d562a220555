/*
 * Provides the address administration screen with three lists (customers, suppliers and
 * addresses), each filtered by the search query and sorted. Every emission of `refreshTrigger`
 * restarts each repository sync. Every change of the search query re-filters the latest result.
 * `currentPage` picks which list's count feeds `subTitle`. Search input is debounced before it
 * replaces the query.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.sorted
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.debounce
import de.velnenia.scaffolding.app.utilities.extensions.countOrZero
import de.velnenia.scaffolding.app.utilities.extensions.mapAwait
import de.velnenia.scaffolding.app.utilities.filterBySearchAwait

class CustomerListViewModel(private val customerRepo: CustomerRepository) : ViewModel() {
    private val currentPage = MutableLiveData<Int>(0)
    private val refreshTrigger = MutableLiveData<Unit>(Unit)

    private val filterTrigger = MutableLiveData(FilterTrigger(""))

    /**
     * Each refresh starts a new `syncByChanged`, and each resource it emits is re-filtered
     * whenever `filterTrigger` changes. The filtered, sorted list is written back into that same
     * resource's data.
     */
    private fun fetchByType(type: CustomerType): LiveData<Resource<List<CustomerEntry>>> = refreshTrigger.switchMap {
        customerRepo.syncByChanged(type, viewModelScope)
                .switchMap { resource ->
                    val list = resource.data

                    filterTrigger.mapAwait {
                        // A resource without data passes through with its data left null.
                        if (list == null) {
                            resource.data = null
                            return@mapAwait resource
                        }

                        val filteredSorted = list
                                .filterBySearchAwait(it.searchQuery, CustomerEntry::searchRepr)
                                .sorted()
                        resource.data = filteredSorted

                        resource
                    }
                }

    }

    val customers = fetchByType(CustomerType.Customer)
    val suppliers = fetchByType(CustomerType.Supplier)
    val addresses = fetchByType(CustomerType.Address)

    /**
     * Page 0 maps to customers and 1 to suppliers; any other value, such as 2, maps to addresses.
     * The count follows the filtered list, so the subtitle tracks the search.
     */
    val subTitle: LiveData<Int> = currentPage.switchMap { page ->
        val activeResource = when (page) {
            0 -> customers
            1 -> suppliers
            else -> addresses
        }

        activeResource.map { resource ->
            resource.data.countOrZero()
        }
    }

    fun refresh() {
        refreshTrigger.value = Unit
    }

    fun setCurrentPage(page: Int) {
        currentPage.value = page
    }

    /**
     * `MutableLiveData` dispatches every assignment, even of the same value, so this restarts the
     * syncs just like `refresh`.
     */
    fun syncCustomerType() {
        refreshTrigger.value = refreshTrigger.value
    }

    /**
     * Queries are debounced within `viewModelScope`, then copied into a new `FilterTrigger`.
     */
    private val debouncedSearch = debounce<String>(scope = viewModelScope) { query ->
        filterTrigger.value = filterTrigger.value?.withQuery(query)
    }

    fun search(query: String) {
        debouncedSearch(query)
    }
}
