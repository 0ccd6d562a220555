/*
 * Lists three constants: DetailAndPhotos, OnlyDetail and OnlyPhotos.
 */
package de.velnenia.scaffolding.app.ui.invoices;

public enum CreateInvoiceView {
    DetailAndPhotos,
    OnlyDetail,
    OnlyPhotos,
}
