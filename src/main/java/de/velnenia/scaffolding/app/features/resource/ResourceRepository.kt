/*
 * Keeps resource entries in a local store in step with a remote API and serves them filtered by
 * state and search text. fetchResources returns LiveData that first emits the stored rows,
 * filtered. Unless localOnly is set, it then calls the API, saves the result, and emits the store
 * re-read and re-filtered. If the API call fails, it emits the local rows together with the error
 * message. sync refreshes the store without emitting, and the Koin module wires ResourceDaoRealm
 * and ResourceApiFuel.
 */
package de.velnenia.scaffolding.app.features.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import de.velnenia.scaffolding.app.database.ResourceEntry
import de.velnenia.scaffolding.app.database.ResourceState
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.filterBySearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.koin.core.module.Module
import org.koin.dsl.module

class ResourceRepository(
    private val dao: ResourceDao,
    private val api: ResourceApi
) {

    /**
     * ResourceState.All skips the state check, but the search query is applied in either case.
     */
    private fun filterBy(nodes: List<ResourceEntry>, filter: ResourceState, query: String): List<ResourceEntry> {
        val located = if (filter != ResourceState.All) {
            nodes.filter { it.state == filter }
        } else {
            nodes
        }
        return filterBySearch(located, query, ResourceEntry::searchRepr)
    }

    private suspend fun insertEntries(nodes: List<ResourceEntry>) {
        dao.insert(nodes.toTypedArray())
    }

    suspend fun fetchAll() = dao.fetchAll()

    fun fetchAllLive() = dao.fetchAllLive()

    suspend fun fetchById(nodeId: Long) = dao.fetchById(nodeId)

    suspend fun fetchNames(nodeIds: List<Long>?) = nodeIds?.map { dao.fetchNameSafe(it) }

    fun fetchResources(
        localOnly: Boolean,
        query: String,
        filter: ResourceState,
        scope: CoroutineScope
    ): LiveData<Resource<List<ResourceEntry>>> {
        // Cancels jobs already running in the scope, such as a block started by an earlier call.
        scope.coroutineContext.cancelChildren()
        return liveData(scope.coroutineContext) {
            emit(Resource.loading())
            val allLocal = dao.fetchAll()
            val filteredLocal = filterBy(allLocal, filter, query)
            if (localOnly) {
                emit(Resource.success(filteredLocal))
                return@liveData
            }
            // Loading carries the local rows so observers have data while the network call runs.
            emit(Resource.loading(filteredLocal))
            val result = api.fetchAll()
            if (result is ApiResponse.Success) {
                insertEntries(result.body)
                // Re-reads the whole store instead of using result.body, so stored entries missing
                // from the response are still returned.
                val allSaved = dao.fetchAll()
                val filteredSaved = filterBy(allSaved, filter, query)
                emit(Resource.success(filteredSaved))
            } else {
                // Any result that is not Success is cast to Error.
                emit(Resource.error(filteredLocal, (result as ApiResponse.Error).message))
            }
        }
    }

    /**
     * A failed API response leaves the store unchanged and is not reported.
     */
    suspend fun sync() {
        val result = api.fetchAll()
        if (result is ApiResponse.Success) {
            insertEntries(result.body)
        }
    }

    companion object {
        /**
         * factory builds a new repository for each injection, and get() resolves the DAO's
         * dependency from Koin.
         */
        val module: Module = module {
            factory {
                ResourceRepository(
                    ResourceDaoRealm(get()),
                    ResourceApiFuel
                )
            }
        }
    }
}
