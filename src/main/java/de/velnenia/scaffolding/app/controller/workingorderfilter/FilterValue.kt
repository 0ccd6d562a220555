/*
 * Parses its raw text with its field on first access, then caches it.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

data class FilterValue(private val raw: String, val field: WorkingOrderField) {
    val value by lazy { field.parseFilterValue(raw) }
}
