/*
 * Registers a Koin factory that builds FeedbackViewModel from one injected dependency.
 */
package de.velnenia.scaffolding.app.ui.feedback

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedbackModule = module {
    viewModel { FeedbackViewModel(get()) }
}
