package app.rendering

import com.google.android.filament.Camera
import kotlin.math.log2
import kotlin.math.pow

// EV100 from the camera's aperture, shutter speed and sensitivity
fun Camera.calculateEv100(): Float {
    // f/16 at 1/125 s and ISO 100 gives log2(256 × 125) ≈ 14.97.
    return log2((aperture * aperture / shutterSpeed) * 100f / sensitivity)
}

/**
 * A very negative EV100 makes this float division return Infinity.
 */
fun Camera.calculateExposure(): Float {
    val ev100 = calculateEv100()
    return 1f / (1.2f * 2f.pow(ev100))
}
