/*
 * Holds the immutable state of a document detail screen: the rows, a loading flag, the document,
 * its labels and the allowed actions. The four supports flags are getters, so they are recomputed
 * from availableActions on every read and are never stored.
 */
package de.velnenia.scaffolding.app.ui.documentation

import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.features.availableActions.model.ActionEnum
import de.velnenia.scaffolding.app.features.availableActions.model.AvailableActions
import de.velnenia.scaffolding.app.ui.documentation.views.BaseRowData
import de.velnenia.scaffolding.app.utilities.extensions.contains

/**
 * isLoading starts true, so a newly built state counts as loading until a copy sets it to false.
 */
data class DocDetailViewState(
        val items: List<BaseRowData<*>> = emptyList(),
        val isLoading: Boolean = true,
        val doc: DocumentEntry? = null,
        val labels: List<LabelEntry> = emptyList(),
        val availableActions: List<AvailableActions> = emptyList()
) {

    val supportsAdjustLabels: Boolean get() = supportsEnum(ActionEnum.MODIFY_LABELS)

    val supportsCopy: Boolean get() = supportsEnum(ActionEnum.COPY)

    val supportsJumpToOrigin: Boolean get() = supportsEnum(ActionEnum.JUMP_TO_ORIGIN)

    val supportsSend: Boolean get() = supportsEnum(ActionEnum.SEND)

    /**
     * Passes a predicate to the contains extension that matches entries whose getAction() equals
     * ae, and each supports flag calls it with its own ActionEnum.
     */
    private fun supportsEnum(ae: ActionEnum) = availableActions.contains { it.getAction() == ae }
}
