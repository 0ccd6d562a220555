/*
 * Base for measurement annotations whose points live in canvas space and are drawn onto an Android
 * Canvas in screen space. drawShape maps the points through the shared viewMatrix, then draws in
 * this order: the selected-edge highlight, the subclass body, the edge labels, the count badge and
 * the handles. Hit tests take the other direction and map screen-space rectangles and radii
 * through canvasMatrix. The companion holds state shared by every shape: the two matrices and
 * scaleFactor. scaleFactor must be set before any lazy paint or arrowPath is first read, because
 * each one reads it only once. Parcel and JSON reading pick the subclass from a type tag.
 */
package annotation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.Shape
import android.os.Parcel
import android.os.Parcelable
import app.measure2.Annotated
import app.measure2.Measurement
import app.measure2.distance
import app.measure2.newFloatArray
import app.measure2.toFloatArray
import app.measure2.toJson
import app.measure2.toPoints
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonObject
import kotlin.math.abs

abstract class MeasureShape() :Shape(), Hittable, Measurable, Annotated {
    /**
     * Mirrors the last color passed to setShapeColor and is written to JSON as-is.
     */
    internal var color: Int = Color.WHITE
    /**
     * Unscaled width; each paint uses it multiplied by scaleFactor, e.g. 3 × 2 = 6 px.
     */
    internal var shapeThickness = 3

    /**
     * Any entry makes drawCountBadge draw the badge and makes containsPoint test it, except on
     * TextAnnotation.
     */
    var measurements: MutableList<Measurement> = ArrayList()
    var pendingMeasurement: Measurement? = null

    /**
     * Handles show only when this flag is set and drawShape also gets showHandles = true.
     */
    var isShowingPoints = false
    var isHighlighted = false
    /**
     * Drawn under the body with highlightStrokePaint; its label also gets a thin outline.
     */
    var selectedEdge: Edge? = null

    abstract val type: String
    abstract val points: List<PointF>

    /**
     * When set, drawShape returns before drawing anything, badge and handles included.
     */
    var isCollapsed = false


    // **** view scale independent stroke paint ****

