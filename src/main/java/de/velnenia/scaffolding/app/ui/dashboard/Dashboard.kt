package de.velnenia.scaffolding.app.ui.dashboard

import org.koin.androidx.viewmodel.dsl.viewModelOf
import qc.b_2

object Dashboard {
    /**
     * Koin module for the dashboard; DashboardViewModel gets its constructor arguments resolved
     * from this graph.
     */
    val module = b_2.b {
        viewModelOf(::DashboardViewModel)
    }
}
