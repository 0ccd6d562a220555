/*
 * Each subclass keeps what it needs to replay its step in both directions, and ActionControl calls
 * undo or redo as it moves the step between its lists. ShapeAdded works on ActionControl.shapes;
 * the others set fields on their edge or text shape directly.
 */
package actions

import annotation.Edge
import annotation.MeasureShape
import annotation.TextAnnotation

/**
 * One undoable step of the 2D measure editor; each step remembers the shape it touched.
 */
abstract class ActionItem(val shape: MeasureShape) {

    abstract fun undo()

    abstract fun redo()

    /** A shape that was added to the editor's shape list. */
    open class ShapeAdded(shape: MeasureShape) : ActionItem(shape) {
        // by identity: shapes of one type and size are equal (android.graphics.drawable.shapes.Shape.equals)
        override fun undo() {
            ActionControl.shapes?.removeAll { it === shape }
        }

        override fun redo() {
            // Appends at the end, so a shape comes back last whatever its earlier position; a null
            // shapes list makes this a no-op.
            ActionControl.shapes?.add(shape)
        }
    }

    /** Value and unit of an edge, before and after the edit. */
    class ShapeUpdate(
        shape: MeasureShape,
        val edge: Edge,
        val original: Pair<Double?, String>,
        val updated: Pair<Double?, String>,
    ) : ActionItem(shape) {
        override fun undo() {
            edge.value = original.first
            edge.unit = original.second
        }

        override fun redo() {
            edge.value = updated.first
            edge.unit = updated.second
        }
    }

    /** Text of a text box with its box size (width to height), before and after the edit. */
    class TextUpdate(
        shape: MeasureShape,
        val originalText: String,
        val text: String,
        val originalBox: Pair<Float, Float>,
        val box: Pair<Float, Float>,
    ) : ActionItem(shape) {
        private fun apply(newText: String, size: Pair<Float, Float>) {
            (shape as TextAnnotation).let {
                it.text = newText
                it.boxWidth = size.first
                it.boxHeight = size.second
            }
        }

        override fun undo() = apply(originalText, originalBox)

        override fun redo() = apply(text, box)
    }
}
