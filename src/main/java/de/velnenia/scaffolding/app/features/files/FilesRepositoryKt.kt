/*
 * Registers one shared FilesRepository in Koin, built from the injected Realm and FileApiFuel.
 */
@file:JvmName("FilesRepositoryKt")

package de.velnenia.scaffolding.app.features.files

import io.realm.Realm
import org.koin.dsl.module

val filesModule = module {
    single {
        val realm: Realm = get()
        FilesRepository(FileDaoRealm(realm), FileApiFuel)
    }
}
