/*
 * Measures a chain of connected segments. Each ShapeNode joins a start node to an end node with a
 * line, and each new end node is a child of the previous segment's end. updateFrame moves the
 * active tail with the centre of the view, either across its parent's ground plane (HORIZONTAL) or
 * up its parent's axis (VERTICAL). getPointPair appends a segment while the mode is HORIZONTAL and
 * otherwise finishes the chain. onStart then finalises the last line and adds cube markers, and
 * suspension switches between that finished view and VERTICAL editing.
 */
package app.measure

import com.google.ar.core.Frame
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import app.core.ArAttachable
import dev.elrevel.armeasurelib.ArMeasureController
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import app.ar.overlay.LineNode
import app.ui.axisIntersection
import app.ui.planeIntersection
import kotlin.math.max

class PolylineMeasure private constructor(
    trackingController: ArMeasureController,
    anchorNode: AnchorNode
) : MeasureShape(trackingController, anchorNode), ArAttachable {

    /**
     * Holds the pose of the last segment's end node, captured in onStart and restored when the
     * shape is suspended.
     */
    private var startPosition: Vector3? = null
    private var startRotation: Quaternion? = null

    /**
     * Starts HORIZONTAL. toggleMode swaps it with VERTICAL, getPointPair and suspension set
     * FINISHED, resuming sets VERTICAL, and onShapeUpdated resets it to HORIZONTAL.
     */
    var mode: PlacementMode =
        PlacementMode.HORIZONTAL
        private set

    /**
     * These are the tail node and line currently following the view; createSegment and
     * onShapeUpdated replace them.
     */
    private var activeNode: Node = Node()
    private var activeLine = LineNode(this, last = true)

    /**
     * Starts with a single segment from this node to the first tail.
     */
    private val segments = mutableListOf(
        ShapeNode(
            this,
            activeNode,
            activeLine,
        )
    )

    /**
     * Keyed by segment so each segment gets at most one cube.
     */
    private val cubeNodes = linkedMapOf<ShapeNode, Node>()

    companion object {
        fun create(
            trackingController: ArMeasureController,
            anchorNode: AnchorNode
        ): PolylineMeasure =
            PolylineMeasure(trackingController, anchorNode).apply {
                setParent(anchorNode)
                activeNode.setParent(this)
                activeLine.setParent(this)
            }
    }

    init {
        createPoint(context) {
            setRenderable(it)
            activeNode.setRenderable(it)
        }
        createLine(context) {
            activeLine.setRenderable(it)
            setCollisionShape(null)
        }
        onAttach(this, context)
    }

    /**
     * Cubes are detached from the scene as well as dropped from the map, so none stay visible
     * after clearing.
     */
    private fun clearCubes() {
        cubeNodes.forEach { (_, cube) ->
            cube.setEnabled(false)
            cube.setRenderable(null)
            cube.setParent(null)
        }
        cubeNodes.clear()
    }

    private fun removeHidden() {
        // Every cube is cleared, not only those on hidden segments; onStart adds them again.
        segments.removeIf { it.isHidden }
        clearCubes()
    }

    private fun createSegment(index: Int): Pair<ShapeNode, ShapeNode>? {
        removeHidden()
        // Returns null when no segment remains after hidden ones are removed.
        val head = segments.lastOrNull() ?: return null

        val nextLine = LineNode(
            this,
            last = true,
            id = index
        ).apply {
            // The new line and tail copy the current renderables instead of sharing them. The tail
            // is parented to the previous segment's end, so its local position is an offset from
            // that corner.
            setRenderable(activeLine.renderable?.makeCopy())
            setCollisionShape(null)
            setParent(activeLine.parentShape)
        }
        activeLine = nextLine
        val nextTail = Node().apply {
            setRenderable(activeNode.renderable?.makeCopy())
            setCollisionShape(null)
            setParent(head.to)
        }
        activeNode = nextTail
        val nextNode = ShapeNode(
            head.to,
            activeNode,
            activeLine
        )
        segments.add(nextNode)
        return head to nextNode
    }

    private fun addCube(segment: ShapeNode, length: Float) {
        // Repeated calls for the same segment are ignored, as when onStart runs again during
        // suspension.
        if(cubeNodes.containsKey(segment)) return

        createCube(context) {
            val cube = Node().apply {
                setRenderable(it)
                setParent(segment.from)
            }
            placeCubeAlong(segment.line, length, cube)
            cubeNodes.put(segment, cube)
        }
    }

    private fun moveActiveNode(arView: ArSceneView, sceneForm: Scene) {
        val touchPointRay = sceneForm.camera.screenPointToRay(
            arView.width / 2f,
            arView.height / 2f
        )
        // Without a parent there is no frame to project into, so the tail stays put; a null
        // projection also skips the move.
        val node = activeNode.parent ?: return

        val local = node.worldToLocalPoint(
            if (mode == PlacementMode.VERTICAL) {
                touchPointRay.axisIntersection(node)
            } else {
                touchPointRay.planeIntersection(node)
            }
        ) ?: return

        // In VERTICAL mode the height is clamped at 0, so a local y of -0.2 becomes 0 and the tail
        // never drops below its parent. In HORIZONTAL mode y is forced to 0.
        val result =
        if (mode == PlacementMode.VERTICAL) {
            Vector3(0f, max(0f, local.y), 0f)
        } else {
            Vector3(local.x, 0f, local.z)
        }
        activeNode.setLocalPosition(result)
        activeNode.setWorldRotation(worldRotation)
    }

    fun toggleMode() {
        mode = if(mode == PlacementMode.HORIZONTAL)
            PlacementMode.VERTICAL else
            PlacementMode.HORIZONTAL
    }

    // sum of the lengths of all segments except the last
    private val sumOfLengths: Float
        get() {
            var sum = 0f
            // With three segments, this adds getLengthAt(0) and getLengthAt(1).
            for ((index, headShape) in segments.drop(1).withIndex()) {
                sum += getLengthAt(index)
            }
            return sum
        }

    /**
     * True only when at least one measurement exists and the chain is not finished.
     */
    fun canContinue(measureCount: Int): Boolean =
        measureCount > 0 && mode != PlacementMode.FINISHED

    override fun computeLength(
        pointIndex: Int
    ): Float? {
        // Multiplies the distance at pointIndex by that of the last segment, e.g. 1.5 and 2.0 give
        // 3.0; returns 0 if either measure is missing.
        val base = findMeasure(segments.lastIndex)?.distance ?: return 0f
        val measure = findMeasure(pointIndex)?.distance ?: return 0f
        return measure * base
    }

    override fun isClosedAt(
        pointIndex: Int
    ): Boolean = mode != PlacementMode.FINISHED

    override fun refresh() {
        for ((index, shape) in segments.withIndex()) {
            // Once finished, the last segment shows the sum with a marker string and every other
            // segment shows its own length. Before that, labels follow the live node positions.
            if(mode == PlacementMode.FINISHED) {
                val label = measureAt(index)

                if(index == segments.lastIndex) {
                    shape.line.showLabel(label, sumOfLengths, "\u03a3")
                } else {
                    val raw = getLengthAt(index)
                    shape.line.showLabel(label, raw)
                }
            } else {
                updateLabel(shape.from, shape.to, shape.line)
            }
        }
    }

    override fun onTrackingUpdate() {
        for (shape in segments) {
            updateLine(shape.from, shape.to, shape.line)
        }
    }

    override fun getSegments(): List<ShapeLine> =
        segments.map { shape ->
            ShapeLine(
                shape.from.worldPosition,
                shape.to.worldPosition,
                shape.length,
                shape.line.id
            )
        }

    override fun getPointPair(pointIndex: Int): Pair<ShapeNode, ShapeNode>? {
        super.getPointPair(pointIndex)
        // Confirming a point in VERTICAL mode, or at index 0, ends the chain instead of adding a
        // segment.
        return if(pointIndex > 0 && mode == PlacementMode.HORIZONTAL) {
            createSegment(pointIndex)
        } else {
            removeHidden()
            mode = PlacementMode.FINISHED
            null
        }
    }

    override fun onStart() {
        super.onStart()
        val last = segments.lastOrNull() ?: return
        startPosition = last.to.worldPosition
        startRotation = last.to.worldRotation
        val lastLength = last.length

        last.line.finish()

        // The first segment gets no cube; every later segment gets one, placed using the last
        // segment's length.
        for(shape in segments.drop(1)) {
            addCube(shape, lastLength)
        }
    }

    override fun onSuspendChanged(suspended: Boolean) {
        super.onSuspendChanged(suspended)
        // Suspending snaps the tail back to the captured pose, redraws lines and labels in
        // FINISHED form and reruns onStart. Resuming removes the cubes and switches to VERTICAL
        // placement.
        if (suspended) {
            mode = PlacementMode.FINISHED
            activeNode.setWorldPosition(startPosition)
            activeNode.setWorldRotation(startRotation)
            onTrackingUpdate()
            refresh()
            onStart()
        } else {
            clearCubes()
            mode = PlacementMode.VERTICAL
        }
    }

    override fun onShapeUpdated(
        shapeNode: ShapeNode,
        prevLocalPosition: Vector3?
    ) {
        // The edited segment becomes the active one, with its end re-parented to its start, and
        // placement restarts in HORIZONTAL mode.
        super.onShapeUpdated(shapeNode, prevLocalPosition)
        mode = PlacementMode.HORIZONTAL
        activeLine = shapeNode.line
        activeNode = shapeNode.to
        activeNode.setParent(shapeNode.from)
        if(prevLocalPosition != null) {
            // The start node is moved with setWorldPosition, so the value is applied in world
            // space.
            shapeNode.from.setWorldPosition(prevLocalPosition)
        }
    }

    /**
     * Every frame moves the active tail, whatever the pointIndex.
     */
    override fun updateFrame(
        arView: ArSceneView,
        sceneForm: Scene,
        frame: Frame,
        pointIndex: Int
    ) = moveActiveNode(arView, sceneForm)
}
