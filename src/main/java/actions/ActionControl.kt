/*
 * Holds one shared undo and redo history for the editor. push stores a step and empties redo. undo
 * and redo take the newest step from one list, replay it and put it on the other, and only log
 * when that list is empty. While shapes is null, undoing or redoing an added shape changes
 * nothing.
 */
package actions

import android.util.Log
import annotation.MeasureShape

/**
 * Undo and redo history of the 2D measure editor. Steps move between the two stacks last-in
 * first-out; a new step clears the redo history.
 */
object ActionControl {

    /** The editor's shape list, which added shapes are taken from and put back into. */
    internal var shapes: MutableList<MeasureShape>? = null

    val undoStack = mutableListOf<ActionItem>()
    val redoStack = mutableListOf<ActionItem>()

    fun push(item: ActionItem) {
        undoStack.add(item)
        redoStack.clear()
    }

    fun record(item: ActionItem) = push(item)

    fun undo() {
        if (undoStack.isNotEmpty()) {
            val item = undoStack.removeAt(undoStack.lastIndex)
            item.undo()
            redoStack.add(item)
        } else {
            Log.d("ActionControl", "no more undo options possible")
        }
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            val item = redoStack.removeAt(redoStack.lastIndex)
            item.redo()
            undoStack.add(item)
        } else {
            Log.d("ActionControl", "no more redo options possible")
        }
    }

    fun clearHistory() {
        undoStack.clear()
        redoStack.clear()
    }

    fun clearAll() = clearHistory()

    /** Rebuilds the stacks from saved shapes; each entry comes back as the adding of its shape. */
    fun restoreStacks(undoShapes: List<MeasureShape>, redoShapes: List<MeasureShape>) {
        clearHistory()
        // List order is kept, so the last shape in undoShapes is undone first. Clearing first
        // means earlier steps never mix in.
        undoShapes.mapTo(undoStack) { ActionItem.ShapeAdded(it) }
        redoShapes.mapTo(redoStack) { ActionItem.ShapeAdded(it) }
    }
}
