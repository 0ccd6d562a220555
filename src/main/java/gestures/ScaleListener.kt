package gestures

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import de.elrevel.measurelib.MeasureImageView

/**
 * Pinch zoom of the image around the fingers' focus, kept between the view's minimum and maximum
 * scale.
 */
class ScaleListener(private val view: MeasureImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val values = FloatArray(9)
        view.drawMatrix.getValues(values)
        val current = values[Matrix.MSCALE_X]
        val target = (current * detector.scaleFactor).coerceIn(view.minScale, view.maxScale)
        val factor = target / current
        view.drawMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
        view.invalidate()
        return true
    }
}
