/*
 * Formats string resources for list rows with the item view's context: one helper serves any view
 * holder and one serves the selectable adapter's item holder, and formatValue uses the float value
 * format.
 */
package app.extensions

import app.selection.SelectableAdapter
import de.velnenia.scaffolding.R
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.formatViewHolderString(@StringRes stringRes: Int, vararg args: Any): String {
    return itemView.context.getString(stringRes, *args)
}

fun SelectableAdapter<*>.ItemHolder.formatItemString(@StringRes stringRes: Int, vararg args: Any): String {
    return itemView.context.getString(stringRes, *args)
}

fun SelectableAdapter<*>.ItemHolder.formatValue(value: Float) = formatItemString(R.string.floatValueFormat, value)
