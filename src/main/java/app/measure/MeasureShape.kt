/*
 * Base class for an AR measuring shape that lives in the Sceneform scene as a Node and is tied to
 * an anchor node. A step counter marks which point or segment is being placed: nextStep moves it
 * forward, while applyAction and revertAction set it from undo actions and switch the shape
 * between active, hidden and suspended. Per-index overrides stored by adjustShape take precedence
 * over computed lengths and distances, and they feed the totals and the labels. On every frame
 * onUpdate applies the hidden scale and calls refresh. If the shape is not frozen and the camera
 * is tracking, it then calls updateFrame and onTrackingUpdate.
 */
package app.measure

import app.ui.offsetY
import android.content.Context
import app.ar.overlay.LayoutSpec
import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.distanceBetween
import app.undo.ShapeAction
import com.google.ar.core.Frame
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import dev.elrevel.armeasurelib.ArMeasureController
import dev.elrevel.armeasurelib.ArMeasureController.ShapeType
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import java.util.UUID

abstract class MeasureShape(
    private val trackingController: ArMeasureController,
    private val anchorNode: AnchorNode
) : Node() {


    val context: Context = trackingController.context
    /**
     * Equality and hashing use only this random id, so two shapes with the same geometry are still
     * different objects.
     */
    val uuid = UUID.randomUUID().toString()
    var isHidden = false
    var isFinished = false
    /**
     * Read-only view of step, which only nextStep, reset, applyAction and revertAction change.
     */
    val index: Int get() = step // 0 up to n

    private var step = 0

    /**
     * Keyed by segment index. A null value can be stored for a key. adjustShape writes here only
     * when the new value differs from the current one.
     */
    private val valuesByIndex: MutableMap<Int, LayoutSpec.ItemSpec?> = mutableMapOf()
    /**
     * Set by suspend and cleared by resume. When true, onUpdate still calls refresh but skips the
     * tracking work.
     */
    var frozen = false

    /** Set by ArMeasureController while the shape is exported in a screenshot. */
    var isSelected = false

    /**
     * Each factory is asynchronous: onAccepted runs after the material future completes, and
     * thenAccept skips it if material creation fails.
     */
    companion object RenderableFactory {
        private val blueColor = Color(android.graphics.Color.argb(255, 51, 77, 168))
        private val redColor = Color(android.graphics.Color.argb(255, 255, 58, 115))
        private val translucentBlueColor = Color(android.graphics.Color.argb(15, 51, 77, 168))

        /**
         * The cube is 1 unit long on z, so updateLine can stretch it to any length by scaling z
         * alone.
         */
        private val thinScale = Vector3(0.015f, 0.015f, 1f)
        /**
         * Zero x makes the cube a flat 1x1 slab in the y-z plane.
         */
        private val planeScale = Vector3(0f, 1f, 1f)

        fun createCube(context: Context, onAccepted: (ModelRenderable) -> Unit) {
            MaterialFactory.makeTransparentWithColor(context, translucentBlueColor)
                .thenAccept { slab: Material ->
                    ShapeFactory.makeCube(planeScale, Vector3.zero(), slab)
                        .apply {
                            setShadowReceiver(false)
                            setShadowCaster(false)
                            // With no collision shape, the slab is ignored by scene hit tests.
                            setCollisionShape(null)
                        }
                        .also(onAccepted)
                }
        }

        fun createLine(
            context: Context,
            color: Color = blueColor,
            onAccepted: (ModelRenderable) -> Unit
        ) {
            MaterialFactory.makeOpaqueWithColor(context, color)
                .thenAccept { slab: Material ->
                    ShapeFactory.makeCube(thinScale, Vector3.zero(), slab)
                        .apply {
                            setShadowCaster(false)
                            setShadowReceiver(false)
                        }
                        .also(onAccepted)
                }
        }

        fun createPoint(
            context: Context,
            color: Color = redColor,
            onAccepted: (ModelRenderable) -> Unit
        ) {
            MaterialFactory.makeOpaqueWithColor(context, color)
                .thenAccept { slab: Material ->
                    ShapeFactory.makeSphere(
                        0.02f,
                        Vector3.zero(),
                        slab
                    )
                        .apply {
                            setShadowCaster(false)
                            setShadowReceiver(false)
                        }
                        .also(onAccepted)
                }
        }

    }


    /**
     * Linear search over getSegments. It returns null when no segment has that index.
     */
    fun findMeasure(index: Int): ShapeLine? = getSegments().find { it.index == index }
    abstract fun getSegments(): List<ShapeLine>

    open fun getPointPair(index: Int): Pair<ShapeNode, ShapeNode>? = null


    open fun onShapeUpdated(shapeNode: ShapeNode, targetPosition: Vector3?) {}

    open fun onSuspendChanged(insertedAction: Boolean) {}

    abstract fun computeLength(index: Int): Float?

    fun adjustShape(line: LayoutSpec.ItemSpec?, index: Int, isRemote: Boolean = false) {
        // The comparison uses ItemSpec equality, so setting an equal value neither notifies the
        // controller nor triggers a refresh.
        if (line == valuesByIndex[index]) return

        if (isRemote) {
            // The controller gets both the old and the new value, so this call must come before
            // the map is overwritten.
            trackingController.setMeasurement(this, index, valuesByIndex[index], line)
        }
        valuesByIndex[index] = line

        refresh()
    }

    /**
     * adjustedDist is the override's size, or null when the index has no override.
     */
    private fun findMeasurement(index: Int) =
        findMeasure(index)?.copy(adjustedDist = valuesByIndex[index]?.size)

    /**
     * Rebuilt on every access. Segments for which findMeasure returns null are dropped.
     */
    private val measurements get() = getSegments().mapNotNull { findMeasurement(it.index) }

    /**
     * Fallback order: the override's ratio, then computeLength, then 0.
     */
    fun getLengthAt(index: Int): Float =
        valuesByIndex[index]?.ratio ?: computeLength(index) ?: 0f


    fun measureAt(index: Int): Float = findMeasurement(index)?.distance ?: 0f

    // total measurements
    val totalDistance: Float
        get() {
            var total = 0f
            for (measure in measurements) total += measure.distance
            return total
        }

    val totalLength: Float
        get() {
            var total = 0f
            // The position in the measurements list is passed as the index, not the segment's own
            // index field.
            measurements.forEachIndexed { position, _ -> total += getLengthAt(position) }
            return total
        }


    fun nextStep(): Triple<Boolean, Int, Pair<ShapeNode, ShapeNode>?> {
        // Pre-increment: from step 0 this asks for pair 1 and returns (isClosedAt(1), 1, pair).
        val pair = getPointPair(++step)
        return Triple(isClosedAt(step), step, pair)
    }

    abstract fun isClosedAt(index: Int): Boolean

    val records get() = trackingController.measurements

    /**
     * Flattens the items of every stored override. Null overrides contribute nothing.
     */
    val allRecords
        get() = valuesByIndex.flatMap { it.value?.items.orEmpty() }

    fun getRecordsAt(index: Int) = valuesByIndex[index]?.items.orEmpty()


    /**
     * Only the step and the scene attachment are reset. Stored overrides in valuesByIndex are
     * kept.
     */
    fun reset() {
        step = 0

        anchorNode.anchor?.detach()
        setParent(null)
    }

    /**
     * For length 0.4 the cube is centered by shifting the line's start by 0.2 through offsetY,
     * scaled to 0.4 on y, and given the line's z scale and world rotation.
     */
    fun placeCubeAlong(line: LineNode, length: Float, cube: Node) {
        cube.setEnabled(line.isActive())

        val start = line.worldPosition
        val offset = start.offsetY(length / 2f)

        cube.setWorldPosition(offset)
        val worldDir = line.worldRotation
        cube.setWorldRotation(worldDir)
        cube.localScale.apply {
            z = line.localScale.z
            y = length
        }.also(cube::setLocalScale)
    }

    fun updateLabel(
        from: Node, to: Node, label: LineNode
    ) {
        // Labels are updated only when both nodes pass the isActive() check. Otherwise the label keeps
        // its previous distance.
        if (!from.isActive() || !to.isActive()) return

        val measure = measurements.find { it.connects(from, to) }

        // When no measurement connects the two nodes, the straight distance between them is shown.
        label.setDistance(measure?.distance ?: distanceBetween(from, to))
    }

    fun updateLabelWithOffset(
        from: Node, to: Node, label: LineNode, offset: Float
    ) {
        if (!from.isActive() || !to.isActive()) return

        val measure = measurements.find { it.connects(from, to) }

        label.setDistanceWithOffset(
            measure?.distance ?: distanceBetween(from, to), offset
        )
    }

    fun updateLine(
        previous: Node?, to: Node, line: Node
    ) {
        // The first node has no predecessor, so there is no line to draw.
        if (previous == null) return

        val start = previous.worldPosition
        val end = to.worldPosition
        // diff points from end toward start, and its length is the gap between the two nodes.
        val diff = Vector3.subtract(start, end)
        val worldDir = Quaternion.lookRotation(diff.normalized(), previous.up)

        // Example: start (0,0,0) and end (0,0,1) place the line at (0,0,0.5) with z scale 1. The
        // line is a centered cube 1 unit long on z, so it then spans exactly from start to end.
        val position = Vector3.add(start, end).scaled(0.5f)
        line.setWorldPosition(position)
        line.setWorldRotation(worldDir)
        // stretch the line to the distance between both nodes
        line.localScale.apply {
            z = diff.length()
        }.also(line::setLocalScale)
    }


    override fun onUpdate(p: FrameTime?) {
        super.onUpdate(p)

        // hidden shapes are scaled down to nothing
        if (isHidden) {
            // Scaling this node also scales all of its children, which hides the whole shape
            // without detaching it.
            setLocalScale(Vector3.zero())
        } else {
            setLocalScale(Vector3.one())
        }

        // Runs even when frozen, so overrides applied during suspension are still redrawn.
        refresh()

        if (frozen) return
        val scene = scene ?: return
        val view = scene.view as? ArSceneView ?: return
        val frame = view.arFrame ?: return
        // updateFrame and onTrackingUpdate run only while the camera state is TRACKING.
        if (frame.camera.trackingState != TrackingState.TRACKING) return
        updateFrame(view, scene, frame, step)

        onTrackingUpdate()
    }

    abstract fun updateFrame(sceneView: ArSceneView, scene: Scene, frame: Frame, index: Int)

    abstract fun onTrackingUpdate()
    abstract fun refresh()

    open fun onStart() {}


    private fun activate() {
        isHidden = false
        trackingController.currentShape = this // activate
    }

    private fun deactivate() {
        isHidden = true
        trackingController.currentShape = null // disable
    }

    /**
     * Suspending clears the controller's active shape without setting isHidden. This keeps the
     * shape visible while it stops receiving frame updates.
     */
    private fun suspend() {
        frozen = true
        onSuspendChanged(true)
        trackingController.currentShape = null // disable
    }

    private fun resume() {
        frozen = false
        onSuspendChanged(false)
        trackingController.currentShape = this // activate
    }


    fun applyAction(action: ShapeAction.StepAction) {
        // After applying, step equals the action's counter. revertAction sets it to counter - 1,
        // which puts the shape back to where it was before that step.
        step = action.counter
        when (action) {
            is ShapeAction.StepAction.CreateAction -> activate()

            is ShapeAction.StepAction.IntermediateStep -> applyCommit(action)

            is ShapeAction.StepAction.InsertAction -> suspend()
        }
    }

    /**
     * Each branch undoes its counterpart in applyAction: deactivate for activate, applyCancel for
     * applyCommit, resume for suspend.
     */
    fun revertAction(action: ShapeAction.StepAction) {
        step = action.counter - 1
        when (action) {
            is ShapeAction.StepAction.CreateAction -> deactivate()

            is ShapeAction.StepAction.IntermediateStep -> applyCancel(action)
            is ShapeAction.StepAction.InsertAction -> resume()
        }
    }

    fun pauseTracking() {
        trackingController.pauseTracking()
    }

    fun resumeTracking() {
        trackingController.resumeTracking()
    }

    fun isEditable(): Boolean = !trackingController.isReadOnly

    /**
     * A frozen shape gets no frame updates, so its tracking counts as lost.
     */
    fun isTrackingLost(): Boolean = frozen

    private fun applyCommit(it: ShapeAction.StepAction.IntermediateStep) {
        // The new node is shown, then subclasses are told about it together with the previous
        // position.
        it.new.show()
        onShapeUpdated(it.new, it.prevPosition)
    }


    private fun applyCancel(it: ShapeAction.StepAction.IntermediateStep) {
        it.new.hide()
        // Passing a null target lets the subclass restore the previous node's position.
        onShapeUpdated(it.prev, null) // restore to original position
    }


    /**
     * The checks run in order, so an instance matching more than one branch gets the first type
     * listed. Any other subclass throws.
     */
    val typeName: String
        get() = when (this) {
            is BoxMeasure -> ShapeType.GUIDED_RECT
            is RectangleMeasure -> ShapeType.GUIDED_SPANNABLE_RECT
            is RectangleShape -> ShapeType.SPANNABLE_RECT

            is LineMeasure -> ShapeType.LINE
            is PolylineMeasure2 -> ShapeType.POLYGON
            is PolylineMeasure -> ShapeType.GUIDED_RECT_V2
            else -> throw IllegalArgumentException("Unknown type: $this")
        }.name


    override fun equals(other: Any?): Boolean {
        // Consistent with hashCode, since both depend only on uuid.
        return other is MeasureShape && other.uuid == uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
