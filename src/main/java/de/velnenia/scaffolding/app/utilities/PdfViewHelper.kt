/*
 * Builds a PDF viewer inside an Anko RelativeLayout. A full-size PDFView gets a 48dp bottom
 * margin, and a 48dp-high centered page counter is aligned to the parent bottom, so the counter
 * fills exactly the strip the viewer leaves free. Both views are returned together as
 * PdfViewParts.
 */
package de.velnenia.scaffolding.app.utilities

import android.view.Gravity
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import de.velnenia.scaffolding.app.utilities.view.Color
import de.velnenia.scaffolding.app.utilities.view.textSubheading
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

fun _RelativeLayout.createFixedPdfViews(): PdfViewParts {
    val pdfView = customView<PDFView> {
        useBestQuality(true)
    }.lparams(matchParent, matchParent) {
        bottomMargin = dip(48)
    }
    val pages = createPdfPageCountTextView()

    return PdfViewParts(pdfView, pages)
}

fun _RelativeLayout.createPdfPageCountTextView(): TextView = textSubheading(Color.Primary) {
    gravity = Gravity.CENTER
}.lparams(matchParent, dip(48)) {
    alignParentBottom()
}
