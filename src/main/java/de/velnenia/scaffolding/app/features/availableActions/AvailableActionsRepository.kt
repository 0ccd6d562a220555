package de.velnenia.scaffolding.app.features.availableActions

import de.velnenia.scaffolding.app.features.availableActions.api.AvailableActionsApi
import de.velnenia.scaffolding.app.features.availableActions.database.AvailableActionsDao
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions
import de.velnenia.scaffolding.app.rest.ApiResponse
import timber.log.Timber

/**
 * The AvailableActionsRepository manages databasematches with known actions on servers.
 */
class AvailableActionsRepository(
    private val dao: AvailableActionsDao,
    private val api: AvailableActionsApi
) {

    /**
     * Gets the known and available actions from the apps database for a specific enum list.
     * These are filled by the sync() function.
     */
    suspend fun getByEnum(actionsEnum: List<String>): List<AvailableActions> {
        // The result follows the input order. Entries with no stored match are skipped, and a
        // duplicated entry is added twice.
        return buildList {
            actionsEnum.forEach { enum ->
                dao.getByEnum(enum)?.let {
                    add(it)
                }
            }
        }
    }

    /**
     * SyncS the known and available actions from the server.
     * These new infos will be stored in the apps database.
     */
    suspend fun sync() {
        val response = api.sync()

        when (response) {
            is ApiResponse.Error -> {
                // On failure the stored rows are left as they are.
                Timber.e(response.message)
            }
            is ApiResponse.Success -> {
                val apiModel = response.body.map { it.mapped() }

                val dbModel = dao.getAll()
                // Both stored rows and incoming rows go to remove() before the insert, so the
                // table is meant to hold just the server list afterwards.
                val diffList = dbModel + apiModel

                dao
                    .remove(diffList.toTypedArray())

                dao
                    .insert(apiModel.toTypedArray())
            }
        }
    }
}
