/*
 * Provides the edge test for even-odd point-in-polygon checks. A polygon's hitTest counts how many
 * edges a rightward horizontal ray from the point crosses, and an odd count means the point is
 * inside.
 */
package annotation

import android.graphics.PointF

internal object RayCrossing {
    // Whether a horizontal ray from targetPoint towards +x crosses the edge
    fun crossesEdge(targetPoint: PointF, edgeStart: PointF, edgeEnd: PointF): Boolean {
        val aboveStart = targetPoint.y < edgeStart.y
        val aboveBoth = aboveStart && targetPoint.y < edgeEnd.y
        val belowStart = targetPoint.y > edgeStart.y
        val belowEnd = targetPoint.y > edgeEnd.y
        val rightStart = targetPoint.x > edgeStart.x
        val rightEnd = targetPoint.x > edgeEnd.x


        // An edge is rejected if it lies wholly above or below the ray, wholly left of the point,
        // or is horizontal. A point level with an endpoint is not excluded. For example, edge
        // (0,0)-(10,10) and point (2,5) give xVal 5, so the ray crosses, while point (6,5) does
        // not.
        return when {
            aboveBoth -> false
            belowStart && belowEnd -> false
            rightStart && rightEnd -> false
            edgeStart.y == edgeEnd.y -> false
            edgeStart.x == edgeEnd.x -> targetPoint.x < edgeStart.x
            else -> {
                val slope = (edgeStart.y - edgeEnd.y) / (edgeStart.x - edgeEnd.x)
                // Solves the edge's line for x at the point's y, which equals edgeStart.x + (y -
                // edgeStart.y) / slope.
                val xVal = (targetPoint.y - (-1 * edgeStart.x * slope + edgeStart.y)) / slope
                targetPoint.x < xVal
            }
        }
    }

}
