package libs.qrcodescanner

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Runs the device camera's preview into a surface and hands each preview image to the detector.
 * A frame that arrives while the detector is still busy with the previous one is dropped.
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(
    private val detector: Detector<*>,
    private val facing: Int,
    private val requestedWidth: Int,
    private val requestedHeight: Int,
    private val focusMode: String?
) {
    private var camera: Camera? = null
    private var executor: ExecutorService? = null
    private val busy = AtomicBoolean(false)

    var previewWidth = 0
        private set
    var previewHeight = 0
        private set

    /**
     * Opens the camera facing the requested way and starts its preview; throws IOException when
     * the device has no such camera.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): CameraSource {
        if (camera != null) return this
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { index ->
            Camera.CameraInfo().also { Camera.getCameraInfo(index, it) }.facing == facing
        } ?: throw IOException("No camera facing $facing")
        val cam = Camera.open(id) ?: throw IOException("Camera $id could not be opened")

        val parameters = cam.parameters
        parameters.supportedPreviewSizes
            ?.minByOrNull { abs(it.width - requestedWidth) + abs(it.height - requestedHeight) }
            ?.let { parameters.setPreviewSize(it.width, it.height) }
        parameters.previewFormat = ImageFormat.NV21
        if (focusMode != null && parameters.supportedFocusModes?.contains(focusMode) == true) {
            parameters.focusMode = focusMode
        }
        cam.parameters = parameters
        previewWidth = cam.parameters.previewSize.width
        previewHeight = cam.parameters.previewSize.height

        val worker = Executors.newSingleThreadExecutor()
        cam.setPreviewCallback { data, _ -> process(worker, data) }
        cam.setPreviewDisplay(holder)
        cam.startPreview()
        camera = cam
        executor = worker
        return this
    }

    private fun process(worker: ExecutorService, data: ByteArray?) {
        if (data == null || !busy.compareAndSet(false, true)) return
        val width = previewWidth
        val height = previewHeight
        worker.execute {
            try {
                val frame = Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21)
                    .build()
                detector.receiveFrame(frame)
            } finally {
                busy.set(false)
            }
        }
    }

    /**
     * Stops the preview and frees the camera; the source can be started again.
     */
    @Synchronized
    fun stop() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        if (executor?.shutdownNow()?.isNotEmpty() == true) busy.set(false)
        executor = null
    }

    /**
     * Stops the camera and releases the detector; the source cannot be used afterwards.
     */
    fun release() {
        stop()
        detector.release()
    }

    class Builder(private val context: Context, private val detector: Detector<*>) {
        private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
        private var width = 1024
        private var height = 768
        private var focusMode: String? = null

        fun setFacing(facing: Int) = apply { this.facing = facing }

        fun setRequestedPreviewSize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setFocusMode(mode: String) = apply { focusMode = mode }

        fun build() = CameraSource(detector, facing, width, height, focusMode)
    }
}
