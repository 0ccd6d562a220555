/*
 * Builds a text box shape from the entered text, adds it to the image's shapes and records an
 * AddShapeCommand.
 */
package de.elrevel.measurelib

import annotation.MeasureShape
import command.MeasureCommands

internal class ShapeNameCallback(private val action: AddShapeAction) : (String) -> Unit {
    override fun invoke(text: String) {
        addShape(text)
    }

    fun addShape(text: String) {
        val shape = MeasureShape.createTextBox(text)
        action.binder.activity.measureImage.shapes.add(shape)
        // Recording follows the add, so the command is not what inserts the shape.
        action.binder.activity.measureImage.actionControl
            .record(MeasureCommands.AddShapeCommand(shape))
    }
}
