/*
 * A Sceneform node that shows a reticle model and, on each frame, moves it to the first hit from a
 * ray cast at the screen centre on a trackable the controller supports. With no such hit, it
 * floats the reticle in front of the camera and turns it toward the camera. Each frame it reports
 * to the controller whether a hit was found. Instances come from create, which parents the node to
 * the controller's scene.
 */
package app.core

import android.util.Log
import android.view.MotionEvent
import app.ui.toQuaternion
import app.ui.toVector3
import com.google.ar.core.HitResult
import com.google.ar.core.Pose
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import dev.elrevel.armeasurelib.ArMeasureController

internal class MeasureNode private constructor(
    private val trackingController: ArMeasureController
) : Node() {

    private var lastAnchorPosition: Vector3? = null

    init {
        ModelRenderable.builder()
            .setSource(trackingController.context, R.raw.reticle)
            .setIsFilamentGltf(true)
            .build()
            .exceptionally { throwable ->
                Log.e("AOE", throwable.toString())
                null
            }
            .thenAccept { renderable ->
                renderable.setCollisionShape(null)
                setRenderable(renderable)
            }
    }

    /**
     * Returning false leaves every touch unconsumed, so it passes on to other handlers.
     */
    override fun onTouchEvent(hitTestResult: HitTestResult?, motionEvent: MotionEvent?): Boolean = false

    override fun onUpdate(frameTime: FrameTime?) {
        super.onUpdate(frameTime)

        // If there is no scene, the view is not an ArSceneView, or ARCore has no frame yet, this
        // frame's update is skipped.
        val scene = scene ?: return
        val arSceneView = scene.view as? ArSceneView ?: return
        val arCoreFrame = arSceneView.arFrame ?: return

        val screenCenterX = arSceneView.width / 2f
        val screenCenterY = arSceneView.height / 2f

        val hits = arCoreFrame.hitTest(screenCenterX, screenCenterY)
        var bestHit: HitResult? = null

        // Walks the hits from first to last, so the nearest supported hit in the list wins over
        // later ones.
        for (i in hits.indices) {
            val hit = hits[i]
            if (trackingController.isTrackableSupported(hit.trackable)) {
                bestHit = hit
                break
            }
        }

        // This is called on every frame, not only when tracking changes.
        trackingController.onTrackingChanged?.invoke(bestHit != null)

        if (bestHit == null) {
            val camPos = scene.camera.worldPosition
            val prev = lastAnchorPosition

            // This is the distance from the current camera to the last hit position, capped at 5.
            // A last hit 2 away gives 2, one 8 away gives 5, and with no hit yet it is 0.5.
            val distance = prev?.let {
                val d = Vector3.subtract(camPos, it).length()
                d.coerceAtMost(5f)
            } ?: 0.5f

            val forward = scene.camera.forward.scaled(distance)
            val pos = Vector3.add(camPos, forward)

            val fallbackPose = Pose.makeTranslation(pos.x, pos.y, pos.z)

            // The direction uses worldPosition before it is reassigned below, so the reticle faces
            // the camera from its previous frame's position, tilted 90 degrees about the left
            // axis.
            val rotation = Quaternion.multiply(
                Quaternion.lookRotation(
                    Vector3.subtract(camPos, worldPosition),
                    Vector3.up()
                ),
                Quaternion.axisAngle(Vector3.left(), 90f)
            )

            worldPosition = fallbackPose.toVector3()
            worldRotation = rotation
        } else {
            val hitPose = bestHit.hitPose
            val v = hitPose.toVector3()
            // Remembers the hit so that later frames without a hit keep a similar distance.
            lastAnchorPosition = v
            worldPosition = v
            worldRotation = hitPose.toQuaternion()
        }
    }

    companion object {
        fun create(trackingController: ArMeasureController): MeasureNode =
            MeasureNode(trackingController).apply {
                setParent(trackingController.sceneView.scene)
            }
    }
}
