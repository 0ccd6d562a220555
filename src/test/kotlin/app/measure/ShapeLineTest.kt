/*
 * Checks that a ShapeLine's distance is the endpoint distance, 5 for the 3-4-5 triangle, until
 * adjustedDist overrides it.
 */
package app.measure

import com.google.ar.sceneform.math.Vector3
import org.junit.Assert.assertEquals
import org.junit.Test

class ShapeLineTest {

    @Test
    fun lengthIsEndpointDistanceUnlessAdjusted() {
        val line = ShapeLine(Vector3(0f, 0f, 0f), Vector3(3f, 4f, 0f), null, 0)
        assertEquals(5f, line.distance, 1e-6f)

        line.adjustedDist = 2.5f
        assertEquals(2.5f, line.distance, 0f)
    }
}
