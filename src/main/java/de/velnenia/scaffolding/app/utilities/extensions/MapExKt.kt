package de.velnenia.scaffolding.app.utilities.extensions

/**
 * Int here is a type parameter that shadows kotlin.Int, hence the cast; keys that are not
 * kotlin.Int throw ClassCastException.
 */
fun <Int, V> Map<Int, V>.getInRange(keyRange: IntRange): List<V> =
        filterKeys { (it as kotlin.Int) in keyRange }.valueList()

fun <K, V> Map<K, V>.keyList(): List<K> = keys.toList()

/**
 * A key already mapped to null counts as present and is left unchanged.
 */
fun <K, V> MutableMap<K, V>.putIfValueAbsent(key: K, value: V) {
    if (!containsKey(key)) put(key, value)
}

/**
 * If the given [key] is already associated with any value within this [MutableMap],
 * [MutableMap.remove] it; else [MutableMap.put] it with the given [value].
 *
 * @returns the [MutableMap.remove] or [MutableMap.put] call result.
 */
fun <K, V> MutableMap<K, V>.toggle(key: K, value: V): V? = when (this.containsKey(key)) {
    true -> this.remove(key)
    else -> this.put(key, value)
}

/**
 * Existing entries are all dropped first, so keys absent from items do not survive.
 */
fun <K, V> MutableMap<K, V>.updateWith(items: Map<K, V>) {
    clear()
    putAll(items)
}

fun <K, V> Map<K, V>.valueList(): List<V> = values.toList()
