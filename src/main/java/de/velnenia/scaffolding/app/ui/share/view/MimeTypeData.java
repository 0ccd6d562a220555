/*
 * Lists four constants: Images, PDFs, ExcelWord and Video.
 */
package de.velnenia.scaffolding.app.ui.share.view;

public enum MimeTypeData {
    Images,
    PDFs,
    ExcelWord,
    Video,
}
