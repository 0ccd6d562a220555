/*
 * Single access point for update notes, where stored data goes through the DAO and fresh data
 * through the API. fetchFromApi returns what the API gives without saving it; passing that to
 * insertOrUpdate stores it. The companion Koin module provides the DAO, the API and the repository
 * as singletons.
 */
package de.velnenia.scaffolding.app.database.updatenotes

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesApi
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesApiFuel
import de.velnenia.scaffolding.app.network.updatenotes.UpdateNotesHeadMapper

class UpdateNotesRepository(
    private val dao: UpdateNotesDao,
    private val api: UpdateNotesApi,
) {

    suspend fun getAll() = dao.getAll()

    suspend fun insertOrUpdate(updateNotes: UpdateNotesHeadMapper) =
        dao.insertOrUpdate(updateNotes)

    suspend fun deleteAll() =
        dao.deleteAll()

    suspend fun fetchFromApi() =
        api.fetchAll()

    companion object {

        /**
         * Koin module for the dependencies of this class.
         */
        val module = org.koin.dsl.module {

            // DAO
            single<UpdateNotesDao> {
                // The DAO comes from the AppDatabase already registered in Koin.
                val db: AppDatabase = get()
                db.updateNotesDao()
            }

            // API
            single<UpdateNotesApi> {
                UpdateNotesApiFuel()
            }

            // Repository
            single {
                UpdateNotesRepository(
                    dao = get(),
                    api = get(),
                )
            }
        }

    }

}