    val strokePaint: Paint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.isAntiAlias = true
        paint.strokeWidth = shapeThickness * scaleFactor
        paint
    }

    val cornerStrokePaint: Paint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Rounds sharp path corners with a radius of 10 units.
        paint.pathEffect = CornerPathEffect(10f)
        paint.isDither = true
        paint.isAntiAlias = true
        paint.strokeWidth = shapeThickness * scaleFactor
        paint
    }

    val fillPaint: Paint by lazy {
        val paint = Paint()
        // Fill plus stroke, so filled shapes also grow by the stroke width.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = shapeThickness * scaleFactor
        paint
    }

    /**
     * Stays defaultColor whatever setShapeColor sets, and is 3 units wider than the body stroke so the
     * selected edge shows around it.
     */
    private val highlightStrokePaint: Paint by lazy {
        val paint = Paint()
        paint.color = defaultColor
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = (shapeThickness + 3) * scaleFactor
        paint
    }

    val highlightFillPaint: Paint by lazy {
        val paint = Paint()
        paint.color = defaultColor
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = (shapeThickness + 3) * scaleFactor
        paint
    }

    /**
     * Receives points already mapped through viewMatrix; badge is the collapsedDrawable passed to
     * drawShape.
     */
    abstract fun drawBody(canvas: Canvas, scaledPoints: List<PointF>, badge: Drawable)

    // **** badge drawing ****

    private fun drawCountBadge(canvas: Canvas, ruler: Drawable) {
        // edgeWithAnchor must be non-null whenever measurements exist, or the !! throws.
        if (measurements.isNotEmpty() && this !is TextAnnotation) {
            val (edge, anchor) = edgeWithAnchor!!
            val angle = edge.getAngle()
            val mid = edge.midpoint
            // Kept so containsPoint can rotate badgeRect the same way; the hit test only matches
            // after at least one draw.
            rotation = angle

            canvas.save()
            // Rotating about the edge midpoint lays the badge along the edge.
            canvas.rotate(angle, mid.x, mid.y)

            val text = measurements.size.toString()
            val textWidth = textPaint.measureText(text)
            val textHeight = abs(textPaint.ascent()) + abs(textPaint.descent())
            val padding = (4 * scaleFactor).toInt()
            // The ruler icon is a square with the text height as its side.
            val sizeWithPadding = textHeight.toInt()

            // Example: textWidth 10, padding 4, text height 12 gives a box 10 + 12 + 12 = 34 wide
            // and 16 tall, starting at anchor.
            badgeRect.set(
                anchor.x,
                anchor.y,
                anchor.x + textWidth + padding * 3 + sizeWithPadding,
                anchor.y + textHeight + padding.toFloat()
            )

            canvas.drawRoundRect(badgeRect, 10f, 10f, labelFillPaint)
            canvas.drawText(
                text,
                anchor.x + textWidth / 2 + padding,
                anchor.y + textHeight,
                textPaint
            )
            if (isHighlighted) {
                canvas.drawRoundRect(badgeRect, 10f, 10f, thinStroke)
            }

            // Moves the origin past the text and two paddings, so the ruler's bounds can start at
            // 0,0; restore undoes this and the rotation.
            canvas.translate(anchor.x + textWidth + padding * 2, anchor.y + padding / 2)
            ruler.setBounds(0, 0, sizeWithPadding, sizeWithPadding)
            ruler.draw(canvas)

            canvas.restore()
        }
    }

    // **** rendering ****

    fun drawShape(canvas: Canvas, showHandles: Boolean, rulerDrawable: Drawable, collapsedDrawable: Drawable) {
        if (isCollapsed) return
        val screenPoints = points.toFloatArray().apply { viewMatrix.mapPoints(this) }.toPoints()

        // The highlight is drawn first so the body covers its middle; labels and badge sit on top,
        // handles last.
        drawSelectedEdge(canvas)
        drawBody(canvas, screenPoints, collapsedDrawable)
        drawEdgeLabels(canvas)

        drawCountBadge(canvas, rulerDrawable)
        if (showHandles) {
            drawHandles(canvas)
        }
    }

    private fun drawEdgeLabels(canvas: Canvas) {
        // Edges with a null or zero value get no label.
        edges.filter { it.value != null && it.value != 0.0 }
            .forEach {
                val angle = it.getAngle()
                val mid = it.midpoint

                canvas.save()
                canvas.rotate(angle, mid.x, mid.y)

                val text = it.displayText
                val textWidth = textPaint.measureText(text)
                val hTextWidth = textWidth / 2

                val textHeight = abs(textPaint.ascent()) + abs(textPaint.descent())
                val pad = 4 * scaleFactor

                // The box sits just below the line, from mid.y + pad down to mid.y + textHeight +
                // 2 × pad, and is stored on the edge.
                it.bounds.set(mid.x - hTextWidth - pad, mid.y + pad, mid.x + hTextWidth + pad, mid.y + textHeight + 2 * pad)
                canvas.drawRoundRect(it.bounds, 10f, 10f, labelFillPaint)

                if (selectedEdge == it) {
                    canvas.drawRoundRect(it.bounds, 10f, 10f, thinStroke)
                }

                canvas.drawText(text, mid.x, mid.y + pad + textHeight, textPaint)

                canvas.restore()
            }
    }

    private fun drawSelectedEdge(canvas: Canvas) {
        selectedEdge?.let {
            // mapToScreen yields the endpoints in screen space, matching the unrotated canvas.
            val (a, b) = it.mapToScreen()
            canvas.drawLine(a.x, a.y, b.x, b.y, highlightStrokePaint)
        }
    }

    private fun drawHandles(canvas: Canvas) {
        if (!isShowingPoints) {
            return
        }
        // Handles are drawn at control points, not body points, with a radius of pointRadius in
        // screen units.
        controlPoints.toFloatArray().apply { viewMatrix.mapPoints(this) }
            .toPoints()
            .forEach {
                canvas.drawCircle(it.x, it.y, pointRadius, translucentFillPaint)
            }
    }

    // **** geometry & hit tests ****

    fun containsPoint(point: PointF) = when {
        // Only the count badge counts as a hit. The screen-space badgeRect is rotated by the last
        // drawn angle, then mapped through canvasMatrix into the click's space. mapRect returns
        // the axis-aligned bounding box, so points near the corners of a rotated badge also match.
        this !is TextAnnotation && measurements.isNotEmpty() -> {
            val (edge, _) = edgeWithAnchor!!
            val mid = edge.midpoint
            rotationMatrix.setRotate(rotation, mid.x, mid.y)
            rotationMatrix.mapRect(tmpRect, badgeRect)
            canvasMatrix.mapRect(tmpRect)
            tmpRect.contains(point.x, point.y)
        }
        else -> false
    }

    private val badgeRect = RectF()
    private val tmpRect = RectF()
    private val rotationMatrix = Matrix()
    /**
     * Written by drawCountBadge and read by containsPoint.
     */
    private var rotation = 0f

    fun findNearbyPoint(click: PointF): PointF? {
        // The screen radius is mapped through canvasMatrix so the tolerance follows zoom; the
        // first match in list order wins.
        return controlPoints
            .firstOrNull { it.distance(click) < canvasMatrix.mapRadius(pointRadius) }
    }

    fun translatePoints(dx: Float, dy: Float) {
        // Moves the point objects in place, so any holder of these PointF instances sees the move.
        points.forEach { it.offset(dx, dy) }
    }

    /**
     * Open so a subclass can move linked points along with the dragged one.
     */
    open fun moveSelectedPoint(selectedPoint: PointF, dx: Float, dy: Float) {
        selectedPoint.offset(dx, dy)
    }

    /**
     * Selects the edge that ends at [point]; null clears the selected edge.
     */
    fun setSelectedPoints(point: PointF?) {
        selectedEdge = point?.let { p -> edges.firstOrNull { it.end == p } }
    }

    abstract override val edges: List<Edge>
    abstract override val edgeWithAnchor: Pair<Edge, PointF>?

    // **** public interface ****

    fun setShapeColor(newColor: Int) {
        strokePaint.color = newColor
        fillPaint.color = newColor
        cornerStrokePaint.color = newColor
        color = newColor
    }

    fun setShapeThickness(newThickness: Int) {
        // Widths are rebuilt from the current scaleFactor. Reading the lazy paints here also
        // creates any that were not yet built.
        strokePaint.strokeWidth = newThickness * scaleFactor
        fillPaint.strokeWidth = newThickness * scaleFactor
        cornerStrokePaint.strokeWidth = newThickness * scaleFactor
        highlightStrokePaint.strokeWidth = (newThickness + 3) * scaleFactor
        highlightFillPaint.strokeWidth = (newThickness + 3) * scaleFactor
        shapeThickness = newThickness
    }

    fun getShapeColor() = color
    fun getShapeThickness() = shapeThickness

    override fun describeContents() = super.describeContents()

    /**
     * Shape's own draw path does nothing; all rendering goes through drawShape.
     */
    final override fun draw(canvas: Canvas, paint: Paint) = Unit

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(-42)
    }

    fun toJson(): JsonObject {
        // Base keys are written first; subclasses add or replace keys through the toJson(json)
        // hook.
        val json = jsonObject(
            "type" to type,
            "points" to points.map { it.toJson() }.toJsonArray(),
            "edges" to edges.map { it.toJson() }.toJsonArray(),
            "color" to color,
            "shapeThickness" to shapeThickness,
            "measurements" to measurements.map { it.toJsonObject() }.toJsonArray()
        )
        toJson(json)
        return json
    }

    open fun toJson(json: JsonObject) {}

    // **** companion object ****

    companion object {
        val defaultColor = Color.parseColor("#2ECC40")

        /**
         * Maps canvas coordinates to screen; shared by all shapes.
         */
        var viewMatrix: Matrix = Matrix()
        /**
         * Expected to be the inverse of viewMatrix, taking screen coordinates back to canvas
         * space.
         */
        var canvasMatrix: Matrix = Matrix()

        /**
         * Holds the nine values of viewMatrix, refreshed on each setMatrices call.
         */
        val matrixValues = newFloatArray(9)
        var scaleFactor: Float = 1f
        var hitScale: Float = 1F
        var textScale: Float = 1F
        var pointRadius: Float = 1F

        val thinStroke by lazy {
            val paint = Paint()
            paint.color = defaultColor
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeWidth = 1f * scaleFactor
            paint
        }

        private val translucentFillPaint by lazy {
            val paint = Paint()
            paint.color = Color.LTGRAY
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.alpha = 200
            paint.isAntiAlias = true
            paint
        }


        /**
         * Sets only the matrices and matrixValues; scaleFactor, hitScale, textScale and
         * pointRadius are set separately.
         */
        fun setMatrices(matrix: Matrix, inverted: Matrix) {
            viewMatrix = matrix
            canvasMatrix = inverted
            matrix.getValues(matrixValues)
        }

        val textPaint by lazy { TextPaintFactory() }

        // background of the count badge and of the edge labels
        val labelFillPaint by lazy { HandlePaintFactory() }

        /**
         * Corners run start, (end.x, start.y), end, (start.x, end.y); e.g. (0,0) to (4,3) gives
         * (0,0), (4,0), (4,3), (0,3).
         */
        fun createRect(start: PointF, end: PointF): RectangleShape = RectangleShape(start, PointF(end.x, start.y), end, PointF(start.x, end.y))

        fun createTextBox(text: String): TextAnnotation {
            val fontMetrics = textPaint.getFontMetrics()
            // Width is the widest line and height is the line count times the line height, e.g.
            // "ab\ncdef" is two lines high. An empty string still splits into one empty line,
            // giving width 0 and one line of height.
            val measureText: List<Float> = text.split("\n")
                .map {
                    textPaint.measureText(it)
                }

            val boxWidth = measureText.maxOrNull() ?: 0f
            val size = measureText.size * (fontMetrics.descent - fontMetrics.ascent)
            return TextAnnotation(text, boxWidth, size)
        }

        /**
         * Same sizing as createTextBox, but the box is placed at pivot.
         */
        fun createTextBoxAt(text: String, pivot: PointF): TextAnnotation {
            val fontMetrics = textPaint.getFontMetrics()
            val measureText: List<Float> = text.split("\n")
                .map {
                    textPaint.measureText(it)
                }

            val boxWidth = measureText.maxOrNull() ?: 0f
            val size = measureText.size * (fontMetrics.descent - fontMetrics.ascent)
            return TextAnnotation(text, boxWidth, size, pivot)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MeasureShape> =
            object : Parcelable.Creator<MeasureShape> {
                override fun createFromParcel(source: Parcel): MeasureShape = readFromParcel(source)

                override fun newArray(size: Int) = arrayOfNulls<MeasureShape>(size)
            }

        fun readFromParcel(source: Parcel): MeasureShape {
            // Tags 1 to 4 select the subclass, which reads the rest of the parcel; any other tag
            // throws.
            val type = source.readInt()

            return when (type) {
                1 -> LineShape(source)
                2 -> RectangleShape(source)
                3 -> TextAnnotation(source)
                4 -> FreehandShape(source)
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * A closed triangle with its tip at (8, 0) and its base at x = −8 spanning y ±6, all times
         * scaleFactor, so it points along +x.
         */
        val arrowPath by lazy {
            Path().apply {
                moveTo(8f * scaleFactor, 0f)
                lineTo(-8f * scaleFactor, +6f * scaleFactor)
                lineTo(-8f * scaleFactor, -6f * scaleFactor)
                lineTo(8f * scaleFactor, 0f)
                close()
            }
        }

        /**
         * "ARROW" reuses LineShape with the arrow flag set; any unknown type throws with the JSON
         * in the message.
         */
        fun fromJson(json: JsonObject): MeasureShape =
            when (json["type"].asString) {
                "LINE" -> LineShape.fromJson(json)
                "ARROW" -> LineShape.fromJson(json, true)
                "RECTANGLE" -> RectangleShape.fromJson(json)
                "TEXTBOX" -> TextAnnotation.fromJson(json)
                "FREEHAND" -> FreehandShape.fromJson(json)
                else -> throw RuntimeException("$json unsupported!")
            }
    }
}
