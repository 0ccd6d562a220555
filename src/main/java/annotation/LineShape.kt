/*
 * Represents a two-point line annotation. A plain line gets a marker at each end, and an arrow
 * gets a marker only at its end point. The single edge between start and end carries the
 * measurement text, and that text is anchored beside the edge midpoint. State is saved to and
 * restored from a Parcel in one fixed field order after a leading type marker of 1, or rebuilt
 * from a JSON object through fromJson.
 */
package annotation

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.measure2.Measurement
import app.measure2.toIntSafe
import app.measure2.isOne
import app.measure2.readTypedList
import app.measure2.toInt
import app.measure2.toPointF
import app.measure2.updateValuesFromEdges
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonObject

class LineShape(
    private val start: PointF,
    private val end: PointF,
    private val arrow: Boolean = false
) : MeasureShape() {
    /**
     * The arrow flag picks the type string and also decides, in drawBody, whether the start point
     * gets a marker.
     */
    override val type = if (arrow) "ARROW" else "LINE"

    override var points = listOf(start, end)
    /**
     * There is exactly one edge, built from the same start and end objects given to the
     * constructor.
     */
    override val edges = listOf(Edge(start, end))

    /**
     * Fields are read in exactly the order writeToParcel writes them after the type marker, which
     * CREATOR has already consumed. Any reordering on one side must be mirrored on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readInt().isOne
    ) {
        edges.updateValuesFromEdges(parcel.readTypedList(Edge.CREATOR))
        // The selected edge travels as an index. When nothing was selected, the -1 that was
        // written makes getOrNull return null here.
        selectedEdge = edges.getOrNull(parcel.readInt())
        color = parcel.readInt()
        isShowingPoints = parcel.readInt().isOne
        isCollapsed = parcel.readInt().isOne
        measurements = parcel.readTypedList(Measurement.CREATOR).toMutableList()
        shapeThickness = parcel.readInt()
    }

    override fun drawBody(canvas: Canvas, points: List<PointF>, drawable: Drawable) {
        // Moves the canvas origin to the point and rotates by the edge angle, adding 180 degrees
        // when flip is set, so arrowPath follows the edge direction. Save and restore keep this
        // transform from leaking into later drawing.
        fun drawPoint(point: PointF, flip: Boolean = false) {
            canvas.save()
            canvas.translate(point.x, point.y)
            canvas.rotate(
                edges.first().getAngle(true) + 180 * flip.toInt()
            )
            // The highlight paint goes down first so the normal fill is painted over it.
            if (selectedEdge != null) canvas.drawPath(arrowPath, highlightFillPaint)
            canvas.drawPath(arrowPath, fillPaint)
            canvas.restore()
        }

        // A plain line marks both ends, with the start marker turned 180 degrees to face the other
        // way. An arrow marks only the end.
        if (!arrow) drawPoint(points[0], true)
        drawPoint(points[1])

        // The line is drawn after the markers, so it lies over them.
        canvas.drawLine(points[0].x, points[0].y, points[1].x, points[1].y, strokePaint)
    }

    /**
     * Anchors the label at the edge midpoint, shifted right by half the text width plus 8 times
     * scaleFactor when there is text, and down by 4 times scaleFactor. For example, a text width
     * of 40 and a scaleFactor of 1 give an offset of (28, 4).
     */
    override val edgeWithAnchor: Pair<Edge, PointF> get() {
        val edge = edges.first()
        val displayText = edge.displayText
        return edge to edge.midpoint.apply {
            offset(
                MeasureShape.textPaint.measureText(displayText) / 2 + displayText.isNotEmpty()
                    .toInt() * 2 * (scaleFactor * 4), scaleFactor * 4
            )
        }
    }

    /**
     * A collapsed shape never hits. Otherwise a point hits if it lies on the edge, or if there are
     * measurements and containsPoint accepts it.
     */
    override fun hitTest(figurePoint: PointF, ignoreFilled: Boolean) =
        !isCollapsed && (edges.any { it.containsPoint(figurePoint, ignoreFilled) } or (measurements.isNotEmpty() && containsPoint(
            figurePoint
        )))

    override val controlPoints: List<PointF> get() {
        return listOf(start, end)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // shape type marker
        dest.writeInt(1)
        dest.writeParcelable(start, flags)
        dest.writeParcelable(end, flags)
        dest.writeInt(arrow.toInt())
        dest.writeTypedList(edges)
        // indexOf gives -1 when no edge is selected.
        dest.writeInt(edges.indexOf(selectedEdge))
        dest.writeInt(color)
        dest.writeInt(isShowingPoints.toInt())
        dest.writeInt(isCollapsed.toInt())
        dest.writeTypedList(measurements)
        dest.writeInt(shapeThickness)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineShape> {
            override fun createFromParcel(parcel: Parcel): LineShape {
                // skip the shape type marker
                parcel.readInt()
                return LineShape(parcel)
            }

            override fun newArray(size: Int): Array<LineShape?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(mainObject: JsonObject, isArrow: Boolean = false): LineShape {
            // Only the first two points are used, and fewer than two throws when they are indexed.
            val endpoints = mainObject["points"].asJsonArray.map { toPointF(it) }


            val edges = mainObject["edges"].asJsonArray.map { Edge.fromJson(it.obj) }
            // The shape builds its own edge from the endpoints, and the parsed edges are only
            // passed to updateValuesFromEdges. The arrow flag comes from the caller, not from the
            // JSON.
            val lineShape = LineShape(endpoints[0], endpoints[1], isArrow)
            lineShape.edges.updateValuesFromEdges(edges)
            lineShape.color = mainObject["color"].asInt
            lineShape.shapeThickness = mainObject["shapeThickness"].toIntSafe(2)
            return lineShape
        }
    }
}
