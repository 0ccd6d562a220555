package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.utilities.extensions.duplicate

/**
 * Appends this string with the given [string] (if not `null`) and the given [separator] in
 * between.
 */
fun String.appendIfNotNull(string: Any?, separator: Char = ' ') = if (string != null) {
    // The separator is only added when a value exists, e.g. "a".appendIfNotNull(1, '-') gives
    // "a-1" and a null leaves "a".
    this + separator + string
} else {
    this
}

/**
 * Joins a list of strings that have [separator] in between. If the number of string parts is
 * not correct, an [IllegalArgumentException] is thrown.
 *
 * If any string part is empty or blank, it will not end in the final string and any separator around
 * that string is removed too. Parts of the string are trimmed that the string is cleaned up.
 */
fun joinStringParts(parts: List<String>, separator: String): String =
    joinStringParts(parts, duplicate(separator, parts.size - 1))

/**
 * Joins a list of strings that have [separators] in between. If the number of string parts is
 * not correct, an [IllegalArgumentException] is thrown.
 *
 * If any string part is empty or blank, it will not end in the final string and any separator around
 * that string is removed too. Parts of the string are trimmed that the string is cleaned up.
 */
fun joinStringParts(parts: List<String>, separators: List<String>): String {
    // With an empty parts list the size check cannot hold, so the call fails here.
    require(parts.size == separators.size + 1) {
        "You need one separator less than the amount of parts!"
    }
    // Example: parts [" a ", "", "b", " "] with separators [",", ";", "."] give "a;b": the blank
    // part drops its comma and nothing follows "b".
    return parts
        .map { it.trim() }
        .let { trimmedParts ->
            trimmedParts.foldIndexed("") { index, accumulator, current ->
                accumulator + when {
                    // A blank part adds nothing, not even its separator, so no doubled separators
                    // appear.
                    current.isBlank() -> ""
                    // a separator only follows when some non-blank part is still to come
                    index + 1 < trimmedParts.size && !trimmedParts.subList(index + 1, trimmedParts.size)
                        .joinToString("")
                        .isBlank() -> "$current${separators[index]}"
                    else -> current
                }
            }
        }
        .trim()
}

/**
 * @return `null` if the current string is blank or the current string otherwise
 */
fun String.orNullIfBlank(): String? = this.ifBlank { null }

/**
 * @return `null` if the current string is empty or the current string otherwise
 */
fun String.orNullIfEmpty(): String? = this.ifEmpty { null }

/**
 * @return an empty string if the current string is the text `null` or the current string otherwise
 */
fun String.toEmptyStringIfNull(): String = if (this == "null") {
    ""
} else {
    // Only the exact lowercase text "null" is replaced; "NULL" or " null" stay as they are.
    this
}
