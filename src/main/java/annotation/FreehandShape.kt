/*
 * Draws an open polyline through a list of points and exposes each consecutive pair as an Edge. It
 * offers no control points and no anchored edge, and it never reports a hit. Each drawBody call
 * rebuilds one lazily created Path from the points passed to it. Parcels carry a leading int
 * before the points, color and thickness, which CREATOR reads and drops before the parcel
 * constructor runs.
 */
package annotation

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.measure2.toIntSafe
import app.measure2.readTypedList
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonObject

/**
 * Represents a sequence of points where consecutive points are grouped into connected edges.
 */
class FreehandShape(points: List<PointF>) : MeasureShape() {

    private val path: Lazy<Path> = lazy { Path() }
    override val type = "FREEHAND"

    override var points: List<PointF> = points

    /**
     * Reads points, color and thickness in writeToParcel's order, and expects the leading int to
     * be consumed already.
     */
    constructor(parcel: Parcel) : this(parcel.readTypedList(PointF.CREATOR)) {
        color = parcel.readInt()
        shapeThickness = parcel.readInt()
    }

    override val controlPoints: List<PointF> get() = emptyList()

    /**
     * n points give n-1 edges; fewer than two points give none.
     */
    override val edges: List<Edge> get() = points.windowed(2)
        .map { Edge(it[0], it[1]) }

    private fun buildPath(points: List<PointF>) {
        val p = this.path.value
        p.reset()

        // Moves to the first point once, then draws a line to each following point; with fewer
        // than two points the path stays empty after reset.
        points.windowed(2).forEachIndexed { index, pts ->
            val p1 = pts[0]
            val p2 = pts[1]

            if (index == 0)
                p.moveTo(p1.x, p1.y)

            p.lineTo(p2.x, p2.y)
        }
    }

    override val edgeWithAnchor: Pair<Edge, PointF>? = null

    override fun hitTest(target: PointF, ignoreEnds: Boolean): Boolean = false

    override fun drawBody(canvas: Canvas, points: List<PointF>, drawable: Drawable) {

        canvas.save()

        buildPath(points)

        canvas.drawPath(path.value, cornerStrokePaint)

        canvas.restore()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(4)
        dest.writeTypedList(this.points)
        dest.writeInt(this.color)
        dest.writeInt(this.shapeThickness)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreehandShape> {
            override fun createFromParcel(parcel: Parcel): FreehandShape {
                // Skip the leading int written by writeToParcel
                parcel.readInt()

                return FreehandShape(parcel)
            }

            override fun newArray(size: Int): Array<FreehandShape?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JsonObject): FreehandShape {
            val edges = mutableListOf<Edge>()
            json["edges"].asJsonArray.forEach { je ->
                edges += Edge.fromJson(je.obj)
            }

            // Each stored edge contributes its start and then its end, in edge order.
            return FreehandShape(edges.map { listOf(it.start, it.end) }.flatten()).also { fs ->
                fs.color = json["color"].asInt
                fs.shapeThickness = json["shapeThickness"].toIntSafe(2)
            }

        }
    }
}
