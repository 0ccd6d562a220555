/*
 * Runs an augmented-reality measuring screen: an ArFragment supplies the scene, an
 * ArMeasureController holds the shapes, and buttons, tap-target tutorials and a screenshot stack
 * sit on top of it. onCreate only adds the fragment. The views, callbacks, listeners, input
 * reading and onboarding are all wired once, inside the fragment's view-created callback, so code
 * that needs the lateinit views or the lazily built controller runs only after the scene exists.
 * On each scene update the status text is refreshed, a pending touch is passed to a hit test, and
 * tracking-failure hints are shown. Saving captures the current shapes into the screenshot
 * adapter; exporting hands every screenshot to the controller and returns the output, with the
 * caller's bundle, as the activity result.
 */
package dev.elrevel.armeasurelib

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.rendering.CameraStream
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.ux.ArFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.core.ArInput
import app.core.DetectionResult
import app.core.MeasureNode
import core.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.measure.MeasureShape
import app.measure.PlacementMode
import app.measure.PolylineMeasure
import app.measure.PolylineMeasure2
import app.performance.MeasurementTracker
import app.performance.OnboardingStep
import screenshot.ScreenshotAdapter
import capture.ArCapture
import app.survey.UxStateStore
import touch.ScreenshotTouchHandler
import app.ui.Action
import app.ui.ProgressDialog
import app.ui.awaitTapTarget
import app.ui.showModePopup
import app.ui.buildTapTarget
import app.ui.disable
import app.ui.enable
import app.ui.formatFloat
import app.ui.hasPermission
import app.ui.hide
import app.ui.isOnboardingShown
import app.ui.setOnLongClickAction
import app.ui.setOnTouchAction
import app.ui.getQuantityText
import app.ui.setEnabledFlag
import app.ui.setEnabledWithColors
import com.google.ar.sceneform.Sceneform
import app.ui.setVisibleFlag
import app.ui.makeToast
import app.ui.showToast
import app.ui.withStepListener
import app.ui.setOnboardingShown
import app.undo.UserActionController
import kotlin.properties.Delegates

class ARSceneActivity : AppCompatActivity() {
    /**
     * Built on first use from prefs; the same instance goes to the controller and is used again in
     * finishWithResults.
     */
    internal val uxStateStore by lazy { UxStateStore(prefs) }

    /**
     * Wraps the UserActionController object; the undo and redo buttons and the count callback in
     * setupControllerCallbacks all go through it.
     */
    private val userActions by lazy { UserActionController }

    /**
     * Created on first access, which happens in updateSceneVisuals during the view-created
     * callback. Building it reads sceneView, so touching it before arFragment is assigned throws
     * UninitializedPropertyAccessException.
     */
    private val controller: ArMeasureController by lazy {
        ArMeasureController(sceneView,
            userActions,
            measurementTracker,
            uxStateStore)
    }

    /**
     * Resolved from arFragment on first use; valid only after the attach listener in onCreate has
     * stored the fragment and its view exists.
     */
    private val sceneView by lazy {
        arFragment.arSceneView
    }

    private val scene: Scene by lazy {
        sceneView.scene
    }

    /**
     * Private preferences file holding the onboarding flags that isOnboardingShown reads and
     * setOnboardingShown writes; UxStateStore is also built from it.
     */
    internal val prefs by lazy {
        getSharedPreferences("UserPreferences", Context.MODE_PRIVATE)
    }

    /**
     * One tracker per activity collecting session, step, undo/redo/clear, tracking and failure
     * records.
     */
    internal val measurementTracker by lazy { MeasurementTracker() }

    /**
     * Created eagerly, so itemCount is 0 before the stack view is bound; its count drives
     * onRefreshButtons and the export dialog text.
     */
    private val screenshotAdapter = ScreenshotAdapter()

    /**
     * Receives touches from the add button; checkTouch pulls its pending event on each scene
     * update and routes it to onTap.
     */
    private val touchHandler by lazy {
        ScreenshotTouchHandler(controller)
    }

    /**
     * Assigned in setupViews; reading any of these before that call throws.
     */
    private lateinit var finish: ImageView
    private lateinit var cancel: ImageView
    internal lateinit var save: ImageView
    private lateinit var add: ImageView
    private lateinit var undo: ImageView
    private lateinit var redo: ImageView
    private lateinit var shape: ImageView
    private lateinit var export: ImageView
    private lateinit var cancelExport: ImageView
    private lateinit var info: TextView
    private lateinit var screenshotStack: CardStackView
    private lateinit var arFragment: ArFragment

