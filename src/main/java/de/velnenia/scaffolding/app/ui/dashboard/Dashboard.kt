/*
 * Registers a Koin module that builds DashboardViewModel from its constructor.
 */
package de.velnenia.scaffolding.app.ui.dashboard

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

object Dashboard {
    val module = module {
        viewModelOf(::DashboardViewModel)
    }
}
