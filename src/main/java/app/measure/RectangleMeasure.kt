/*
 * Measures a four-sided flat shape whose first corner is the shape node itself, with three more
 * corner nodes and four lines joining them. Stage 0 places one corner where the ray from the
 * screen centre meets the shape's plane. Stage 1 places a third corner and derives the fourth as
 * the origin plus the vector between the two placed corners, which gives a parallelogram. Every
 * corner keeps local y at 0, so the shape stays in its own x-z plane. refresh and onTrackingUpdate
 * walk the same four corner pairs to redraw the labels and lines.
 */
package app.measure

import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.planeIntersection
import app.ui.distanceBetween
import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import dev.elrevel.armeasurelib.ArMeasureController
import com.google.ar.sceneform.collision.Ray
import com.google.ar.sceneform.math.Vector3

class RectangleMeasure private constructor(
    trackingController: ArMeasureController,
    anchorNode: AnchorNode
) : MeasureShape(trackingController, anchorNode),
    ArAttachable {

    companion object {

        /**
         * Two corners start disabled, so only the origin and the first placed corner show until
         * getPointPair is called with a positive index.
         */
        fun create(trackingController: ArMeasureController, anchorNode: AnchorNode): RectangleMeasure {
            return RectangleMeasure(
                trackingController, anchorNode
            ).apply {
                setParent(anchorNode)
                bottomLeftNode.setParent(this)
                topRightNode.setParent(this)
                bottomRightNode.setParent(this)
                topRightNode.isEnabled = false
                bottomRightNode.isEnabled = false
                topLine.setParent(this)
                rightLine.setParent(this)
                bottomLine.setParent(this)
                leftLine.setParent(this)
            }
        }
    }

    private val topRightNode = Node()

    private val bottomLeftNode = Node()

    private val bottomRightNode = Node()

    private val topLine = LineNode(this, rotateXLabel = true)
    private val rightLine = LineNode(this, rotateXLabel = true)
    private val bottomLine = LineNode(this)
    private val leftLine = LineNode(this, backFacing = true)

    /**
     * One point renderable is shared by all four corners and one line renderable by all four
     * lines. onAttach runs from init, before create has parented anything.
     */
    init {
        createPoint(context) { point ->
            renderable = point
            topRightNode.renderable = point
            bottomLeftNode.renderable = point
            bottomRightNode.renderable = point
        }
        createLine(context) { line ->
            topLine.renderable = line
            rightLine.renderable = line
            bottomLine.renderable = line
            leftLine.renderable = line
        }
        onAttach(this, context)
    }

    /**
     * Setting y to 0 in the shape's local space keeps the corner on the shape's x-z plane even
     * when the intersection lies slightly above or below it.
     */
    private fun placeBottomLeft(ray: Ray) {
        val bottomLeftPos = worldToLocalPoint(ray.planeIntersection(this))
        val adjustedPos = Vector3(bottomLeftPos.x, 0f, bottomLeftPos.z)
        bottomLeftNode.localPosition = adjustedPos
    }

    private fun placeBottomRight(ray: Ray) {
        val bottomRightPos = worldToLocalPoint(ray.planeIntersection(this))
        val adjustedPos = Vector3(bottomRightPos.x, 0f, bottomRightPos.z)
        bottomRightNode.localPosition = adjustedPos
    }

    /**
     * The unit direction times the distance rebuilds the vector from bottom-left to bottom-right,
     * which is then added to the origin. For example, in world space, with the origin at (0,0,0),
     * bottom-left at (0,0,0.5) and bottom-right at (0.4,0,0.5), the vector is (0.4,0,0), so
     * top-right lands at (0.4,0,0).
     */
    private fun updateTopRight() {
        val unitVector = Vector3.subtract(bottomRightNode.worldPosition, bottomLeftNode.worldPosition).normalized()
        val scaledVector = unitVector.scaled(distanceBetween(bottomRightNode, bottomLeftNode))
        val topRightPos = Vector3.add(worldPosition, scaledVector).let { worldToLocalPoint(it) }
        // constrained to lie on plane of transform.
        val adjustedPos = Vector3(topRightPos.x, 0f, topRightPos.z)
        topRightNode.localPosition = adjustedPos
    }

    /**
     * Each side length is recomputed from the current node positions on every read.
     */
    private val topLength: Float
        get() = distanceBetween(this, topRightNode)

    private val leftLength: Float
        get() = distanceBetween(this, bottomLeftNode)

    private val rightLength: Float
        get() = distanceBetween(bottomRightNode, topRightNode)

    private val bottomLength: Float
        get() = distanceBetween(bottomRightNode, bottomLeftNode)

    /**
     * Returns true for indices 0 and 1 only.
     */
    override fun isClosedAt(index: Int): Boolean = index < 2

    override fun refresh() {
        updateLabel(this, topRightNode, topLine)
        updateLabel(this, bottomLeftNode, leftLine)
        updateLabel(bottomRightNode, topRightNode, rightLine)
        // Only the bottom label is drawn with an offset, and it is passed the superclass's
        // totalLength.
        updateLabelWithOffset(bottomRightNode, bottomLeftNode, bottomLine, totalLength)
    }

    override fun onTrackingUpdate() {
        updateLine(this, topRightNode, topLine)
        updateLine(this, bottomLeftNode, leftLine)
        updateLine(bottomRightNode, topRightNode, rightLine)
        updateLine(bottomRightNode, bottomLeftNode, bottomLine)
    }

    /**
     * Segment ids are fixed at 0 to 3 in this order rather than taken from the lines' ids.
     */
    override fun getSegments(): List<ShapeLine> =
        listOf(
            ShapeLine(worldPosition, topRightNode.worldPosition, topLength, 0),
            ShapeLine(worldPosition, bottomLeftNode.worldPosition, leftLength, 1),
            ShapeLine(bottomRightNode.worldPosition, topRightNode.worldPosition, rightLength, 2),
            ShapeLine(bottomRightNode.worldPosition, bottomLeftNode.worldPosition, bottomLength, 3)
        )

    /**
     * Any positive index reveals the two hidden corners before the superclass resolves the pair.
     */
    override fun getPointPair(index: Int): Pair<ShapeNode, ShapeNode>? {
        if (index > 0) {
            topRightNode.isEnabled = true
            bottomRightNode.isEnabled = true
        }
        return super.getPointPair(index)
    }

    /**
     * Ignores the index and multiplies the two sides that meet at the origin; with sides of 0.5
     * and 0.4 it returns 0.2.
     */
    override fun computeLength(index: Int): Float? {
        return leftLength * topLength
    }

    override fun updateFrame(ar: ArSceneView, scene: Scene, frame: Frame, stage: Int) {
        // When there is no camera, the whole frame is skipped.
        val ray = scene.camera?.screenPointToRay(
                ar.width / 2f,
                ar.height / 2f
            ) ?: return
        // Stages above 1 change nothing, so the shape keeps its last placement.
        when (stage) {
            0 -> {
                // place bottom-left node on the x-z plane.
                placeBottomLeft(ray)
            }

            1 -> {
                // place bottom-right node, then derive the top-right corner.
                placeBottomRight(ray)
                updateTopRight()
            }
        }

    }
}
