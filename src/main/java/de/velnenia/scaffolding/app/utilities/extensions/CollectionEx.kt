/*
 * Holds collection helpers that tolerate null: counting and adding, copying into Realm lists,
 * comparing contents, padded zipping, and grouping or associating that drops null keys or values.
 * Several of them treat a null input collection as empty. The public grouping function hands its
 * work to a private one that fills a LinkedHashMap, so the groups keep the order in which each key
 * first appears.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Arrays

fun <T> Collection<T>?.countOrZero(): Int = this?.size ?: 0

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = this?.isNotEmpty() == true

/**
 * Returns null in place of an empty list, so callers can fall back with ?:.
 */
fun <T> List<T>.orNullIfEmpty(): List<T>? = this.ifEmpty { null }

fun Collection<String>.filterNotBlank() = this.filter { it.isNotBlank() }

fun <T : Any> MutableCollection<T>.addAllNotNull(elements: List<T>?) {
    if (elements != null) addAll(elements)
}

fun <T : Any> MutableCollection<T>.addNotNull(element: T?) {
    if (element != null) add(element)
}

/**
 * Copies the elements into a new unmanaged RealmList, and a null input gives an empty list.
 */
fun <T1 : RealmObject> toRealmList(elements: Collection<T1>?): RealmList<T1> {
    val parameter = elements ?: emptyList()
    val collection = RealmList<T1>()
    collection.addAll(parameter)
    return collection
}

/**
 * Works the same as toRealmList but drops the RealmObject bound on the element type.
 */
fun <T1> asRealmList(elements: Collection<T1>?): RealmList<T1> {
    val parameter = elements ?: emptyList()
    val collection = RealmList<T1>()
    collection.addAll(parameter)
    return collection
}

// Receiver forms of the two functions above, as their Kotlin callers write them (list.toRealmList()).
@JvmName("toRealmListOf")
fun <T1 : RealmObject> Collection<T1>?.toRealmList(): RealmList<T1> = toRealmList(this)

/**
 * As static JVM methods, these receiver forms would clash with the top-level functions of the same
 * name, so JvmName gives them their own names.
 */
@JvmName("asRealmListOf")
fun <T1> Collection<T1>?.asRealmList(): RealmList<T1> = asRealmList(this)

/**
 * Compares the elements pairwise in order, with null equal to empty, so [1,2] and [2,1] differ;
 * toTypedArray needs the reified T.
 */
inline fun <reified T> contentEquals(collection1: Collection<T>?, collection2: Collection<T>?): Boolean {
    val collection1Parameter = collection1 ?: emptyList()
    val collection2Parameter = collection2 ?: emptyList()

    return Arrays.equals(collection1Parameter.toTypedArray(), collection2Parameter.toTypedArray())
}

// Pairs up both lists until both are exhausted, padding the shorter one with its filler
fun <T1, T2> zipAll(first: List<T1>, l1Filler: T1, second: List<T2>, l2Filler: T2): List<Pair<T1, T2>> {
    val it1 = first.iterator()
    val it2 = second.iterator()

    // For example, [1,2,3] with [a] and fillers 0 and z gives (1,a), (2,z), (3,z).
    val iterator = object : Iterator<Pair<T1, T2>> {
        override fun hasNext(): Boolean = it1.hasNext() || it2.hasNext()

        override fun next(): Pair<T1, T2> = Pair(
                if (it1.hasNext()) it1.next() else l1Filler,
                if (it2.hasNext()) it2.next() else l2Filler
        )
    }

    return iterator.asSequence().toList()
}

fun <T, K> Iterable<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> =
        groupNotNullInto(LinkedHashMap<K, MutableList<T>>(), keySelector)

private fun <T, K, M : MutableMap<in K, MutableList<T>>> Iterable<T>.groupNotNullInto(
        destination: M, keySelector: (T) -> K?): M {
    for (element in this) {
        val key = keySelector(element)
        // An element whose key is null goes into no group.
        if (key != null) {
            val list = destination.getOrPut(key) { ArrayList<T>() }
            list.add(element)
        }
    }
    return destination
}

/**
 * Elements with a null key are skipped, and when keys repeat the later element wins, because toMap
 * keeps the last pair.
 */
fun <T, K> Iterable<T>.associateByNotNull(transform: (T) -> K?): Map<K, T> =
        mapNotNull { element -> transform(element)?.let { key -> key to element } }.toMap()

/**
 * Only the key is checked for null, so a null second value is still kept.
 */
fun <T, K, V> Iterable<T>.associateNotNull(transform: (T) -> Pair<K?, V>): Map<K, V> =
        mapNotNull { element ->
            val pair = transform(element)
            pair.first?.let { key -> key to pair.second }
        }.toMap()

/**
 * The elements themselves are the keys, and any element that maps to null is dropped.
 */
fun <T : Any, V> Iterable<T>.associateWithNotNull(transform: (T) -> V?): Map<T, V> =
        mapNotNull { element -> transform(element)?.let { value -> element to value } }.toMap()

/**
 * Takes a copy before clearing, so the list it returns stays filled.
 */
fun <T> MutableCollection<T>.popAll(): List<T> {
    val elements = this.toList()
    this.clear()
    return elements
}

fun <T> Collection<T>.indicesOf(other: Collection<T>): List<Int> {
    val indices = ArrayList<Int>(other.size)
    other.forEach {
        // Gives each element of other its index here, -1 if absent and the first index for
        // duplicates, in other's order.
        indices.add(indexOf(it))
    }
    return indices
}

fun <T> Collection<T>.contains(predicate: (T) -> Boolean) = firstOrNull(predicate) != null

fun <T> Collection<T>.containsAny(vararg elements: T): Boolean {
    // Returns true when any element equals one of the given values.
    return if (isNotEmpty()) any { it in elements } else false
}
