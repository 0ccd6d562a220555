/*
 * Creates an invoice on a background thread: it fetches the principal, uploads the generated
 * invoice, stores the success flag in resultData, then attaches either the shared PDF or the
 * pager's photos to the new invoice id. The progress dialog is closed on the UI thread, and
 * act.done gets the upload result whether the upload succeeded or not. A second function sends
 * delivery-note data from the shared invoice data when it is flagged as a delivery note.
 */
package de.velnenia.scaffolding.app.controller.invoices

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.network.UploadFileInfo
import de.velnenia.scaffolding.app.network.uploadFilesWithoutDialog
import de.velnenia.scaffolding.app.network.invoices.uploadDeliveryNotes
import de.velnenia.scaffolding.app.network.invoices.uploadInvoice
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceUI
import de.velnenia.scaffolding.app.utilities.asyn
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.uploadInvoiceMedia
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.createProgressDialog
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

fun CreateInvoiceUI.continueWithUploadingInvoice(filesRepo: FilesRepository) {
    val progressDialog = createProgressDialog(R.string.creatingInvoice.s(), act)
    asyn {
        // runBlocking waits for the suspending fetchPrincipal, so the principal is ready before
        // any upload starts.
        val principal = runBlocking { fetchPrincipal() }
        // Falls back to the stored Prefs.pnr when the principal has no lastPnr; this number is
        // used only for the PDF media entry.
        val principalNumber = principal.lastPnr ?: Prefs.pnr

        val uploadResult = uploadInvoice(generateInvoice(), principal)
        // The success flag is passed as copy's first positional argument.
        resultData = resultData.copy(uploadResult.success)
        if (uploadResult.success) {
            val invoiceId = uploadResult.invoiceId

            //If sharedPdfUri is not null, then upload the pdf into invoice
            if (sharedPdfUri == null) {

                // Photos are uploaded only when the photo adapter was initialized; otherwise the
                // invoice keeps no attachments.
                if (pagerAdapter.isPhotoAdapterInitialized()) {
                    val photos = pagerAdapter.photoAdapter.uris
                    runBlocking {
                        val uploadFileInfo = UploadFileInfo.getForInvoice(invoiceId)
                        uploadFilesWithoutDialog(act, uploadFileInfo, photos, filesRepo)
                    }
                    uiThread {
                        progressDialog.dismissSafe()
                    }
                }
            } else {
                val pdfMediaEntry = getPdfMediaEntry(invoiceId, principalNumber)
                uploadInvoiceMedia(pdfMediaEntry, principal)
                resultData = resultData.copy()
                uiThread {
                    progressDialog.dismissSafe()
                }
            }
        } else {
            act.showSnackbar(R.string.createInvoiceFailure, Duration.Long)
            uiThread {
                progressDialog.dismissSafe()
            }
        }
        // Runs on every path, so act.done is reached after a failed upload too.
        uiThread {
            progressDialog.dismissSafe()
            act.done(uploadResult)
        }

    }
}

fun CreateInvoiceUI.startDeliveryNoteRequest() {
    // invoiceData is read from the nested CreateInvoice object, not from this UI instance.
    CreateInvoiceUI.CreateInvoice.invoiceData.run {
        //Upload the delivery note data if the invoice is a delivery note
        if (isDeliveryNote) {
            asyn {
                val result = uploadDeliveryNotes(invoiceDate, invoiceNumber, desc, ktr.toInt(), supplier?.knr)
                // A false result shows the error toast on the UI thread.
                if (!result) uiThread {
                    act.toast(R.string.errorOccurred)
                }
            }
        }
    }
}
