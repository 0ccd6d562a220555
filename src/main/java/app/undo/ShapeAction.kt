/*
 * Defines the undoable edits on a MeasureShape. A resize keeps layout specs for both directions,
 * and step actions carry a counter, starting at zero for a newly created shape.
 */
package app.undo

import app.ar.overlay.LayoutSpec
import app.measure.MeasureShape
import app.measure.ShapeNode
import com.google.ar.sceneform.math.Vector3

sealed class ShapeAction(val shape: MeasureShape) {

    class ResizeAction(
        shape: MeasureShape,
        val counter: Int,
        val undoSpec: LayoutSpec.ItemSpec?,
        val redoSpec: LayoutSpec.ItemSpec?
    ) : ShapeAction(shape)

    sealed class StepAction(shape: MeasureShape, val counter: Int) : ShapeAction(shape) {
        class CreateAction(shape: MeasureShape) : StepAction(shape, 0)
        class InsertAction(shape: MeasureShape, counter: Int) : StepAction(shape, counter)

        /**
         * Records the node pair of a step along with a position.
         */
        class IntermediateStep(shape: MeasureShape, counter: Int,
                         val prev: ShapeNode,
                         val new: ShapeNode,
                         val prevPosition: Vector3 = prev.to.worldPosition) : StepAction(shape, counter)
    }

}
