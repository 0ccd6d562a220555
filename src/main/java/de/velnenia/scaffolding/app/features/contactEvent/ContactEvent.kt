/*
 * Declares a Koin module with one shared ContactEventRepository, built from a
 * ContactEventDaoRealm, whose constructor argument Koin resolves with get(), and the
 * ContactEventApiFuel object.
 */
package de.velnenia.scaffolding.app.features.contactEvent

import de.velnenia.scaffolding.app.features.contactEvent.api.ContactEventApiFuel
import de.velnenia.scaffolding.app.features.contactEvent.dao.ContactEventDaoRealm
import org.koin.dsl.module

object ContactEvent {
    val module = module {
        single {
            ContactEventRepository(
                dao = ContactEventDaoRealm(get()),
                api = ContactEventApiFuel,
            )
        }
    }
}
