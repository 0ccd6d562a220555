/*
 * The activity is launched through start with an image URI and an AnnotationConfig. It builds a
 * MeasureImageView with that colour and thickness and becomes the view's shape listener. The
 * options menu switches the view's draw tool, toggles between drawing and labelling, and undoes.
 * Selecting a shape fills the subtitle with its measurements and opens a popup that PopupBinder
 * wires up. Pressing back renders the view into a JPEG in the cache directory and sets an OK
 * result, which the caller turns into an AnnotateResult with extractResult. The extra keys are
 * private, so start and extractResult are the only way to pass data in and read it out.
 */
package de.elrevel.measurelib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import annotation.MeasureShape
import app.measure2.AnnotateResult
import app.measure2.AnnotationConfig
import app.measure2.ScaffoldValues
import app.measure2.ShapeListener
import de.velnenia.scaffolding.R
import com.google.gson.JsonArray
import java.io.File
import java.io.FileOutputStream

/**
 * The 2D measure editor: shows the image in a [MeasureImageView] and, on leaving, returns the
 * annotated image, its shapes and their JSON form to the caller.
 */
class MeasureActivity : AppCompatActivity(), ShapeListener {

    /**
     * Created in onCreate and set as the whole content view; the menu, the popup helpers and
     * buildResult all read it, so none of them may run before onCreate.
     */
    internal lateinit var measureImage: MeasureImageView

    /**
     * Optional values from the launching intent; this stays null when that extra is absent.
     */
    internal var scaffoldValues: ScaffoldValues? = null

