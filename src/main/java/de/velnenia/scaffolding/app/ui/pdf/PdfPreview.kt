/*
 * Registers with Koin a factory that builds the pdf preview view model from a path passed in at
 * injection time.
 */
package de.velnenia.scaffolding.app.ui.pdf

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object PdfPreview {

    /**
     * Koin module that creates a PdfPreviewViewModel for the pdf path given as parameter.
     */
    val module = module {
        viewModel { (path: String) -> PdfPreviewViewModel(path) }
    }
}
