/*
 * Shows a modal dialog that edits a scaffold list filter live: four switches and a sort-order
 * spinner each build a new filter from the dialog's current copy and pass it at once to the
 * changed callback. The dialog is built and shown from the constructor. The companion object's
 * view builder writes each change back into the instance's private filter, so later changes start
 * from earlier ones.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.jaredrummler.materialspinner.MaterialSpinner
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntryFilter
import de.velnenia.scaffolding.app.database.scaffolds.SortOrder
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.getSelectedItem
import de.velnenia.scaffolding.app.utilities.extensions.onChecked
import de.velnenia.scaffolding.app.utilities.extensions.onNeutral_
import de.velnenia.scaffolding.app.utilities.view.dialogSwitch
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class FilterScaffoldListDialog(initialFilter: ScaffoldEntryFilter, ctx: Context, changed: (ScaffoldEntryFilter) -> Unit) {
    /**
     * Working copy that every switch and spinner handler replaces with a modified copy, so each
     * change keeps the fields already changed in this dialog.
     */
    private var filter = initialFilter.copy()
    private var montageSwitch: SwitchCompat? = null
    /**
     * Built in SortOrder.values() order, so a list index equals the enum ordinal. It must stay
     * declared above init, because createView reads it while the constructor is still running.
     */
    private val sortOrderNames = SortOrder.values().map { it.toPrettyString() }

    init {
        val dialog = MaterialDialog.Builder(ctx)
                .title(R.string.filterScaffolds)
                .customView(createView(ctx, this, initialFilter, changed), false)
                .positiveText(R.string.close)
                .onNeutral_(R.string.reset, {
                    // Reset reports a filter built from three false arguments; it does not touch
                    // the switches, the spinner or the working copy.
                    changed(ScaffoldEntryFilter(false, false, false))
                })
                .build()
        dialog.show()
    }

    companion object {
        private fun createView(context: Context, dialog: FilterScaffoldListDialog, filter: ScaffoldEntryFilter, changed: (ScaffoldEntryFilter) -> Unit): View {
            return context.verticalLayout {
                // Switches start from the passed-in filter's values, but their handlers build on
                // dialog.filter. For example, turning this on when isMontage is false yields a
                // copy with isMontage true and every other field kept.
                val montageSwitch = dialogSwitch(R.string.showMontage, filter.isMontage) {}
                montageSwitch.onChecked {
                    dialog.filter = dialog.filter.copy(isMontage = it)
                    changed(dialog.filter)
                }
                dialog.montageSwitch = montageSwitch
                dialogSwitch(R.string.showDismantling, filter.isDismantling) {}.onChecked {
                    dialog.filter = dialog.filter.copy(isDismantling = it)
                    changed(dialog.filter)
                }
                dialogSwitch(R.string.showApproved, filter.isApproved) {}.onChecked {
                    dialog.filter = dialog.filter.copy(isApproved = it)
                    changed(dialog.filter)
                }
                dialogSwitch(R.string.aggregatedList, filter.showAggregatedList) {}.onChecked {
                    dialog.filter = dialog.filter.copy(showAggregatedList = it)
                    changed(dialog.filter)
                }
                customView<MaterialSpinner> {
                    textColor = context.getColorRes(R.color.primaryText)
                    setItems(dialog.sortOrderNames)
                    // Works because sortOrderNames follows ordinal order: the enum's third
                    // constant shows as item 2.
                    selectedIndex = filter.sortingOrder.ordinal
                    setOnItemSelectedListener { view, position, id, item ->
                        onSortOrderSelected(this, dialog, changed, view, position, id, item)
                    }
                }
            }
        }

        private fun onSortOrderSelected(customView: MaterialSpinner, dialog: FilterScaffoldListDialog, changed: (ScaffoldEntryFilter) -> Unit, spinner: MaterialSpinner, position: Int, id: Long, item: Any?) {
            customView.selectedIndex = position
            // Maps the displayed text back to an enum, so toPrettyString and fromPrettyString must
            // round-trip every SortOrder.
            dialog.filter = dialog.filter.copy(sortingOrder = SortOrder.fromPrettyString(spinner.getSelectedItem().toString()))
            changed(dialog.filter)
        }
    }
}
