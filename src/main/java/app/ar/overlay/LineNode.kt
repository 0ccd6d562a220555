/*
 * Keeps a floating distance label beside one measured edge in the scene. The label is built
 * together with the node and shows its badge only for the last edge. The setters format numbers
 * with formatFloat and hand the text to the label. Every frame the label moves to the node's world
 * position plus a short offset toward the chosen side, and activation is passed on so the label
 * appears and disappears with the edge.
 */
package app.ar.overlay

import app.measure.MeasureShape
import app.ui.formatFloat
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Vector3

/**
 * One edge of a [MeasureShape]. MeasureShape.updateLine stretches this node between the edge's two
 * end nodes (centred between them, z scaled to their distance); the edge's distance label is an
 * [ArLabelNode] of the same shape, kept beside the centre of this node.
 *
 * The flags choose the side of the edge the label sits on: above it (its up) for a [horizontal]
 * edge and by default, beside it (its right) for a [vertical] one; [rotateXLabel] turns the up
 * side of any other edge a quarter turn about the edge's x axis, so the label moves along the
 * edge; [backFacing] takes the
 * opposite side. Only a [last] edge shows the record badge on its label. [id] is the segment index.
 */
class LineNode(
    val parentShape: MeasureShape,
    private val backFacing: Boolean = false,
    private val rotateXLabel: Boolean = false,
    private val last: Boolean = false,
    private val horizontal: Boolean = false,
    private val vertical: Boolean = false,
    val id: Int = 0
) : Node() {

    /**
     * Each node gets its own label, made from the shape and the segment index.
     */
    private val label: ArLabelNode = ArLabelNode.create(parentShape, id).apply {
        isBadgeHidden = !last
    }

    fun setDistance(distance: Float) {
        label.setText(distance.formatFloat())
    }

    /**
     * Shows [distance] with [offset] beside it in brackets.
     */
    fun setDistanceWithOffset(distance: Float, offset: Float) {
        label.setText("${distance.formatFloat()} (${offset.formatFloat()})")
    }

    /**
     * Shows [measure] with [value] beside it in brackets, [prefix] in front of [value].
     */
    fun showLabel(measure: Float, value: Float, prefix: String = "") {
        label.setText("${measure.formatFloat()} ($prefix${value.formatFloat()})")
    }

    /**
     * The edge is done: its label keeps its current scale and shown state from now on.
     */
    fun finish() {
        label.isLocked = true
    }

    override fun onUpdate(frameTime: FrameTime?) {
        super.onUpdate(frameTime)
        // Recomputed every frame so the label follows the edge as it moves or turns; with a world
        // up of (0, 1, 0) the label sits 0.03 m above the node.
        label.worldPosition = Vector3.add(worldPosition, labelSide().scaled(LABEL_GAP))
    }

    override fun onActivate() {
        super.onActivate()
        label.setActive(true)
    }

    override fun onDeactivate() {
        super.onDeactivate()
        // A hidden or detached edge takes its label along.
        label.setActive(false)
    }

    private fun labelSide(): Vector3 {
        // The cases are tested in order, so vertical wins over horizontal and both win over
        // rotateXLabel. backFacing then flips the chosen side, which puts a horizontal edge's
        // label below it.
        val side = when {
            vertical -> right
            horizontal -> up
            rotateXLabel -> forward
            else -> up
        }
        return if (backFacing) side.negated() else side
    }

    private companion object {
        /** Distance in metres between the edge and its label. */
        const val LABEL_GAP = 0.03f
    }
}