    /**
     * Holds the toast container and its two text views; showTrackingFailure binds string ids to it
     * on every scene update.
     */
    private lateinit var customToast: CustomToastBinding
    /**
     * Must run before setupControllerCallbacks and setupListeners, which read these lateinit
     * views.
     */
    private fun setupViews() {
        val toastLayout = findViewById<ConstraintLayout>(R.id.toast_layout)
        val toastTitle = toastLayout.findViewById<TextView>(R.id.toast_title)
        val toastBody = toastLayout.findViewById<TextView>(R.id.toast_body)
        customToast = CustomToastBinding(toastLayout, toastTitle, toastBody)
        // The state bar is only looked up, it is not kept
        val stateBar: View = findViewById(R.id.state_bar)
        info = findViewById(R.id.info)
        undo = findViewById(R.id.undo)
        redo = findViewById(R.id.redo)
        cancel = findViewById(R.id.cancel)
        save = findViewById(R.id.save)
        shape = findViewById(R.id.shape)
        add = findViewById(R.id.add)
        finish = findViewById(R.id.finish)
        screenshotStack = findViewById(R.id.screenshot_stack)
        export = findViewById(R.id.export)
        cancelExport = findViewById(R.id.cancelExport)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ar_scene)
        // Registered before the fragment is added below, so it sees the ArFragment attach and
        // stores it; the id check ignores any other fragment.
        supportFragmentManager.addFragmentOnAttachListener(
            FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
                if (fragment.id == R.id.ar_fragment) {
                    this.arFragment = fragment as ArFragment
                    // Runs when the session is configured: light estimation off, plane finding for
                    // both orientations, and LATEST_CAMERA_IMAGE so each update uses the newest
                    // camera image.
                    arFragment.setOnSessionConfigurationListener { session: Session, config: Config ->
                        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED)
                        config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL)
                        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE)

                        // Explicitly set defaults to disable expensive features
                        config.setCloudAnchorMode(Config.CloudAnchorMode.DISABLED)
                        config.setAugmentedFaceMode(Config.AugmentedFaceMode.DISABLED)

