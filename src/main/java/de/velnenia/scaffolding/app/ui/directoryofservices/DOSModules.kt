/*
 * Koin module for the directory-of-services stack: a singleton DAO from the database built on the
 * Android context, a singleton repository using that DAO, and a view model using the repository.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

import de.velnenia.scaffolding.app.database.scaffolds.DOSDatabase
import de.velnenia.scaffolding.app.database.scaffolds.DOSRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dosModule = module {
    single {
        DOSDatabase.getDatabase(
                androidContext()
        ).dosDao()
    }

    single {
        DOSRepository(
                dao = get()
        )
    }

    viewModel {
        DOSViewModel(
                repository = get()
        )
    }
}
