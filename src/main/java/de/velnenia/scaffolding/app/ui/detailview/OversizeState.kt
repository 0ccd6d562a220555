/*
 * Pairs the oversize position list with its own loading flag, nested inside DetailViewState.
 */
package de.velnenia.scaffolding.app.ui.detailview

import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry

data class OversizeState(
    val oversizes: List<OversizesPositionEntry>? = null,
    val isLoading: Boolean = false,
)
