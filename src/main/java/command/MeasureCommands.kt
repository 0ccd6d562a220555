/*
 * Each command holds the shape and the measurement it affects, and its undo and redo edit the
 * shape's measurement list directly. Because they act on the list as it stands, commands must be
 * undone and redone in the reverse and forward order of the edits.
 */
package command

import actions.ActionItem
import annotation.MeasureShape
import app.measure2.Measurement

/**
 * Undoable steps for shapes and their measurements, recorded through the editor's action control.
 */
object MeasureCommands {

    /**
     * Undo and redo for an added shape come from ActionItem.ShapeAdded unchanged.
     */
    class AddShapeCommand(shape: MeasureShape) : ActionItem.ShapeAdded(shape)

    class AddMeasurementCommand(shape: MeasureShape, val measurement: Measurement) : ActionItem(shape) {
        override fun undo() {
            shape.measurements.remove(measurement)
        }

        /**
         * Appends at the end, so an undo followed by a redo leaves the measurement last rather
         * than at its earlier position.
         */
        override fun redo() {
            shape.measurements.add(measurement)
        }
    }

    /** Swaps the measurement in place, keeping the order of the shape's measurements. */
    class EditMeasurementCommand(
        shape: MeasureShape,
        val old: Measurement,
        val edited: Measurement,
    ) : ActionItem(shape) {
        private fun replace(from: Measurement, to: Measurement) {
            val index = shape.measurements.indexOf(from)
            // A measurement that is not found, for example after resetMeasure has swapped in a new
            // list, is left alone rather than raising an error.
            if (index >= 0) {
                shape.measurements[index] = to
            }
        }

        override fun undo() = replace(edited, old)

        override fun redo() = replace(old, edited)
    }
}
