package gestures

import actions.ActionItem
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import annotation.FreehandShape
import annotation.LineShape
import annotation.MeasureShape
import de.elrevel.measurelib.DrawTool
import de.elrevel.measurelib.MeasureImageView

/**
 * Draws a new shape with the view's current tool while a finger drags over the image; the shape
 * joins the view's shapes when the finger lifts.
 */
class DrawDetectorListener(private val view: MeasureImageView) : GestureDetector.SimpleOnGestureListener() {

    private var start: PointF? = null

    override fun onDown(e: MotionEvent): Boolean {
        start = view.mapTouchPoint(e)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val from = start ?: return false
        val to = view.mapTouchPoint(e2)
        val current = view.currentShape
        val shape: MeasureShape = when (view.drawType) {
            DrawTool.DRAW_LINE -> LineShape(PointF(from.x, from.y), to)
            DrawTool.DRAW_ARROW -> LineShape(PointF(from.x, from.y), to, true)
            DrawTool.DRAW_RECTANGLE -> MeasureShape.createRect(PointF(from.x, from.y), to)
            DrawTool.DRAW_FREEHAND ->
                if (current is FreehandShape) current.apply { points = points + to }
                else FreehandShape(listOf(PointF(from.x, from.y), to))
        }
        shape.setShapeColor(view.shapeColor)
        shape.setShapeThickness(view.thickness)
        view.currentShape = shape
        view.invalidate()
        return true
    }

    fun onActionUp() {
        view.currentShape?.let {
            view.shapes.add(it)
            view.actionControl.push(ActionItem.ShapeAdded(it))
        }
        reset(true)
        view.invalidate()
    }

    /** Forgets the stroke start; with [clearShape] the shape in progress is dropped as well. */
    fun reset(clearShape: Boolean) {
        start = null
        if (clearShape) {
            view.currentShape = null
        }
    }
}
