/*
 * Measures a polyline built one segment at a time, with the shape node as the first vertex.
 * segments holds ShapeNode records of from node, to node and line, and currentNode and currentLine
 * name the segment being edited, whose end follows the screen centre on every frame through
 * updateFromHit. A getPointPair call with a positive index while the polyline is open freezes that
 * end and chains a new segment under it, so each new node is a child of the previous end. Coming
 * within 0.08 of the start after at least three segments snaps the end to the start and marks the
 * shape closed; suspending also closes it.
 */
package app.measure

import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.planeIntersection
import app.ui.toVector3
import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import dev.elrevel.armeasurelib.ArMeasureController
import com.google.ar.sceneform.math.Vector3

class PolylineMeasure2 private constructor(
    trackingController: ArMeasureController,
    anchorNode: AnchorNode
) : MeasureShape(trackingController, anchorNode),
    ArAttachable {

    companion object {

        /**
         * Parenting happens here, after init has assigned the renderables; the first segment's
         * node and line hang directly under the shape.
         */
        fun create(trackingController: ArMeasureController, anchorNode: AnchorNode): PolylineMeasure2 {
            return PolylineMeasure2(
                trackingController, anchorNode
            ).apply {
                setParent(anchorNode)
                currentNode.setParent(this)
                currentLine.setParent(this)
            }
        }
    }

    // last node on rhs of polyline.
    private var currentNode = Node()
    private var currentLine = LineNode(this)
    /**
     * Starts with one segment from the shape node to currentNode, so size counts every segment,
     * including the one being dragged.
     */
    private val segments = mutableListOf(
        ShapeNode(this, currentNode, currentLine)
    )

    private var isClosed = false

    init {
        createPoint(context) { point ->
            renderable = point
            currentNode.renderable = point
        }
        createLine(context) { line ->
            currentLine.renderable = line
            setCollisionShape(null)
        }
    }

    private fun updateFromHit(ar: ArSceneView, frame: Frame, scene: Scene) {
        val firstHit = frame
            .hitTest(
                ar.width / 2f,
                ar.height / 2f
            ).firstOrNull()

        // position currentNode from hit result.
        val targetPos = firstHit?.let {
            it.hitPose.toVector3()
        } ?: scene.camera.screenPointToRay(
                ar.width / 2f,
                ar.height / 2f
            ).planeIntersection(this
        )
        if (targetPos == null) {
            return
        }
        // While the polyline is closed, a target that is still near the start is ignored, so the
        // end stays pinned; the first time the target comes near, the end jumps onto the shape's
        // world position.
        if (isNearStart(targetPos)) {
            if (isClosed) {
                return
            }
            currentNode.worldPosition = worldPosition
            isClosed = true
        } else {
            // Any target away from the start reopens the shape. The world target is converted into
            // the parent's space because currentNode sits under the previous vertex, not under the
            // shape.
            val localPos = currentNode.parent.let {
                if (it is Node) {
                    it.worldToLocalPoint(targetPos)
                } else
                    null
            } ?: return
            currentNode.localPosition = localPos
            isClosed = false
        }
    }

    /**
     * The polyline can only close once it has three segments. For example, with three segments, a
     * target 0.05 from the shape's world position gives 0.05 ≤ 0.08, so true, while 0.1 gives
     * false.
     */
    private fun isNearStart(position: Vector3): Boolean {
        if (segments.size < 3) {
            return false
        }
        val distance = Vector3.subtract(position, worldPosition).length()
        return distance <= 0.08f
    }

    /**
     * Hidden segments are removed first, so the new segment starts from the last visible one.
     * Inside each apply block, currentLine and currentNode still name the previous objects,
     * because the assignment happens only after apply returns, so the new nodes copy the previous
     * renderables. Returns the previous segment paired with the new one, or null when no segment
     * remains.
     */
    private fun addSegment(index: Int): Pair<ShapeNode, ShapeNode>? {
        // drop segments that are no longer active.
        segments.removeIf { it.isHidden }

        val start = segments.lastOrNull() ?: return null
        currentLine = LineNode(this, backFacing = true, id = index).apply {
            renderable = currentLine.renderable?.makeCopy()
            setCollisionShape(null)
            setParent(start.to)
        }
        currentNode = Node().apply {
            renderable = currentNode.renderable?.makeCopy()
            setCollisionShape(null)
            setParent(start.to)
        }
        val new = ShapeNode(start.to, currentNode, currentLine)
        segments.add(new)
        return start to new
    }

    /**
     * Ignores the index and returns true while the polyline is open and false once it has closed.
     */
    override fun isClosedAt(index: Int): Boolean = !isClosed

    override fun refresh() {
        segments.forEach {
            updateLabel(it.from, it.to, it.line)
        }
    }

    override fun onTrackingUpdate() {
        segments.forEach {
            updateLine(it.from, it.to, it.line)
        }
    }

    override fun getSegments(): List<ShapeLine> =
        segments.map { ShapeLine(it.from.worldPosition, it.to.worldPosition, it.length, it.line.id) }

    /**
     * The superclass result is discarded. Index 0, or any call made after closing, adds no segment
     * and returns null.
     */
    override fun getPointPair(index: Int): Pair<ShapeNode, ShapeNode>? {
        super.getPointPair(index)
        return if (index > 0 && !isClosed) {
            addSegment(index)
        } else null
    }

    override fun computeLength(index: Int): Float? {
        return null
    }

    /**
     * Suspending closes the polyline onto its start: the dragged end snaps to the shape node, the
     * line is finished, and lines are redrawn before labels. Resuming only clears the flag, so the
     * next frame's hit decides again.
     */
    override fun onSuspendChanged(suspended: Boolean) {
        super.onSuspendChanged(suspended)
        if (suspended) {
            currentNode.worldPosition = worldPosition
            currentLine.finish()
            isClosed = true
            onTrackingUpdate()
            refresh()
        } else {
            isClosed = false
        }
    }

    /**
     * Makes the given segment the one being edited, so updateFromHit converts targets into the
     * space of that segment's from node.
     */
    override fun onShapeUpdated(shapeNode: ShapeNode, backupPos: Vector3?) {
        super.onShapeUpdated(shapeNode, backupPos)
        currentLine = shapeNode.line
        currentNode = shapeNode.to
        // attach current rhs node to its from node again.
        currentNode.setParent(shapeNode.from)
        backupPos?.let {
            // restore the from node's given position.
            shapeNode.from.worldPosition = it
        }
    }

    /**
     * Ignores stage, so the end of the current segment follows the hit on every frame.
     */
    override fun updateFrame(ar: ArSceneView,
                             scene: Scene,
                             frame: Frame,
                             stage: Int) {
        updateFromHit(ar, frame, scene)
    }
}
