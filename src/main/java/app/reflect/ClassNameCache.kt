package app.reflect

import kotlin.reflect.KClass
import platform.Synchronization

/** Names already computed for each class. */
private val cache: MutableMap<KClass<*>, String> = Synchronization.newSyncMap()

/**
 * A cache miss computes the name and stores it, so each class is computed at most once per map
 * entry.
 */
fun KClass<*>.nameOf(): String = cache[this] ?: computeName()

fun KClass<*>.computeName(): String = Synchronization.qualifiedName(this).also { cache[this] = it }
