/*
 * Registers a Koin module that builds EmployeeListViewModel, taking its EmployeeRepository from
 * the same Koin container.
 */
@file:JvmName("EmployeeListViewModelKt")

package de.velnenia.scaffolding.app.ui.employeeadministration.viewmodels

import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

@Suppress("RemoveExplicitTypeArguments")
val employeeListModule = module {
    viewModel { EmployeeListViewModel(repo = get<EmployeeRepository>()) }
}
