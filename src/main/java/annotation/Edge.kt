/*
 * Models a straight segment between two points that can carry a numeric value and unit. It
 * supports hit testing, text angle and midpoint for drawing, and round trips through JSON and
 * Android parcels. Equality rests only on the two points. Screen positions come from
 * MeasureShape's shared viewMatrix and canvasMatrix.
 */
package annotation

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import app.measure2.Annotated
import app.measure2.distance
import app.measure2.plainString
import app.measure2.string
import app.measure2.toJson
import app.measure2.toPointF
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.toJson
import com.google.gson.JsonObject

/**
 * An edge between two points, with an optional measured value and its unit.
 */
class Edge(val start: PointF, val end: PointF) : Annotated {

    var value: Double? = null
    var unit = ""

    val bounds = RectF()
    /**
     * Scratch objects reused by each containsPoint call; their contents matter only within that
     * call.
     */
    private val hitRect = RectF()
    private val matrix = Matrix()

    /**
     * Reads fields in the order writeToParcel writes them: start, end, value, unit; a null point
     * or unit throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PointF::class.java.classLoader)!!,
        parcel.readParcelable(PointF::class.java.classLoader)!!
    ) {
        value = parcel.readValue(Double::class.java.classLoader) as Double?
        unit = parcel.readString()!!
    }

    /**
     * True when p falls in the rotated text box, or near either endpoint unless ignoreEnds is set,
     * or close to the line itself. For start (0,0), end (10,0) and p (5,1), the detour d2+d3-d1 is
     * about 0.2, and that counts if it is below half the mapped textScale.
     */
    fun containsPoint(p: PointF, ignoreEnds: Boolean): Boolean {
        val d1 = start.distance(end)
        val d2 = start.distance(p)
        val d3 = end.distance(p)
        val earlyInclude: Boolean = ignoreEnds.not() && (
                start.distance(
                    p
                ) < MeasureShape.canvasMatrix.mapRadius(MeasureShape.pointRadius).toDouble() || end.distance(
                    p
                ) < MeasureShape.canvasMatrix.mapRadius(MeasureShape.pointRadius).toDouble()
                )

        val middle = midpoint

        // Rotates whatever bounds holds about the midpoint by the text angle, then maps it into
        // canvas space, so the hit box follows the label.
        matrix.setRotate(getAngle(), middle.x, middle.y)
        matrix.mapRect(hitRect, bounds)
        MeasureShape.canvasMatrix.mapRect(hitRect)

        val lenientLinePathContainsPoint: Boolean = Math.abs(d2 + d3 - d1) < MeasureShape.canvasMatrix.mapRadius(
            MeasureShape.textScale
        ) / 2
        val edgeTextContainsPoint = hitRect.contains(p.x, p.y)
        return edgeTextContainsPoint
                || earlyInclude
                || lenientLinePathContainsPoint
    }


    /**
     * Compares only start and end, in order, so value and unit are ignored and a reversed edge is
     * not equal; hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Edge) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    /**
     * Gives just the unit when value is null, and an empty string when both are empty.
     */
    val displayText get() = "${value?.let { it.plainString } ?: ""} $unit".trim()

    /**
     * @return a pair of the Edge's points in viewport coordinates
     */
    fun mapToScreen(): Pair<PointF, PointF> {
        val pts = floatArrayOf(start.x, start.y, end.x, end.y)
        MeasureShape.viewMatrix.mapPoints(pts)

        val s = PointF(pts[0], pts[1])
        val e = PointF(pts[2], pts[3])
        return Pair(s, e)
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    /**
     * @param keepOrientation if true,then this function returns the angle even if the text would be upside down.
     * @return the angle in degrees
     */
    fun getAngle(keepOrientation: Boolean = false): Float {
        // Normalises atan2 to 0 to 360 degrees, then adds 180 in the 90 to 270 range so text stays
        // upright: end (-1,1) from start (0,0) gives 135, returned as 315.
        val rads = Math.atan2((end.y - start.y).toDouble(), (end.x - start.x).toDouble())
        var angle = ((rads * 180 / Math.PI + 360) % 360).toFloat()

        if (!keepOrientation && angle in 90f..270f) {
            angle += 180
        }

        return angle
    }

    /**
     * Lies in viewport coordinates, not in the edge's own coordinates.
     */
    val midpoint: PointF get() {
        val pts = floatArrayOf(start.x, start.y, end.x, end.y)
        MeasureShape.viewMatrix.mapPoints(pts)
        return PointF((pts[0] + pts[2]) / 2, (pts[1] + pts[3]) / 2)
    }

    fun toJson(): JsonObject = jsonObject(
        "start" to start.toJson(),
        "end" to end.toJson(),
        "value" to value.string.toJson(),
        "unit" to unit.toJson()
    )

    override fun toString(): String {
        return "Edge(start=$start, end=$end)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(start, flags)
        dest.writeParcelable(end, flags)
        dest.writeValue(value)
        dest.writeString(unit)
    }

    override fun describeContents(): Int = super.describeContents()

    companion object {
        // Android reads this static CREATOR field to rebuild edges from a parcel.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Edge> {
            override fun createFromParcel(parcel: Parcel): Edge {
                return Edge(parcel)
            }

            override fun newArray(size: Int): Array<Edge?> {
                return arrayOfNulls(size)
            }
        }

        fun fromJson(json: JsonObject): Edge {
            val start = toPointF(json["start"])
            val end = toPointF(json["end"])
            return Edge(start, end).apply {
                // A value that does not parse as a double becomes null.
                value = json["value"].nullString?.toDoubleOrNull()
                unit = json["unit"].asString
            }
        }
    }
}
