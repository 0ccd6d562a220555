package de.velnenia.scaffolding.app.features.principal

import de.velnenia.scaffolding.app.database.PrincipalEntry
import org.koin.core.module.Module
import org.koin.dsl.module

class PrincipalRepo(val dao: PrincipalDao) {

    /**
     * Fetches all entries with an personal number (pnr) assigned.
     */
    suspend fun fetchAllWithPnr(): List<PrincipalEntry> {
        // The dao returns a non-null list, empty when there is no realm.
        return dao.fetchAllWithPnr()
    }

    /**
     * Fetch current (the one being set in [Prefs]) principal from database.
     */
    suspend fun fetchCurrentPrincipal(): PrincipalEntry? {
        // The dao reads Prefs at call time, so the result follows the current prefs.
        return dao.fetchCurrentPrincipal()
    }

    companion object {
        /**
         * The repo and its dao are built only when the definition lambda is invoked, with the
         * Realm taken from that scope.
         */
        val module: Module =
            module {
                // Registers PrincipalRepo as a singleton in the root scope
                single {
                    PrincipalRepo(PrincipalDaoRealm(get()))
                }
            }
    }
}
