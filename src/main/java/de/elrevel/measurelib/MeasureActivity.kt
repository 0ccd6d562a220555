package de.elrevel.measurelib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import annotation.MeasureShape
import app.measure2.AnnotateResult
import app.measure2.AnnotationConfig
import app.measure2.ScaffoldValues
import de.velnenia.scaffolding.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream

/**
 * The 2D measure editor: shows the image in a [MeasureImageView] and, on leaving, returns the
 * annotated image, its shapes and their JSON form to the caller.
 */
class MeasureActivity : AppCompatActivity() {

    internal lateinit var measureImage: MeasureImageView

    internal var scaffoldValues: ScaffoldValues? = null

    private lateinit var imageUri: Uri
    private lateinit var config: AnnotationConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = intent.getParcelableExtra(EXTRA_URI)!!
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: AnnotationConfig(Color.BLACK)
        scaffoldValues = intent.getParcelableExtra(EXTRA_SCAFFOLD_VALUES)
        intent.getStringExtra(EXTRA_LABEL)?.let { title = it }
        measureImage = MeasureImageView(this)
        measureImage.shapeColor = config.shapeColor
        measureImage.thickness = config.thickness
        setContentView(measureImage)
        // A restored view brings back its own image and shapes.
        if (savedInstanceState == null) {
            measureImage.setImageURI(imageUri)
        }
    }

    /** Colour that disabled popup rows are tinted with. */
    fun getColor(): Int = getColor(R.color.disabledIconColor)

    /** A click on [view] closes the popup first, then runs [action]. */
    internal fun bindClick(view: View, popup: PopupWindow, action: () -> Unit) {
        view.setOnClickListener {
            popup.dismiss()
            action()
        }
    }

    /** Shows the measurements of [shape] as the subtitle. */
    internal fun updateSummary(shape: MeasureShape) {
        supportActionBar?.subtitle = shape.measurements.joinToString { it.serviceNumber }
    }

    internal fun clearSelection() {
        supportActionBar?.subtitle = null
    }

    /** Drops every measurement of [shape]. */
    internal fun resetMeasure(shape: MeasureShape) {
        shape.measurements = ArrayList()
        shape.isHighlighted = false
        clearSelection()
        measureImage.invalidate()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, buildResult())
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** Renders the view with its shapes into a file and packs it with the shapes into an intent. */
    private fun buildResult(): Intent {
        val bitmap = Bitmap.createBitmap(
            measureImage.width.coerceAtLeast(1),
            measureImage.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        measureImage.draw(Canvas(bitmap))
        val file = File(cacheDir, "annotated_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val shapes = ArrayList(measureImage.shapes)
        val json = JsonArray()
        shapes.forEach { shape -> json.add(JsonObject().also { shape.toJson(it) }) }
        return Intent()
            .putExtra(EXTRA_URI, imageUri)
            .putExtra(EXTRA_ANNOTATED_URI, Uri.fromFile(file))
            .putParcelableArrayListExtra(EXTRA_SHAPES, shapes)
            .putExtra(EXTRA_JSON, json.toString())
            .putExtra(EXTRA_TIMESTAMP, System.currentTimeMillis())
            .putExtra(EXTRA_CONFIG, AnnotationConfig(measureImage.shapeColor, measureImage.thickness))
    }

    companion object {
        private const val EXTRA_URI = "measurelib.uri"
        private const val EXTRA_ANNOTATED_URI = "measurelib.annotated_uri"
        private const val EXTRA_CONFIG = "measurelib.config"
        private const val EXTRA_NEW_IMAGE = "measurelib.new_image"
        private const val EXTRA_LABEL = "measurelib.label"
        private const val EXTRA_ID = "measurelib.id"
        private const val EXTRA_SCAFFOLD_VALUES = "measurelib.scaffold_values"
        private const val EXTRA_SHAPES = "measurelib.shapes"
        private const val EXTRA_JSON = "measurelib.json"
        private const val EXTRA_TIMESTAMP = "measurelib.timestamp"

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
            id?.let { intent.putExtra(EXTRA_ID, it) }
            activity.startActivityForResult(intent, requestCode)
        }

        /** Reads what [buildResult] wrote; anything incomplete is [AnnotateResult.Empty]. */
        fun extractResult(data: Intent?): AnnotateResult {
            val original = data?.getParcelableExtra<Uri>(EXTRA_URI)
            val annotated = data?.getParcelableExtra<Uri>(EXTRA_ANNOTATED_URI)
            val config = data?.getParcelableExtra<AnnotationConfig>(EXTRA_CONFIG)
            if (original == null || annotated == null || config == null) {
                return AnnotateResult.Empty
            }
            val shapes = data.getParcelableArrayListExtra<MeasureShape>(EXTRA_SHAPES) ?: arrayListOf()
            val timestamp = if (data.hasExtra(EXTRA_TIMESTAMP)) data.getLongExtra(EXTRA_TIMESTAMP, 0L) else null
            return AnnotateResult.Annotated(
                original,
                annotated,
                shapes,
                data.getStringExtra(EXTRA_JSON) ?: "[]",
                timestamp,
                config
            )
        }
    }
}
