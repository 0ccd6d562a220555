/*
 * Holds one shape edge as two world positions plus an index, and reports its length, preferring
 * adjustedDist when it is set.
 */
package app.measure

import app.ui.distanceTo
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Vector3

data class ShapeLine(
    val from: Vector3,
    val to: Vector3,
    var adjustedDist: Float?,
    val index: Int,
) {
    fun connects(from: Node, to: Node) : Boolean {
        // Compares exact world positions, so it matches only nodes that are still at the
        // coordinates captured when this line was built.
        return from.worldPosition == this.from && to.worldPosition == this.to
    }

    val distance : Float
        get() {
            return adjustedDist ?: from.distanceTo(to)
        }
}
