/*
 * Builds the scanner dialog's toolbar from the scanner UI and its host activity; the single cancel
 * item needs both, stopping ui.scanner first and then finishing act.
 */
package de.velnenia.scaffolding.app.ui.qrscanner

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity

/**
 * Toolbar of the QR code scanner: a single item that stops the camera and closes the scanner,
 * the same as a back press.
 */
object ScannerMenu {
    fun createMenu(ui: QrCodeScannerUI, act: FullscreenDialogActivity): List<RegularToolbarItem> = listOf(
        RegularToolbarItem(android.R.string.cancel, R.drawable.close) {
            ui.scanner.stop()
            act.finish()
        }
    )
}
