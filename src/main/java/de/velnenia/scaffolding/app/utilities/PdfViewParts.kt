/*
 * Wraps a PDFView and its page-count label. Loading a file or URI gives the viewer a scroll
 * handle, a listener that rewrites the label on every page change, and fit-to-width on render,
 * then makes the view visible.
 */
package de.velnenia.scaffolding.app.utilities

import android.net.Uri
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.VeroApp
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.show
import de.velnenia.scaffolding.app.views.PdfViewScrollHandle
import java.io.File

data class PdfViewParts(val pdfView: PDFView, val pages: TextView) {
    private fun updatePageCount(page: Int, pageCount: Int) {
        // Adds one to the zero-based page index, so page 0 of 5 shows as 1 of 5.
        pages.text = R.string.pdfPage.s(VeroApp.context, page + 1, pageCount)
    }

    fun loadPdfFile(pdfFile: File) {
        val uri = Uri.fromFile(pdfFile)
        loadPdfUri(uri)
    }

    fun loadPdfUri(pdfUri: Uri) {
        pdfView.fromUri(pdfUri)
            .onPageChange { page, pageCount -> updatePageCount(page, pageCount) }
            .scrollHandle(PdfViewScrollHandle(pdfView.context))
            .onRender { _ ->
                pdfView.fitToWidth(pdfView.currentPage)
            }
            .load()
        pdfView.show()
    }
}
