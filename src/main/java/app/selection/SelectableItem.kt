package app.selection

/**
 * A tuple descriptor for a checkbox view. Used by [SelectableAdapter] to bind data and handle
 * events. Each instance of this data class describes a single selectable item.
 */
data class SelectableItem<T>(
    val item: T,
    var isChecked: Boolean,
    val formatted: (T) -> String
)
