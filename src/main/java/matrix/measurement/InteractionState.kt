package matrix.measurement

/**
 * How the matrix editor opens: a fresh measurement, an edit of saved states, or saved states shown
 * without editing.
 */
enum class InteractionState {
    Regular,
    Editing,
    ReadOnly
}
