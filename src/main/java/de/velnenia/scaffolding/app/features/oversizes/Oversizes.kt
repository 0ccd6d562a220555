/*
 * Registers the oversizes feature with Koin: both DAOs come from the AppDatabase singleton, the
 * API is the OversizesApiFuel object, and all three feed one shared OversizesRepository.
 */
package de.velnenia.scaffolding.app.features.oversizes

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.oversizes.repository.OversizesRepository
import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesApi
import de.velnenia.scaffolding.app.features.oversizes.repository.api.OversizesApiFuel
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizePostActionsDao
import de.velnenia.scaffolding.app.features.oversizes.repository.dao.OversizesDao
import de.velnenia.scaffolding.app.features.oversizes.ui.PerformanceRecordListVM
import org.koin.dsl.module

object Oversizes {

    val module = module {
        single<OversizePostActionsDao> { get<AppDatabase>().oversizesPostDao() }
        single<OversizesDao> { get<AppDatabase>().oversizesDao() }
        single<OversizesApi> { OversizesApiFuel }
        single { OversizesRepository(get(), get(), get()) }

        // Builds a new view model on each request; the caller must pass the RelKeys as a
        // parameter, while the other two arguments are resolved from the graph.
        factory { (keys: RelKeys) -> PerformanceRecordListVM(keys, get(), get()) }
    }
}
