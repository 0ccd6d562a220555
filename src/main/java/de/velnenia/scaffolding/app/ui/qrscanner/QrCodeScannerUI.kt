/*
 * Shows a fullscreen QR code scanner on a white layout holding a camera preview, and hands each
 * accepted scan to processRawQrCode. createView builds the preview, creates the scanner with a
 * callback and initialises it. The callback drops scans that come too soon after the last accepted
 * one, beeps, and starts the processing in a coroutine. The same scanner is exposed through
 * qrCodeScanner, and going back simply finishes the activity.
 */
package de.velnenia.scaffolding.app.ui.qrscanner

import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.processRawQrCode
import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.RegularToolbarItem
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogActivity
import de.velnenia.scaffolding.app.ui.fullscreendialogs.UI
import de.velnenia.scaffolding.app.utilities.initWithPermission
import de.velnenia.scaffolding.app.utilities.playBeepSound
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle

import libs.qrcodescanner.CameraSourcePreview
import libs.qrcodescanner.QrCodeScanner

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.relativeLayout

import kotlinx.coroutines.launch

class QrCodeScannerUI : UI(), JNCryptorUse {
    /**
     * Assigned only in createView, so reading it (including through qrCodeScanner) before the view
     * is built throws UninitializedPropertyAccessException.
     */
    internal lateinit var scanner: QrCodeScanner

    /**
     * Time in milliseconds of the last accepted scan; starting at zero lets the very first scan
     * pass the throttle.
     */
    private var lastScanTime = 0L

    override val qrCodeScanner: QrCodeScanner?
        get() = scanner

    override fun createMenu(act: FullscreenDialogActivity): List<RegularToolbarItem> = ScannerMenu.createMenu(this, act)

    override fun createView(ui: AnkoContext<FullscreenDialogActivity>): RelativeLayout {
        ui.setToolbarTitle(R.string.scanNewPrincipal)
        return ui.relativeLayout {
            // Launches in the owning activity's lifecycleScope so the camera callback returns at
            // once, and the processing coroutine is cancelled when that lifecycle is destroyed.
            fun handleQrCode(context: AnkoContext<FullscreenDialogActivity>,
                             ui: QrCodeScannerUI,
                             contents: String) {
                context.owner.lifecycleScope.launch { ui.processRawQrCode(contents, ui.act, ui.scanner) }
            }

            backgroundResource = R.color.white

            val preview = customView<CameraSourcePreview> {}
            // Only accepted scans move lastScanTime, so rejected scans do not extend the window:
            // with an accepted scan at t=0, one at 1000 ms is dropped, one at exactly 1500 ms is
            // also dropped (strict >), and one at 1600 ms is accepted.
            scanner = QrCodeScanner(preview, act) { data ->
                val currentTime = System.currentTimeMillis()
                // ignore repeated scans within 1.5 seconds
                if (currentTime - lastScanTime > 1500) {
                    scanner.playBeepSound(act)
                    handleQrCode(ui, this@QrCodeScannerUI, data)
                    lastScanTime = currentTime
                }
            }
            scanner.initWithPermission(act)
        }
    }

    override fun onBack(act: FullscreenDialogActivity): BackAction {
        act.finish()
        return BackAction.Own
    }
}
