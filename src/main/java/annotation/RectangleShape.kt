/*
 * Represents a four-corner annotation whose edges run first, second, third, fourth and back to
 * first. Drawing traces the four supplied points, and the label is anchored beside a single chosen
 * edge. Hit testing combines edge hits with an even-odd interior test built on RayCrossing. State
 * is saved to and restored from a Parcel in one fixed order after a type marker of 2, or rebuilt
 * from JSON through fromJson.
 */
package annotation

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.measure2.Measurement
import app.measure2.drawRect
import app.measure2.toIntSafe
import app.measure2.isOne
import app.measure2.readTypedList
import app.measure2.toInt
import app.measure2.toPointF
import app.measure2.updateValuesFromEdges
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonObject

class RectangleShape(
    private val first: PointF,
    private val second: PointF,
    private val third: PointF,
    private val fourth: PointF
) : MeasureShape(), Parcelable {
    override val type = "RECTANGLE"

    override var points = listOf(first, second, third, fourth)
    /**
     * The fourth edge closes the outline back to the first corner, and hitTest walks the corners
     * in the same order.
     */
    override val edges = listOf(
        Edge(first, second),
        Edge(second, third),
        Edge(third, fourth),
        Edge(fourth, first)
    )

    /**
     * Fields are read in the order writeToParcel writes them after the marker, which CREATOR has
     * already consumed. A -1 index for no selected edge becomes null through getOrNull.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readParcelable(PointF::class.java.classLoader)!!
    ) {
        edges.updateValuesFromEdges(parcel.readTypedList(Edge.CREATOR))
        selectedEdge = edges.getOrNull(parcel.readInt())
        color = parcel.readInt()
        isShowingPoints = parcel.readInt().isOne
        isCollapsed = parcel.readInt().isOne
        measurements = parcel.readTypedList(Measurement.CREATOR).toMutableList()
        shapeThickness = parcel.readInt()
    }

    fun getFirst(): PointF {
        return first
    }

    fun getFourth(): PointF {
        return fourth
    }


    fun getSecond(): PointF {
        return second
    }

    fun getThird(): PointF {
        return third
    }

    /**
     * Uses the points argument rather than the stored corners, passing all four in order to
     * drawRect with the stroke paint.
     */
    override fun drawBody(canvas: Canvas, points: List<PointF>, drawable: Drawable) {
        canvas.drawRect(
            points[0],
            points[1],
            points[2],
            points[3],
            strokePaint
        )
    }

    /**
     * If exactly one edge has a value, the label goes beside that edge; with none or several, the
     * first edge is used. The anchor is the midpoint shifted right by half the text width plus 8
     * times scaleFactor when there is text, and down by 4 times scaleFactor.
     */
    override val edgeWithAnchor: Pair<Edge, PointF> get() {
        val edge = edges.filter { it.value != null }
            .let { if (it.size == 1) it.first() else edges.first() }
        val displayText = edge.displayText
        return edge to edge.midpoint.apply {
            offset(
                MeasureShape.textPaint.measureText(displayText) / 2 + displayText.isNotEmpty()
                    .toInt() * 2 * (scaleFactor * 4), scaleFactor * 4
            )
        }
    }

    override fun hitTest(figurePoint: PointF, ignoreFilled: Boolean): Boolean {
        fun crossesOutLine(): Boolean {
            // Repeating the first corner closes the polygon, so the last pair tests the edge from
            // fourth back to first.
            val vertices = listOf(first, second, third, fourth, first)
            val crossings = (0 until vertices.size - 1)
                .filter {
                    RayCrossing.crossesEdge(
                        figurePoint,
                        vertices[it],
                        vertices[it + 1]
                    )
                }
            // An odd crossing count means the point is inside. For example, with corners (0,0),
            // (10,0), (10,10), (0,10) and point (5,5), only the edge at x = 10 is crossed, so the
            // count is 1.
            return crossings.size % 2 == 1
        }

        fun areaContainsPoint() = edges.any { it.containsPoint(figurePoint, ignoreFilled) }

        // A collapsed shape never hits. With ignoreFilled set, only the edges are tested;
        // otherwise a point inside the interior also counts as a hit.
        return !isCollapsed && (if (ignoreFilled) areaContainsPoint() else areaContainsPoint() || crossesOutLine())
    }

    override val controlPoints: List<PointF> get() {
        return listOf(first, second, third, fourth)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // shape type marker
        dest.writeInt(2)
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
        dest.writeParcelable(third, flags)
        dest.writeParcelable(fourth, flags)
        dest.writeTypedList(edges)
        dest.writeInt(edges.indexOf(selectedEdge))
        dest.writeInt(color)
        dest.writeInt(isShowingPoints.toInt())
        dest.writeInt(isCollapsed.toInt())
        dest.writeTypedList(measurements)
        dest.writeInt(shapeThickness)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RectangleShape> {
            override fun createFromParcel(parcel: Parcel): RectangleShape {
                // skip the shape type marker
                parcel.readInt()
                return RectangleShape(parcel)
            }

            override fun newArray(size: Int): Array<RectangleShape?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(mainObject: JsonObject): RectangleShape {
            // The corners must appear in edge order, and fewer than four points throws when they
            // are indexed.
            val points = mainObject["points"].asJsonArray.map { toPointF(it) }
            val edges = mainObject["edges"].asJsonArray.map { Edge.fromJson(it.obj) }
            val rectangleShape = RectangleShape(points[0], points[1], points[2], points[3])
            // The edges built from the corners keep their own geometry, and the parsed edges are
            // only handed to updateValuesFromEdges.
            rectangleShape.edges.updateValuesFromEdges(edges)
            // Color must be present as a number, while shapeThickness is read through toIntSafe.
            rectangleShape.color = mainObject["color"].asInt
            rectangleShape.shapeThickness = mainObject["shapeThickness"].toIntSafe(2)
            return rectangleShape
        }
    }
}
