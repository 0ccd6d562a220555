package de.velnenia.scaffolding.app.features.attendanceReport.viewModel

/**
 * Selects how reports are fetched and synced: by project, or by state within one project number.
 */
sealed class GroupBy {
    object Project : GroupBy()
    data class State(val projectNo: Long) : GroupBy()
}
