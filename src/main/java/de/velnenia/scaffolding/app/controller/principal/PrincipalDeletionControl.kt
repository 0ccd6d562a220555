/*
 * Lets a principal be deleted only after the user scans its QR code again. The scanned text is
 * decrypted, parsed with PrincipalData.fromQrCode and compared with the stored entry.
 * onDeleteVerified runs only on a match. Every other outcome shows a toast and leaves the scanner
 * dialog open, so the user can scan another code.
 */
package de.velnenia.scaffolding.app.controller.principal

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.ui.dialogs.ChoosePrincipalDialog

import org.jetbrains.anko.toast

fun ChoosePrincipalDialog.deletePrincipal(principal: PrincipalEntry, onDeleteVerified: () -> Unit) {
    // Decoding happens directly in the scan callback; only the toasts and the verification are
    // moved onto the UI thread.
    PrincipalVerificationQrCodeScannerDialog(act) { scannedQrCode, dialog ->

        val decodedQrCode = this@deletePrincipal.decodeQrCode(scannedQrCode)

        act.runOnUiThread {
            if (decodedQrCode == null) {
                act.toast(R.string.invalidQr)
                return@runOnUiThread
            }

            val result = PrincipalData.fromQrCode(decodedQrCode)

            if (result is PrincipalData.Success) {
                verifyScannedPrincipal(principal, this, onDeleteVerified, result, dialog)

            } else if (result is PrincipalData.Failure) {
                showFailureToast(this, result)

            }
        }
    }
}

private fun verifyScannedPrincipal(
    principal: PrincipalEntry,
    dialog: ChoosePrincipalDialog,
    onDeleteVerified: () -> Unit,
    result: PrincipalData.Success,
    scannerDialog: MaterialDialog
) {
    // Only the url is compared, so a code with a different principal name but the same url counts
    // as a match. For example, principal A with the stored url passes.
    if (result.url == principal.externalUrl) {
        /* QR code was scanned and because it matches the original principal
        * the principal will be deleted. */
        scannerDialog.cancel()
        dialog.act.toast(R.string.deletedPrincipal)
        // The deletion itself is left to the caller's onDeleteVerified; here the scanner dialog is
        // closed first, then the confirmation toast is shown.
        onDeleteVerified()
    } else {
        /* Selected principal does not match scanned QR code - this should NOT be deleted */
        dialog.act.toast(R.string.nonMatchingQrCodeScanned)
    }
}

private fun showFailureToast(dialog: ChoosePrincipalDialog, result: PrincipalData.Failure) {
    dialog.act.toast(result.message)
}
