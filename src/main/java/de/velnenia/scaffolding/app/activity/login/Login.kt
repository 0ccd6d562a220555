/*
 * Registers a Koin view-model factory that builds LoginViewModel from three injected dependencies.
 */
package de.velnenia.scaffolding.app.activity.login

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object Login {

    val module = module {
        viewModel { LoginViewModel(get(), get(), get()) }
    }

}
