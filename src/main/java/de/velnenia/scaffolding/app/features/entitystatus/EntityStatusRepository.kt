/*
 * Stores entity status lists per RelType in the local database and refreshes them from the remote
 * API. fetchStatusFor reads only the database, so syncStatusFor must finish first for a read to
 * see fresh data.
 */
package de.velnenia.scaffolding.app.features.entitystatus

import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.entitystatus.api.EntityStatusApi
import de.velnenia.scaffolding.app.features.entitystatus.database.EntityStatusDao
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus
import de.velnenia.scaffolding.app.rest.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class EntityStatusRepository(
    private val api: EntityStatusApi,
    private val dao: EntityStatusDao
) {

    /**
     * Each collection does one DAO read and emits one list; later syncs do not reach a collector.
     */
    fun fetchStatusFor(type: RelType): Flow<List<EntityStatus>> = flow {
        emit(dao.getAllFor(type))
    }

    suspend fun syncStatusFor(type: RelType) {
        when (val response = api.fetchStatusFor(type)) {
            is ApiResponse.Success -> {
                val databaseData = dao.getAllFor(type)
                // Each entry gets its position in the response, so the third entry gets 2.
                val newData = response.body.mapIndexed { index, entry ->
                    entry.mapped(type, index)
                }

                // remove previous data set
                val toRemove = databaseData + newData
                dao.delete(*toRemove.toTypedArray())

                // add data set
                dao.insert(*newData.toTypedArray())
            }
            is ApiResponse.Error -> Timber.e(response.message)
        }
    }

}
