/*
 * Checks three behaviours of MeasureShape on the JVM under Robolectric with a plain Application:
 * hit-testing a rectangle, keeping a line's measured edge through a JSON round trip, and restoring
 * a rectangle's concrete type and selected edge from a Parcel. Each test builds a shape, then
 * either probes it or copies it and asserts on the copy.
 */
package annotation

import android.graphics.PointF
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeasureShapeTest {

    @Test
    fun rectangleHitsInsideOnlyWhenFillCounts() {
        val rect = MeasureShape.createRect(PointF(0f, 0f), PointF(100f, 50f))
        val centre = PointF(50f, 25f)

        // The centre (50, 25) of the 100 by 50 rectangle hits when the flag is false and misses
        // when it is true.
        assertTrue(rect.hitTest(centre, false))
        assertFalse(rect.hitTest(centre, true))
        // x = 150 lies past the right side at x = 100, so the point misses.
        assertFalse(rect.hitTest(PointF(150f, 25f), false))
    }

    @Test
    fun lineKeepsMeasuredEdgeThroughJson() {
        val line = LineShape(PointF(0f, 0f), PointF(30f, 40f))
        line.edges.first().value = 2.5
        line.edges.first().unit = "m"

        val copy = MeasureShape.fromJson(line.toJson())

        assertTrue(copy is LineShape)
        // The display text joins value and unit with one space, so 2.5 and "m" give "2.5 m".
        assertEquals("2.5 m", copy.edges.first().displayText)
    }

    @Test
    fun parcelRestoresShapeTypeAndSelectedEdge() {
        val rect = MeasureShape.createRect(PointF(0f, 0f), PointF(10f, 10f))
        rect.selectedEdge = rect.edges[2]
        val parcel = Parcel.obtain()
        try {
            rect.writeToParcel(parcel, 0)
            // Rewinds the parcel so reading starts at the first written value rather than after
            // the last.
            parcel.setDataPosition(0)
            val copy = MeasureShape.CREATOR.createFromParcel(parcel)

            assertTrue(copy is RectangleShape)
            // The copy's selection must equal the copy's own third edge, not just any edge.
            assertEquals(copy.edges[2], copy.selectedEdge)
        } finally {
            parcel.recycle()
        }
    }
}
