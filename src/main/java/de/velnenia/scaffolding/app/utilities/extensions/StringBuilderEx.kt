/*
 * Appends the value and a line break only when the value is non-null.
 */
package de.velnenia.scaffolding.app.utilities.extensions

fun StringBuilder.appendLineIfNotNull(obj: Any?): StringBuilder {
	return if (obj == null)
		this
	else
		appendLine(obj)
}
