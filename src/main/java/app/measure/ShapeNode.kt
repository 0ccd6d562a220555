/*
 * Pairs a start node with an end node and the line between them. Hiding disables only the end node
 * and the line, and isHidden reflects the end node.
 */
package app.measure

import app.ar.overlay.LineNode
import app.ui.distanceBetween
import com.google.ar.sceneform.Node

data class ShapeNode(
    val from: Node,
    var to: Node,
    val line: LineNode
)
{
    val length : Float get() = distanceBetween(from, to)

    val isHidden: Boolean
        get() = !to.isEnabled

    fun hide() {
        to.isEnabled = false
        line.isEnabled = false
    }

    fun show() {
        to.isEnabled = true
        line.isEnabled = true
    }
}
