package de.velnenia.scaffolding.app.ui.gpsEntityMap

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object GpsEntity {

    // ref. to entities as list passed into view model to work with

    val module: Module = module {
        // The entity list is a Koin parameter, so callers must pass it with parametersOf when
        // requesting the view model.
        viewModel { (entities: List<QueryValues>) ->
            GpsEntityViewModel(entities, get())
        }
    }
}
