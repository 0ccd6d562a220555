/*
 * Declares only the contract; each implementation decides what counts as a hit.
 */
package annotation

import android.graphics.PointF

/**
 * A shape the editor can hit-test and whose control points it can drag.
 */
interface Hittable {
    val controlPoints: List<PointF>

    fun hitTest(point: PointF, ignoreFilled: Boolean): Boolean
}
