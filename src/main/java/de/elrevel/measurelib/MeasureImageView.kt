/*
 * Shows a picture and lets the user draw measurement shapes and text labels over it, zoom and pan
 * it, edit edge values and undo or redo edits. Every touch goes to the scale detector first, then,
 * by mode, to gesture detectors whose listeners act on this view. After each touch the translation
 * is clamped and applyMatrix pushes drawMatrix and its inverse to the view and to MeasureShape's
 * statics, then redraws. Shapes live in a list shared with the ActionControl object for undo and
 * redo, and the dialogs write their edits into shapes and push ActionItems. A companion starts
 * UCrop cropping and reads its result.
 */
package de.elrevel.measurelib

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.util.BitmapLoadUtils
import java.io.File
import java.util.Random
import app.measure2.ActionListener
import app.measure2.R
import app.measure2.CropColors
import app.measure2.MeasureSavedState
import app.measure2.ShapeListener
import app.measure2.enableNegativeButton
import app.measure2.plainString
import app.measure2.getScaleFactor
import app.measure2.getSelectedStringItem
import app.measure2.getStringList
import app.measure2.indexOrNull
import app.measure2.newFloatArray
import app.measure2.resolveColor
import common.showWithKeyboard
import app.measure2.getTextString
import annotation.MeasureShape
import annotation.TextAnnotation
import actions.ActionControl
import actions.ActionItem
import gestures.DrawDetectorListener
import gestures.LabelDetectorListener
import gestures.ShapeDetectorListener
import gestures.ScaleListener
import gestures.PanListener

class MeasureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set only after a successful decode in setImageURI; saved with the instance state so a
     * restore can reload the picture.
     */
    private var imageUri: Uri? = null

    /**
     * Kept as fields because onTouchEvent and the reset methods call onActionUp and reset on them
     * directly; the scale and pan listeners are only handed to their detectors.
     */
    private val shapeDetectorListener = ShapeDetectorListener(this)
    private val drawDetectorListener = DrawDetectorListener(this)
    private val labelDetectorListener = LabelDetectorListener(this)

    private val shapeDetector: GestureDetector
    private val drawDetector: GestureDetector
    private val labelDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    private val panDetector: GestureDetector

    /**
     * The ActionControl object, not a per-view instance; init hands it this view's shapes list, so
     * each construction replaces the list it works on.
     */
    internal val actionControl = ActionControl

    internal var shapeColor = -1
    internal var thickness = 3

    /**
     * List order is the draw order in onDraw and the index base for the saved undo and redo
     * stacks.
     */
    internal val shapes = mutableListOf<MeasureShape>()

    internal var currentShape: MeasureShape? = null
    /**
     * The setter notifies the listener on every assignment, null included, so deselectShape and
     * clearAll also report a deselection.
     */
    internal var selectedShape: MeasureShape? = null
        set(value) {
            field = value
            shapeListener?.onShapeSelected(value)
        }

    internal var shapeListener: ShapeListener? = null
    private var actionListener: ActionListener? = null

    internal var drawType = DrawTool.DRAW_FREEHAND
    /**
     * The setter tells actionListener of each change; setActionType additionally adjusts the
     * selected shape's points.
     */
    internal var actionType = MeasureMode.DRAWING
        set(value) {
            field = value
            actionListener?.onActionTypeChanged(value)
        }

    /**
     * Magnifier circle radius and its gap from the view edges, read from dimension resources in
     * init.
     */
    private val handleRadius: Float
    private val handleMargin: Float

    private val paint: Paint
    private val circlePath: Path

    private var magnifierActive = false
    /**
     * Which top corner the magnifier sits in; handleMagnifierTouch flips it when the finger enters
     * that corner.
     */
    private var magnifierSide = MeasureSide.LEFT
    /**
     * Created in onLayout, so onDraw with the magnifier on and handleMagnifierTouch need a layout
     * pass first, or they throw.
     */
    private lateinit var zoomAnimator: ValueAnimator
    /**
     * Zero means not yet computed; getMaxBitmapSize fills it on first use.
     */
    private var maxBitmapSize = 0
    private var magnifierPaused = false

    var shouldStretchToFill = false

    /**
     * Image point the magnifier centres on in onDraw.
     */
    internal var touch = PointF()

    /**
     * drawMatrix maps image to view coordinates, inverseMatrix maps view touches back to image
     * coordinates, and matrixValues is a scratch array reused for reading and writing matrix
     * entries.
     */
    internal val drawMatrix = Matrix()
    private val inverseMatrix = Matrix()
    internal val matrixValues = newFloatArray(9)
    internal var minScale = 1f
    internal var maxScale = 1f

    /**
     * Loaded lazily on first draw; the !! throws if the resource yields no drawable.
     */
    private val rulerDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.RULER)!!
    }
    private val collapseDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.TEXT_BOX_GREY)!!
    }

    init {
        actionControl.shapes = shapes
        // Long press is disabled on the shape and draw detectors, so a held finger does not fire
        // onLongPress on their listeners.
        shapeDetector = GestureDetector(context, shapeDetectorListener)
        with(shapeDetector) {
            setIsLongpressEnabled(false)
        }

        drawDetector = GestureDetector(context, drawDetectorListener)
        with(drawDetector) {
            setIsLongpressEnabled(false)
        }
        labelDetector = GestureDetector(context, labelDetectorListener)
        scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
        panDetector = GestureDetector(context, PanListener(this))

        handleRadius = context.resources.getDimension(R.dimen.HANDLE_RADIUS)
        handleMargin = context.resources.getDimension(R.dimen.HANDLE_MARGIN)
        paint = Paint().apply {
            color = Color.LTGRAY
            alpha = 130
            style = Paint.Style.STROKE
            strokeWidth = 5f * context.resources.displayMetrics.density
            isAntiAlias = true
        }

        // Built at the origin spanning 0 to 2r; onDraw offsets it to the handle position and back
        // each frame.
        circlePath = Path().apply { addCircle(handleRadius, handleRadius, handleRadius, Path.Direction.CCW) }

        scaleType = ImageView.ScaleType.MATRIX
        // These MeasureShape statics are shared by all shapes and are set from this view's display
        // metrics and dimensions.
        MeasureShape.scaleFactor = context.resources.displayMetrics.density
        MeasureShape.hitScale = context.resources.displayMetrics.scaledDensity
        MeasureShape.textScale = context.resources.getDimension(R.dimen.TEXT_SCALE)
        MeasureShape.pointRadius = context.resources.getDimension(R.dimen.POINT_RADIUS)
    }

    /**
     * Accepts any Number so Int and Float coordinates can be mixed when building a RectF.
     */
    @Suppress("SameParameterValue")
    private fun RectF(left: Number, top: Number, right: Number, bottom: Number): RectF =
        android.graphics.RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /**
     * Fits the [drawMatrix] to the current drawable and derives the scale limits from it; does nothing without a drawable
     */

    private fun fitMatrixToDrawable() {
        if (drawable == null) return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val bitmapRatio = drawableWidth / drawable.intrinsicHeight

        val orientation = resources.configuration.orientation
        // Fills the view when the picture's shape matches the screen orientation, otherwise
        // centres it. A 4000x3000 image (ratio 1.33) fills in landscape but is centred in
        // portrait; a square image (ratio 1) fills in portrait.
        val toFill = when {
            shouldStretchToFill -> true
            bitmapRatio > 1f && orientation == Configuration.ORIENTATION_LANDSCAPE -> true
            bitmapRatio <= 1f && orientation == Configuration.ORIENTATION_PORTRAIT -> true
            else -> false
        }
        val scaleToFit =
            when {
                toFill -> Matrix.ScaleToFit.FILL
                else -> Matrix.ScaleToFit.CENTER
            }

        Log.d("MeasureImageView", "Picking: $scaleToFit as a scale type")

        drawMatrix.reset()
        inverseMatrix.reset()

        val sourceBitmap = RectF(0, 0, drawableWidth, drawableHeight)
        val destinationBitmap = RectF(0, 0, viewWidth, viewHeight)

        drawMatrix.setRectToRect(sourceBitmap, destinationBitmap, scaleToFit)

        // The fitted scale becomes the zoom floor and five times it the ceiling, e.g. 0.25 gives a
        // range of 0.25 to 1.25.
        minScale = drawMatrix.getScaleFactor(matrixValues)
        maxScale = minScale * 5f

        drawMatrix.invert(inverseMatrix)
    }

    /**
     * Assigns the [inverseMatrix] and [drawMatrix] and dispatches their values to ourselves and to any shapes
     */

    private fun applyMatrix() {
        // drawMatrix is changed in place by the touch path, so the inverse is recomputed here
        // before both are handed to the shapes.
        imageMatrix = drawMatrix

        drawMatrix.invert(inverseMatrix)

        MeasureShape.setMatrices(drawMatrix, inverseMatrix)

        invalidate()
    }

    /**
     * The maximum bitmap size this device is able to produce
     */

    private fun getMaxBitmapSize(): Int {
        // BitmapLoadUtils is consulted once; later calls return the cached value.
        if (maxBitmapSize <= 0) {
            maxBitmapSize = BitmapLoadUtils.calculateMaxBitmapSize(context)
        }
        return maxBitmapSize
    }

    /**
     * Block the image from being panned off the screen.
     */

    private fun clampMatrixTranslation() {
        if (drawable == null) return

        drawMatrix.getValues(matrixValues)

        val scaleX = matrixValues[Matrix.MSCALE_X]
        val scaleY = matrixValues[Matrix.MSCALE_Y]
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        val drawableWidth = scaleX * drawable.intrinsicWidth
        val drawableHeight = scaleY * drawable.intrinsicHeight

        // If the scaled image is narrower than the view it is centred, otherwise it may not leave
        // a gap at either side. For a view 1000 wide: image 800 gives transX 100; image 1500 keeps
        // transX within -500 to 0, so 50 becomes 0 and -700 becomes -500. The Y axis works the
        // same way.
        if (width > drawableWidth) {
            matrixValues[Matrix.MTRANS_X] = (width - drawableWidth) / 2f
        } else if (transX > 0f) {
            matrixValues[Matrix.MTRANS_X] = 0f
        } else if (transX < width - drawableWidth) {
            matrixValues[Matrix.MTRANS_X] = width - drawableWidth
        }

        if (height > drawableHeight) {
            matrixValues[Matrix.MTRANS_Y] = (height - drawableHeight) / 2
        } else if (transY > 0f) {
            matrixValues[Matrix.MTRANS_Y] = 0f
        } else if (transY < height - drawableHeight) {
            matrixValues[Matrix.MTRANS_Y] = height - drawableHeight
        }

        // Only drawMatrix is written; callers still need applyMatrix for the view and shapes to
        // see it.
        drawMatrix.setValues(matrixValues)
    }

    fun disableMagnifier() {
        magnifierActive = false
    }

    fun clearActionHistory() {
        // Reports the current selection again before the history is dropped.
        shapeListener?.onShapeSelected(selectedShape)
        actionControl.clearHistory()
    }

    @SuppressLint("InflateParams")
    fun showShapeDialog(shape: MeasureShape, onDone: (() -> Unit)? = null) {
        // Needs a selected edge; the !! throws if the shape has none.
        val edge = shape.selectedEdge!!
        val view = LayoutInflater.from(context).inflate(R.layout.SHAPE_DIALOG, null)
        val input = view.findViewById<EditText>(R.id.VALUE_INPUT)
        val spinner = view.findViewById<Spinner>(R.id.UNIT_SPINNER)

        val units = context.getStringList(R.array.UNITS)
        val defaultUnit = edge.unit
        // Preselects the edge's unit, else "m", else the first entry.
        val defaultSelection = units.indexOrNull(defaultUnit) ?: units.indexOrNull("m") ?: 0

        input.setText(edge.value?.plainString)

        spinner.setSelection(defaultSelection)

        AlertDialog.Builder(context)
            .setTitle(R.string.SHAPE_DIALOG_TITLE)
            .setView(view)
            .enableNegativeButton
            .setPositiveButton(R.string.OK) { _, _ ->
                val originalValues = edge.value to edge.unit
                // Input that does not parse as a number stores a null value; the old pair is kept
                // so the pushed ShapeUpdate can restore it on undo.
                val updatedValues = input.getTextString().toDoubleOrNull() to spinner.getSelectedStringItem()

                edge.value = updatedValues.first
                edge.unit = updatedValues.second

                actionControl.push(ActionItem.ShapeUpdate(shape, edge, originalValues, updatedValues))
                onDone?.invoke()
                invalidate()
            }
            .showWithKeyboard(input)
    }

    fun handleMagnifierTouch(event: MotionEvent) {
        if (magnifierActive) {
            // Moves the magnifier when the finger enters the square of side 2r plus margin where
            // it sits: with r 50 and margin 10, a touch at x and y below 110 sends it right, and
            // one at x above width minus 110 sends it back.
            if (magnifierSide == MeasureSide.LEFT && event.x < ((handleRadius * 2) + handleMargin) && event.y < ((handleRadius * 2) + handleMargin)) {
                zoomAnimator.start()
                magnifierSide = MeasureSide.RIGHT
            } else if (magnifierSide == MeasureSide.RIGHT && event.x > width - (handleRadius * 2) - handleMargin && event.y < (handleRadius * 2) + handleMargin) {
                zoomAnimator.reverse()
                magnifierSide = MeasureSide.LEFT
            }
        }
    }

    /**
     * Clears selection and refits the image, dropping any zoom or pan.
     */
    fun refreshState() {
        deselectShape()
        fitMatrixToDrawable()
        applyMatrix()
    }

    fun undoLastAction() {
        actionControl.undo()
        deselectShape()
        invalidate()
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    fun setShapeListener(listener: ShapeListener) {
        shapeListener = listener
    }

    /**
     * Empties shapes, selection and history and resets drawMatrix to identity.
     */
    fun clearAll() {
        shapes.clear()
        selectedShape = null
        currentShape = null
        actionControl.clearAll()
        drawMatrix.reset()
    }

    fun resetDrawingState() {
        currentShape = null
        // Both drawing listeners are reset along with the in-progress shape.
        drawDetectorListener.reset(true)
        shapeDetectorListener.reset(true)
    }

    fun resetLabelingState() {
        labelDetectorListener.reset(true)
    }

    fun deselectShape() {
        // Clears the display flags on the old shape before the setter reports null.
        with(selectedShape) {
            this?.isShowingPoints = false
            this?.isHighlighted = false
            this?.setSelectedPoints(null)
        }

        selectedShape = null
    }

    fun redoLastAction() {
        actionControl.redo()
        deselectShape()
        invalidate()
    }

    /**
     * The touch radius mapped into image coordinates
     */
    internal val mappedTouchRadius: Float
        get() = inverseMatrix.mapRadius(context.resources.getDimension(R.dimen.TEXT_SCALE))

    fun enableMagnifier() {
        magnifierActive = true
    }

    /**
     * Converts a view touch to image coordinates with the inverse matrix; with scale 2 and
     * translation 100, a touch at x 300 maps to x 100.
     */
    fun mapTouchPoint(event: MotionEvent): PointF {
        val point = floatArrayOf(event.x, event.y)

        inverseMatrix.mapPoints(point)

        return PointF(point[0], point[1])
    }

    fun setActionType(type: MeasureMode) {
        actionType = type;

        // In labeling mode the last control point is selected, otherwise the point selection is
        // cleared.
        selectedShape?.let {
            it.setSelectedPoints(if (type == MeasureMode.LABELING) it.controlPoints.lastOrNull() else null)
        }

        invalidate()
    }

    /**
     * Decodes in the background, bounded by the device's max bitmap size in both directions; a
     * null uri is ignored. On success the URI is remembered and the matrix refitted, dropping
     * zoom; on failure nothing changes.
     */
    override fun setImageURI(uri: Uri?) {
        if (uri == null) return

        val maxSize = getMaxBitmapSize()

        BitmapLoadUtils.decodeBitmapInBackground(
            context, uri, null, maxSize, maxSize,
            object : BitmapLoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap, exifInfo: ExifInfo, imageInputPath: String, imageOutputPath: String?) {
                    imageUri = uri
                    setImageBitmap(bitmap)

                    fitMatrixToDrawable()
                    applyMatrix()
                }

                override fun onFailure(bitmapWorkerException: Exception) {}
            }
        )
    }

    @SuppressLint("InflateParams")
    fun showTextDialog(shape: MeasureShape? = null, onDone: ((String) -> Unit)? = null) {
        val originalText = (shape as? TextAnnotation)?.text
        val view = LayoutInflater.from(context).inflate(R.layout.TEXT_DIALOG, null)
        val input = view.findViewById<EditText>(R.id.INPUT)

        input.setText(originalText)

        AlertDialog.Builder(context)
            .setTitle(if (shape == null) R.string.TEXT_DIALOG_TITLE_NEW else R.string.TEXT_DIALOG_TITLE_EDIT)
            .setView(view)
            .enableNegativeButton
            .setPositiveButton(if (shape == null) R.string.BUTTON_ADD else R.string.BUTTON_SAVE) { _, _ ->
                val text = input.getTextString()

                    originalText?.takeIf { it != text }?.let {
                        val (boxWidth, boxHeight) = shape.let { it.boxWidth to it.boxHeight }

                        val textHeight = MeasureShape.textPaint.fontMetrics.run { descent - ascent }
                        val measuredTextWidth = text.split("\n").map { MeasureShape.textPaint.measureText(it) }.maxOrNull() ?: 0f
                        val measuredTextHeight = textHeight * text.split("\n").count()

                        shape.let {
                            it.text = text
                            it.boxHeight = measuredTextHeight
                            it.boxWidth = measuredTextWidth
                        }

                        actionControl.push(ActionItem.TextUpdate(shape, originalText, text, boxWidth to boxHeight, measuredTextWidth to measuredTextHeight))
                    }

                onDone?.invoke(text)
                invalidate()
            }
            .showWithKeyboard(input)
    }

    override fun onDraw(canvas: Canvas) {
        // Shapes are drawn with their points on the main image and without them inside the
        // magnifier.
        val drawShapes = { showPoints: Boolean ->
            shapes.forEach { it.drawShape(canvas, showPoints, rulerDrawable, collapseDrawable) }
            currentShape?.drawShape(canvas, showPoints, rulerDrawable, collapseDrawable)
        }
        // The magnifier clips to a circle at the animator's x position, translates so the touch
        // point lands at the circle centre, scales 2x about that point, repaints the image and
        // shapes, then draws a ring outline. An animated value of 0 is treated as the left margin.
        val drawHandle = {
            var animatedValue = zoomAnimator.animatedValue as Float
            if (animatedValue == 0f) animatedValue = handleMargin

            val translateY = handleMargin

            canvas.save()

            circlePath.offset(animatedValue, translateY)
            canvas.clipPath(circlePath)

            canvas.translate(animatedValue + handleRadius - touch.x, translateY + handleRadius - touch.y)
            canvas.scale(2f, 2f, touch.x, touch.y)
            canvas.drawColor(context.resolveColor(R.color.MAGNIFIER_BG))

            super.onDraw(canvas)
            drawShapes(false)

            circlePath.offset(-animatedValue, -translateY)
            canvas.restore()

            canvas.drawCircle(animatedValue + handleRadius, translateY + handleRadius, handleRadius, paint)
        }

        super.onDraw(canvas)
        drawShapes(true)

        if (magnifierActive && !magnifierPaused) {
            drawHandle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs only when bounds change: the animator spans from the left to the right magnifier
        // position over 250 ms, and the image is refitted, so a size change drops zoom and pan.
        if (changed) {
            zoomAnimator = ValueAnimator.ofFloat(handleMargin, width - (2 * handleRadius) - handleMargin).apply {
                duration = 250
            }

            clampMatrixTranslation()
            fitMatrixToDrawable()
            applyMatrix()
        }
    }

    /**
     * Shapes are added before the undo and redo stacks are rebuilt because the stacks are stored
     * as indices into that list; indices out of range are dropped by getOrNull. Reloading the
     * image is asynchronous and refits the matrix once the bitmap arrives.
     */
    override fun onRestoreInstanceState(state: Parcelable) =
        if (state is MeasureSavedState) {
            super.onRestoreInstanceState(state.superState)

            actionType = state.mode
            drawType = state.tool

            drawMatrix.setValues(state.matrix)
            shapes.addAll(state.shapes)

            selectedShape = state.selectedShape
            state.imageUri?.let(::setImageURI)

            shapeColor = state.shapeColor
            thickness = state.strokeWidth

            actionControl.restoreStacks(
                state.undoShapeIndices.mapNotNull { i -> shapes.getOrNull(i) },
                state.redoShapeIndices.mapNotNull { i -> shapes.getOrNull(i) },
            )
        } else {
            super.onRestoreInstanceState(state)
        }

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null, saving nothing, if the superclass had no state.
        val superState = super.onSaveInstanceState() ?: return null

        return MeasureSavedState(superState).apply {
            mode = actionType
            tool = drawType
            drawMatrix.getValues(matrix)
            shapes = this@MeasureImageView.shapes
            selectedShape = this@MeasureImageView.selectedShape
            imageUri = this@MeasureImageView.imageUri
            shapeColor = this@MeasureImageView.shapeColor
            strokeWidth = thickness
            // Stack entries are stored as positions in shapes; a shape not in the list gives -1,
            // which the restore side drops.
            undoShapeIndices = actionControl.undoStack.map { shapes.indexOf(it.shape) }
            redoShapeIndices = actionControl.redoStack.map { shapes.indexOf(it.shape) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) =
        if (event == null) false
        else {
            // The scale detector sees every event so pinch zoom works in both modes.
            scaleDetector.onTouchEvent(event)

            when (actionType) {
                MeasureMode.DRAWING -> {
                    fun handleDrawTouch(event: MotionEvent): Boolean {
                        with(event) {
                            // Drawing handles only single-finger events outside a pinch; the draw
                            // detector runs only while no shape is selected, so a selection takes
                            // touches for editing instead of drawing.
                            if (!scaleDetector.isInProgress && pointerCount == 1) {
                                shapeDetector.onTouchEvent(this)

                                if (selectedShape == null) {
                                    drawDetector.onTouchEvent(this)
                                }

                                if (action == MotionEvent.ACTION_UP) {
                                    shapeDetectorListener.onActionUp()
                                    drawDetectorListener.onActionUp()
                                }
                            }
                        }

                        return true
                    }

                    handleDrawTouch(event)
                }
                MeasureMode.LABELING -> {
                    fun handleLabelTouch(event: MotionEvent): Boolean {
                        with(event) {
                            // Labeling reacts only while some shape is not collapsed; with nothing
                            // selected a drag pans the image, otherwise it goes to the shape
                            // detector.
                            if (!scaleDetector.isInProgress && shapes.any { !it.isCollapsed }) {
                                labelDetector.onTouchEvent(this)

                                if (selectedShape == null) {
                                    panDetector.onTouchEvent(this)
                                } else {
                                    shapeDetector.onTouchEvent(this)
                                }

                                if (action == MotionEvent.ACTION_UP) {
                                    shapeDetectorListener.onActionUp()
                                }
                            }
                        }

                        return true
                    }

                    handleLabelTouch(event)
                }
            }.also {
                // Every non-null event is consumed, then translation is clamped and the matrix
                // reapplied so pans and zooms from the listeners take effect.
                clampMatrixTranslation()
                applyMatrix()
            }
        }

    fun setDrawType(type: DrawTool) {
        drawType = type

        // Changing the tool drops the current selection.
        deselectShape()
        invalidate()
    }

    companion object {
        fun startCrop(activity: Activity, uri: Uri, colors: CropColors?) {
            // Writes to a randomly named JPEG in the activity's cache directory at quality 100
            // with free-style cropping; the result arrives in the activity's result Intent, which
            // getCropOutput reads.
            val destinationUri = Uri.fromFile(File(activity.cacheDir, "cropped_${Random().nextInt()}.jpg"))
            val options = UCrop.Options().apply {
                setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE)

                setFreeStyleCropEnabled(true)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(100)

                // Colors are optional; without them UCrop keeps its default styling.
                if (colors != null) {
                    with(colors) {
                        setStatusBarColor(statusbarColor)
                        setToolbarColor(toolbarColor)
                        setActiveControlsWidgetColor(activeWidgetColor)
                        setToolbarWidgetColor(Color.WHITE)
                    }
                }
            }

            UCrop.of(uri, destinationUri)
                .withOptions(options)
                .start(activity)
        }

        fun getCropOutput(data: Intent): Uri? {
            return UCrop.getOutput(data)
        }
    }
}
