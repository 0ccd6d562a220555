/*
 * Keeps the user's weblinks in the local database and fills them from the server. Readers get only
 * what is stored. syncUserWeblinks must run before new server data can be read.
 */
package de.velnenia.scaffolding.app.features.user

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.rest.ApiResponse
import org.koin.dsl.module
import timber.log.Timber

/**
 * Weblinks of the user: read from the local store, refreshed from the server by sync.
 */
class UserRepository(
    private val dao: UserDao,
    private val api: UserApi
) {
    suspend fun getAllUserWeblinks(): List<UserWeblink> = dao.getAll()

    /**
     * On an error the stored weblinks stay as they are.
     */
    suspend fun syncUserWeblinks() {
        // On success every server item is mapped to a stored entity, and all of them go to the DAO
        // in one insert call.
        when (val response = api.fetchUserWeblinks()) {
            is ApiResponse.Success -> dao.insert(response.body.map { it.mapped() }.toTypedArray())
            is ApiResponse.Error -> Timber.e(response.message)
        }
    }

    companion object {
        val module = module {
            // The DAO comes from the AppDatabase in the container; the API is always UserApiFuel.
            single { UserRepository(get<AppDatabase>().userDao(), UserApiFuel) }
        }
    }
}
