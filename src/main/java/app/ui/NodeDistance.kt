package app.ui

import com.google.ar.sceneform.e_2

fun distanceBetween(node: e_2?, other: e_2?): Float {
    // Missing nodes and nodes failing a() give zero.
    return if (node == null || !node.a() || other == null || !other.a())
        0f
    else distance(node.worldPosition, other.worldPosition)
}
