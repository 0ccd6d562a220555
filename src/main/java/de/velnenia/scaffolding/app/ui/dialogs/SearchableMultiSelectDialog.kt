/*
 * Shows a dialog with a filterable list in which the user checks any number of items, then
 * confirms with select, which passes the checked values to onSelected; the optional reset button
 * passes an empty list instead. The init sets up the builder and buttons, then setupAdapterAndShow
 * builds the dialog, loads the preselection, wires the adapter and filter field, and sets button
 * states before showing it. selectedItems is shared: the adapter's click callback changes it, and
 * the positive handler passes that same mutable list to onSelected.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter
import de.velnenia.scaffolding.app.ui.adapters.list.FilterableTextAdapter.Content
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.extensions.getNeutralButton
import de.velnenia.scaffolding.app.utilities.extensions.getPositiveButton
import de.velnenia.scaffolding.app.utilities.extensions.onNeutralIfCondition
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.onTextChanged
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.toggle

import org.jetbrains.anko.find

class SearchableMultiSelectDialog<T>(
    ctx: Context,
    titleRes: Int? = 0,
    title: String = "",
    items: List<SearchableItem<T>>,
    preselectedItems: List<T> = emptyList(),
    showNeutral: Boolean = false,
    onSelected: (List<T>) -> Unit
) {

    private val selectedItems = mutableListOf<T>()
    private lateinit var dialogAdapter: FilterableTextAdapter<T>

    init {
        // A non-blank title wins; otherwise titleRes is resolved, and a null titleRes throws here.
        val dialogTitle = title.orNullIfBlank() ?: string(titleRes!!)

        val baseDialog = MaterialDialog.Builder(ctx)
            .title(dialogTitle)
            .customView(R.layout.dialog_filter_recyclerview, false)
            .negativeText(R.string.cancel)

        baseDialog
            .onNeutralIfCondition(R.string.reset, showNeutral) { onSelected(emptyList()) }
            .onPositive_(R.string.select) { onSelected(selectedItems) }
            .let { builder -> setupAdapterAndShow(builder, this, preselectedItems, items, ctx) }
    }

    private fun setupAdapterAndShow(
        baseDialog: MaterialDialog.Builder,
        field: SearchableMultiSelectDialog<T>,
        preselectedItemStrings: List<T>,
        items: List<SearchableItem<T>>,
        context: Context
    ): MaterialDialog {

        val dialog = baseDialog.build()

        // Both views come from dialog_filter_recyclerview, which was set as the builder's custom
        // view, so customView is non-null.
        val recyclerView = dialog.customView!!.find<RecyclerView>(R.id.recyclerView)
        val editTextFilter = dialog.customView!!.find<EditText>(R.id.editText_filter)

        setupList(preselectedItemStrings, items, context, dialog, recyclerView)
        // Must run after setupList, because the filter callback reads dialogAdapter, which
        // setupList assigns.
        setupFilterInput(field, editTextFilter)
        updatePositiveButton(dialog, this)
        // The neutral button's enabled state is computed only here, from the preselection.
        updateNeutralButton(dialog, this)

        dialog.show()
        return dialog
    }

    private fun setupFilterInput(
        field: SearchableMultiSelectDialog<T>,
        editTextFilter: EditText
    ) {
        editTextFilter.onTextChanged { field.dialogAdapter.setQuery(it) }
    }

    private fun setupList(
        preselectedItems: List<T>,
        allItems: List<SearchableItem<T>>,
        context: Context,
        dialog: MaterialDialog,
        recyclerView: RecyclerView
    ) {

        // For example, a preselection of [a, b] starts the selection as [a, b]; a click on b
        // toggles it, leaving [a].
        selectedItems.addAll(preselectedItems)

        val contentList = mutableListOf<Content<T>>()
        for (item in allItems) {
            // The last Content argument is whether the item's value is in the preselection,
            // matched with equals.
            contentList.add(
                Content(
                    item.displayString,
                    null,
                    item.item,
                    preselectedItems.contains(item.item)
                )
            )
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        dialogAdapter = FilterableTextAdapter(
            contentList,
            R.layout.list_item_dynamic_lines_secondary,
            true
        ) { item ->
            selectedItems.toggle(item.item)
            // After each click changes the selection, the select button is enabled or disabled
            // again so its state matches whether anything is selected.
            updatePositiveButton(dialog, this)
        }
        recyclerView.adapter = dialogAdapter
    }

    private fun updateNeutralButton(dialog: MaterialDialog, field: SearchableMultiSelectDialog<T>) {
        dialog.getNeutralButton().isEnabled = field.selectedItems.isNotEmpty()
    }

    /**
     * Select is disabled while nothing is checked, so onSelected gets an empty list only through
     * reset.
     */
    private fun updatePositiveButton(dialog: MaterialDialog, field: SearchableMultiSelectDialog<T>) {
        dialog.getPositiveButton().isEnabled = field.selectedItems.isNotEmpty()
    }
}
