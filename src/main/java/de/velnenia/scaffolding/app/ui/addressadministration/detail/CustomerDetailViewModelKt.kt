/*
 * Declares a Koin module that wires the customer screens: a single CustomerRepository built from a
 * Realm-backed DAO and CustomerApiFuel, a CustomerListViewModel, and a CustomerDetailViewModel
 * that receives the customer number when it is created.
 */
@file:JvmName("CustomerDetailViewModelKt")

package de.velnenia.scaffolding.app.ui.addressadministration.detail

import de.velnenia.scaffolding.app.features.customer.CustomerApiFuel
import de.velnenia.scaffolding.app.features.customer.CustomerDaoRealm
import de.velnenia.scaffolding.app.features.customer.CustomerRepository
import de.velnenia.scaffolding.app.ui.addressadministration.list.CustomerListViewModel
import io.realm.Realm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customerModule = module {
    // single gives both view models the same repository instance, and get<Realm>() only resolves
    // if Koin has a Realm definition.
    single {
        CustomerRepository(
            dao = CustomerDaoRealm(get<Realm>()),
            api = CustomerApiFuel
        )
    }
    viewModel {
        CustomerListViewModel(
            customerRepo = get()
        )
    }
    // The caller must pass customerNo as a parameter; projectRepo, contactPersonRepo and fileRepo
    // have no definitions in this module.
    viewModel { (customerNo: Long) ->
        CustomerDetailViewModel(
            projectRepo = get(),
            customerRepo = get(),
            contactPersonRepo = get(),
            fileRepo = get(),
            customerNo = customerNo
        )
    }
}
