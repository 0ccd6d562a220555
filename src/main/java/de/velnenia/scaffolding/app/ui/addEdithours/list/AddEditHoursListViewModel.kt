/*
 * Registers Koin bindings for hours editing: one shared repository, plus a view model created anew
 * for each request.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.app.ui.addEdithours.AddEditHoursRepository
import de.velnenia.scaffolding.app.ui.addEdithours.EditHoursApiFuel
import de.velnenia.scaffolding.app.ui.addEdithours.EditHoursRealm
import org.koin.dsl.module

internal val editHoursModule = module {

    // single keeps one repository instance per Koin container; get() supplies the Realm DAO's
    // dependency.
    single { AddEditHoursRepository(dao = EditHoursRealm(get()), api = EditHoursApiFuel) }

    // Because this is a factory with a destructured parameter, each injection must pass Params
    // (e.g. via parametersOf); the repositories come from get().
    factory { (params: AddEditHoursListUI.Companion.Params) ->
        EditHoursViewModel(
            params = params,
            hoursRepo = get(),
            woRepo = get(),
            projectRepo = get()
        )
    }
}
