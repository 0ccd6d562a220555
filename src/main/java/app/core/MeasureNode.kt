package app.core

import android.util.Log
import android.view.MotionEvent
import app.ui.toQuaternion
import app.ui.toVector3
import com.google.ar.core.HitResult
import com.google.ar.core.Pose
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.e_2
import com.google.ar.sceneform.rendering.v0_2
import dev.elrevel.armeasurelib.ArMeasureController
import g5.b_2
import k5.c_2
import k5.d_2

/**
 * Node that keeps a reticle at the screen-center hit on a supported trackable, or floats it in
 * front of the camera when nothing is hit.
 */
internal class MeasureNode private constructor(
    private val trackingController: ArMeasureController
) : e_2() {

    private var lastAnchorPosition: d_2? = null

    init {
        v0_2.y()
            .t(trackingController.context, R.raw.reticle)
            .s(true)
            .h()
            .exceptionally { throwable ->
                Log.e("AOE", throwable.toString())
                // On load failure the error is logged and null is passed on to thenAccept.
                null
            }
            .thenAccept { renderable ->
                renderable.u(null)
                o0(renderable)
            }
    }

    /**
     * Returning false leaves touches on the reticle to other handlers.
     */
    override fun b0(hitTestResult: b_2?, motionEvent: MotionEvent?): Boolean = false

    override fun d0(frameTime: com.google.ar.sceneform.d_2?) {
        super.d0(frameTime)

        val scene = L() ?: return
        val arSceneView = scene.z() as? ArSceneView ?: return
        val arCoreFrame = arSceneView.arFrame ?: return

        val screenCenterX = arSceneView.width / 2f
        val screenCenterY = arSceneView.height / 2f

        val hits = arCoreFrame.hitTest(screenCenterX, screenCenterY)
        var bestHit: HitResult? = null

        // Walks the hits from last to first, so the last supported hit in the list wins over
        // earlier ones.
        for (i in hits.indices.reversed()) {
            val hit = hits[i]
            if (trackingController.isTrackableSupported(hit.trackable)) {
                bestHit = hit
                break
            }
        }

        // Reported on every frame, with true only when a supported hit was found.
        trackingController.onTrackingChanged?.invoke(bestHit != null)

        if (bestHit == null) {
            val camPos = scene.x().P()
            val prev = lastAnchorPosition

            // Without a hit, the reticle sits at the last anchor's distance from the camera,
            // capped at 5; before any hit it sits 0.5 in front.
            val distance = prev?.let {
                val d = d_2.D(camPos, it).j()
                d.coerceAtMost(5f)
            } ?: 0.5f

            val forward = scene.x().z().s(distance)
            val pos = d_2.a(camPos, forward)

            val fallbackPose = Pose.makeTranslation(pos.a, pos.b, pos.c)

            val rotation = c_2.h(
                c_2.g(
                    d_2.D(camPos, P()),
                    d_2.E()
                ),
                c_2.b(d_2.r(), 90f)
            )

            // The fallback rotation is built from the direction between camera and node, plus a 90
            // degree turn.
            r0(fallbackPose.toVector3())
            s0(rotation)
        } else {
            val hitPose = bestHit.hitPose
            val v = hitPose.toVector3()
            // Only real hits update the remembered anchor, so fallback frames keep the distance to
            // the last surface.
            lastAnchorPosition = v
            r0(v)
            s0(hitPose.toQuaternion())
        }
    }

    companion object {
        fun create(trackingController: ArMeasureController): MeasureNode =
            MeasureNode(trackingController).apply {
                // The node is attached to the scene as soon as it is built.
                n0(trackingController.sceneView.scene)
            }
    }
}
