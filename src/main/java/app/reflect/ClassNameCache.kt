/*
 * Caches each class's name as Koin's platform tools report it, computing it only on first lookup.
 */
package app.reflect

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

/** Names already computed for each class. */
private val cache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

fun KClass<*>.nameOf(): String = cache[this] ?: computeName()

fun KClass<*>.computeName(): String = KoinPlatformTools.getClassName(this).also { cache[this] = it }
