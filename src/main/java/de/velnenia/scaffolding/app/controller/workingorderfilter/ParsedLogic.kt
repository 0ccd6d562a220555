/*
 * Parser output: field, operation and the still-raw string values.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

data class ParsedLogic(
    val field: WorkingOrderField,
    val operation: FilterOperation,
    val filterValues: List<String>
)
