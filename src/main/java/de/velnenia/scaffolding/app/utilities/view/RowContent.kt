/*
 * Holds a subject resource id and body text; whitespace-only bodies count as absent.
 */
package de.velnenia.scaffolding.app.utilities.view

data class RowContent(
        val subjectRes: Int = 0,
        val body: String = ""
) {
    fun hasBody(): Boolean {
        return body.isNotBlank()
    }
}
