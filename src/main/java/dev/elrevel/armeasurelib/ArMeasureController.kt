/*
 * Runs measuring on an AR scene view. A tap on a tracked surface creates a shape of the current
 * mode, each later tap moves it on one step, and a shape with no next step is finished and kept.
 * Every create, step, resize and discard goes to both the undo controller and the measurement
 * tracker, and listeners hear about selection, mode and list changes. Export selects the targets,
 * waits for a render, copies the view into a bitmap on a background handler thread and then
 * deselects. processMeasurements writes the capture bitmaps and a JSON log to temp files on the IO
 * dispatcher.
 */
package dev.elrevel.armeasurelib

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.PixelCopy
import app.ar.overlay.LayoutSpec
import app.core.ArInput
import app.core.ArOutputData
import app.core.DetectionResult
import app.core.Line as LineOutput
import app.core.ShapeOutput
import app.core.Vec3
import app.measure.BoxMeasure
import app.measure.LineMeasure
import app.measure.MeasureShape
import app.measure.PolylineMeasure
import app.measure.PolylineMeasure2
import app.measure.RectangleMeasure
import app.measure.RectangleShape
import app.measure.ShapeLine
import app.performance.Adjustment
import app.performance.MeasurementTracker
import app.performance.PerformanceData
import app.survey.UxDialogData
import app.survey.UxStateStore
import app.survey.UxType
import app.ui.ProgressDialog
import app.undo.ShapeAction
import app.undo.UserActionController
import com.google.ar.core.Plane
import com.google.ar.core.Point
import com.google.ar.core.Trackable
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Camera
import capture.ArCapture
import bundle.BundleDefaults
import org.json.JSONObject
import com.google.ar.sceneform.math.Vector3
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The init block replaces any onActionChanged callback already set on the given
 * userActionController, so undo and redo steps reach this controller's onShapeAction instead.
 */
