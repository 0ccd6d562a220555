package app.ui

import com.google.ar.core.Pose
import math.Quaternion
import math.Vector3

/**
 * Only the translation is used; rotation is ignored.
 */
fun Pose.toVector3() = Vector3(tx(), ty(), tz())

fun Pose.toQuaternion() = Quaternion(qx(), qy(), qz(), qw())
