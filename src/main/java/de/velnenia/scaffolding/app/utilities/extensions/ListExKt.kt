/*
 * List helpers for key-based membership, repetition, typed pair filtering, null-skipping
 * iteration, nullable index lookups and ordering by a reference list.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.dialogs.SearchableItem

/**
 * Matches by selector key rather than equality, so o is found if any element has the same key,
 * e.g. the same id.
 */
inline fun <T, K> Iterable<T>.contains(o: T, selector: (T) -> K): Boolean {
    return any { selector(it) == selector(o) }
}

/**
 * An empty items list gives false here, while an empty other gives true in containsNoneOf below.
 */
fun <T> List<T>.containsAny(items: List<T>): Boolean = items.any { this.contains(it) }
fun <T> List<T>.containsNoneOf(other: List<T>): Boolean = other.none { this.contains(it) }

/**
 * A zero or negative i yields an empty list.
 */
fun <T> duplicate(o: T, i: Int): List<T> {
    val result = ArrayList<T>()
    repeat(i) { result.add(o) }
    return result.toList()
}

/**
 * For example, [1, 2].duplicate(2) gives [1, 2, 1, 2].
 */
fun <T> List<T>.duplicate(i: Int): List<T> {
    val result = ArrayList<T>()
    repeat(i) { result.addAll(this) }
    return result.toList()
}

/**
 * Pairs that fail either runtime type check are dropped before the casts.
 */
inline fun <reified A, reified B> List<Pair<*, *>>.filterIsPairInstance(): List<Pair<A, B>> {
    return filter { it.first is A && it.second is B }
            .map { it.first as A to it.second as B }
}

/**
 * Null elements are skipped by the safe call.
 */
inline fun <T> List<T>.forEachApply(block: (T) -> Unit) {
    forEach { item ->
        item?.apply(block)
    }
}

/**
 * An empty list shows the string resource emptyTextRes; otherwise the size is prefixed, e.g.
 * ["x", "y"] gives "2 - x, y".
 */
fun List<String>.formattedWithCount(emptyTextRes: Int = R.string.all): String = if (this.isEmpty()) {
    string(emptyTextRes)
} else "${this.size} - ${this.joinToString(", ")}"

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
        indexOfFirst(predicate).orNullIf(-1)

fun <T> List<T>.indexOrNull(o: T): Int? = indexOf(o).orNullIf(-1)

fun <T> List<T>.indexOrNull(predicate: (T) -> Boolean): Int? =
        indexOfFirst(predicate).orNullIf(-1)

/**
 * [List.reversed] if [shouldReverse].
 */
fun <T> List<T>.reversedIf(shouldReverse: Boolean) = if (shouldReverse) reversed() else this

/**
 * Elements without an index in other get the key other.size and sort last, and the stable sort
 * keeps their order, e.g. [c, a, b] sorted by [b, a] gives [b, a, c].
 */
fun <T> List<T>.sortedBy(other: List<T>): List<T> =
        sortedBy { other.indexOrNull(it) ?: other.size }

fun List<String>.toSearchableItems() = map { SearchableItem(it, it) }

/**
 * Update a [MutableCollection] with new values by [clear] first and then add the fresh [new]
 * values.
 */
fun <T> MutableCollection<T>.update(new: List<T>) {
    clear()
    addAll(new)
}
