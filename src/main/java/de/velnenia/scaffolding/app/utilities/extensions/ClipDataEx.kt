/*
 * Maps each clip item through transform, in item order, into a mutable list.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import android.content.ClipData

fun <T> ClipData.map(transform: (ClipData.Item) -> T) = MutableList(itemCount) { index ->
    transform(getItemAt(index))
}
