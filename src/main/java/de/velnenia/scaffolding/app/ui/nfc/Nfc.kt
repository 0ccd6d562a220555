/*
 * Koin module providing NfcViewModel, which is built with no arguments.
 */
package de.velnenia.scaffolding.app.ui.nfc

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object Nfc {

    val module = module {
        viewModel { NfcViewModel() }
    }


}
