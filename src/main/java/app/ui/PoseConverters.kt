/*
 * Copies an ARCore Pose's translation and rotation into Sceneform math types.
 */
package app.ui

import com.google.ar.core.Pose
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

fun Pose.toVector3() = Vector3(tx(), ty(), tz())

/**
 * Components are passed in x, y, z, w order.
 */
fun Pose.toQuaternion() = Quaternion(qx(), qy(), qz(), qw())
