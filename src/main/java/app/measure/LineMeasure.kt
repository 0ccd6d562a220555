/*
 * Measures a single straight segment: the shape node itself, parented to the anchor, is the fixed
 * start point, and a child node marks the moving end. While stage 0 runs, updateFrame moves the
 * end to where the view's centre hits a tracked plane, and falls back to the shape's own plane.
 * onStart records the end position so that suspending the shape can put the end back there and
 * redraw the line and label. create sets the parents after construction.
 */
package app.measure

import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.planeIntersection
import app.ui.distanceBetween
import app.ui.toVector3
import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import dev.elrevel.armeasurelib.ArMeasureController
import com.google.ar.sceneform.math.Vector3

class LineMeasure(
    controller: ArMeasureController,
    anchorNode: AnchorNode
) : MeasureShape(controller, anchorNode), ArAttachable {

    companion object {

        /**
         * By the time apply runs, the init block has already assigned the renderables, so only
         * parenting is left. The end node and the line go under the shape, so their local
         * positions are relative to the start point.
         */
        fun create(trackingController: ArMeasureController, anchorNode: AnchorNode): LineMeasure {
            return LineMeasure(
                trackingController, anchorNode
            ).apply {
                setParent(anchorNode)
                endNode.setParent(this)
                line.setParent(this)
            }
        }
    }

    private val endNode = Node()

    private val line = LineNode(this)

    private var startPoint: Vector3? = null

    init {
        createPoint(context) { point ->
            renderable = point
            endNode.renderable = point
        }
        createLine(context) { lineRenderable ->
            line.renderable = lineRenderable
            setCollisionShape(null)
        }
    }

    private fun placeEndNode(ar: ArSceneView, frame: Frame, scene: Scene) {
        // Both the hit test and the fallback ray use the centre of the view, so the end point
        // follows the screen centre rather than a touch.
        val firstHit = frame.hitTest(ar.width / 2f, ar.height / 2f).firstOrNull()

        // If no AR plane hit then try FallBack approach, plane intersection.
        val targetPos = firstHit?.let {
            // When there is neither a plane hit nor a plane intersection, the elvis return leaves
            // the end node where it was for this frame.
            it.hitPose.toVector3()
        } ?: (scene.camera.screenPointToRay(
                ar.width / 2f,
                ar.height / 2f
            ).planeIntersection(this
        ) ?: return)

        // Conversion uses whatever parent returns only when it is a Node; any other result sets a
        // null local position.
        val localPos = endNode.parent.let {
            if (it is Node) {
                it.worldToLocalPoint(targetPos)
            } else null
        }

        endNode.localPosition = localPos
    }

    override fun onStart() {
        super.onStart()
        startPoint = endNode.worldPosition
    }

    /**
     * Returns true for index 0 alone; every later index is reported open.
     */
    override fun isClosedAt(index: Int): Boolean = index < 1

    override fun refresh() {
        updateLabel(this, endNode, line)
    }

    override fun onTrackingUpdate() {
        updateLine(this, endNode, line)
    }

    /**
     * Builds one segment from the start point to the end node; its length comes from
     * distanceBetween and its id is the line's own id.
     */
    override fun getSegments(): List<ShapeLine> =
        listOf(
            ShapeLine(worldPosition, endNode.worldPosition, distanceBetween(this, endNode), line.id)
        )

    override fun computeLength(index: Int): Float? {
        return null
    }

    override fun onSuspendChanged(suspended: Boolean) {
        super.onSuspendChanged(suspended)
        if (suspended) {
            // position end point using last position from tracking node set on onStart().
            endNode.worldPosition = startPoint
            refresh()
            onTrackingUpdate()
        }
    }

    /**
     * Only stage 0 moves the end point; for any other stage the shape stays where it was last
     * placed.
     */
    override fun updateFrame(ar: ArSceneView, scene: Scene, frame: Frame, stage: Int) {
        when (stage) {
            0 -> {
                placeEndNode(ar, frame, scene)
            }
        }

    }
}
