/*
 * Serves employee records by combining a local store (dao) with a remote service (api). Plain
 * reads go straight to the store, while sync and fetchEmployees pull the full remote list and
 * insert it locally so later reads see it. fetchEmployees streams Resource states as LiveData,
 * filtering the stored list by validity, profession, business unit and search text. createEmployee
 * and editEmployee call only the api and leave the store untouched.
 */
package de.velnenia.scaffolding.app.features.employee

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.employeeadministration.EmployeeFilter
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.filterBySearch
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.koin.dsl.module

class EmployeeRepository(private val dao: EmployeeDao, private val api: EmployeeApi) {
    /**
     * Keeps only the first name the DAO returns, or null when it returns none.
     */
    suspend fun fetchNameSafe(employeePnr: Long) = dao.fetchNamesSafe(employeePnr).firstOrNull()

    suspend fun fetchNamesSafe(ids: LongArray) = dao.fetchNamesSafe(*ids)

    suspend fun fetchById(pnr: Long) = dao.fetchById(pnr)

    suspend fun fetchByPnrs(pnrs: LongArray) = dao.fetchByPnrs(*pnrs)

    private suspend fun insertAll(employees: List<EmployeeEntry>) = dao.insertAwait(*employees.toTypedArray())

    /**
     * An error response is discarded and the local store stays as it was.
     */
    suspend fun sync() = when (val response = api.fetchAll()) {
        is ApiResponse.Success -> insertAll(response.body)
        is ApiResponse.Error -> Unit
    }

    suspend fun createEmployee(entry: EmployeeEntry) = api.post(entry)

    suspend fun editEmployee(entry: EmployeeEntry) = api.put(entry)

    suspend fun fetchAllActive() = dao.fetchActiveEmployees()

    fun fetchAllActiveLive() = dao.fetchActiveEmployeesLive()

    fun fetchEmployees(
        localOnly: Boolean,
        query: String,
        filter: EmployeeFilter,
        scope: CoroutineScope
    ): LiveData<Resource<List<EmployeeEntry>>> {
        // Stop loads started earlier in this scope before starting a new one
        scope.coroutineContext.cancelChildren()
        return liveData(scope.coroutineContext) {
            emit(Resource.loading())
            // Filters local data before any network call, so observers get stored results first.
            val cached = filterEmployees(dao.fetchAllSorted(), filter, query)
            if (localOnly) {
                emit(Resource.success(cached))
                // With localOnly set, the api is never called and this success is the final state.
                return@liveData
            }
            emit(Resource.loading(cached))
            // On error the cached list is still delivered alongside the message, so the UI can
            // keep showing it.
            when (val response = api.fetchAll()) {
                is ApiResponse.Error -> emit(Resource.error(cached, response.message))
                is ApiResponse.Success ->{
                    insertAll(response.body)
                    // Re-reads the store after inserting instead of filtering response.body, so
                    // results use the store's sorted order.
                    emit(Resource.success(filterEmployees(dao.fetchAllSorted(), filter, query)))
                }
            }
        }
    }

    /**
     * Each criterion narrows the previous result; searchQuery may be null.
     */
    private fun filterEmployees(data: List<EmployeeEntry>, filter: EmployeeFilter, searchQuery: String?): List<EmployeeEntry> {
        return data
                .filterByValidity(filter.validity)
                .filterByProfession(filter.professions)
                .filterByBusinessUnit(filter.businessUnits)
                .filterBySearch(searchQuery, EmployeeEntry::searchRepr)
    }

    private fun List<EmployeeEntry>.filterByBusinessUnit(businessUnits: List<String>): List<EmployeeEntry> {
        // An empty list means no business-unit filtering, not matching nothing.
        if (businessUnits.isNotEmpty())
            return this.filter { it.businessUnit in businessUnits }
        return this
    }

    private fun List<EmployeeEntry>.filterByProfession(professions: List<String>): List<EmployeeEntry> {
        // As with business units, an empty list lets every profession through.
        if (professions.isNotEmpty())
            return this.filter { it.profession in professions }
        return this
    }

    private fun List<EmployeeEntry>.filterByValidity(validity: String): List<EmployeeEntry> {
        // Compares validity against localized resource strings; any other value leaves the list
        // unfiltered.
        return when (validity) {
            // A blank validUntil becomes null, so the elvis keeps the entry as valid.
            R.string.valid.string -> this.filter { it.validUntil.orNullIfBlank()?.toDate(DisplayOption.ServerDay)?.isAfterNow ?: true }
            // A blank validUntil yields false, so such entries are never listed as invalid.
            R.string.invalid.string -> this.filter { it.validUntil.orNullIfBlank()?.toDate(DisplayOption.ServerDay)?.isBeforeNow ?: false }
            else -> this
        }
    }

    companion object {
        val module = module {
            single {
                EmployeeRepository(
                        EmployeeDaoRealm(get()),
                        EmployeeApiFuel
                )
            }
        }
    }
}
