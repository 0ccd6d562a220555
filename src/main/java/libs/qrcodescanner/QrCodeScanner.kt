/*
 * Wraps a barcode detector and camera source so an Activity can scan codes into a preview view and
 * receive each decoded value through the scanned callback. start builds a fresh detector and
 * source, then starts the preview; resume only restarts the preview with the existing source, and
 * pause stops that source. Play services availability is checked before each preview start.
 */
package libs.qrcodescanner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.util.DisplayMetrics
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import de.scaffolding.app.R
import de.velnenia.scaffolding.app.utilities.releaseSafe
import de.velnenia.scaffolding.app.utilities.stopSafe

class QrCodeScanner(
    private val scannerView: CameraSourcePreview,
    private val act: Activity,
    private val barcodeFormats: Int = Barcode.ALL_FORMATS,
    val scanned: (String) -> Unit
) {

    private var cameraSource: CameraSource? = null

    fun createCameraSource() {

        val barcodeDetector = BarcodeDetector.Builder(act)
            .setBarcodeFormats(barcodeFormats)
            .build()

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barCodes = detections.detectedItems
                // Only the first detected item's display value is passed on, and this runs for
                // every batch of detections that contains a code, so the callback may fire
                // repeatedly for one code.
                if (barCodes.size() >= 1) {
                    scanned(barCodes.valueAt(0).displayValue)
                }
            }
        })

        if (!barcodeDetector.isOperational) {
            // Detector not operational yet: warn the user if device storage is low.
            val lowstorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Registering with a null receiver only returns the current sticky low-storage
            // broadcast, so a non-null result means storage is low now.
            val hasLowStorage = act.registerReceiver(null, lowstorageFilter) != null

            if (hasLowStorage) {
                Toast.makeText(act, R.string.lowStorageError, Toast.LENGTH_LONG).show()
            }
        }
        // Request a preview of the display's size, height first.
        val outMetrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(outMetrics)

        cameraSource = CameraSource.Builder(act, barcodeDetector)
            .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(outMetrics.heightPixels, outMetrics.widthPixels)
            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            .build()
    }

    fun start() {
        createCameraSource()
        startPreview()
    }

    fun release() {
        scannerView.releaseSafe()
    }

    fun stop() {
        scannerView.stopSafe()
    }

    fun resume() {
        startPreview()
    }

    @SuppressLint("MissingPermission")
    fun startPreview() {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act)
        if (code != ConnectionResult.SUCCESS) {
            // The error dialog is shown, but the method goes on to start the preview anyway.
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(act, code, 8999)
            dlg?.show()
        }

        val source = cameraSource
        if (source != null) {
            try {
                scannerView.start(source)
            } catch (e: Exception) {
                // On failure the source is released and cleared, so later resume calls do nothing
                // until start builds a new one.
                cameraSource?.release()
                cameraSource = null
            }
        }
    }

    fun pause() {
        cameraSource?.stop()
    }
}
