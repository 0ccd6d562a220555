/*
 * Models a detection's outcome: a raw bitmap with its shapes, an annotated bitmap, both paired on
 * success, or an integer failure reason.
 */
package app.core

import android.graphics.Bitmap

sealed class DetectionResult {
    data class Raw(
        val bitmap: Bitmap,
        val shapes: List<ShapeOutput>
    ) : DetectionResult()

    data class Annotated(
        val bitmap: Bitmap
    ) : DetectionResult()

    data class Success(
        val raw: Raw,
        val annotated: Annotated
    ) : DetectionResult()

    data class Failure(
        val reason: Int
    ) : DetectionResult()
}
