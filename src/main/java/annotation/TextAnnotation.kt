/*
 * Draws a text annotation at a single anchor point. The annotation is either a padded rounded box
 * of multi-line text whose bottom-right corner sits on the anchor, or, when handleEnabled is set,
 * a drawable handle just up and left of the anchor. If no anchor exists yet, drawBody puts the box
 * at the canvas center and records that point, mapped through canvasMatrix, as both anchor and
 * points. hitTest relies on the bounds left by the latest drawTextBox call. Parcels start with a
 * version int that CREATOR skips; JSON stores only the text, and fromJson rebuilds from the first
 * point plus text.
 */
package annotation

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.measure2.append
import app.measure2.toInt
import app.measure2.distance
import app.measure2.isOne
import app.measure2.toPointF
import com.google.gson.JsonObject

class TextAnnotation(text: String, var boxWidth: Float, var boxHeight: Float, var anchor: PointF? = null) : MeasureShape() {
    override var points: List<PointF> = listOfNotNull(anchor)
    var text: String = text
        set(value) {
            // Keeps lines in step with text so drawing does not split on every frame; for example
            // "a\nb" gives two lines.
            lines = value.split("\n")
            field = value
        }

    /**
     * The setter does not run for the constructor argument, so the first split happens here.
     */
    private var lines = text.split("\n")

    var handleEnabled:Boolean = false
    override val type: String = "TEXTBOX"
    override val edges: List<Edge> = emptyList()

    /**
     * Reads the fields in the same order writeToParcel writes them, after CREATOR has consumed the
     * version int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readParcelable(PointF::class.java.classLoader)
    ) {
        handleEnabled = parcel.readInt().isOne
    }

    companion object {
        fun fromJson(json: JsonObject): TextAnnotation {
            val anchor = json["points"].asJsonArray.map { toPointF(it) }.first()
            val text = json["text"].asString
            return createTextBoxAt(text, anchor)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextAnnotation> {
            override fun createFromParcel(source: Parcel): TextAnnotation {
                // Must stay paired with the writeInt(3) in writeToParcel, or every later field
                // would be read one slot off.
                source.readInt() // skip version code
                return TextAnnotation(
                    source
                )
            }

            override fun newArray(size: Int): Array<TextAnnotation?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Scales with the display: a scaleFactor of 2 gives an 80-pixel handle, and toInt drops
         * any fraction.
         */
        private val HANDLE_SIZE = (40f * scaleFactor).toInt()
    }

    private fun drawHandle(canvas: Canvas, point: PointF, drawable: Drawable) {
        canvas.save()
        // Shifts the origin so the handle square ends exactly at the anchor point.
        canvas.translate(point.x - HANDLE_SIZE, point.y - HANDLE_SIZE)
        drawable.setBounds(0, 0, HANDLE_SIZE, HANDLE_SIZE)
        drawable.draw(canvas)
        canvas.restore()
    }

    private val bounds = RectF()

    private fun drawTextBox(canvas: Canvas, point: PointF) {
        val padding = 4f * scaleFactor
        // With anchor (100,100), boxWidth 50 and padding 4, the left edge is 100 - 58 = 42 and the
        // right edge is 100.
        bounds.set(
            point.x - (boxWidth + 2f * padding),
            point.y - (boxHeight + 2f * padding),
            point.x,
            point.y
        )
        // Ascent is negative and descent positive, so this value is negative, and subtracting it
        // moves down one line height.
        val bottomSpacing = textPaint.ascent() - textPaint.descent()
        canvas.save()

        canvas.drawRoundRect(bounds, 10f, 10f, fillPaint)

        if (isShowingPoints) {
            canvas.drawRoundRect(bounds, 10f, 10f, thinStroke)
        }

        // The origin lands at the box's top edge, one padding in from its left edge.
        canvas.translate(
            point.x - (padding + boxWidth),
            point.y - (2f * padding + boxHeight)
        )

        // Puts the first baseline one line height below the top.
        var y = -bottomSpacing
        for (line in lines) {
            canvas.drawText(line, textPaint.measureText(line) / 2f, y, textPaint)
            y -= bottomSpacing
        }
        canvas.restore()
    }

    override fun toJson(json: JsonObject) {
        json.append("text" to text)
    }

    override fun drawBody(canvas: Canvas, points: List<PointF>, drawable: Drawable) {
        val point: PointF
        if (points.isEmpty()) {
            // A text box placed without an anchor point goes to the center of the screen.
            point = PointF(canvas.width / 2f, canvas.height / 2f)
            // but internally we record absolute coordinates, so map the coordinate we just made.
            val arr = floatArrayOf(point.x, point.y)
            // The canvas center is in screen space, but the anchor is stored in the coordinates
            // canvasMatrix maps into.
            canvasMatrix.mapPoints(arr)
            anchor = PointF(arr[0], arr[1])
            this.points = listOf(anchor!!)
        } else {
            point = points[0]
        }
        if (handleEnabled) { // we draw the draggable handle
            drawHandle(canvas, point, drawable)
        } else {
            drawTextBox(canvas, point)
        }
    }

    override val controlPoints: List<PointF> get() {
        return emptyList()
    }

    override val edgeWithAnchor: Pair<Edge, PointF>? get() {
        return null
    }

    private var mappedBounds = RectF()

    override fun hitTest(target: PointF, ignoreFilled: Boolean): Boolean {
        if (handleEnabled) {
            val point = points[0]
            val mappedRect = RectF(point.x - HANDLE_SIZE, point.y - HANDLE_SIZE, point.x, point.y)
            val handle = PointF(mappedRect.centerX(), mappedRect.centerY())
            val handleRadius = canvasMatrix.mapRadius(HANDLE_SIZE.toFloat())
            return handle.distance(target) < handleRadius / 2 + textScale
        } else {
            // The bounds are in drawing space from the last draw, so they are mapped before
            // comparing them with the touch point.
            canvasMatrix.mapRect(mappedBounds, bounds)
            return mappedBounds.contains(target.x, target.y)
        }
    }

    override fun moveSelectedPoint(selectedPoint: PointF, x: Float, y: Float) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeInt(3)
            writeString(text)
            writeFloat(boxWidth)
            writeFloat(boxHeight)
            writeParcelable(anchor, flags)
            // The boolean is stored as an int and read back through isOne.
            writeInt(handleEnabled.toInt())
        }
    }
}
