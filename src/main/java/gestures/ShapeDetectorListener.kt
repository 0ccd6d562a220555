package gestures

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import de.elrevel.measurelib.MeasureImageView

/**
 * Selects a shape by tapping it; dragging moves the touched corner of the selected shape, or the
 * whole shape when no corner is near.
 */
class ShapeDetectorListener(private val view: MeasureImageView) : GestureDetector.SimpleOnGestureListener() {

    private var selectedPoint: PointF? = null
    private var last: PointF? = null

    override fun onDown(e: MotionEvent): Boolean {
        val point = view.mapTouchPoint(e)
        last = point
        selectedPoint = view.selectedShape?.findNearbyPoint(point)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val point = view.mapTouchPoint(e)
        // a shape is hit on its measurement badge or on one of its edges
        val hit = view.shapes.lastOrNull { it.containsPoint(point) || it.edges.any { e -> e.containsPoint(point, false) } }
        view.deselectShape()
        if (hit != null) {
            hit.isShowingPoints = true
            hit.isHighlighted = true
            view.selectedShape = hit
        }
        view.invalidate()
        return hit != null
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val shape = view.selectedShape ?: return false
        val from = last ?: return false
        val to = view.mapTouchPoint(e2)
        val dx = to.x - from.x
        val dy = to.y - from.y
        selectedPoint?.let { shape.moveSelectedPoint(it, dx, dy) } ?: shape.translatePoints(dx, dy)
        last = to
        view.invalidate()
        return true
    }

    fun onActionUp() {
        reset(false)
    }

    /** Ends the drag; with [deselect] the selected shape is released too. */
    fun reset(deselect: Boolean) {
        selectedPoint = null
        last = null
        if (deselect) {
            view.deselectShape()
        }
    }
}
