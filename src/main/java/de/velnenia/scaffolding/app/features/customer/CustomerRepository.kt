package de.velnenia.scaffolding.app.features.customer

import androidx.lifecycle.liveData
import androidx.lifecycle.map

import de.velnenia.scaffolding.app.database.CustomerEntry
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.Resource

import kotlinx.coroutines.CoroutineScope

class CustomerRepository(
    private val dao: CustomerDao,
    private val api: CustomerApi
) {

    suspend fun getAll() = dao.getAll()

    fun getAllByTypeLive(customerType: CustomerType) =
        dao.getAllByTypeLive(customerType)

    suspend fun getById(id: Int) = dao.getById(id)

    fun getByIdLive(id: Int) =
        dao.getByIdLive(id)

    suspend fun getCustomerCount() = dao.getCustomerCount()
    
    suspend fun getSortedByName() = dao.getSortedByName()

    /**
     * If the fetch yields no body, nothing is removed or inserted and local rows stay as they are.
     */
    suspend fun sync(type: CustomerType) {
        api.fetchByType(type).bodyOrNull?.let { data ->
            // remove stale entries that are no longer delivered by the backend
            val staleData = dao.getAllByType(type) - data
            // The set difference relies on entry equality, so a row whose fields changed counts as
            // stale and is removed before the fresh copy is inserted.
            dao.remove(*staleData.toTypedArray())

            // save new data
            dao.insert(*data.toTypedArray())
        }
    }

    /**
     * [syncByChanged] requests data from the backend and emits them once available
     * while also emitting the current state of the local database
     */
    fun syncByChanged(type: CustomerType, scope: CoroutineScope) =
        liveData<Resource<List<CustomerEntry>>>(scope.coroutineContext) {
            // The same live query backs the loading and error states, so database changes keep
            // flowing while the request runs or after it fails.
            val source = dao.getAllByTypeLive(type)

            // initialize with loading state and db entries
            emitSource(source.map { data -> Resource.loading(data) })

            // load new entries from the server
            api.fetchByChanged(type).let { res ->
                when (res) {
                    is ApiResponse.Error -> emitSource(
                        source.map { data -> Resource.error(data, res.message) }
                    )
                    is ApiResponse.Success -> {
                        // insert the modified entries
                        dao.insert(*res.body.toTypedArray())

                        // Replacing the source with emitSource drops the loading-state mapping, so
                        // later database changes arrive as success rather than loading.
                        emitSource(
                            dao.getAllByTypeLive(type).map { data -> Resource.success(data) }
                        )
                    }
                }
            }
        }
}
