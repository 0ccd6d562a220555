/*
 * Bundles one resource-list request: download flag, search query and state filter.
 */
package de.velnenia.scaffolding.app.ui.resourceadministration

import de.velnenia.scaffolding.app.database.ResourceState

data class RTrigger(
    val skipDownload: Boolean,
    val query: String,
    val filter: ResourceState
)
