package app.ar.overlay

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.core.ArAttachable
import app.core.R
import app.measure.MeasureShape
import com.google.ar.sceneform.Camera
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.FixedHeightViewSizer
import com.google.ar.sceneform.rendering.ViewRenderable
import kotlin.math.max

/**
 * A Node confined to the surface of its parent. The parent node is required to be an anchor node,
 * whether active are not.
 */
class ArLabelNode private constructor(
    val owner: MeasureShape,
    val index: Int
) : Node(), ArAttachable {

    private val sizer: FixedHeightViewSizer by lazy { FixedHeightViewSizer(0.065f) }

    /**
     * The text label to render in this node.
     */
    private var label: TextView? = null

    private var badge: TextView? = null

    var isLocked = false

    var isBadgeHidden = false

    /**
     * Declares the text to render in this node.
     */
    private var text: String = ""

    init {
        ViewRenderable
            .builder()
            .setView(owner.context, R.layout.view_ar_label)
            .setSizer(this.sizer)
            .build()
            .thenAccept { renderable -> onRendererReady(renderable) }
    }

    fun setActive(isActive: Boolean) {
        // A locked node keeps its current scale and enabled state regardless of text changes.
        if (!isLocked) {
            setLocalScale(if (isActive) Vector3.one() else Vector3.zero())
            setEnabled(isActive)
        }
    }

    fun setText(value: String) {
        // Blank text deactivates the node, so an empty label is never shown.
        setActive(value.isNotBlank())
        text = value
    }

    /**
     * Refreshes the label, badge, placement and scale of the node while a camera is available.
     */
    override fun onUpdate(frameTime: FrameTime?) {
        super.onUpdate(frameTime)
        // Label, badge, offset and scale are only refreshed when a camera is available; otherwise
        // the node keeps its last state.
        scene?.camera?.also { camera ->
            updateLabel()
            updateBadge()
            updateOffset(camera)
            updateScale(camera)
        }
    }

    /**
     * Updates the associated [TextView] to show the current label captured.
     */
    private fun updateLabel() {
        label?.text = text
    }

    private fun updateBadge() {
        when {
            !isBadgeHidden -> {
                val size = owner.records.size
                badge?.let { textView ->
                    textView.visibility = if (size > 0) View.VISIBLE else View.GONE
                    textView.text = "$size"
                }
            }
            else -> return
        }
    }

    /**
     * Updates the placement of the node with respect to the current rotation of the camera.
     */
    private fun updateOffset(camera: Camera) {
        val rightVec = Quaternion.rotateVector(camera.worldRotation, Vector3.right())
        val upVec = Quaternion.rotateVector(camera.worldRotation, Vector3.up())
        rightVec.also { direction ->
            setLookDirection(direction, upVec)
        }
    }

    /**
     * Adjusts scale of the node to correspond to the position of the camera. Enables the node to
     * render consistently regardless of the distance from the camera frame of view.
     */
    private fun updateScale(camera: Camera) {
        val distance = Vector3.subtract(camera.worldPosition, worldPosition).length()
        // Distances under 1 are clamped, so nearby nodes never shrink below unit scale; at 4 units
        // the node renders four times larger.
        val scale = max(distance, 1f)
        val scaleVector = Vector3.one().scaled(scale)
        setLocalScale(scaleVector)
    }

    private fun openLabelDialog() {
        // An EmptySpec leaves the shape unchanged.
        ShapeLabelDialog.show(this) { spec ->
            when (spec) {
                is LayoutSpec.EmptySpec -> return@show
                is LayoutSpec.ItemSpec -> applyLayout(spec)
            }
        }
    }

    private fun onRendererReady(renderable: ViewRenderable) {
        // Both flags are cleared before the renderable is attached.
        renderable.setShadowCaster(false)
        renderable.setShadowReceiver(false)
        setRenderable(renderable)
        with(renderable.view) {
            // Views are only found once rendering completes; until then label and badge stay null
            // and updates are skipped.
            label = findViewById(R.id.label_text)
            badge = findViewById(R.id.badge_text)
        }
    }

    private fun applyLayout(layout: LayoutSpec.ItemSpec) {
        owner.adjustShape(line = layout, isRemote = true, index = index)
    }

    /**
     * Forwards to [MeasureShape.pauseTracking].
     */
    fun onEditClosed() {
        owner.pauseTracking()
    }

    /**
     * Forwards to [MeasureShape.resumeTracking].
     */
    fun onEditTapped() {
        owner.resumeTracking()
    }

    /**
     * Factory for [ArLabelNode].
     */
    companion object Factory {

        fun create(parent: MeasureShape, index: Int) =
            ArLabelNode(parent, index).apply {
                // Attaching to the shape must precede activation so the node is already confined
                // to its parent.
                setParent(parent)
                setOnTapListener { _, event ->
                    handleTouch(parent, this, event)
                }
                // New nodes start inactive until setText supplies non-blank text.
                setActive(false)
            }

        private fun handleTouch(
            parent: MeasureShape,
            node: ArLabelNode,
            event: MotionEvent
        ) {
            // Taps only open the layout picker while tracking is lost; otherwise touches are
            // ignored.
            if (parent.isTrackingLost()) {
                node.openLabelDialog()
            }
        }

    }

}
