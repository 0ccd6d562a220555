/*
 * Provides one shared Realm instance through Koin, closed with the safe-close helper when Koin
 * closes it.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import org.koin.core.module.Module
import org.koin.dsl.onClose

object RealmDatabase {
    val module: Module = org.koin.dsl.module {
        single { openRealm(get()) } onClose { realm -> realm?.let { closeRealmSafely(it) } }
    }
}
