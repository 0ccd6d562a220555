/*
 * Koin module that provides one shared OAuthRepository, built from OAuthDaoRealm (with a resolved
 * dependency) and OAuthApiFuel.
 */
package de.velnenia.scaffolding.app.features.oath

import de.velnenia.scaffolding.app.features.oath.api.OAuthApiFuel
import de.velnenia.scaffolding.app.features.oath.dao.OAuthDaoRealm
import org.koin.dsl.module

object OAuth {
    val module = module {
        single { OAuthRepository(OAuthDaoRealm(get()), OAuthApiFuel) }
    }
}
