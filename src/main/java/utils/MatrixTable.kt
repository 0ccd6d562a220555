package utils

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import com.cleveroad.adaptivetablelayout.ViewHolder
import de.velnenia.scaffolding.R

// View and value helpers of the matrix table in de.veltanex.matrix.table.

/**
 * Adds [point] to the set unless it is null.
 */
fun MutableSet<PointF>.addPoint(point: PointF?) {
    if (point != null) add(point)
}

/**
 * Shifts the view sideways by [offset] pixels from where its layout puts it.
 */
fun View.applyOffset(offset: Int) {
    translationX = offset.toFloat()
}

/**
 * The value formatted through the shared float format string resource, in the holder's context.
 */
fun ViewHolder.formatValue(value: Float): String =
    itemView.context.getString(R.string.floatValueFormat, value)

/**
 * The color this string names ("#RRGGBB", "#AARRGGBB" or a color name), or null when it names none.
 */
fun String.resolveColor(): Int? =
    try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Sets the view's activated state.
 */
fun View.setActive(active: Boolean) {
    isActivated = active
}

/**
 * Sets whether the border view is enabled.
 */
fun View.setBorderEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Shows the view when [visible] is true; hides it ([View.GONE]) when it is false or null.
 */
fun View.setVisible(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}
