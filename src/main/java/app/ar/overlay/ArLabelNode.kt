package app.ar.overlay

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.core.ArAttachable
import app.core.R
import app.measure.MeasureShape
import com.google.ar.sceneform.e_2
import com.google.ar.sceneform.rendering.a2_2
import com.google.ar.sceneform.rendering.n_2
import kotlin.math.max

/**
 * A Node confined to the surface of its parent. The parent node is required to be an anchor node,
 * whether active are not.
 */
class ArLabelNode private constructor(
    val owner: MeasureShape,
    val index: Int
) : e_2(), ArAttachable {

    private val material: n_2 by lazy { n_2(0.065f) }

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
        a2_2
            .B()
            .G(owner.context, R.layout.view_ar_label)
            .F(this.material)
            .h()
            .thenAccept { renderable -> onRendererReady(renderable) }
    }

    fun setActive(isActive: Boolean) {
        // A locked node keeps its current scale and enabled state regardless of text changes.
        if (!isLocked) {
            j0(if (isActive) k5.d_2.q() else k5.d_2.F())
            g0(isActive)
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
    override fun d0(frameTime: com.google.ar.sceneform.d_2?) {
        super.d0(frameTime)
        // Label, badge, offset and scale are only refreshed when a camera is available; otherwise
        // the node keeps its last state.
        L()?.x()?.also { camera ->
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
                val size = owner.allRecords.size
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
    private fun updateOffset(camera: com.google.ar.sceneform.c_2) {
        val rightVec = k5.c_2.l(camera.R(), k5.d_2.h())
        val upVec = k5.c_2.l(camera.R(), k5.d_2.E())
        k5.d_2.a(P(), rightVec).also { sum ->
            l0(sum, upVec)
        }
    }

    /**
     * Adjusts scale of the node to correspond to the position of the camera. Enables the node to
     * render consistently regardless of the distance from the camera frame of view.
     */
    private fun updateScale(camera: com.google.ar.sceneform.c_2) {
        val distance = k5.d_2.D(camera.P(), P()).j()
        // Distances under 1 are clamped, so nearby nodes never shrink below unit scale; at 4 units
        // the node renders four times larger.
        val scale = max(distance, 1f)
        val scaleVector = k5.d_2.q().s(scale)
        j0(scaleVector)
    }

    private fun registerTapListener() {
        // An EmptySpec leaves the shape unchanged.
        LayoutSpecPicker.pick(this) { spec ->
            when (spec) {
                is LayoutSpec.EmptySpec -> return@pick
                is LayoutSpec.ItemSpec -> applyLayout(spec)
            }
        }
    }

    private fun onRendererReady(renderable: a2_2) {
        // Both flags are cleared before the renderable is attached.
        renderable.v(false)
        renderable.w(false)
        o0(renderable)
        with(renderable.I()) {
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
     * Forwards to [MeasureShape.startTracking].
     */
    fun onDeleteTapped() {
        owner.startTracking()
    }

    /**
     * Forwards to [MeasureShape.stopTracking].
     */
    fun onEditTapped() {
        owner.stopTracking()
    }

    /**
     * Factory for [ArLabelNode].
     */
    companion object Factory {

        fun create(parent: MeasureShape, index: Int) =
            ArLabelNode(parent, index).apply {
                // Attaching to the shape must precede activation so the node is already confined
                // to its parent.
                n0(parent)
                m0 { _, event ->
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
                node.registerTapListener()
            }
        }

    }

}