class ArMeasureController(
    val sceneView: ArSceneView,
    private val userActionController: UserActionController,
    private val performanceController: MeasurementTracker,
    private val uxController: UxStateStore
) {
    var state = BundleDefaults.get()

    /**
     * The setter fires onSelectedShapeChanged on every assignment, including null to null, which
     * happens whenever discardCurrentShape runs with no shape in progress.
     */
    var currentShape: MeasureShape? = null
        set(value) {
            field = value
            onSelectedShapeChanged?.invoke(value)
        }

    /**
     * Only finishCurrentShape adds to this list, and it does so after marking the shape finished.
     * The shape still being built lives in currentShape until then.
     */
    private val shapes = ArrayList<MeasureShape>()
    var measurements = emptyList<ArInput>()

    private val contextLazy = lazy { sceneView.context }
    val context get() = contextLazy.value

    /**
     * The handler is backed by its own started HandlerThread, so PixelCopy callbacks in
     * exportShapes run off the main thread.
     */
    private val screenshotHandler: Handler = run {
        val screenshotThread = HandlerThread("screenshot").apply { start() }
        Handler(screenshotThread.looper)
    }

    var onSelectedShapeChanged: ((MeasureShape?) -> Unit)? = null
    var onShapeAction: ((step: Int, shape: MeasureShape) -> Unit)? = null
    var onShapesChanged: ((List<MeasureShape>) -> Unit)? = null
    var onTrackingChanged: ((Boolean) -> Unit)? = null

    /** While set, MeasureShape.isEditable() is false. */
    var isReadOnly = false

    // Shapes that are not hidden.
    val activeShapes: List<MeasureShape>
        get() = shapes.filter { !it.isHidden }

    var onModeChanged: ((ShapeType) -> Unit)? = null

    /**
     * The in-progress shape is discarded before the field changes, so recordCancellation is logged
     * under the old mode rather than the new one.
     */
    var mode = ShapeType.LINE
        set(value) {
            discardCurrentShape()  // discard before changing the mode.
            field = value
            onModeChanged?.invoke(field)
        }

    val hasCurrentShape get() = currentShape != null

    init {
        userActionController.onActionChanged = { shapeAction, isUndo ->
            if (shapeAction is ShapeAction.StepAction) {
                // An undo reports the step before the undone one. For example, undoing a step with
                // counter 3 reports step 2, so listeners show the shape as it was before that
                // step.
                val step = if (isUndo) shapeAction.counter - 1 else shapeAction.counter
                onShapeAction?.invoke(step, shapeAction.shape)
            }
        }
    }

    /**
     * With no shape in progress, this creates one for the current mode and pushes a CreateAction.
     * If a shape is already in progress, the anchor is not used and the call only advances that
     * shape, as onTap does.
     */
    fun placeShapeOnAnchor(anchorNode: AnchorNode, trackable: Trackable) {
        if (currentShape == null) {
            when (mode) {
                ShapeType.GUIDED_SPANNABLE_RECT -> RectangleMeasure.create(this, anchorNode)
                ShapeType.POLYGON -> PolylineMeasure2.create(this, anchorNode)
                ShapeType.LINE -> LineMeasure.create(this, anchorNode)
                ShapeType.SPANNABLE_RECT -> RectangleShape.create(this, anchorNode)
                ShapeType.GUIDED_RECT -> BoxMeasure.create(this, anchorNode)
                ShapeType.GUIDED_RECT_V2 -> PolylineMeasure.create(this, anchorNode)
            }.also {
                currentShape = it
                performanceController.markShapeStart()

                // userActionController push.
                userActionController.addAction(ShapeAction.StepAction.CreateAction(currentShape!!))
            }
        } else {
            finishCurrentShape()
        }
    }

    fun onTap(tap: MotionEvent) {
        if (currentShape != null)
            finishCurrentShape()
    }

    /**
     * Both tracking calls only forward to the tracker's dialog timing: pauseTracking records a
     * dialog duration and resumeTracking marks a dialog start.
     */
    fun pauseTracking() {
        performanceController.recordDialogDuration()
    }

    fun resumeTracking() {
        performanceController.markDialogStart()
    }

    /**
     * The shape is also removed from shapes in case it was already kept. currentShape is cleared
     * and listeners are notified even when nothing was in progress.
     */
    fun discardCurrentShape() {
        currentShape?.let {
            // userActionController remove.
            userActionController.removeShape(it)

            performanceController.recordCancellation(mode)
            it.reset()
            shapes.remove(it)
        }
        currentShape = null
        notifyShapesChanged()
    }

    fun clearShapes() {
        // Discarding first makes the in-progress shape count as a cancellation before the finished
        // shapes are reset and the whole undo history is dropped.
        discardCurrentShape()
        shapes.forEach { it.reset() }
        shapes.clear()
        userActionController.clear()
        notifyShapesChanged()
    }

    private fun finishCurrentShape() {
        val shape = currentShape ?: return
        // nextStep returns whether another step follows, the index of the step just taken, and an
        // optional pair of nodes for that step.
        val (hasNext, index, nodes) = shape.nextStep()

        performanceController.recordPairIndexDuration(Pair(shape.uuid, mode), index)

        onShapeAction?.invoke(index, shape)

        // A step is recorded as intermediate only when there is a next step and nodes were
        // returned. A step with a next step but no nodes is recorded as an InsertAction.
        val shapeAction =
            if (hasNext && nodes != null) {
                ShapeAction.StepAction.IntermediateStep(shape, index, nodes.first, nodes.second)
            } else {
                ShapeAction.StepAction.InsertAction(shape, index)
            }

        userActionController.addAction(shapeAction)

        // The shape is added before listeners are notified, so they see it in activeShapes.
        // currentShape is cleared last, so onSelectedShapeChanged fires after onShapesChanged.
        if (!hasNext) {
            shape.onStart()
            shape.isFinished = true
            shapes.add(shape)

            performanceController.recordPairDuration(Pair(shape.uuid, mode))
            notifyShapesChanged()
            currentShape = null
        }
    }

    private fun notifyShapesChanged() {
        onShapesChanged?.invoke(activeShapes)
    }

    enum class ShapeType {
        LINE, POLYGON, SPANNABLE_RECT, GUIDED_SPANNABLE_RECT, GUIDED_RECT, GUIDED_RECT_V2;

        /**
         * A Plane always counts as oriented. A Point counts only when ARCore estimated a surface
         * normal for it.
         */
        private fun isOrientedPoint(trackable: Trackable?) =
            trackable is Plane ||
                    (trackable as? Point)?.orientationMode == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL

        private fun isUpwardPlane(trackable: Trackable?) =
            (trackable as? Plane)?.type == Plane.Type.HORIZONTAL_UPWARD_FACING

        private fun checkSupport(trackable: Trackable?, checkFloor: Boolean) =
            if (checkFloor) isUpwardPlane(trackable) else isOrientedPoint(trackable)

        /**
         * GUIDED_RECT and GUIDED_RECT_V2 require an upward-facing horizontal plane when
         * expectFloor is true. Otherwise, and for every other mode, any oriented trackable is
         * allowed.
         */
        fun isTrackableAllowed(trackable: Trackable, expectFloor: Boolean) = when (this) {
            GUIDED_RECT, GUIDED_RECT_V2 -> checkSupport(trackable, expectFloor)
            else -> isOrientedPoint(trackable)
        }
    }

    /**
     * Hidden shapes are skipped, and an empty list gives 0f.
     */
    val totalDistance: Float get() = activeShapes.fold(0f) { sum, shape -> sum + shape.totalDistance }
    val totalArea: Float get() = activeShapes.fold(0f) { sum, shape -> sum + shape.totalLength }

    fun setMeasurement(
        shape: MeasureShape, index: Int, before: LayoutSpec.ItemSpec?, after: LayoutSpec.ItemSpec?,
    ) {
        // If there is no measure at the index, measure is null, so the adjustment's first value is
        // null. When after is null, its size, ratio and items are all null.
        val length = shape.computeLength(index)
        val measure = shape.findMeasure(index)
        val adjustment = Adjustment(
            measure?.distance,
            length,
            after?.size,
            after?.ratio,
            after?.items
        )
        performanceController.recordAdjustment(Pair(shape.uuid, mode), adjustment)
        // Before and after are both kept so that undo can restore the previous layout of the item.
        userActionController.addAction(
            ShapeAction.ResizeAction(shape, index, before, after)
        )
    }

    suspend fun processMeasurements(
        captures: List<ArCapture>,
        progressHolder: ProgressDialog
    ): List<ArOutputData> {
        progressHolder.setProgress(captures.size)
        // The log is written once, and its Uri is shared by every output. Even an empty captures
        // list still writes a log file and then returns an empty list.
        return withContext(Dispatchers.IO) {
            val performanceLog = writePerformanceLog(
                performanceController.stats,
                uxController.states
            )

            captures.mapIndexed { i, capture ->
                val rawUrl = saveBitmapToUri("raw_", capture.raw)
                val measurementUrl = saveBitmapToUri("measurement_", capture.annotated)
                // Progress updates switch to Main because the dialog is UI. The outputs keep the
                // order of the captures.
                withContext(Dispatchers.Main) {
                    progressHolder.setMax(i + 1)
                }

                return@mapIndexed ArOutputData(
                    rawUrl,
                    measurementUrl,
                    performanceLog,
                    capture.shapes
                )
            }
        }
    }

    /**
     * Runs on Main because the scene, its camera and shape selection are UI state.
     */
    suspend fun exportShapes(
        targets: List<MeasureShape>,
        transformed: Boolean = false
    ): DetectionResult = withContext(Dispatchers.Main) {

        val shapeOutputs = if (transformed) {
            // Each shape exports its segments twice: once projected to screen coordinates through
            // the camera, and once as raw world coordinates.
            val camera = sceneView.scene.camera

            targets.map { shape ->
                ShapeOutput(
                    shape.uuid,
                    shape.typeName,

                    shape.getSegments().toMeasurements(camera),
                    shape.getSegments().toMeasurements(),

                    shape.totalDistance,
                    shape.totalLength,

                    shape.allRecords
                )
            }
        } else {
            emptyList()
        }

        // Targets are highlighted only for a transformed export. For an annotated export they are
        // explicitly deselected before the copy.
        setShapesSelected(targets, transformed)

        // wait a bit for the scene to render.
        delay(500)

        // The view must already be laid out, because Bitmap.createBitmap throws when the width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(sceneView.width, sceneView.height, Bitmap.Config.ARGB_8888)

        // The PixelCopy callback runs on the screenshotHandler thread, not Main. Shapes are
        // deselected on Main after the copy completes, whether or not it succeeded, so a failed
        // copy never leaves the targets highlighted.
        suspendCancellableCoroutine<DetectionResult> { continuation ->
            PixelCopy.request(
                sceneView,
                bitmap,
                { copyResult ->
                    val result: DetectionResult
                    // A successful copy yields Raw with the shape data when transformed, and
                    // Annotated otherwise. Any other PixelCopy code is wrapped in Failure.
                    if (copyResult == PixelCopy.SUCCESS) {
                        result = if (transformed)
                            DetectionResult.Raw(bitmap, shapeOutputs)
                        else
                            DetectionResult.Annotated(bitmap)
                    } else {
                        result = DetectionResult.Failure(copyResult)
                    }

                    continuation.resume(result)
                },
                screenshotHandler,
            )
        }.also { deselectShapes(targets) }
    }

    private fun List<ShapeLine>.toMeasurements(
        sceneFrame: Camera? = null
    ): List<LineOutput> {

        // When a camera is given, points are projected to the screen. When it is null, the world
        // coordinates pass through unchanged.
        return this.map {
            LineOutput(
                it.index,
                transformPoint(it.from, sceneFrame),
                transformPoint(it.to, sceneFrame),
                it.distance
            )
        }
    }

    private fun transformPoint(point: Vector3, sceneFrame: Camera?): Vec3 {
        if (sceneFrame == null) return Vec3(point.x, point.y, point.z)

        // worldToScreenPoint returns screen pixels, so the depth is dropped and z is set to 0f.
        val transformed = sceneFrame.worldToScreenPoint(point)

        return Vec3(transformed.x, transformed.y, 0f)
    }

    private fun setShapesSelected(shapes: List<MeasureShape>, selected: Boolean) {
        shapes.forEach { it.isSelected = selected }
    }

    private fun deselectShapes(shapes: List<MeasureShape>) =
        setShapesSelected(shapes, false)

    private fun writePerformanceLog(
        data: PerformanceData,
        stepDurations: Map<UxType, UxDialogData?>
    ): Uri {
        val file = File.createTempFile("log_", ".log")
        // The JSON has a "performance" object and a "ux" object keyed by UxType name. org.json
        // removes a key whose value is null, so a step with no dialog data is left out.
        val json = JSONObject()
            .put("performance", data.toJson())
            .put("ux", JSONObject().apply {
                stepDurations.forEach { (step, value) ->
                    put(step.name, value?.toJson())
                }
            })
        file.writeText(json.toString())
        return Uri.fromFile(file)
    }

    private fun saveBitmapToUri(prefix: String, bitmap: Bitmap): Uri {
        // The temp file goes in the default temp directory. The quality value of 100 is ignored
        // for PNG, which is lossless.
        val file: File = File.createTempFile(prefix, ".png")

        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }

        return Uri.fromFile(file)
    }

    /**
     * The floor check applies only to the first point: while no shape is in progress, guided
     * rectangle modes accept only an upward plane.
     */
    fun isTrackableSupported(trackable: Trackable) = mode.isTrackableAllowed(
        trackable, expectFloor = !hasCurrentShape
    )

    companion object
}
