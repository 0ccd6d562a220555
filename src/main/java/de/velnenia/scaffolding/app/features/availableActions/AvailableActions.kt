package de.velnenia.scaffolding.app.features.availableActions

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.features.availableActions.api.AvailableActionsApiFuel
import de.velnenia.scaffolding.app.features.availableActions.database.AvailableActionsDao
import org.koin.dsl.module

/**
 * @see AvailableActionsRepository
 * @see AvailableActionsDao for actuall database access
 * @see AvailableActionsApi for actuall network access
 */
object AvailableActions {
    val module = module {
        // The DAO comes from the shared AppDatabase, so a single AppDatabase must already be
        // registered in another Koin module.
        single<AvailableActionsDao> { get<AppDatabase>().availableActionsDao() }
        // The API is passed as the AvailableActionsApiFuel object directly, not resolved through
        // Koin.
        single { AvailableActionsRepository(get(), AvailableActionsApiFuel) }
    }
}
