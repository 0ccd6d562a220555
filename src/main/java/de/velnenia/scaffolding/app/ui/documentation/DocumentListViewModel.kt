package de.velnenia.scaffolding.app.ui.documentation

import qc.module

/**
 * Koin creates a new view model on every request, passing the fragment params and resolving the
 * four remaining dependencies in order.
 */
val documentListModule = module {
    factory { (params: DocumentListFragment.Companion.Params) ->
        DocumentListViewModel(params, get(), get(), get(), get())
    }
}
