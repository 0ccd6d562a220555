package de.velnenia.scaffolding.app.features.principal

import de.velnenia.scaffolding.app.database.PrincipalEntry
import gc.d_2
import di.instance.e_2
import io.realm.Realm
import kc.a_2
import nc.c_2
import qc.b_2

class PrincipalRepo(val dao: PrincipalDao) {

    /**
     * Fetches all entries with an personal number (pnr) assigned.
     */
    suspend fun fetchAllWithPnr(): List<PrincipalEntry?> {
        // The element type is widened to nullable, but the dao returns a non-null list, empty when
        // there is no realm.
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
        val module: a_2 =
            b_2.b(false) { builder: a_2 ->
                // Registers PrincipalRepo as a singleton in the root scope
                val definition = { scope: oc.a_2, _: lc.a_2 ->
                    PrincipalRepo(PrincipalDaoRealm(scope.g(Realm::class, null, null)))
                }
                val rootQualifier = c_2.e.a()
                val beanDefinition = gc.a_2(
                    rootQualifier,
                    PrincipalRepo::class,
                    null,
                    definition,
                    d_2.Singleton,
                    emptyList()
                )
                val mapping = gc.b_2.a(beanDefinition.c(), null, c_2.e.a())
                val factory = e_2(beanDefinition)
                builder.f(mapping, factory, false)
                // builder.f maps the factory in every case; it goes into builder.b() only when
                // builder.a() is true.
                if (builder.a()) {
                    builder.b().add(factory)
                }
                Pair(builder, factory)
            }
    }
}
