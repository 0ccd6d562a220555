/*
 * Serves permission groups read through a dao, and provides a Koin module that builds the
 * repository on a Realm-backed dao.
 */
package de.velnenia.scaffolding.app.features.permissions

import de.velnenia.scaffolding.app.database.PermissionGroup
import org.koin.core.module.Module
import org.koin.dsl.module

class PermissionGroupRepo(private val dao: PermissionDao, private val api: PermissionApi) {

    /**
     * Fetches all registered permissionGroups.
     */
    suspend fun fetchAll(): List<PermissionGroup> {
        return dao.fetchAll()
    }

    companion object {
        val module: Module =
            module {
                // Registers PermissionGroupRepo as a singleton in the root scope
                single {
                    // get() resolves the Realm from the Koin graph, so one must be registered
                    // before this singleton is first requested.
                    PermissionGroupRepo(PermissionDaoRealm(get()), PermissionApiFuel.INSTANCE)
                }
            }
    }
}
