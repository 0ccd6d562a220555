/*
 * Holds one request: query text, filter values, and whether to skip downloading.
 */
package de.velnenia.scaffolding.app.ui.directoryofservices

data class DOSTrigger(
        val skipDownload: Boolean,
        val query: String,
        val filter: FilterValues = FilterValues()
)
