/*
 * Immutable holder for the search query; `withQuery` returns a new instance for each changed
 * query.
 */
package de.velnenia.scaffolding.app.ui.addressadministration.list

data class FilterTrigger(val searchQuery: String) {
    fun withQuery(searchQuery: String) = FilterTrigger(searchQuery)
}
