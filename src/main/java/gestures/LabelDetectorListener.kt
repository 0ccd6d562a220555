package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import annotation.TextAnnotation
import de.elrevel.measurelib.MeasureImageView

/**
 * In labeling mode a tap on an edge opens the value dialog for that edge, a tap on a text box
 * opens its text dialog.
 */
class LabelDetectorListener(private val view: MeasureImageView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val point = view.mapTouchPoint(e)
        // a shape is hit on its measurement badge or on one of its edges
        val shape = view.shapes.lastOrNull { !it.isCollapsed && (it.containsPoint(point) || it.edges.any { e -> e.containsPoint(point, false) }) } ?: return false
        if (shape is TextAnnotation) {
            view.showTextDialog(shape)
            return true
        }
        val edge = shape.edges.firstOrNull { it.containsPoint(point, false) } ?: return false
        shape.selectedEdge = edge
        view.invalidate()
        view.showShapeDialog(shape) { reset(true) }
        return true
    }

    /** With [clearEdge] the edge picked on the selected shapes is released. */
    fun reset(clearEdge: Boolean) {
        if (clearEdge) {
            view.shapes.forEach { it.selectedEdge = null }
            view.invalidate()
        }
    }
}
