/*
 * A field and its filter values, passed to a FilterOperation for matching.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

data class OperationData(
    val field: WorkingOrderField,
    val filterValues: List<FilterValue>
)