                        // Autofocus; depth is switched to AUTOMATIC only when the session reports
                        // support for it, otherwise the depth mode is left as configured.
                        config.setFocusMode(Config.FocusMode.AUTO)
                        // Only enable depth if explicitly supported
                        if (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                            config.setDepthMode(Config.DepthMode.AUTOMATIC)
                        }
                    }
                    // The listener removes itself first, so the setup below runs only for the
                    // first view created.
                    arFragment.setOnViewCreatedListener { _: ArSceneView ->
                        arFragment.setOnViewCreatedListener(null)
                        // Depth occlusion, full frame rate and a 60 degree vertical field of view;
                        // the plane-finding instructions stay off until enableArScene turns them
                        // back on.
                        sceneView.cameraStream.setDepthOcclusionMode(CameraStream.DepthOcclusionMode.DEPTH_OCCLUSION_ENABLED)
                        sceneView.setFrameRateFactor(SceneView.FrameRate.FULL)
                        scene.camera.setVerticalFovDegrees(60f)
                        arFragment.instructionsController.setEnabled(false)
                        // Hides the measure node until onboarding reaches enableArScene; this is
                        // also the first access that builds the controller.
                        updateSceneVisuals(false)

                        // Order matters: views before the callbacks and listeners that use them,
                        // input after so it reaches the existing controller, onboarding after
                        // views so tap targets have their anchors, and the session start mark
                        // last.
                        setupViews()
                        setupControllerCallbacks()
                        setupSceneUpdates()
                        setupListeners()

                        readInput()
                        startOnboardingFlow()
                        setupScreenshotStack()

                        measurementTracker.markSessionStart()
                    }
                }
            })
        // Only on a fresh start and on devices Sceneform supports; otherwise no fragment is added
        // here, so the setup in the listener above does not run from this path.
        if (savedInstanceState == null) {
            if (Sceneform.isSupported(this)) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.ar_fragment, ArFragment::class.java, null)
                    .commit()
            }
        }
    }

    /**
     * Whatever the result, the flow is restarted; startOnboardingFlow itself returns early while
     * camera permission is missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        startOnboardingFlow()
    }

    /**
     * Reads the extras written by start: the "Input" list becomes controller.measurements and
     * "Additional", or an empty bundle when absent, becomes controller.state. With no "Input" list
     * neither is set.
     */
    private fun readInput() {
        intent.getParcelableArrayListExtra<ArInput>("Input")?.also {
            val additional = intent.getBundleExtra("Additional") ?: bundleOf()

            controller.measurements = it
            controller.state = additional
            Log.i("ARMeasureLib", "Received input data: ${it.size}")
        }
    }

    /**
     * A long press clears every shape through the controller and is recorded as a clear, not as an
     * undo.
     */
    private fun onUndoLongPress(activity: ARSceneActivity) {
        activity.measurementTracker.recordClear()
        activity.controller.clearShapes()
    }

    /**
     * Each handler takes the activity as a parameter, records the action on the tracker where
     * relevant and forwards it to the undo stack or the controller.
     */
    private fun onUndoClick(activity: ARSceneActivity, view: View) {
        activity.measurementTracker.recordUndo()
        activity.userActions.undo()
    }

    private fun onRedoClick(activity: ARSceneActivity, view: View) {
        activity.measurementTracker.recordRedo()
        activity.userActions.redo()
    }

    /**
     * Drops the shape in progress.
     */
    private fun onCancelClick(activity: ARSceneActivity, view: View) {
        activity.controller.discardCurrentShape()
    }

    /**
     * Hands the current shape to setShapeDetails, which flips a polyline's placement mode or hides
     * the finish button.
     */
    private fun onFinishClick(activity: ARSceneActivity, view: View) {
        activity.setShapeDetails(activity.controller.currentShape)
    }

    private fun onSaveClick(activity: ARSceneActivity, view: View) {
        activity.saveScreenshot()
    }

    private fun onExportClick(activity: ARSceneActivity, view: View) {
        activity.showDetectionDialog()
    }

    private fun onCancelExportClick(activity: ARSceneActivity, view: View) {
        activity.resetScreenshots()
    }

    /**
     * Opens a popup on the shape button given the current mode; the choice lands in
     * onModeSelected, and the controller reports the change back through onModeChanged.
     */
    private fun onShapeButtonClick(activity: ARSceneActivity, view: View) {
        activity.shape.showModePopup(activity.controller.mode, activity::onModeSelected)
    }

    private fun onModeSelected(mode: ArMeasureController.ShapeType) {
        controller.mode = mode
    }

    /**
     * Starts the label tutorial only when a shape is selected; the coroutine waits until the
     * lifecycle is at least CREATED.
     */
    private fun observeShape(measure: MeasureShape?): Job {
        return lifecycleScope.launchWhenCreated {
            if (measure != null) {
                labelTutorial()
            }
        }
    }

    /**
     * cancel and save are visible only while a shape is selected, and the finish icon follows the
     * shape's index. A polyline in VERTICAL mode also triggers rectangle tutorial step 3.
     */
    private fun onSelectedShapeChanged(measure: MeasureShape?): Job {
        return lifecycleScope.launchWhenCreated {
            cancel.setVisibleFlag(measure != null)
            save.setVisibleFlag(measure != null)
            updateFinishIcon(measure, measure?.index)
            if ((measure as? PolylineMeasure)?.mode == PlacementMode.VERTICAL) {
                rectangleTutorial(3)
            }
        }
    }

    /**
     * For a polyline the finish button flips its placement mode; for any other shape or null the
     * button is hidden. Either way the selection UI is refreshed, which redraws the finish icon
     * for the new mode.
     */
    private fun setShapeDetails(measure: MeasureShape?) {
        if (measure is PolylineMeasure) {
            measure.toggleMode()
        } else {
            finish.hide()
        }
        onSelectedShapeChanged(measure)
    }

    /**
     * Polylines get a mode icon from modeIcon, PolylineMeasure2 always gets the done icon, and
     * anything else gets 0, which hides the button.
     */
    private fun updateFinishIcon(measure: MeasureShape?, index: Int?) {
        val icon = when (measure) {
            is PolylineMeasure -> modeIcon(measure, index)
            is PolylineMeasure2 -> R.drawable.ic_done
            else -> 0
        }
        updateFinishImage(icon)
    }

    /**
     * Resource id 0 clears the image and hides the button. A non-zero icon only changes the image;
     * visibility is left to callers such as updateShapeLine.
     */
    private fun updateFinishImage(icon: Int) {
        finish.setImageResource(icon)
        if (icon == 0) {
            finish.hide()
        }
    }

    /**
     * Only after the first point is there a mode icon: a null or 0 index yields 0. For example
     * index 2 in HORIZONTAL mode yields ic_horizontal, while index 0 in any mode yields 0 and the
     * finish button is hidden.
     */
    private fun modeIcon(
        measure: PolylineMeasure?,
        index: Int?
    ) = if ((index ?: 0) > 0) {
        when (measure?.mode) {
            PlacementMode.VERTICAL -> R.drawable.ic_vertical
            PlacementMode.HORIZONTAL -> R.drawable.ic_horizontal
            else -> 0
        }
    } else 0


    /**
     * Short haptic feedback after a tap, 150 ms by default; API 26 and up use a one-shot
     * VibrationEffect, older versions the duration-only overload.
     */
    private fun vibrate(duration: Long = 150) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(
                duration,
                2
            )
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(duration)
        }
    }

    /**
     * Called from checkTouch on a scene update. Placement uses the view centre, not the touch
     * point; the event itself is passed on only when no accepted trackable is hit.
     */
    private fun onTap(event: MotionEvent) {
        // With no frame yet, or a camera that is not tracking, the event is dropped with no
        // placement, tracker record or vibration.
        val frame = sceneView.arFrame ?: return
        if (frame.camera.trackingState != TrackingState.TRACKING) {
            return
        }
        // Try to hit first supported trackable from center of view
        val hit = frame.hitTest(sceneView.width * 0.5f, sceneView.height * 0.5f).firstOrNull {
            controller.isTrackableSupported(it.trackable)
        }

        if (hit != null) {
            // The anchor node faces the camera's forward direction and is attached to the scene
            // before the controller places a shape on it.
            val anchor = AnchorNode(hit.createAnchor())
            anchor.setLookDirection(scene.camera.forward)
            anchor.setParent(scene)
            controller.placeShapeOnAnchor(anchor, hit.trackable)
        } else {
            // With no accepted hit, the controller handles the raw event itself.
            controller.onTap(event)
        }
        // Both branches record the tracking duration and vibrate.
        measurementTracker.recordTrackingDuration()
        vibrate()
    }

    /**
     * Set as the controller's onModeChanged callback. Each known mode maps to an icon and any
     * other mode gets 0, which clears the shape button's image; then that mode's first tutorial
     * starts.
     */
    private fun onModeChangedIcon(mode: ArMeasureController.ShapeType) {
        val icon = when (mode) {
            ArMeasureController.ShapeType.LINE -> R.drawable.ic_line
            ArMeasureController.ShapeType.POLYGON -> R.drawable.ic_polygon
            ArMeasureController.ShapeType.GUIDED_RECT_V2 -> R.drawable.ic_guided_rect
            else -> 0
        }
        shape.setImageResource(icon)
        onModeChanged(mode)
    }

    /**
     * Each known mode starts its tutorial at index 0; other modes start none.
     */
    private fun onModeChanged(mode: ArMeasureController.ShapeType): Job {
        return lifecycleScope.launchWhenCreated {
            when (mode) {
                ArMeasureController.ShapeType.LINE -> lineTutorial()
                ArMeasureController.ShapeType.POLYGON -> polygonTutorial()
                ArMeasureController.ShapeType.GUIDED_RECT_V2 -> rectangleTutorial()
                else -> Unit
            }
        }
    }

    /**
     * Empties the screenshot stack, restores the tool buttons, and shows the measure node and
     * plane renderer again after saveScreenshot hid them.
     */
    private fun resetScreenshots() {
        screenshotAdapter.clear()
        onRefreshButtons()
        enableTracking(true)
    }

    /**
     * Not cancelable; the body uses a plural string with the screenshot count, and only the
     * positive button exports.
     */
    private fun showDetectionDialog() {
        MaterialDialog.Builder(this)
            .title(R.string.export)
            .content(getQuantityText(R.plurals.export_screenshots, this, screenshotAdapter.itemCount))
            .cancelable(false)
            .positiveText(R.string.export)
            .negativeText(android.R.string.cancel)
            .onPositive { _, _ ->
                finishWithResults()
            }
            .show()
    }

    /**
     * finish is visible when measure.canContinue(index); the second point (index 1) moves the
     * rectangle tutorial to step 2.
     */
    private fun updateShapeLine(index: Int, measure: PolylineMeasure): Job {
        return lifecycleScope.launchWhenCreated {
            finish.setVisibleFlag(measure.canContinue(index))
            if (index == 1) {
                rectangleTutorial(2)
            }
        }
    }

    /**
     * The same index feeds the polygon tutorial in POLYGON mode and the line tutorial in any other
     * mode.
     */
    private fun updateShapeMode(index: Int, measure: PolylineMeasure2): Job {
        return lifecycleScope.launchWhenCreated {
            if (controller.mode == ArMeasureController.ShapeType.POLYGON) {
                polygonTutorial(index)
            } else {
                lineTutorial(index)
            }
        }
    }

    /**
     * Runs once the activity is at least STARTED: records session length, pauses the AR fragment,
     * shows tracking through uxStateStore, then opens a non-cancelable progress dialog with OK
     * disabled while the controller processes every screenshot. The result carries the output
     * under "Output" and controller.state under "Additional", the same keys start uses, before the
     * dialog is dismissed and the activity finishes.
     */
    private fun finishWithResults() {
        lifecycleScope.launchWhenStarted {
            measurementTracker.recordSessionDuration()
            arFragment.onPause()
            uxStateStore.showTracking(this@ARSceneActivity)
            // Assigned on the next line; a read before that would throw IllegalStateException.
            var progressDialog: MaterialDialog by Delegates.notNull()
            progressDialog = MaterialDialog.Builder(this@ARSceneActivity)
                .customView(R.layout.dialog_progress, false)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .build()
            progressDialog.customView?.findViewById<TextView>(R.id.dialog_title)
                ?.setText(R.string.export)
            progressDialog.customView?.findViewById<TextView>(R.id.dialog_message)
                ?.setText(R.string.export_progress)
            progressDialog.getActionButton(DialogAction.POSITIVE)
                .setEnabled(false)
            progressDialog.show()
            // The holder wraps the dialog, is handed to processMeasurements, and is used
            // afterwards to dismiss it.
            val progressDialogHolder = ProgressDialog(progressDialog)
            val output = controller.processMeasurements(screenshotAdapter.items, progressDialogHolder)
            setResult(
                RESULT_OK,
                Intent().putParcelableArrayListExtra("Output", ArrayList(output))
                    .putExtra("Additional", controller.state))
            progressDialogHolder.dismiss()
            finish()
        }
    }

    /**
     * Disables save, hides the shapes and planes, then exports the active shapes twice: without
     * the flag for the rendered image and with true for the raw capture.
     */
    private fun saveScreenshot() {
        lifecycleScope.launchWhenStarted {
            save.disable()
            enableTracking(false)
            var progressDialog: MaterialDialog by Delegates.notNull()
            progressDialog = MaterialDialog.Builder(this@ARSceneActivity)
                .customView(R.layout.dialog_progress, false)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .build()
            progressDialog.customView?.findViewById<TextView>(R.id.dialog_title)
                ?.setText(R.string.save)
            progressDialog.customView?.findViewById<TextView>(R.id.dialog_message)
                ?.setText(R.string.save_progress)
            progressDialog.getActionButton(DialogAction.POSITIVE)
                .setEnabled(false)
            progressDialog.show()
            val progressDialogHolder = ProgressDialog(progressDialog)
            val shapes = controller.activeShapes
            val render = controller.exportShapes(shapes)
            val capture = controller.exportShapes(shapes, true)
            // Success needs a Raw capture and an Annotated render. Otherwise the reason is the
            // capture's failure reason, then the render's, else 0; for example, when both fail the
            // capture's reason is reported, and when neither is a Failure the result is
            // Failure(0).
            val result = if (capture is DetectionResult.Raw && render is DetectionResult.Annotated) {
                DetectionResult.Success(capture, render)
            } else {
                DetectionResult.Failure(
                    (capture as? DetectionResult.Failure)?.reason
                        ?: (render as? DetectionResult.Failure)?.reason
                        ?: 0
                )
            }
            onDetectionResult(result, progressDialogHolder.dialog)
            // Re-enabled after either outcome has been handled.
            save.enable()
        }
    }

    /**
     * Sends success to onScreenshotTaken and failure to onScreenshotFailed, each with the dialog
     * from saveScreenshot.
     */
    private fun onDetectionResult(result: DetectionResult, dialog: MaterialDialog) {
        if (result is DetectionResult.Success) {
            onScreenshotTaken(result.raw, result.annotated, dialog)
        } else if (result is DetectionResult.Failure) {
            onScreenshotFailed(result.reason, dialog)
        }
    }

    /**
     * On failure the dialog stays open with OK enabled so the user closes it; the scene view is
     * resumed, the shapes and planes are shown again, and the code appears in a toast.
     */
    private fun onScreenshotFailed(code: Int, dialog: MaterialDialog) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true)
        sceneView.resume()
        enableTracking(true)
        "Screenshot failed with error: $code".showToast(this)
    }

    /**
     * On success the dialog is dismissed and the shapes and planes stay hidden until
     * resetScreenshots runs; onRefreshButtons switches the toolbar to its screenshot state, and
     * the first screenshot starts the screenshot tour.
     */
    private fun onScreenshotTaken(
        capture: DetectionResult.Raw,
        render: DetectionResult.Annotated,
        dialog: MaterialDialog
    ) {
        dialog.dismiss()
        screenshotAdapter.add(ArCapture(capture.bitmap, render.bitmap, capture.shapes))
        onRefreshButtons()
        if (screenshotAdapter.itemCount == 1) {
            showScreenshotTour()
        }
    }

    /**
     * Without camera permission nothing happens, and onRequestPermissionsResult calls this again.
     * While the state bar tour is not yet marked shown it runs that tour and leaves enabling the
     * scene to onStepFinished; otherwise it enables the scene and starts the line tutorial.
     */
    internal fun startOnboardingFlow(): Job {
        return lifecycleScope.launch {
            if (!this@ARSceneActivity.hasPermission(
                    Manifest.permission.CAMERA
                )) return@launch
            if (!prefs.isOnboardingShown(OnboardingStep.STATE_BAR, 0)) {
                showStateBarTour()
                return@launch
            }
            enableArScene()
            lineTutorial()
        }
    }

    /**
     * Four targets: shape, undo, redo and save. A tap outside the outer circle counts as a cancel,
     * the sequence continues after a cancel, and each step's action goes to applyAction for
     * STATE_BAR.
     */
    private fun showStateBarTour() {
        measurementTracker.markTypeStart(OnboardingStep.STATE_BAR)
        val sequence = TapTargetSequence(this)
            .targets(
                *arrayOf<TapTarget>(
                    buildTapTarget(
                            shape,
                            R.drawable.ic_line,
                            R.string.tutorial_shape,
                            0),
                    buildTapTarget(
                            undo,
                            R.drawable.ic_undo,
                            R.string.tutorial_undo,
                            1),
                    buildTapTarget(
                            redo,
                            R.drawable.ic_redo,
                            R.string.tutorial_redo,
                            2),
                    buildTapTarget(
                            save,
                            R.drawable.ic_save,
                            R.string.tutorial_save,
                            3))
            )
            .considerOuterCircleCanceled(true)
            .continueOnCancel(true)
        sequence.withStepListener { action: Action ->
            applyAction(OnboardingStep.STATE_BAR, action)
        }.start()
    }

    /**
     * Skipped once the SCREENSHOT flag for index 0 is set; the three targets are save, export and
     * cancelExport.
     */
    private fun showScreenshotTour() {
        if (prefs.isOnboardingShown(OnboardingStep.SCREENSHOT, 0)) {
            return
        }
        val sequence = TapTargetSequence(this)
            .targets(
                *arrayOf<TapTarget>(
                    buildTapTarget(
                            save,
                            R.drawable.ic_save,
                            R.string.tutorial_screenshot,
                            0),
                    buildTapTarget(
                            export,
                            R.drawable.ic_done,
                            R.string.tutorial_export,
                            1),
                    buildTapTarget(
                            cancelExport,
                            R.drawable.ic_cancel_export,
                            R.string.tutorial_cancel_export,
                            2))
            )
            .considerOuterCircleCanceled(true)
            .continueOnCancel(true)
        sequence.withStepListener(::onScreenshotTutorialAction).start()
    }

    /**
     * Only a SizeAction sets the flag, so if the tour ends without one it is shown again the next
     * time the first screenshot is taken.
     */
    internal fun onScreenshotTutorialAction(action: Action) {
        if (action is Action.SizeAction) {
            prefs.setOnboardingShown(OnboardingStep.SCREENSHOT, 0)
        }
    }

    /**
     * Runs on every scene update; when the frame or camera is null, a null state and reason are
     * passed on.
     */
    private fun onTrackingStateUpdate() {
        val frame = sceneView.arFrame
        val camera = frame?.camera
        val trackingState = camera?.trackingState
        val trackingFailure = camera?.trackingFailureReason
        updateTrackingStatus(trackingState)

        checkTouch()

        showTrackingFailure(trackingState, trackingFailure)
    }

    private fun setupSceneUpdates() {
        scene.addOnUpdateListener { _ -> onTrackingStateUpdate() }
    }

    /**
     * Reuses the first MeasureNode found in the scene hierarchy or creates one from the
     * controller; hiding sets both zero scale and disabled.
     */
    private fun updateSceneVisuals(flag: Boolean) {
        val node = sceneView.scene.findInHierarchy { it is MeasureNode } as MeasureNode?
            ?: MeasureNode.create(controller)
        node.setLocalScale(if (flag) Vector3.one() else Vector3.zero())
        node.setEnabled(flag)
    }

    /**
     * Also switches plane rendering on or off.
     */
    private fun enableTracking(flag: Boolean) {
        updateSceneVisuals(flag)
        sceneView.planeRenderer.setEnabled(flag)
    }

    /**
     * onTap is called only when an event is pending.
     */
    private fun checkTouch() {
        touchHandler.pendingEvent()?.let(::onTap)
    }

    /**
     * Turns the plane-finding instructions back on and shows the measure node; reached from
     * startOnboardingFlow or when the state bar tour finishes.
     */
    private fun enableArScene() {
        arFragment.instructionsController.setEnabled(true)
        updateSceneVisuals(true)
    }

    /**
     * A title and message exist only when tracking is PAUSED with one of five listed reasons;
     * every other case binds 0 and 0. Because this runs on every update the toast follows the
     * current state, and the reason, which may be null, is recorded each time.
     */
    private fun showTrackingFailure(state: TrackingState?, reason: TrackingFailureReason?) {
        val (title, message) = when (state) {
            TrackingState.PAUSED -> when (reason) {
                TrackingFailureReason.BAD_STATE -> R.string.tracking_bad_state_title to R.string.tracking_bad_state_message
                TrackingFailureReason.INSUFFICIENT_LIGHT -> R.string.tracking_insufficient_light_title to R.string.tracking_insufficient_light_message
                TrackingFailureReason.EXCESSIVE_MOTION -> R.string.tracking_excessive_motion_title to R.string.tracking_excessive_motion_message
                TrackingFailureReason.INSUFFICIENT_FEATURES -> R.string.tracking_insufficient_features_title to R.string.tracking_insufficient_features_message
                TrackingFailureReason.CAMERA_UNAVAILABLE -> R.string.tracking_camera_unavailable_title to R.string.tracking_camera_unavailable_message
                else -> 0 to 0
            }
            else -> 0 to 0
        }

        customToast.bind(title, message)
        measurementTracker.recordFailure(reason)
    }

    /**
     * The status line reads "<state> - <mode> - <distance>m • <area>㎡"; a null state prints as
     * "null".
     */
    private fun updateTrackingStatus(state: TrackingState?) {
        val totalDistance = controller.totalDistance
        val totalArea = controller.totalArea
        val mode = controller.mode
        info.text =
            "$state - $mode - ${totalDistance.formatFloat()}m • ${totalArea.formatFloat()}㎡"
    }

    /**
     * add is shown, and the tool buttons enabled (setEnabledFlag takes a disabling flag), only when
     * no screenshot exists. Export and cancelExport are shown only when at least one exists.
     */
    private fun onRefreshButtons() {
        val hasItems = screenshotAdapter.itemCount > 0
        add.setVisibleFlag(!hasItems)
        undo.setEnabledFlag(hasItems)
        redo.setEnabledFlag(hasItems)
        shape.setEnabledFlag(hasItems)
        export.setVisibleFlag(hasItems)
        cancelExport.setVisibleFlag(hasItems)
    }

    /**
     * These callbacks are invoked by the controller and the undo stack and only touch views, so
     * they rely on setupViews having run.
     */
    private fun setupControllerCallbacks() {
        // save is enabled whenever the controller has an active shape, and is rechecked each time
        // the undo or redo counts change.
        userActions.onCountChanged = { undoCount: Int, redoCount: Int ->
            undo.setEnabledWithColors(undoCount > 0)
            redo.setEnabledWithColors(redoCount > 0)
            save.setEnabledWithColors(controller.activeShapes.isNotEmpty())
        }
        controller.onModeChanged = { type: ArMeasureController.ShapeType ->
            onModeChangedIcon(type)
        }
        // Exactly one shape triggers the save tutorial, which is shown only once.
        controller.onShapesChanged = { shapes: List<MeasureShape> ->
            save.setEnabledWithColors(shapes.isNotEmpty())
            if (shapes.size == 1) {
                lifecycleScope.launchWhenCreated { saveTutorial() }
            }
        }
        // A selection change refreshes the buttons and, for a non-null shape, may start the label
        // tutorial.
        controller.onSelectedShapeChanged = { measure: MeasureShape? ->
            onSelectedShapeChanged(measure)
            observeShape(measure)
        }
        // Each point action refreshes the finish icon and then runs the handler for the shape
        // type; other types get only the icon.
        controller.onShapeAction = { index: Int, measure: MeasureShape ->
            updateFinishIcon(measure, index)

            when (measure) {
                is PolylineMeasure -> updateShapeLine(index, measure)
                is PolylineMeasure2 -> updateShapeMode(index, measure)
            }
        }
        // add stays usable without tracking while a shape is in progress. isEnabled is forced to
        // true once enabled holds, before setEnabledWithColors applies the tint colours.
        controller.onTrackingChanged = { tracking: Boolean ->
            val enabled = tracking || controller.hasCurrentShape
            if (!add.isEnabled && enabled) {
                add.isEnabled = true
            }
            add.setEnabledWithColors(enabled, R.color.tint_enabled, R.color.tint_disabled)
        }
    }

    /**
     * Cards stack from the top-left, cannot be swiped, and at most three are drawn at once.
     */
    private fun setupScreenshotStack() {
        CardStackLayoutManager(this).apply {
            setStackFrom(StackFrom.TopAndLeft)
            setSwipeableMethod(SwipeableMethod.None)
            setVisibleCount(3)
        }.let { screenshotStack.layoutManager = it }
        screenshotStack.adapter = screenshotAdapter
    }

    /**
     * add uses a touch action, not a click: while its tag holds true every event goes to the touch
     * handler; otherwise, on finger up only, a no-plane reason is counted and a toast is shown, so
     * a null tag also counts as not enabled.
     */
    private fun setupListeners() {
        shape.setOnClickListener { view: View ->
            onShapeButtonClick(this, view)
        }
        add.setOnTouchAction { event: MotionEvent ->
            val enabled = add.tag as? Boolean
            if (enabled == true) {
                touchHandler.handle(event)
            } else if (event.action == MotionEvent.ACTION_UP) {
                measurementTracker.countReason("CLICKED_WITHOUT_PLANE")
                makeToast(R.string.no_plane_title, R.string.no_plane_message)
            }
        }
        finish.setOnClickListener { view: View ->
            onFinishClick(this, view)
        }
        save.setOnClickListener { view: View ->
            onSaveClick(this, view)
        }
        export.setOnClickListener { view: View ->
            onExportClick(this, view)
        }
        cancelExport.setOnClickListener { view: View ->
            onCancelExportClick(this, view)
        }
        undo.setOnClickListener { view: View ->
            onUndoClick(this, view)
        }
        undo.setOnLongClickAction {
            onUndoLongPress(this)
        }
        redo.setOnClickListener { view: View ->
            onRedoClick(this, view)
        }
        cancel.setOnClickListener { view: View ->
            onCancelClick(this, view)
        }
        // These start disabled; the count, shape and tracking callbacks enable them later.
        listOf(undo, redo, save, add).forEach {
            it.disable()
        }
    }

    companion object {
        /**
         * Starts the screen for a result, writing the "Input" and "Additional" extras that
         * readInput reads; the result comes back under "Output" and "Additional".
         */
        fun start(act: Activity, extras: List<ArInput>, requestCode: Int, additional: Bundle) {
            val intent = Intent(act, ARSceneActivity::class.java)
                .putParcelableArrayListExtra("Input", ArrayList(extras))
                .putExtra("Additional", additional)
            act.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Records the step's total duration. Only STATE_BAR has a follow-up: the AR scene is enabled
     * and the line tutorial starts at index 0.
     */
    private fun onStepFinished(step: OnboardingStep) {
        measurementTracker.recordTypeDuration(step)
        when (step) {
            OnboardingStep.STATE_BAR -> {
                enableArScene()
                lifecycleScope.launchWhenCreated { lineTutorial() }
            }

            else -> {}
        }
    }

    /**
     * Each tutorial shows step index only while its flag is unset, and indices it does not list do
     * nothing; the line tutorial has steps 0 and 1.
     */
    internal suspend fun lineTutorial(index: Int = 0) {
        if (prefs.isOnboardingShown(OnboardingStep.LINE, index)) {
            return
        }
        when (index) {
            0 -> lineStartStep(index)
            1 -> addLineStep(index)
        }
    }

    internal suspend fun polygonTutorial(index: Int = 0) {
        if (prefs.isOnboardingShown(OnboardingStep.POLYGON, index)) {
            return
        }
        when (index) {
            0 -> polygonStartStep(index)
            1 -> polygonAddStep(index)
        }
    }

    /**
     * Rectangle steps are 0 to start, 1 and 2 to guide, and 3 to add; step 2 comes from
     * updateShapeLine and step 3 from onSelectedShapeChanged.
     */
    internal suspend fun rectangleTutorial(index: Int = 0) {
        if (prefs.isOnboardingShown(OnboardingStep.RECTANGLE, index)) {
            return
        }
        when (index) {
            0 -> rectangleStartStep(index)
            1, 2 -> rectangleGuideStep(index)
            3 -> rectangleAddStep(index)
        }
    }

    /**
     * Suspends until the tap target on save is handled, then sets the flag so the hint is shown
     * once.
     */
    private suspend fun labelTutorial() {
        if (prefs.isOnboardingShown(OnboardingStep.LABEL, 0)) {
            return
        }
        awaitTapTarget(
            save,
            R.drawable.ic_save,
            R.string.tutorial_label,
            0
        )
        prefs.setOnboardingShown(OnboardingStep.LABEL, 0)
    }

    private suspend fun saveTutorial() {
        if (prefs.isOnboardingShown(OnboardingStep.SAVE, 0)) {
            return
        }
        awaitTapTarget(
            save,
            R.drawable.ic_save,
            R.string.tutorial_save_shapes,
            0
        )
        prefs.setOnboardingShown(OnboardingStep.SAVE, 0)
    }

    /**
     * Start steps mark the type start on the tracker; the duration is recorded when the last step
     * sends SizeAction.
     */
    private suspend fun lineStartStep(index: Int) {
        measurementTracker.markTypeStart(OnboardingStep.LINE)
        awaitTapTarget(
            add,
            R.drawable.ic_add,
            R.string.tutorial_line_start,
            index
        )
        applyAction(OnboardingStep.LINE, Action.Value(index))
    }

    /**
     * The last line step records index 1 and then finishes the LINE type.
     */
    private suspend fun addLineStep(index: Int) {
        awaitTapTarget(
            add,
            R.drawable.ic_add,
            R.string.tutorial_line_add,
            index
        )
        applyAction(OnboardingStep.LINE, Action.Value(index))
        applyAction(OnboardingStep.LINE, Action.SizeAction)
    }

    private suspend fun polygonStartStep(index: Int) {
        measurementTracker.markTypeStart(OnboardingStep.POLYGON)
        awaitTapTarget(
            shape,
            R.drawable.ic_polygon,
            R.string.tutorial_polygon_start,
            index
        )
        applyAction(OnboardingStep.POLYGON, Action.Value(index))
    }

    private suspend fun polygonAddStep(index: Int) {
        awaitTapTarget(
            add,
            R.drawable.ic_add,
            R.string.tutorial_polygon_add,
            index
        )
        applyAction(OnboardingStep.POLYGON, Action.Value(index))
        applyAction(OnboardingStep.POLYGON, Action.SizeAction)
    }

    private suspend fun rectangleStartStep(index: Int) {
        measurementTracker.markTypeStart(OnboardingStep.RECTANGLE)
        awaitTapTarget(
            add,
            R.drawable.ic_add,
            R.string.tutorial_rectangle_start,
            index
        )
        applyAction(OnboardingStep.RECTANGLE, Action.Value(index))
    }

    /**
     * Index 1 points at add and index 2 at finish with the horizontal icon; both then record their
     * index, and any other index only records.
     */
    private suspend fun rectangleGuideStep(index: Int) {
        when (index) {
            1 -> awaitTapTarget(
                add,
                R.drawable.ic_add,
                R.string.tutorial_rectangle_side,
                index
            )
            2 -> awaitTapTarget(
                finish,
                R.drawable.ic_horizontal,
                R.string.tutorial_rectangle_finish,
                index
            )
        }
        applyAction(OnboardingStep.RECTANGLE, Action.Value(index))
    }

    private suspend fun rectangleAddStep(index: Int) {
        awaitTapTarget(
            add,
            R.drawable.ic_add,
            R.string.tutorial_rectangle_add,
            index
        )
        applyAction(OnboardingStep.RECTANGLE, Action.Value(index))
        applyAction(OnboardingStep.RECTANGLE, Action.SizeAction)
    }

    /**
     * Value records progress and sets the step flag, SizeAction finishes the type, and other
     * actions are ignored.
     */
    private fun applyAction(step: OnboardingStep, action: Action) {
        when (action) {
            is Action.Value -> recordStepProgress(step, action.value)
            is Action.SizeAction -> onStepFinished(step)
            else -> {}
        }
    }

    /**
     * Records the duration for the step and index and marks that pair shown, so the same hint is
     * skipped next time.
     */
    private fun recordStepProgress(step: OnboardingStep, index: Int) {
        measurementTracker.recordTypeIndexDuration(step, index)
        prefs.setOnboardingShown(step, index)
    }
}
