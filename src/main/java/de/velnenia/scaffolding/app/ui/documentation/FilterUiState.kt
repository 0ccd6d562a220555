/*
 * Describes the state of each filter kind for the UI. The label, author, schema and subproject
 * filters carry display names, while the date filter carries from/to text and a nullable range.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.utilities.DateTimeRange

sealed class FilterUiState {
    data class LabelFilter(val labelNames: List<String>) : FilterUiState()
    data class DateFilter(val from: String, val to: String, val dateTimeRange: DateTimeRange?) : FilterUiState()
    data class AuthorsFilter(val authorNames: List<String>) : FilterUiState()
    data class SchemaFilter(val schemaNames: List<String>) : FilterUiState()
    /**
     * Besides the names, records whether any subprojects exist.
     */
    data class SubProjectsFilter(val subprojectNames: List<String>, val hasSubProjects: Boolean) : FilterUiState()
}