    private lateinit var imageUri: Uri
    private lateinit var config: AnnotationConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI is required: a launch without it throws here. The same URI goes back unchanged
        // in the result as the original.
        imageUri = intent.getParcelableExtra(EXTRA_URI)!!
        // A missing config falls back to black with the default thickness of 3.
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: AnnotationConfig(Color.BLACK)
        scaffoldValues = intent.getParcelableExtra(EXTRA_SCAFFOLD_VALUES)
        // Without a label the activity keeps its default title.
        intent.getStringExtra(EXTRA_LABEL)?.let { title = it }
        measureImage = MeasureImageView(this)
        measureImage.shapeColor = config.shapeColor
        measureImage.thickness = config.thickness
        // This activity receives the view's added, removed and selected callbacks.
        measureImage.setShapeListener(this)
        setContentView(measureImage)
        // A restored view brings back its own image and shapes.
        if (savedInstanceState == null) {
            measureImage.setImageURI(imageUri)
        }
    }

    /** The drawing tool (its icon shows the current one), the labelling mode and undo. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The list is indexed by the ordinal of the view's draw type, so it needs one icon per
        // value in declaration order; an extra value would throw IndexOutOfBoundsException here.
        val toolIcons = listOf(R.drawable.iconFirst, R.drawable.iconSecond, R.drawable.iconThird, R.drawable.iconFourth)
        menu.add(0, MENU_TOOL, 0, R.string.mlib_tool).setIcon(toolIcons[measureImage.drawType.ordinal])
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The label icon is filled while labelling is on. invalidateOptionsMenu after each change
        // rebuilds the menu, so both icons follow the current state.
        menu.add(0, MENU_LABEL, 1, R.string.labels)
            .setIcon(if (measureImage.actionType == MeasureMode.LABELING) R.drawable.label_filled else R.drawable.label)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, MENU_UNDO, 2, R.string.undo).setIcon(R.drawable.ic_undo).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The items of R.array.mlib_tools map by position onto DrawTool.values(), so the array
            // must list the tools in their declaration order. Picking any tool also switches back
            // to drawing.
            MENU_TOOL -> AlertDialog.Builder(this)
                .setTitle(R.string.mlib_tool)
                .setItems(R.array.mlib_tools) { _, which ->
                    measureImage.setDrawType(DrawTool.values()[which])
                    measureImage.setActionType(MeasureMode.DRAWING)
                    invalidateOptionsMenu()
                }
                .show()
            // Labelling puts values on the shapes' edges; drawing adds shapes
            MENU_LABEL -> {
                // Any mode other than labelling, not just drawing, switches to labelling.
                measureImage.setActionType(if (measureImage.actionType == MeasureMode.LABELING) MeasureMode.DRAWING else MeasureMode.LABELING)
                invalidateOptionsMenu()
            }
            MENU_UNDO -> measureImage.undoLastAction()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true so the event goes no further.
        return true
    }

    /**
     * Adding and removing need no work here, because the result is built from the view's shapes
     * only when leaving.
     */
    override fun onItemAdded(shape: MeasureShape) {}

    override fun onItemRemoved(shape: MeasureShape?) {}

    /** A selected shape shows its measurements and the popup of its actions (text box, label, measurement). */
    override fun onShapeSelected(shape: MeasureShape?) {
        // A null shape means the selection was cleared, so the subtitle is emptied and no popup
        // opens.
        if (shape == null) {
            clearSelection()
            return
        }
        updateSummary(shape)
        val view = layoutInflater.inflate(R.layout.measure_shape_popup, null)
        // The popup sizes itself to its content, and the last argument makes it focusable so it
        // takes key input such as back before the activity does.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // PopupBinder is invoked as a function with the inflated view and the popup, which its row
        // handlers close through bindClick.
        PopupBinder(this, shape)(view, popup)
        // The popup is anchored to the top end corner of the editor view with no offset.
        popup.showAtLocation(measureImage, Gravity.TOP or Gravity.END, 0, 0)
    }

    /** Colour that disabled popup rows are tinted with. */
    fun getDisabledColor(): Int = getColor(R.color.disabledIconColor)

    /** A click on [view] closes the popup first, then runs [action]. */
    internal fun bindClick(view: View, popup: PopupWindow, action: () -> Unit) {
        view.setOnClickListener {
            // Dismissing first means an action that opens a dialog or redraws the view does not
            // leave the popup on top of it.
            popup.dismiss()
            action()
        }
    }

    /** Shows the measurements of [shape] as the subtitle. */
    internal fun updateSummary(shape: MeasureShape) {
        // Values are joined with ", ", so a shape without measurements sets an empty subtitle.
        supportActionBar?.subtitle = shape.measurements.joinToString { it.serviceNumber }
    }

    internal fun clearSelection() {
        supportActionBar?.subtitle = null
    }

    /** Drops every measurement of [shape]. */
    internal fun resetMeasure(shape: MeasureShape) {
        // A fresh list is assigned rather than the old one cleared. The measurement commands read
        // shape.measurements when they run, so a later undo acts on this new list.
        shape.measurements = ArrayList()
        shape.isHighlighted = false
        clearSelection()
        // Redraws so that the removed highlight disappears at once.
        measureImage.invalidate()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super finishes the activity, so back always returns RESULT_OK,
        // even when no shape was drawn.
        setResult(Activity.RESULT_OK, buildResult())
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** Renders the view with its shapes into a file and packs it with the shapes into an intent. */
    private fun buildResult(): Intent {
        // coerceAtLeast(1) keeps createBitmap from throwing when the view has zero width or
        // height, for example when it was never laid out.
        val bitmap = Bitmap.createBitmap(
            measureImage.width.coerceAtLeast(1),
            measureImage.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        // The bitmap holds the image and shapes as displayed, at the view's size, not at the
        // image's own resolution.
        measureImage.draw(Canvas(bitmap))
        // A millisecond timestamp gives each save its own file name in the cache directory;
        // earlier files are not removed here.
        val file = File(cacheDir, "annotated_${System.currentTimeMillis()}.jpg")
        // JPEG quality 100; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The shapes are copied into an ArrayList, which putParcelableArrayListExtra requires, so
        // later changes to the view's list do not alter the result.
        val shapes = ArrayList(measureImage.shapes)
        val json = JsonArray()
        // The same shapes also go out as a JSON array built from each shape's toJson, in list
        // order.
        shapes.forEach { shape -> json.add(shape.toJson()) }
        return Intent()
            .putExtra(EXTRA_URI, imageUri)
            .putExtra(EXTRA_ANNOTATED_URI, Uri.fromFile(file))
            .putParcelableArrayListExtra(EXTRA_SHAPES, shapes)
            .putExtra(EXTRA_JSON, json.toString())
            // the fid of the unmodified original this image was annotated from, handed back as it came
            .apply { if (intent.hasExtra(EXTRA_ID)) putExtra(EXTRA_ID, intent.getLongExtra(EXTRA_ID, 0L)) }
            .putExtra(EXTRA_CONFIG, AnnotationConfig(measureImage.shapeColor, measureImage.thickness))
    }

    companion object {
        /**
         * Ids of the three menu items; they only need to differ from each other.
         */
        private const val MENU_TOOL = 1
        private const val MENU_LABEL = 2
        private const val MENU_UNDO = 3
        /**
         * All extras share the measurelib. prefix, and start, buildResult and extractResult must
         * use the same keys.
         */
        private const val EXTRA_URI = "measurelib.uri"
        private const val EXTRA_ANNOTATED_URI = "measurelib.annotated_uri"
        private const val EXTRA_CONFIG = "measurelib.config"
        private const val EXTRA_NEW_IMAGE = "measurelib.new_image"
        private const val EXTRA_LABEL = "measurelib.label"
        private const val EXTRA_ID = "measurelib.id"
        private const val EXTRA_SCAFFOLD_VALUES = "measurelib.scaffold_values"
        private const val EXTRA_SHAPES = "measurelib.shapes"
        private const val EXTRA_JSON = "measurelib.json"

        /**
         * requestCode comes back in the caller's onActivityResult, whose data goes to
         * extractResult.
         */
        fun start(
            requestCode: Int,
            activity: Activity,
            uri: Uri,
            config: AnnotationConfig,
            isNewImage: Boolean = false,
            label: String? = null,
            id: Long? = null
        ) {
            val intent = Intent(activity, MeasureActivity::class.java)
                .putExtra(EXTRA_URI, uri)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_NEW_IMAGE, isNewImage)
                .putExtra(EXTRA_LABEL, label)
            // An id is put only when given; without one, extractResult yields a null originalFid.
            id?.let { intent.putExtra(EXTRA_ID, it) }
            activity.startActivityForResult(intent, requestCode)
        }

        /** Reads what [buildResult] wrote; anything incomplete is [AnnotateResult.Empty]. */
        fun extractResult(data: Intent?): AnnotateResult {
            // Missing data or any missing one of these three extras gives Empty.
            val original = data?.getParcelableExtra<Uri>(EXTRA_URI)
            val annotated = data?.getParcelableExtra<Uri>(EXTRA_ANNOTATED_URI)
            val config = data?.getParcelableExtra<AnnotationConfig>(EXTRA_CONFIG)
            if (original == null || annotated == null || config == null) {
                return AnnotateResult.Empty
            }
            // A missing shape list becomes an empty list, not Empty, once the three required
            // extras are present.
            val shapes = data.getParcelableArrayListExtra<MeasureShape>(EXTRA_SHAPES) ?: arrayListOf()
            // AnnotateResult's fifth value is the original's fid (MeasurementData.originalFid); none for a new image
            val originalFid = if (data.hasExtra(EXTRA_ID)) data.getLongExtra(EXTRA_ID, 0L) else null
            return AnnotateResult.Annotated(
                original,
                annotated,
                shapes,
                data.getStringExtra(EXTRA_JSON) ?: "[]",
                originalFid,
                config
            )
        }
    }
}
