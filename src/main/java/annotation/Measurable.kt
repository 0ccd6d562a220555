/*
 * Declares only the contract; edgeWithAnchor is nullable, so callers must check it.
 */
package annotation

import android.graphics.PointF

/**
 * A shape whose edges carry measured values; edgeWithAnchor is the edge the count badge sits on.
 */
interface Measurable {
    val edges: List<Edge>
    val edgeWithAnchor: Pair<Edge, PointF>?
}
