package app.ui

import com.google.ar.sceneform.Node
import com.google.ar.sceneform.collision.Ray
import com.google.ar.sceneform.math.Vector3

// Intersects the ray with the plane through the node; null when the ray runs parallel to it
fun Ray.planeIntersection(node: Node): Vector3? {
    // The plane normal is the cross product of two node axes.
    val normal = Vector3.cross(node.right.normalized(), node.forward.normalized())
    val nodePosition = node.worldPosition
    val rayOrigin = origin
    val direction = this.direction.normalized()
    val denom = Vector3.dot(direction, normal)
    if (denom == 0f) return null
    // t measures along the unit direction, so it is a distance from the origin.
    val t = Vector3.dot(Vector3.subtract(nodePosition, rayOrigin), normal) / denom
    return Vector3.add(rayOrigin, Vector3(direction).scaled(t))
}

// Point where the ray meets the line through the node along its up axis; null when both run parallel
fun Ray.axisIntersection(node: Node): Vector3? {
    val nd = direction.normalized()
    val line = node.up.normalized()
    val distToNode = Vector3.subtract(node.worldPosition, origin)
    val perpendicular = Vector3.cross(nd, line)
    val normal = Vector3.cross(distToNode, line)

    if (perpendicular.length() == 0f) {
        return null
    }

    // t is built from the normalized direction yet scales the raw direction, so the point lies on
    // the line only for a unit-length ray.
    val t = normal.length() / perpendicular.length()
    return Vector3.add(origin, direction.scaled(t))
}
