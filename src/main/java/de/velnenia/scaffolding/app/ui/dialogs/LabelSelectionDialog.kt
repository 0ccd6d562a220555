/*
 * Shows a label picker over SearchableTwoLineItem lists, either single-choice or multi-choice,
 * with labels preselected by labelId. A suspending wrapper turns the callback result into a return
 * value and always uses the multi-select branch, since it leaves singleChoice false.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun displayLabelDialog(ctx: Context,
                       items: List<SearchableTwoLineItem<LabelEntry>>,
                       selected: List<Long>?,
                       allowSearch: Boolean = false,
                       singleChoice: Boolean = false,
                       onDismissed: () -> Unit = {},
                       onSelected: ((List<LabelEntry>) -> Unit)) {
    // A null selected list preselects nothing; ids with no matching item are dropped.
    val selectedLabels = items.filter { selected?.contains(it.item.labelId) == true }.map { it.item }
    if(singleChoice) {
        val selectedItem = selectedLabels.toMutableList()
        // Only the first preselected label is used; the result becomes a list of zero or one
        // labels, and onDismissed is not passed on in this branch.
        SearchableTwoLineTextDialog(ctx, R.string.labels, items, selectedItem.firstOrNull(), allowSearch) { onSelected(listOfNotNull(it.selection)) }
    }
    else SearchableTwoLineMultiSelectDialog(ctx, R.string.labels, items = items, preselectedItems = selectedLabels, onDismissed = onDismissed, onSelected = onSelected)
}

suspend fun displayLabelDialogAwait(ctx: Context,
                                    items: List<SearchableTwoLineItem<LabelEntry>>,
                                    selected: List<Long>?):List<LabelEntry>? = suspendCancellableCoroutine { cont ->
    displayLabelDialog(ctx, items = items, selected = selected, onDismissed = { if(cont.isActive) cont.resume(null)} ) {
        // This resume is unguarded and relies on selection arriving before any dismissal.
        cont.resume(it)
    }
}
