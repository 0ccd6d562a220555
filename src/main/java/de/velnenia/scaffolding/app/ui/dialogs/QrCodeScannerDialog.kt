/*
 * Opens a dialog with a camera preview that scans codes and passes each decoded string, together
 * with the dialog, to onScanned. The setupScanner builder extension builds the dialog and attaches
 * a QrCodeScanner to the preview view from the dialog_scan layout. It also ties the scanner to the
 * dialog: the scanner starts on show only if camera permission is held, and it is released on
 * dismiss or cancel. The lastScanTime field is shared across scanner callbacks and drops results
 * that repeat too quickly.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.app.Activity
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.hasCameraPermission
import de.velnenia.scaffolding.app.utilities.initWithPermission
import de.velnenia.scaffolding.app.utilities.playBeepSound
import libs.qrcodescanner.CameraSourcePreview
import libs.qrcodescanner.QrCodeScanner
import org.jetbrains.anko.find

class QrCodeScannerDialog(act: Activity, @StringRes titleRes: Int = R.string.scanQrCode, barcodeFormats: Int = 0, onScanned: (String, MaterialDialog) -> Unit) {
    val dialog: MaterialDialog

    /**
     * Assigned in setupScanner, which runs inside init before the dialog is shown.
     */
    lateinit var scanner: QrCodeScanner

    /**
     * Time in milliseconds of the last accepted scan; because it starts at 0, the first scan
     * always passes.
     */
    private var lastScanTime = 0L

    init {
        dialog = MaterialDialog.Builder(act)
                .title(titleRes)
                .customView(R.layout.dialog_scan, false)
                .negativeText(android.R.string.cancel)
                .setupScanner(act, barcodeFormats, onScanned)

        dialog.show()
    }

    private fun MaterialDialog.Builder.setupScanner(act: Activity, barcodeFormats: Int, onScanned: (String, MaterialDialog) -> Unit): MaterialDialog {
        val dialog = build()

        val view = dialog.customView!!
        val preview = view.find<CameraSourcePreview>(R.id.scannerView)

        scanner = QrCodeScanner(preview, act, barcodeFormats) {
            val current = System.currentTimeMillis()
            // Ignore repeated scans within this many milliseconds
            val threshold = 1500

            // The comparison is strict: a scan at 10000 is accepted, one at 11000 (difference
            // 1000) is ignored without moving lastScanTime, and one at 11600 (difference 1600) is
            // accepted.
            if (current - lastScanTime > threshold) {
                lastScanTime = current
                scanner.playBeepSound(act)
                onScanned(it, dialog)
            }
        }

        scanner.initWithPermission(act)

        dialog.setOnShowListener {
            // Without camera permission the dialog still shows, but the scanner is never started.
            if (act.hasCameraPermission())
                scanner.start()
        }

        dialog.setOnDismissListener {
            scanner.release()
        }

        // Release is called on cancel as well as on dismiss.
        dialog.setOnCancelListener {
            scanner.release()
        }

        return dialog
    }
}
