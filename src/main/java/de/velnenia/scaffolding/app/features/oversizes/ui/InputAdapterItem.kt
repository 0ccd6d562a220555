package de.velnenia.scaffolding.app.features.oversizes.ui

import de.velnenia.scaffolding.app.features.oversizes.repository.model.OversizesStateAction

/**
 * Class representing a row of the input adapter.
 */
data class InputAdapterItem(
    val id: String,
    val name: String,
    val setReportedAmount: Boolean,
    val reportedAmount: Double,
    val measuringUnit: String,
    val maxNumberOfWorkers: Int,
    val reportedWorkers: List<Pair<Long, String>> = emptyList(),
    val maxNumberOfCoWorkers: Int,
    val reportedCoWorkers: List<Pair<Long, String>> = emptyList()
) {
    /**
     * Creates the text for the reported co workers.
     */
    val coWorkersFormatted: String
        get() = "${reportedCoWorkers.size} - ${reportedCoWorkers.joinToString { it.second }}"

    /**
     * Creates the text for the reported workers.
     */
    val workersFormatted: String
        get() = "${reportedWorkers.size} - ${reportedWorkers.joinToString { it.second }}"

    /**
     * The formatted texts put the count before the joined names. For example, two co-workers named
     * A and B give "2 - A, B".
     */
    companion object {
        /**
         * Creates a [InputAdapterItem] from an [PerformanceRecord.Item] and a [OversizesStateAction].
         */
        fun from(item: PerformanceRecord.Item, action: OversizesStateAction): InputAdapterItem {
            // Both reported worker lists are left at their empty defaults here, so a freshly
            // created row shows "0 - " for workers and co-workers until names are added.
            return InputAdapterItem(
                id = item.id,
                name = item.title,
                setReportedAmount = action.setReportedQuantity,
                reportedAmount = item.reportedQuantity,
                measuringUnit = item.measuringUnitKey,
                maxNumberOfWorkers = action.maxNumberOfWorkers,
                maxNumberOfCoWorkers = action.maxNumberOfCoWorkers
            )
        }
    }
}
