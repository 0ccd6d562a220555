/*
 * Koin module supplying one lazily built ContactPersonRepository from ContactPersonDaoRealm and
 * ContactPersonApiFuel.
 */
package de.velnenia.scaffolding.app.features.contactPerson

import org.koin.dsl.module

val contactPersonModule = module {
    single(createdAtStart = false) {
        ContactPersonRepository(
            dao = ContactPersonDaoRealm(get()),
            api = ContactPersonApiFuel
        )
    }
}
