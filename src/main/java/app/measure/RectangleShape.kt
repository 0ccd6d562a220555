/*
 * Builds a rectangle for measuring in AR. The shape's own node is one corner, three child nodes
 * are the other corners, and four line nodes join them. On each frame, updateFrame does one of two
 * things: at stage 1 it turns the shape to the camera's heading, and at stage 0 it moves the
 * bottom-right corner to where the screen-centre ray meets the plane, then rebuilds the other two
 * corners from it. onTrackingUpdate redraws the four lines from the corner positions, refresh
 * relabels them, and getSegments exports them as indexed ShapeLine values. Instances come only
 * from create, which hangs every child node under the shape.
 */
package app.measure

import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.distanceBetween
import app.ui.planeIntersection
import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Camera
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.collision.Ray
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Texture
import dev.elrevel.armeasurelib.ArMeasureController

/**
 * The private constructor forces callers through create, so the child nodes are parented only
 * after init has set the renderables and called onAttach.
 */
class RectangleShape private constructor(
    trackingController: ArMeasureController,
    anchorNode: AnchorNode,
) : MeasureShape(trackingController, anchorNode), ArAttachable {
    /**
     * These three nodes and the shape's own node, which serves as the top-left corner, make up the
     * four corners.
     */
    private val topRightNode = Node()
    private val bottomLeftNode = Node()
    private val bottomRightNode = Node()

    private val topLine = LineNode(this, horizontal = true)
    private val rightLine = LineNode(this, vertical = true)
    private val bottomLine = LineNode(this)
    private val leftLine = LineNode(this, horizontal = true)

    private val labelNode = Node()
    private val samplerLazy = lazy {
        Texture.Sampler.builder()
            .setMinFilter(
                Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR,
            )
            .setMagFilter(
                Texture.Sampler.MagFilter.LINEAR,
            )
            .setWrapModeS(
                Texture.Sampler.WrapMode.REPEAT,
            ).setWrapModeT(
                Texture.Sampler.WrapMode.REPEAT,
            )
            .setWrapModeR(
                Texture.Sampler.WrapMode.REPEAT,
            )
            .build()
    }

    init {
        // One point renderable is shared by the shape's own node and all three corner nodes.
        createPoint(context) { point ->
            this.setRenderable(point)
            this@RectangleShape.topRightNode.setRenderable(point)
            this@RectangleShape.bottomLeftNode.setRenderable(point)
            this@RectangleShape.bottomRightNode.setRenderable(point)
        }

        // One line renderable is likewise reused for all four edges.
        createLine(context) { line ->
            topLine.setRenderable(line)
            rightLine.setRenderable(line)
            bottomLine.setRenderable(line)
            leftLine.setRenderable(line)
        }

        onAttach(this, context)
    }

    // Moves the bottom-right corner to where the ray meets the plane, flattened to y = 0 in local space.
    private fun placeBottomRight(ray: Ray) {
        val local = worldToLocalPoint(ray.planeIntersection(this))
        bottomRightNode.setLocalPosition(
            Vector3(
                local.x,
                0f,
                local.z,
            )
        )
    }

    /**
     * Derives the two remaining corners from the bottom-right one. Bottom-left takes its x from
     * bottom-right and its z from the shape's local position, and top-right takes the reverse. For
     * example, bottom-right (2, 0, 3) and shape position (0, 0, 1) give bottom-left (2, 0, 1) and
     * top-right (0, 0, 3). It must run after placeBottomRight.
     */
    private fun alignCorners() {
        bottomLeftNode.setLocalPosition(
            Vector3(
                bottomRightNode.localPosition.x,
                0f,
                this.localPosition.z,
            )
        )
        topRightNode.setLocalPosition(
            Vector3(
                this.localPosition.x,
                0f,
                bottomRightNode.localPosition.z,
            )
        )
    }

    override fun refresh() {
        // Labels use the same corner pairs as onTrackingUpdate. Only the bottom edge gets an
        // offset, which is fed by totalLength.
        updateLabel(this, topRightNode, topLine)
        updateLabel(this, bottomLeftNode, leftLine)
        updateLabel(bottomRightNode, topRightNode, rightLine)
        updateLabelWithOffset(bottomRightNode, bottomLeftNode, bottomLine, this.totalLength)
    }

    /**
     * Redraws each edge from its two end corners, using the same pairings as refresh and
     * getSegments.
     */
    override fun onTrackingUpdate() {
        updateLine(this, topRightNode, topLine)
        updateLine(this, bottomLeftNode, leftLine)
        updateLine(bottomRightNode, topRightNode, rightLine)
        updateLine(bottomRightNode, bottomLeftNode, bottomLine)
    }

    override fun getSegments(): List<ShapeLine> {
        // Segment indexes run 0 top, 1 left, 2 right, 3 bottom. Each segment carries its current
        // corner distance as adjustedDist, so ShapeLine.distance returns that value instead of
        // recomputing it.
        val topLine = ShapeLine(this.worldPosition, topRightNode.worldPosition, topLength, 0)

        val leftLine = ShapeLine(this.worldPosition, bottomLeftNode.worldPosition, leftLength, 1)

        val rightLine = ShapeLine(bottomRightNode.worldPosition, topRightNode.worldPosition, rightLength, 2)

        val bottomLine = ShapeLine(bottomRightNode.worldPosition, bottomLeftNode.worldPosition, bottomLength, 3)

        return listOf(topLine, leftLine, rightLine, bottomLine)
    }

    override fun isClosedAt(index: Int): Boolean {
        // True only for index 0 or a negative index; indexes 1 to 3 count as open.
        return index < 1
    }

    override fun getPointPair(index: Int): Pair<ShapeNode, ShapeNode>? {
        // The base result is discarded, so this shape always reports no point pair.
        super.getPointPair(index)
        return null
    }

    // The rectangle's area, independent of the index.
    override fun computeLength(index: Int): Float? {
        // A left edge of 2 and a top edge of 3 give 6 for every index, in squared units.
        return leftLength * topLength
    }

    /**
     * Each of these lengths is read from the nodes' current positions on every access, so it
     * follows the corners as they move.
     */
    private val topLength: Float
        get() = distanceBetween(this, topRightNode)

    private val leftLength: Float
        get() = distanceBetween(this, bottomLeftNode)

    private val rightLength: Float
        get() = distanceBetween(bottomRightNode, topRightNode)

    private val bottomLength: Float
        get() = distanceBetween(bottomRightNode, bottomLeftNode)

    // Takes over the camera rotation with its x and z components zeroed.
    private fun alignToCamera(camera: Camera) {
        val q = camera.localRotation.apply {
            this.x = 0f
            this.z = 0f
        }

        setLocalRotation(q)
    }

    override fun updateFrame(
        ar: ArSceneView,
        scene: Scene,
        frame: Frame,
        stage: Int,
    ) {
        // The ray starts at the view's centre, for example (540, 960) on a 1080 by 1920 view.
        // Without a camera, the frame is skipped.
        val ray = scene.camera?.screenPointToRay(ar.width / 2f, ar.height / 2f) ?: return

        // Stage 1 only rotates the shape and stage 0 only drags the corner; any other value
        // leaves it untouched.
        when (stage) {
            1 -> alignToCamera(scene.camera)
            0 -> {
                placeBottomRight(ray)
                alignCorners()
            }
        }
    }

    companion object {
        fun create(
            trackingController: ArMeasureController,
            anchorNode: AnchorNode,
        ): RectangleShape {
            // The shape is attached to the anchor first, then every corner, edge and the label
            // node is attached to the shape, so they all move with the anchor.
            return RectangleShape(trackingController, anchorNode).apply {
                setParent(anchorNode)
                bottomLeftNode.setParent(this)
                topRightNode.setParent(this)
                bottomRightNode.setParent(this)
                topLine.setParent(this)
                rightLine.setParent(this)
                bottomLine.setParent(this)
                leftLine.setParent(this)
                labelNode.setParent(this)
            }
        }
    }
}
