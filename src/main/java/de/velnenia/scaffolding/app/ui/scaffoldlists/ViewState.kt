/*
 * An immutable snapshot of the loading flag, the loaded entry and the edit outcome, replaced by
 * copying.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry

data class ViewState(
    val isLoadingEntity: Boolean,
    val scaffold: ScaffoldEntry?,
    val editingResult: EditScaffoldResult
)
