/*
 * Keeps one process-wide undo and redo history of shape actions. New actions go on the undo stack
 * and empty the redo stack. Undo and redo pop the last entry, apply it to its shape and push it
 * onto the other stack, then report the new sizes and the moved action to the listeners.
 */
package app.undo

import android.util.Log
import app.measure.MeasureShape

object UserActionController {

    /**
     * The end of each list is the top of its stack.
     */
    private val undoStack = mutableListOf<ShapeAction>()
    private val redoStack = mutableListOf<ShapeAction>()

    var onCountChanged: ((undos: Int, redos: Int) -> Unit)? = null
    var onActionChanged: ((action: ShapeAction, isUndo: Boolean) -> Unit)? = null

    /**
     * The count callback fires on every change, but the action callback only fires when an action
     * is given.
     */
    private fun notifyChanged(action: ShapeAction? = null, isUndo: Boolean = false) {
        onCountChanged?.invoke(undoStack.size, redoStack.size)
        action?.let { onActionChanged?.invoke(it, isUndo) }
    }

    fun addAction(action: ShapeAction) {
        undoStack.add(action)
        // A new action drops the redo history: after adding A and B, undoing B and then adding C
        // leaves nothing to redo.
        redoStack.clear()
        notifyChanged()
    }

    fun removeShape(shape: MeasureShape) {
        // This uses equals on the shape, so every entry for an equal shape is removed from both
        // stacks.
        undoStack.removeIf { it.shape == shape }
        redoStack.removeIf { it.shape == shape }
        notifyChanged()
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            val action = redoStack.removeAt(redoStack.lastIndex)
            // Redo applies the redoSpec or the step again, which is the mirror of undo.
            when (action) {
                is ShapeAction.ResizeAction -> action.shape.adjustShape(action.redoSpec, action.counter)
                is ShapeAction.StepAction -> action.shape.applyAction(action)
            }
            undoStack.add(action)
            notifyChanged(action, false)
        } else {
            // An empty stack only logs, and the listeners are not called.
            Log.d("UserActionController", "no more redo options possible")
        }
    }

    fun clear() {
        undoStack.clear()
        redoStack.clear()
        notifyChanged()
    }

    fun undo() {
        if (undoStack.isNotEmpty()) {
            val action = undoStack.removeAt(undoStack.lastIndex)
            // A resize returns to its undoSpec, and a step is handed to revertAction.
            when (action) {
                is ShapeAction.ResizeAction -> action.shape.adjustShape(action.undoSpec, action.counter)
                is ShapeAction.StepAction -> action.shape.revertAction(action)
            }
            redoStack.add(action)
            notifyChanged(action, true)
        } else {
            Log.d("UserActionController", "no more undo options possible")
        }
    }


}
