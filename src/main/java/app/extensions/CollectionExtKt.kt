/*
 * Collection helpers that skip null values when adding or mapping, and checks for a cell position
 * key that matches an anchor or marker key by row-column and position.
 */
package app.extensions

import app.editor.action.AnchorKey
import app.editor.action.CellPositionKey
import app.editor.action.MarkerKey

fun <T : MutableCollection<E>, E : Any> T.addIfNotNull(element: E?) = this.apply {
        if (element != null) add(element)
    }

fun <T, K, V : Any> Collection<T>.associateNonNull(transform: (T) -> Pair<K, V?>): Map<K, V> {
    val destination = mutableMapOf<K, V>()
    for (element in this) {
        val (key, value) = transform(element)
        // If two elements give the same key, the later non-null value wins, and a null value
        // neither adds nor removes that key.
        when (value) {
            null -> continue
            else -> destination[key] = value
        }
    }
    return destination
}

/**
 * The anchor key's position goes through toAnchor() before the compare, while a marker key's
 * position is compared as it is.
 */
fun List<CellPositionKey>.hasMatchingItem(other: AnchorKey) =
    any { it.rowColumn == other.rowColumn && it.position == other.position.toAnchor() }

fun List<CellPositionKey>.hasMatchingEntry(other: MarkerKey) =
    any { it.rowColumn == other.rowColumn && it.position == other.position }
