/*
 * Bundles the criteria read by List<ScaffoldEntry>.filter: three narrowing flags, optional
 * aggregation, then a sort order.
 */
package de.velnenia.scaffolding.app.database.scaffolds

data class ScaffoldEntryFilter(
    val isMontage: Boolean,
    val isDismantling: Boolean,
    val isApproved: Boolean,
    val sortingOrder: SortOrder = SortOrder.ScaffoldIdDescending,
    val showAggregatedList: Boolean = false
)
