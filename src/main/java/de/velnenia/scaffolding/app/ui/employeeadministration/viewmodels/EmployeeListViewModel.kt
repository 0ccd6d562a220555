/*
 * Turns filter, refresh and search calls into ETrigger values, and employees reloads from the
 * repository for each new trigger. Each call builds its trigger from the stored query and filter
 * fields, so every load carries the latest of both. switchMap stops observing the previous load
 * when a new trigger arrives. Filter and search always skip the download; refresh downloads unless
 * its argument says otherwise.
 */
package de.velnenia.scaffolding.app.ui.employeeadministration.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.ui.employeeadministration.EmployeeFilter
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.SearchViewTimer
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.filterDelayed

class EmployeeListViewModel(private val repo: EmployeeRepository) : ViewModel() {

    private var query = ""

    private val triggers = MutableLiveData<ETrigger>()

    private val searchTimer = SearchViewTimer()

    private var filter = EmployeeFilter(listOf(), string(R.string.valid), listOf())

    /**
     * Nothing is emitted until the first trigger is set, because switchMap only maps values that
     * arrive on triggers.
     */
    val employees: LiveData<Resource<List<EmployeeEntry>>> = triggers.switchMap {
        loadEmployees(it)
    }

    private fun loadEmployees(trigger: ETrigger) = repo.fetchEmployees(trigger.skipDownload,
                                                                       trigger.query,
                                                                       trigger.filter,
                                                                       viewModelScope)

    fun filter(selected: EmployeeFilter) {
        filter = selected
        triggers.value = ETrigger(true, query, selected)
    }

    fun refresh(skipDownload: Boolean = false) {
        triggers.value = ETrigger(skipDownload, query, filter)
    }

    /**
     * Only the delayed callback updates query, so a refresh made before it fires still uses the
     * previous query.
     */
    fun search(query: String) = filterDelayed(query, searchTimer, 250) {
        this.query = it
        triggers.postValue(ETrigger(true, it, filter))
    }

}
