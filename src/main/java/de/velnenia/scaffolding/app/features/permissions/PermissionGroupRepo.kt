package de.velnenia.scaffolding.app.features.permissions

import de.velnenia.scaffolding.app.database.PermissionGroup
import gc.d_2
import di.instance.e_2
import io.realm.Realm
import kc.a_2
import nc.c_2
import qc.b_2

class PermissionGroupRepo(private val dao: PermissionDao, private val api: PermissionApi) {

    /**
     * Fetches all registered permissionGroups.
     */
    suspend fun fetchAll(): List<PermissionGroup?> {
        // The dao returns a non-null list, which is empty when it has no realm.
        return dao.fetchAll()
    }

    companion object {
        /**
         * The repo is built only when the definition lambda is invoked, taking its Realm from the
         * scope passed in.
         */
        val module: a_2 =
            b_2.b(false) { builder: a_2 ->
                // Registers PermissionGroupRepo as a singleton in the root scope
                val definition = { scope: oc.a_2, _: lc.a_2 ->
                    PermissionGroupRepo(PermissionDaoRealm(scope.g(Realm::class, null, null)), PermissionApiFuel)
                }
                val rootQualifier = c_2.e.a()
                val beanDefinition = gc.a_2(
                    rootQualifier,
                    PermissionGroupRepo::class,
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
