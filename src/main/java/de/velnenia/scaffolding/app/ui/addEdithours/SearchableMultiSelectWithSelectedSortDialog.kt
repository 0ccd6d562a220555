/*
 * Shows a dialog for picking several employees from a searchable two-line list, with chosen
 * employees kept at the top. The init block configures the dialog's buttons, then
 * setupAdapterAndShow builds it, wires the list and the filter field, sets the button states and
 * shows it. The list click callback and the filter listener share the instance's selectedItems and
 * filterQuery. Those two values decide when the list is rebuilt and re-sorted. The result reaches
 * the caller only through onSelected, from the Reset or Select button.
 */
package de.velnenia.scaffolding.app.ui.addEdithours

import android.content.Context
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter.Content
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTwoTextAdapter
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTwoLineItem
import de.velnenia.scaffolding.app.utilities.hideSoftKeyboard
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.getNeutralButton
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onNeutralIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toggle

/**
 * Multi-select dialog with employee-specific selected-first sorting behavior.
 */
class SearchableMultiSelectWithSelectedSortDialog(
    ctx: Context,
    @StringRes titleResource: Int? = 0,
    title: String = "",
    items: List<SearchableTwoLineItem<EmployeeEntry>>,
    preselectedItems: List<EmployeeEntry> = emptyList(),
    showResetButton: Boolean = false,
    onSelected: (List<EmployeeEntry>) -> Unit
) {
    /**
     * Assigned in setupList before the filter listener is attached, so both callbacks can rely on
     * it being initialised.
     */
    private lateinit var dialogAdapter: FilterableTwoTextAdapter<EmployeeEntry>
    /**
     * Current selection, seeded from preselectedItems and changed by each list click; it drives
     * the sort order and the button states.
     */
    internal val selectedItems = mutableListOf<EmployeeEntry>()
    /**
     * Last text typed in the filter; while it is non-empty, clicks do not re-sort the list.
     */
    private var filterQuery = ""

    init {
        // A non-blank title wins; otherwise titleResource is resolved, and it must then be
        // non-null.
        val dialogTitle = title.orNullIfBlank() ?: titleResource!!.string()

        MaterialDialog.Builder(ctx)
            .title(dialogTitle)
            .customView(R.layout.dialog_filter_recyclerview, false)
            .negativeText(R.string.cancel)
            .onNeutralIfCondition(R.string.reset, showResetButton) {
                // Reset reports an empty selection rather than the current one.
                onSelected(listOf())
            }
            .onPositive_(R.string.select) { onSelected(selectedItems) }
            .setupAdapterAndShow(this, preselectedItems, items, ctx)
    }

    companion object {
        private fun MaterialDialog.Builder.setupAdapterAndShow(
            dialog: SearchableMultiSelectWithSelectedSortDialog,
            preselectedItems: List<EmployeeEntry>,
            items: List<SearchableTwoLineItem<EmployeeEntry>>,
            ctx: Context
        ): MaterialDialog {
            val materialDialog = build()
            // Non-null because the builder was given dialog_filter_recyclerview as its custom view
            // above.
            val view = materialDialog.customView!!
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val editTextFilter = view.findViewById<EditText>(R.id.editText_filter)

            materialDialog.setupList(dialog, preselectedItems, items, ctx, recyclerView)
            setupFilterInput(dialog, items, editTextFilter)
            updatePositiveButton(materialDialog, dialog)
            updateNeutralButton(materialDialog, dialog)

            materialDialog.show()
            return materialDialog
        }

        private fun MaterialDialog.setupList(
            dialog: SearchableMultiSelectWithSelectedSortDialog,
            preselectedItems: List<EmployeeEntry>,
            items: List<SearchableTwoLineItem<EmployeeEntry>>,
            ctx: Context,
            recyclerView: RecyclerView
        ) {
            // Filled before the adapter is built, so the initial rows carry the right selected
            // flags.
            dialog.selectedItems.addAll(preselectedItems)
            val sortedItems = items.toContent(preselectedItems).sortBySelectedFirst(preselectedItems)
            recyclerView.layoutManager = LinearLayoutManager(ctx)

            dialog.dialogAdapter = FilterableTwoTextAdapter(sortedItems, true) { selected ->
                recyclerView.hideSoftKeyboard()
                dialog.selectedItems.toggle(selected.item)

                // While a filter is active the clicked row stays where it is; the full re-sort
                // happens once the query is cleared.
                if (dialog.filterQuery.isEmpty()) {
                    val resorted = items.toContent(dialog.selectedItems).sortBySelectedFirst(dialog.selectedItems)
                    dialog.dialogAdapter.update(resorted)
                }

                // Button states are refreshed after every toggle, since the selection may have
                // become empty or non-empty.
                updatePositiveButton(this, dialog)
                updateNeutralButton(this, dialog)
            }
            recyclerView.adapter = dialog.dialogAdapter
        }

        private fun setupFilterInput(
            dialog: SearchableMultiSelectWithSelectedSortDialog,
            items: List<SearchableTwoLineItem<EmployeeEntry>>,
            editTextFilter: EditText
        ) {
            editTextFilter.onTextChanged { query ->
                dialog.filterQuery = query
                // An empty query rebuilds the whole list from items with the current selection, so
                // the order and flags reflect clicks made while filtering.
                if (query.isEmpty()) {
                    val sortedFullList = items.toContent(dialog.selectedItems).sortBySelectedFirst(dialog.selectedItems)
                    dialog.dialogAdapter.update(sortedFullList)
                } else {
                    // Filtering itself is handled by the adapter.
                    dialog.dialogAdapter.setQuery(query)
                }
            }
        }

        /**
         * Builds adapter rows, marking a row as selected when its employee is in selectedItems.
         */
        private fun List<SearchableTwoLineItem<EmployeeEntry>>.toContent(
            selectedItems: List<EmployeeEntry>
        ): List<Content<EmployeeEntry>> {
            return map {
                Content(
                    it.firstLine,
                    it.secondLine,
                    it.item,
                    selectedItems.contains(it.item)
                )
            }
        }

        private fun List<Content<EmployeeEntry>>.sortBySelectedFirst(
            selectedItems: List<EmployeeEntry>
        ): List<Content<EmployeeEntry>> {
            // Selected rows keep their order from the input list, and unselected rows are ordered
            // by pnr ascending. For example, pnr 5, 2, 9 with 9 selected gives 9, 2, 5.
            val (selected, unselected) = this.partition { selectedItems.contains(it.item) }
            val sortedSelected = selected
            val sortedUnselected = unselected.sortedBy { it.item.pnr }
            return sortedSelected + sortedUnselected
        }

        private fun updatePositiveButton(dialog: MaterialDialog, multiSelectDialog: SearchableMultiSelectWithSelectedSortDialog) {
            // Select is enabled only while at least one employee is chosen.
            dialog.getPositiveButton().isEnabled = multiSelectDialog.selectedItems.isNotEmpty()
        }

        private fun updateNeutralButton(dialog: MaterialDialog, multiSelectDialog: SearchableMultiSelectWithSelectedSortDialog) {
            // Reset is likewise enabled only while the selection is non-empty.
            dialog.getNeutralButton().isEnabled = multiSelectDialog.selectedItems.isNotEmpty()
        }
    }
}
