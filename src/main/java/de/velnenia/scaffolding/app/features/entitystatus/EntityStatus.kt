/*
 * Registers a Koin module for entity status: the DAO comes from the shared AppDatabase, and the
 * API object feeds one shared repository.
 */
package de.velnenia.scaffolding.app.features.entitystatus

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.features.entitystatus.api.EntityStatusApi
import de.velnenia.scaffolding.app.features.entitystatus.api.EntityStatusApiFuel
import de.velnenia.scaffolding.app.features.entitystatus.database.EntityStatusDao
import org.koin.dsl.module

object EntityStatus {

    val module = module {
        single<EntityStatusDao> { get<AppDatabase>().entityStatusDao() }
        single<EntityStatusApi> { EntityStatusApiFuel }
        // The two get() calls resolve by type from the singles above, API first and DAO second,
        // matching the constructor's order.
        single { EntityStatusRepository(get(), get()) }
    }

}
