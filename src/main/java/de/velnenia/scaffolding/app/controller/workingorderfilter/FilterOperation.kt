/*
 * Operations keyed by their API string; invoking one tests a working order's field value, false
 * when null: STARTS_WITH needs any prefix, IN an exact match.
 */
package de.velnenia.scaffolding.app.controller.workingorderfilter

import de.velnenia.scaffolding.app.database.WorkingOrderEntry

enum class FilterOperation(val apiString: String) {
    STARTS_WITH("startsWith"),
    IN("in");

    operator fun invoke(data: OperationData, wo: WorkingOrderEntry): Boolean =
        data.field.retrieveValue(wo)?.let { c ->
            when (this) {
                STARTS_WITH -> data.filterValues.any { c.startsWith(it.value) }
                IN -> data.filterValues.map { it.value }.contains(c)
            }
        } ?: false

}
