package de.velnenia.scaffolding.app.god

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.dialogs.QrCodeScannerDialog
import de.velnenia.scaffolding.app.utilities.QrCodeHelper
import de.velnenia.scaffolding.app.utilities.extensions.dismissSafe
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper

/** This ToolbarItem opens a [QrCodeScannerDialog] and passes the
 * extracted content of a scanned code to [onScanned].
 * */
@Suppress("CanBeParameter") //without val it is not accessible
class QrScannerToolbarItem(val act: MainActivity, private val onScanned: (QrCodeHelper.Extracted?) -> Unit) :
    RegularToolbarItem(
        R.string.scanQrCode,
        R.drawable.qrcode,
        flag = ToolbarFlag.ShowAsActionAlways,
        click = {
            QrCodeScannerDialog(act, onScanned = { data, dialog ->
                val result = QrCodeHelper.extractFromString(data, act)
                onUiThreadMainLooper {
                    // Runs on the main looper because the scan callback may arrive off the UI
                    // thread; the dialog closes before the result is handed on.
                    dialog.dismissSafe()
                    // Receives whatever extractFromString produced from the raw scan, already
                    // parsed.
                    onScanned(result)
                }
            })
        }
    )
