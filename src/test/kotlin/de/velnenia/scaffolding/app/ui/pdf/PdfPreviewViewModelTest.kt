/*
 * Builds PdfPreviewViewModel from the path of a file already on disk and checks that its state is
 * ready right away. The view state must point at that file with no error, and download progress
 * must already be Finished.
 */
package de.velnenia.scaffolding.app.ui.pdf

import de.velnenia.scaffolding.app.utilities.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfPreviewViewModelTest {

    @Test
    fun aStoredPdfIsShownWithoutDownloading() {
        // Writes four bytes, so the temporary file exists and is not empty.
        val pdf = File.createTempFile("preview", ".pdf").apply { writeBytes(byteArrayOf(0x25, 0x50, 0x44, 0x46)) }

        val viewModel = PdfPreviewViewModel(pdf.path)

        // The value is read straight after construction, so the state must be set without waiting
        // for any download.
        assertEquals(pdf, viewModel.viewState.value!!.pdfFile)
        assertNull(viewModel.viewState.value!!.errorMessage)
        assertEquals(DownloadState.Finished, viewModel.pdfDownloadProgress.value)
    }
}
