/*
 * Lists three constants: Document, Image and Pdf.
 */
package de.velnenia.scaffolding.app.ui.liveticker;

public enum LiveTickerMimeType {
    Document,
    Image,
    Pdf,
}
