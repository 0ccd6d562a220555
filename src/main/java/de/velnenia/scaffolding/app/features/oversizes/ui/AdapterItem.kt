package de.velnenia.scaffolding.app.features.oversizes.ui

/**
 * Adapter-items: headers and the record items below them.
 */
sealed class AdapterItem(
    val id: String,
    open val colorCode: String
) {
    /**
     * Represents a header in the adapter with the given title
     */
    data class Header(
        val state: PerformanceRecord.State,
        val text: String,
        override val colorCode: String,
        val areAllItemsChecked: Boolean,
        val isCheckable: Boolean
    ) : AdapterItem(id = state.apiString, colorCode = colorCode)

    /**
     * An item in the recycler view
     */
    data class Item(val record: PerformanceRecord.Item) : AdapterItem(id = record.id, colorCode = record.colorCode)
}
