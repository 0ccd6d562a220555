/*
 * Defines a Koin module that supplies the team repository.
 */
package de.velnenia.scaffolding.app.features.team

import org.koin.dsl.module

object Team {
    val module = module {
        // single keeps one shared instance, and get() resolves the DAO's dependency.
        single { TeamRepository(TeamDaoRealm(get())) }
    }
}
