/*
 * Shows a dialog with a camera QR code scanner and the stored principal, passing each accepted
 * scan and the dialog to the caller's callback. The constructor builds and shows the dialog at
 * once. The companion helper attaches the scanner to the dialog's custom view and ties it to the
 * dialog's lifecycle: it starts on show if camera permission is granted and is released on dismiss
 * or cancel. Scans that come within 1.5 seconds of the last accepted one are dropped, using a
 * timestamp kept on the instance.
 */
package de.velnenia.scaffolding.app.controller.principal

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.hasCameraPermission
import de.velnenia.scaffolding.app.utilities.initWithPermission
import de.velnenia.scaffolding.app.utilities.playBeepSound

import libs.qrcodescanner.CameraSourcePreview
import libs.qrcodescanner.QrCodeScanner

class PrincipalVerificationQrCodeScannerDialog(
    act: Activity,
    onScanned: (String, MaterialDialog) -> Unit
) {

    /**
     * Assigned in createDialog before the dialog is shown; the scan callback and the listeners
     * read it through the owner.
     */
    lateinit var scanner: QrCodeScanner

    /**
     * Milliseconds of the last accepted scan; starting at 0 lets the first scan through.
     */
    private var lastScanTime: Long = 0


    val dialog: MaterialDialog

    companion object {

        private fun createDialog(
            builder: MaterialDialog.Builder,
            owner: PrincipalVerificationQrCodeScannerDialog,
            act: Activity,
            onScanned: (String, MaterialDialog) -> Unit
        ): MaterialDialog {
            val dialog = builder.build()
            val scannerView = dialog.customView!!.findViewById<CameraSourcePreview>(R.id.scannerView)
            // Example: scans at 10000 and 11200 ms are 1200 apart, so the second is dropped; a
            // scan at 11600 is 1600 after the first, so it is accepted and becomes the new
            // reference.
            val scanner = QrCodeScanner(scannerView, act) { data ->
                val time = System.currentTimeMillis()

                // ignore scans that follow the previous one within 1.5 seconds
                if ((time - owner.lastScanTime) > 1500) {
                    owner.lastScanTime = time
                    owner.scanner.playBeepSound(act)

                    onScanned(data, dialog)
                }
            }

            // keep scanner reference
            owner.scanner = scanner

            owner.scanner.initWithPermission(act)

            // Dismiss and cancel both release the scanner, so the camera is freed however the
            // dialog closes.
            dialog.setOnShowListener { onDialogShow(act, owner, it) }
            dialog.setOnDismissListener { onDialogDismiss(owner, it) }
            dialog.setOnCancelListener { onDialogCancel(owner, it) }

            val tv = dialog.customView!!.findViewById<TextView>(R.id.principal)

            val principal = Prefs.principal
            tv.text = principal

            return dialog
        }

        private fun onDialogShow(act: Activity, owner: PrincipalVerificationQrCodeScannerDialog, di: DialogInterface) {
            if (act.hasCameraPermission()) {
                owner.scanner.start()
            }
        }

        private fun onDialogDismiss(owner: PrincipalVerificationQrCodeScannerDialog, di: DialogInterface) {
            owner.scanner.release()
        }

        private fun onDialogCancel(owner: PrincipalVerificationQrCodeScannerDialog, di: DialogInterface) {
            owner.scanner.release()
        }
    }

    init {

        val builder = MaterialDialog.Builder(act)
            .title(R.string.confirmQrCodeDeletion)
            .customView(R.layout.dialog_scan_explanation, false)
            .negativeText(android.R.string.cancel)

        dialog = createDialog(builder, this, act, onScanned)

        dialog.show()
    }
}
