/*
 * Looks up enum constants by exact, case-sensitive name or by predicate, returning null when
 * nothing matches, and picks random constants.
 */
package de.velnenia.scaffolding.app.utilities.extensions

inline fun <reified T : Enum<T>> enumValueOrNull(s: String) = enumValues<T>().find { it.name == s }
inline fun <reified T : Enum<T>> enumValueOrNull(predicate: (T) -> Boolean) = enumValues<T>().find(predicate)
inline fun <reified T : Enum<T>> randomEnumValue(exclude: T): T = randomEnumValue(*arrayOf(exclude))
/**
 * Throws when every constant is excluded.
 */
inline fun <reified T : Enum<T>> randomEnumValue(vararg exclude: T): T = enumValues<T>().filter { it !in exclude }.random()
