package app.measure

import android.graphics.Color
import android.content.Context
import app.ar.overlay.LayoutSpec
import app.ar.overlay.LineNode
import app.core.ArAttachable
import app.ui.distanceBetween
import app.undo.ShapeAction
import com.google.ar.core.Frame
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.a_2
import com.google.ar.sceneform.e_2
import com.google.ar.sceneform.g_2
import com.google.ar.sceneform.rendering.g1_2
import com.google.ar.sceneform.rendering.i_2
import com.google.ar.sceneform.rendering.j0_2
import com.google.ar.sceneform.rendering.q0_2
import com.google.ar.sceneform.rendering.q1_2
import dev.elrevel.armeasurelib.ArMeasureController
import dev.elrevel.armeasurelib.ArMeasureController.HostShapeType
import k5.c_2
import k5.d_2
import java.util.UUID

abstract class MeasureShape(
    private val trackingController: ArMeasureController,
    private val anchorNode: a_2
) : e_2() {


    val context: Context = trackingController.context2
    val uuid = UUID.randomUUID().toString()
    var isFinished = false
    val index: Int get() = step // 0 up to n

    private var step = 0

    private val valuesByIndex: MutableMap<Int, LayoutSpec.ItemSpec?> = mutableMapOf()
    var frozen = false

    companion object RenderableFactory {
        private val blueColor = i_2(Color.argb(255, 51, 77, 168))
        private val redColor = i_2(Color.argb(255, 255, 58, 115))
        private val translucentBlueColor = i_2(Color.argb(15, 51, 77, 168))

        private val thinScale = d_2(0.015f, 0.015f, 1f)
        private val planeScale = d_2(0f, 1f, 1f)

        fun createCube(context: Context, onAccepted: (g1_2) -> Unit) {
            q0_2.g(context, translucentBlueColor)
                .thenAccept { slab: j0_2 ->
                    q1_2.a(planeScale, d_2.F(), slab)
                        .apply {
                            w(false)
                            v(false)
                            u(null)
                        }
                        .also(onAccepted)
                }
        }

        fun createLine(
            context: Context,
            color: i_2 = blueColor,
            onAccepted: (g1_2) -> Unit
        ) {
            q0_2.f(context, color)
                .thenAccept { slab: j0_2 ->
                    q1_2.a(thinScale, d_2.F(), slab)
                        .apply {
                            v(false)
                            w(false)
                        }
                        .also(onAccepted)
                }
        }

        fun createPoint(
            context: Context,
            color: i_2 = redColor,
            onAccepted: (g1_2) -> Unit
        ) {
            q0_2.f(context, color)
                .thenAccept { slab: j0_2 ->
                    q1_2.b(
                        0.02f,
                        d_2.F(),
                        slab
                    )
                        .apply {
                            v(false)
                            w(false)
                        }
                        .also(onAccepted)
                }
        }

    }


    fun findMeasureAt(index: Int): ShapeLine? = segments.find { it.index == index }
    abstract val segments: List<ShapeLine>

    open fun getPointPair(index: Int): Pair<ShapeNode, ShapeNode>? = null


    open fun onShapeUpdated(shapeNode: ShapeNode, targetPosition: d_2?) {}

    open fun onSuspendChanged(insertedAction: Boolean) {}

    abstract fun computeMeasureAt(index: Int): Float?

    fun adjustShape(line: LayoutSpec.ItemSpec?, index: Int, isRemote: Boolean = false) {
        // Setting the same value again is ignored, so no controller update and no refresh happen.
        // A null line counts as equal to an index that was never set.
        if (line == valuesByIndex[index]) return

        // Only remote edits are forwarded to the controller, together with the previous value and
        // the new one. Local edits just update the map.
        if (isRemote) {
            trackingController.setMeasurement(this, index, valuesByIndex[index], line)
        }
        valuesByIndex[index] = line

        refresh()
    }

    private fun findMeasurement(index: Int) =
        findMeasureAt(index)?.copy(adjustedDist = valuesByIndex[index]?.size)

    private val measurements get() = segments.mapNotNull { findMeasurement(it.index) }

    /**
     * The stored ratio wins, then the computed measure, then 0. An index with neither contributes
     * 0 instead of failing.
     */
    fun getRatioAt(index: Int): Float =
        valuesByIndex[index]?.ratio ?: computeMeasureAt(index) ?: 0f


    fun getMeasureAt(index: Int): Float = findMeasurement(index)?.distance ?: 0f

    // total measurements
    val totalMeasure: Float
        get() {
            var total = 0f
            // Each distance comes from findMeasurement, so a segment whose value was adjusted
            // contributes the adjusted size rather than the computed length.
            for (measure in measurements) total += measure.distance
            return total
        }

    val totalDistance: Float
        get() {
            var total = 0f
            // This sums ratios by position in the measurements list, not by segment index. The two
            // only agree while segment indices start at 0 and have no gaps.
            measurements.forEachIndexed { position, _ -> total += getRatioAt(position) }
            return total
        }


    fun nextStep(): Triple<Boolean, Int, Pair<ShapeNode, ShapeNode>?> {
        // The step is advanced before the pair is looked up. The first call therefore asks for
        // index 1, and index 0 is never returned here.
        val pair = getPointPair(++step)
        return Triple(isClosedAt(step), step, pair)
    }

    abstract fun isClosedAt(index: Int): Boolean

    val shapeRecords get() = trackingController.measurements

    val records
        get() = valuesByIndex.flatMap { it.value?.items.orEmpty() }

    fun getRecordsAt(index: Int) = valuesByIndex[index]?.items.orEmpty()


    fun reset() {
        step = 0

        // The step goes back to 0 before whatever is attached to the anchor is detached, and only
        // then is the node's own link cleared.
        anchorNode.v0()?.detach()
        n0(null)
    }

    fun placeCubeAlong(line: LineNode, length: Float, cube: e_2) {
        cube.g0(line.a())

        val start = line.P()
        // Half the length is used because the cube is positioned at its centre. Its z scale is
        // then set to the full length, so it spans the whole distance.
        val offset = ArAttachable.offsetPosition(start, length / 2f)

        cube.r0(offset)
        val worldDir = line.R()
        cube.s0(worldDir)
        cube.D().apply {
            c = line.D().c
            b = length
        }.also(cube::j0)
    }

    fun updateLabel(
        from: e_2, to: e_2, label: LineNode
    ) {
        // Labels are updated only when both nodes pass the a() check. Otherwise the label keeps
        // its previous distance.
        if (!from.a() || !to.a()) return

        val measure = measurements.find { it.connects(from, to) }

        // An adjusted measurement connecting these two nodes takes priority over the live distance
        // between them.
        label.setDistance(measure?.distance ?: distanceBetween(from, to))
    }

    fun updateLabelWithOffset(
        from: e_2, to: e_2, label: LineNode, offset: Float
    ) {
        if (!from.a() || !to.a()) return

        val measure = measurements.find { it.connects(from, to) }

        label.setDistanceWithOffset(
            measure?.distance ?: distanceBetween(from, to), offset
        )
    }

    fun updateLine(
        previous: e_2?, to: e_2, line: e_2
    ) {
        if (previous == null) return

        val start = previous.P()
        val end = to.P()
        val diff = d_2.D(start, end)
        // The rotation is computed from the normalized direction, so only the orientation of the
        // difference matters here. Its length is applied separately as the z scale.
        val worldDir = c_2.g(diff.p(), previous.M())

        // This is the midpoint between the two nodes. For a start at (0,0,0) and an end at
        // (2,0,0), the line is centred at (1,0,0).
        val position = d_2.a(start, end).s(0.5f)
        line.r0(position)
        line.s0(worldDir)
        // stretch the line to the distance between both nodes
        line.D().apply {
            c = diff.j()
        }.also(line::j0)
    }


    override fun d0(p: com.google.ar.sceneform.d_2?) {
        super.d0(p)

        // finished shapes are scaled down to nothing
        if (isFinished) {
            j0(d_2.F())
        } else {
            j0(d_2.q())
        }

        // Refresh runs on every frame, even when the shape is frozen or tracking is lost. The
        // frame-dependent update below does not.
        refresh()

        if (frozen) return
        val scene = L() ?: return
        val view = scene.z() as? ArSceneView ?: return
        val frame = view.arFrame ?: return
        // Frame updates are skipped unless the camera is currently tracking, so a stale pose never
        // moves the shape.
        if (frame.camera.trackingState != TrackingState.TRACKING) return
        updateFrame(view, scene, frame, step)

        onTrackingUpdate()
    }

    abstract fun updateFrame(sceneView: ArSceneView, scene: g_2, frame: Frame, index: Int)

    abstract fun onTrackingUpdate()
    abstract fun refresh()

    open fun onStart() {}


    private fun activate() {
        isFinished = false
        trackingController.shape = this // activate
    }

    private fun deactivate() {
        isFinished = true
        trackingController.shape = null // disable
    }

    /**
     * Suspending clears the controller's active shape without setting isFinished. This keeps the
     * shape visible while it stops receiving frame updates.
     */
    private fun suspend() {
        frozen = true
        onSuspendChanged(true)
        trackingController.shape = null // disable
    }

    private fun resume() {
        frozen = false
        onSuspendChanged(false)
        trackingController.shape = this // activate
    }


    fun applyAction(action: ShapeAction.StepAction) {
        // The step is taken from the action before it is dispatched. Reverting uses step - 1, so
        // applying an action and then reverting it moves the step back by one.
        step = action.step
        when (action) {
            is ShapeAction.StepAction.CreateAction -> activate()

            is ShapeAction.StepAction.MoveAction -> applyCommit(action)

            is ShapeAction.StepAction.InsertAction -> suspend()
        }
    }

    fun revertAction(action: ShapeAction.StepAction) {
        step = action.step - 1
        when (action) {
            is ShapeAction.StepAction.CreateAction -> deactivate()

            is ShapeAction.StepAction.MoveAction -> applyCancel(action)
            is ShapeAction.StepAction.InsertAction -> resume()
        }
    }

    /**
     * The names are crossed: starting tracking pauses the controller, and stopping tracking
     * resumes it.
     */
    fun startTracking() {
        trackingController.pauseTracking()
    }

    fun stopTracking() {
        trackingController.resumeTracking()
    }

    fun isEditable(): Boolean = !trackingController.isReadOnly

    private fun applyCommit(it: ShapeAction.StepAction.MoveAction) {
        it.node.show()
        onShapeUpdated(it.node, it.position)
    }


    private fun applyCancel(it: ShapeAction.StepAction.MoveAction) {
        it.node.hide()
        // Undoing a move hides the moved node and restores the shape from the original node with
        // no target position.
        onShapeUpdated(it.originalNode, null) // restore to original position
    }


    /**
     * The more specific checks must come before the general ones wherever these classes inherit
     * from each other, because the first match wins. An unlisted subclass throws.
     */
    val type: String
        get() = when (this) {
            is BoxMeasure -> HostShapeType.GUIDED_RECT
            is RectangleMeasure -> HostShapeType.GUIDED_SPANNABLE_RECT
            is RectangleShape -> HostShapeType.SPANNABLE_RECT

            is LineMeasure -> HostShapeType.LINE
            is PolylineMeasure2 -> HostShapeType.POLYGON
            is PolylineMeasure -> HostShapeType.GUIDED_RECT_V2
            else -> throw IllegalArgumentException("Unknown type: $this")
        }.name


    /**
     * Equality rests only on the random uuid, so two shapes with identical geometry are still
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        return other is MeasureShape && other.uuid == uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
