/*
 * Extension helpers for the app's UI and data layers: dialog, view and color utilities, Parcel
 * readers, conversions between PointF, float arrays and JSON, and number formatting. The functions
 * are independent of each other. Some come in inverse pairs meant to round-trip data, such as
 * PointF.toJson with toPointF, and toPoints with List<PointF>.toFloatArray.
 * updatePositiveButtonAndShowDialog builds on addTextChangedCallback to keep a dialog's positive
 * button in step with its inputs.
 */
package app.measure2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Toast

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJson

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import annotation.Edge
import annotation.MeasureShape
import annotation.TextAnnotation

import java.math.BigDecimal

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal fun Context.formatString(id: Int, vararg format: String): String{
    return getString(id, *format)
}

internal fun Spinner.getSelectedStringItem() : String = selectedItem as String

internal fun AutoCompleteTextView.showDropDownOnTouch() = setOnTouchListener(ShowDropDownOnTouchListener)

internal fun EditText.getTextString(): String = text.toString()

@MainThread
internal fun Context.showToast(@StringRes resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

/**
 * Shows the dialog with its positive button enabled only while every given EditText holds
 * non-blank text; with no views passed, all() is true and the button stays enabled.
 */
internal fun AlertDialog.Builder.updatePositiveButtonAndShowDialog(vararg requiredViews: EditText) {
    fun Button.updateButton() {
        isEnabled = requiredViews.all { it.getTextString().isNotBlank() }
    }

    create().apply {
        // The button is looked up in the show listener because AlertDialog.getButton returns null
        // until the dialog is shown.
        setOnShowListener {
            val button = getButton(DialogInterface.BUTTON_POSITIVE)

            button.updateButton()

            // Each edit to any required view re-checks all of them, so clearing one field disables
            // the button again.
            requiredViews.forEach{ view ->
                view.addTextChangedCallback{
                    button.updateButton()
                }
            }
        }
    }.show()
}

internal fun Context.dpToPx(dp: Float): Float{
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}

internal fun ImageView.disable(){
    setColorFilter(context.resolveColor(R.color.disabledIconColor), PorterDuff.Mode.SRC_IN)
    isClickable = false
    isFocusable = false
}
internal fun ImageView.enable(){
    clearColorFilter()
    isClickable = true
    isFocusable = true
}

@ColorInt
internal fun Context.resolveColor(@ColorRes id: Int, adjustment: Int? = null): Int{
    val color = ContextCompat.getColor(this, id)

    return if(adjustment != null){
        ColorUtils.setAlphaComponent(color, adjustment)
    }else{
        color
    }
}

/**
 * Reads the item at the list's checked position and casts it to String, so the adapter must hold
 * strings.
 */
internal fun AlertDialog.getSelectedStringItem(): String {
    val adapter = listView.adapter
    return adapter.getItem(listView.checkedItemPosition) as String
}
/**
 * A property with a side effect: reading it adds a Cancel button that does nothing beyond the
 * default dismiss, then returns the builder for chaining.
 */
internal val AlertDialog.Builder.enableNegativeButton: AlertDialog.Builder get() {
    setNegativeButton(android.R.string.cancel, NoOpDialogClickListener)
    return this
}
internal fun View.highlight() = setBackgroundResource(R.drawable.highlightBackground)
internal fun View.hide(){ visibility = View.GONE }

internal val Parcel.strings: List<String>
    get() = mutableListOf<String>().apply{
        // Reads with a null class loader into a fresh list.
        readList(this, null)
    }

internal fun newFloatArray(size: Int): FloatArray = FloatArray(size)

/**
 * Reads into a fixed 9-element array; Parcel.readFloatArray throws if the written array had a
 * different length.
 */
internal fun Parcel.floatArray(): FloatArray = newFloatArray(9).apply(this::readFloatArray)
internal val Parcel.ints: List<Int>
    get() = mutableListOf<Int>().apply{
        readList(this, null)
    }

internal fun <T : Parcelable> Parcel.readTypedList(creator: Parcelable.Creator<T>): List<T> =
    mutableListOf<T>().apply{
        readTypedList(this, creator)
    }

internal fun <T> List<T>.indexOrNull(element: T): Int? =
    indexOf(element).takeIf{ it != -1 }

/**
 * values needs at least 9 slots; the result is entry 0, the matrix's X scale (MSCALE_X), so Y
 * scale is ignored.
 */
internal fun Matrix.getScaleFactor(values: FloatArray): Float{
    getValues(values)
    return values.first()
}

internal fun PointF.toJson(): JsonObject = jsonObject("x" to x, "y" to y)

/**
 * Expects the {"x", "y"} shape written by PointF.toJson.
 */
internal fun toPointF(json: JsonElement): PointF{
    val x = json["x"].asFloat
    val y = json["y"].asFloat

    return PointF(x, y)
}

/**
 * Consecutive pairs become points, e.g. [1, 2, 3, 4] gives (1,2) and (3,4).
 */
internal fun FloatArray.toPoints(): List<PointF>{
    assert(size % 2 == 0)

    val result = mutableListOf<PointF>()

    for(n in indices step 2){
        result += PointF(this[n], this[n + 1])
    }

    return result
}

internal fun List<PointF>.toFloatArray(): FloatArray{
    val list = mutableListOf<Float>()

    forEach{ point ->
        list += listOf(point.x, point.y)
    }
    return list.toFloatArray()
}
/**
 * Parses through Double and rounds, so "2.6" gives 3 and "abc" gives default.
 */
internal fun JsonElement.toIntSafe(default: Int): Int = asString.toDoubleOrNull()?.roundToInt() ?: default

internal val Double.plainString: String
    get() = BigDecimal(toString()).stripTrailingZeros().toPlainString()

internal val Int.isOne: Boolean
    get() = this == 1

internal fun Boolean.toInt() = if(this) 1 else 0

/**
 * A null value becomes an empty string.
 */
internal val Double?.string: String get() = this?.toString() ?: ""
internal fun PointF.distance(other: PointF): Double =
    sqrt((x - other.x).toDouble().pow(2) + (y - other.y).toDouble().pow(2))

internal fun Canvas.drawRect(a: PointF, b: PointF, c: PointF, d: PointF, p: Paint) {
    // Draws the segments a-b, a-d, c-b and c-d, so a and c must be opposite corners, as must b and
    // d; any quadrilateral works, not only axis-aligned ones.
    val points = floatArrayOf(
        a.x, a.y, b.x, b.y,
        a.x, a.y, d.x, d.y,
        c.x, c.y, b.x, b.y,
        c.x, c.y, d.x, d.y
    )
    drawLines(points, p)
}

internal fun JsonObject.append(vararg values: Pair<String, Any>){
    // Existing JsonElements are added as they are; strings, numbers, chars and booleans are
    // wrapped; any other type throws IllegalArgumentException.
    values.forEach{ (name, value) ->
        val element = when(value){
            is JsonElement -> value
            is String -> value.toJson()
            is Number -> value.toJson()
            is Char -> value.toJson()
            is Boolean -> value.toJson()
            else -> throw IllegalArgumentException(this.toString() + " cannot be converted to JSON")
        }

        add(name, element)
    }
}

internal fun Context.getStringList(@ArrayRes id: Int): List<String> = resources.getStringArray(id).toList()

internal fun <T> Collection<T>.toJsonArray(): JsonArray = jsonArray(this)

internal val MeasureShape?.isNotTextAnnotation: Boolean
    get() = this?.let{
        it !is TextAnnotation
    } ?: false

internal val MeasureShape?.hasSelectedEdge: Boolean get() = this?.selectedEdge != null

/**
 * Copies value and unit index by index; the receiver must be at least as long as edges, and any
 * extra receiver entries are left unchanged.
 */
internal fun List<Edge>.updateValuesFromEdges(edges: List<Edge>) {
    edges.forEachIndexed{ index: Int, edge: Edge ->
        this[index].value = edge.value
        this[index].unit = edge.unit
    }
}

internal fun EditText.addTextChangedCallback(onChanged: (String) -> Unit) {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Passes the full new text on every change; the watcher is never removed.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onChanged(s.toString())
        }
    }

    addTextChangedListener(watcher)
}

internal fun SeekBar.setOnChanged(onChanged: (Int) -> Unit) {
    setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        // Fires for programmatic progress changes as well as user drags, since fromUser is
        // ignored.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
