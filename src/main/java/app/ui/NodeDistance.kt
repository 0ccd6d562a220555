package app.ui

import com.google.ar.sceneform.Node

fun distanceBetween(node: Node?, other: Node?): Float {
    // Missing nodes and inactive nodes give zero.
    return if (node == null || !node.isActive || other == null || !other.isActive)
        0f
    else node.worldPosition.distanceTo(other.worldPosition)
}
