package capture

import android.graphics.Bitmap
import app.core.ShapeOutput

/**
 * One saved screenshot of the AR scene: the raw camera picture, the picture with the measurements
 * drawn on it, and the shapes measured in it.
 */
data class ArCapture(
    val raw: Bitmap,
    val annotated: Bitmap,
    val shapes: List<ShapeOutput>
)
