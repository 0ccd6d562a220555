/*
 * Measures a box from this base node using three corner nodes: a vertical corner on its local up
 * axis, a horizontal corner on its local ground plane, and a diagonal corner that combines the
 * two. While point 0 is placed, updateFrame moves the vertical corner. While point 1 is placed, it
 * moves the horizontal corner and recomputes the diagonal. onTrackingUpdate redraws the four edges
 * and refresh relabels them, using the same node pairs that getSegments reports. The horizontal
 * and diagonal corners stay disabled until getPointPair receives an index above zero.
 */
package app.measure

import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import app.core.ArAttachable
import dev.elrevel.armeasurelib.ArMeasureController
import com.google.ar.sceneform.math.Vector3
import app.ar.overlay.LineNode
import app.ui.axisIntersection
import app.ui.distanceBetween
import app.ui.planeIntersection

/**
 * The constructor is private so instances come from create, which wires the node hierarchy after
 * init has requested the renderables.
 */
class BoxMeasure private constructor(
    trackingController: ArMeasureController,
    anchorNode: AnchorNode
) : MeasureShape(trackingController, anchorNode), ArAttachable {

    /**
     * Corner nodes are children of this node, so their local positions are offsets from the base
     * point.
     */
    private val verticalNode = Node()
    private val horizontalNode = Node()
    private val diagonalNode = Node()

    /**
     * There are four edges: base to vertical, base to horizontal, and the diagonal corner to each
     * of the other two.
     */
    private val verticalLine = LineNode(this, last = true)
    private val horizontalLine = LineNode(this)
    private val diagonalVerticalLine = LineNode(this, true)
    private val diagonalHorizontalLine = LineNode(this, true)

    companion object {

        fun create(
            trackingController: ArMeasureController,
            anchorNode: AnchorNode,
        ) =
            BoxMeasure(trackingController, anchorNode).apply {
                // Parents are wired after construction, and the horizontal and diagonal corners
                // start disabled, so only the vertical edge shows while the first point is placed.
                setParent(anchorNode)
                verticalNode.setParent(this)
                horizontalNode.setParent(this)
                diagonalNode.setParent(this)

                horizontalNode.setEnabled(false)
                diagonalNode.setEnabled(false)

                verticalLine.setParent(this)
                horizontalLine.setParent(this)
                diagonalVerticalLine.setParent(this)
                diagonalHorizontalLine.setParent(this)
            }
    }

    init {
        // One point renderable is shared by this node and all three corners, and one line
        // renderable by all four edges.
        createPoint(trackingController.context) {
            setRenderable(it)
            verticalNode.setRenderable(it)
            horizontalNode.setRenderable(it)
            diagonalNode.setRenderable(it)
        }
        createLine(trackingController.context) {
            verticalLine.setRenderable(it)
            horizontalLine.setRenderable(it)
            diagonalVerticalLine.setRenderable(it)
            diagonalHorizontalLine.setRenderable(it)
        }
        onAttach(this, context)
    }

    /**
     * Ignores pointIndex and returns the product of the vertical and horizontal edge lengths, e.g.
     * 0.5 and 2.0 give 1.0.
     */
    override fun computeLength(pointIndex: Int): Float? =
        distanceBetween(this, verticalNode) *
            distanceBetween(this, horizontalNode)

    /**
     * True for indices 0 and 1 and any lower value, false from 2 on.
     */
    override fun isClosedAt(pointIndex: Int): Boolean =
        pointIndex <= 1

    override fun refresh() {
        updateLabel(this, verticalNode, verticalLine)
        // Only the base-to-horizontal label receives totalLength as an extra offset argument.
        updateLabelWithOffset(this, horizontalNode, horizontalLine, totalLength)
        updateLabel(diagonalNode, verticalNode, diagonalVerticalLine)
        updateLabel(diagonalNode, horizontalNode, diagonalHorizontalLine)
    }

    override fun onTrackingUpdate() {
        updateLine(this, verticalNode, verticalLine)
        updateLine(this, horizontalNode, horizontalLine)
        updateLine(diagonalNode, verticalNode, diagonalVerticalLine)
        updateLine(diagonalNode, horizontalNode, diagonalHorizontalLine)
    }

    /**
     * Ids 0 to 3 follow the same edge order used by refresh and onTrackingUpdate.
     */
    override fun getSegments(): List<ShapeLine> =
        listOf(
            ShapeLine(worldPosition,              verticalNode.worldPosition,    verticalLength,           0),
            ShapeLine(worldPosition,              horizontalNode.worldPosition,  horizontalLength,         1),
            ShapeLine(diagonalNode.worldPosition, verticalNode.worldPosition,    diagonalVerticalLength,   2),
            ShapeLine(diagonalNode.worldPosition, horizontalNode.worldPosition,  diagonalHorizontalLength, 3),
        )

    override fun getPointPair(pointIndex: Int): Pair<ShapeNode, ShapeNode>? {
        // Index 0 leaves the horizontal and diagonal corners hidden; any higher index reveals them
        // before the base class resolves the pair.
        if (pointIndex > 0) {
            horizontalNode.setEnabled(true)
            diagonalNode.setEnabled(true)
        }
        return super.getPointPair(pointIndex)
    }

    override fun updateFrame(
        arView: ArSceneView,
        sceneForm: Scene,
        frame: Frame,
        pointIndex: Int
    ) {
        // Indices other than 0 and 1 leave every corner where it is.
        when (pointIndex) {
            0 -> moveVerticalNode(arView, sceneForm)
            1 -> {
                moveHorizontalNode(arView, sceneForm)
                placeDiagonalNode()
            }
        }
    }

    // opposite corner: horizontal node's x/z at the vertical node's height
    private fun placeDiagonalNode() {
        // Example: a horizontal corner at (0.3, 0, 0.4) and a vertical corner at height 0.5 give a
        // diagonal corner at (0.3, 0.5, 0.4).
        val x = horizontalNode.localPosition.x
        val y = verticalNode.localPosition.y
        val z = horizontalNode.localPosition.z

        diagonalNode.setLocalPosition(Vector3(x, y, z))
    }

    private fun moveHorizontalNode(arView: ArSceneView, sceneForm: Scene) {
        // The ray starts from the centre of the view, not from a touch position, so aiming the
        // device is what moves the corner.
        val touchPointRay = sceneForm.camera.screenPointToRay(
            arView.width / 2f,
            arView.height / 2f
        )

        val intersection = worldToLocalPoint(
            touchPointRay.planeIntersection(this)
        )
        // Y is forced to 0 so the corner stays on this node's local ground plane.
        horizontalNode.setLocalPosition(Vector3(intersection.x, 0f, intersection.z))
    }

    private fun moveVerticalNode(arView: ArSceneView, sceneForm: Scene) {
        val touchPointRay = sceneForm.camera.screenPointToRay(
            arView.width / 2f,
            arView.height / 2f
        )

        val intersection = worldToLocalPoint(
            touchPointRay.axisIntersection(this)
        )
        // X and Z are zeroed so the corner only slides along this node's local up axis.
        verticalNode.setLocalPosition(Vector3(0f, intersection.y, 0f))
    }

    /**
     * Each length is recomputed from the current node positions on every read.
     */
    private val verticalLength: Float
        get() = distanceBetween(this, verticalNode)

    private val horizontalLength: Float
        get() = distanceBetween(this, horizontalNode)

    private val diagonalVerticalLength: Float
        get() = distanceBetween(diagonalNode, verticalNode)

    private val diagonalHorizontalLength: Float
        get() = distanceBetween(diagonalNode, horizontalNode)
}
