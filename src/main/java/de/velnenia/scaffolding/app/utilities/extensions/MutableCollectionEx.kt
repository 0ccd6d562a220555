/*
 * Conditional add helpers, a HashMap copy, and toggle functions that add an element when absent
 * and remove it when present.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can

fun <T> MutableCollection<T>.addIfCondition(element: T, condition: Boolean) {
    if (condition) {
        add(element)
    }
}

fun MutableList<String>.addIfNotBlank(element: String) {
    if (element.isNotBlank()) {
        add(element)
    }
}

fun <T : Any> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element != null) {
        add(element)
    }
}

fun <T> MutableCollection<T>.addIfPermission(element: T, vararg permissions: Permission) {
    if (can(*permissions)) {
        add(element)
    }
}

/**
 * A shallow copy: later puts or removes on either map don't affect the other, but keys and values
 * are shared.
 */
fun <K, V> Map<K, V>.toMutableCopy(): HashMap<K, V> = HashMap(this)

fun <T> MutableCollection<T>.toggle(element: T): MutableCollection<T> = apply {
    if (contains(element)) remove(element) else add(element)
}

fun <T> MutableSet<T>.toggle(element: T): MutableSet<T> {
    if (contains(element)) remove(element) else add(element)
    return this
}

/**
 * Toggles each entry in order, so duplicates cancel out: toggling [a, a] on an empty set leaves it
 * empty.
 */
fun <T> MutableSet<T>.toggle(entries: List<T>): MutableSet<T> {
    entries.forEach { toggle(it) }
    return this
}
