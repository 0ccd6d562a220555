/*
 * Registers ResourceListViewModel with Koin, resolving its repository argument from the container.
 */
@file:JvmName("ResourceListViewModelKt")

package de.velnenia.scaffolding.app.ui.resourceadministration

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val resourceListModule: Module = module {
    viewModel { ResourceListViewModel(get()) }
}
