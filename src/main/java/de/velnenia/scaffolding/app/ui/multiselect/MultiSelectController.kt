/*
 * Keeps the set of selected items for a multi-select list and, after each change, passes a fresh
 * list copy plus this controller's fixed UUID to the ActionModeHelper. The helper finishes the
 * action mode when that list is empty and otherwise retitles it. Adding runs each entry through
 * updateSelection, which either forces or toggles it and can notify the listener. The action bar
 * is refreshed once per batch.
 */
package de.velnenia.scaffolding.app.ui.multiselect

import androidx.appcompat.app.AppCompatActivity

import de.velnenia.scaffolding.app.utilities.extensions.toggle

import java.util.UUID

class MultiSelectController<T>(private val helper: ActionModeHelper<T>) {

    private val identifier = UUID.randomUUID()

    private val selectedEntries = mutableSetOf<T>()

    var onItemSelected: (T, Boolean) -> Unit = { _, _ -> }

    /**
     * toList builds a new list, so callers cannot change the set through it.
     */
    val selectedItems get() = selectedEntries.toList()

    // selects or toggles the item and optionally notifies the listener
    private fun updateSelection(item: T, autoSelect: Boolean, notify: Boolean) {
        when {
            // Forcing adds an already selected item again without effect, but the listener still
            // receives true.
            autoSelect -> {
                selectedEntries += (item)
                if (notify) {
                    onItemSelected(item, true)
                }
            }
            else -> {
                selectedEntries.toggle(item)
                if (notify) {
                    // The listener gets the state read back after the toggle, so it sees true or
                    // false to match.
                    onItemSelected(item, isEntitySelected(item))
                }
            }
        }
    }

    private fun refreshActionMode() {
        helper.updateActionMode(selectedItems, identifier)
    }

    fun addSelectedEntries(vararg entries: T, autoSelect: Boolean = false, notify: Boolean = true) {
        entries.forEach {
            updateSelection(it, autoSelect, notify)
        }
        refreshActionMode()
    }

    fun clearSelection() {
        // No refresh or listener call happens here, so an open action mode keeps its old title.
        selectedEntries.clear()
    }

    fun handleMultiSelectLogic(entry: T) {

        updateSelection(entry, autoSelect = false, notify = true)
        refreshActionMode()
    }

    val isActionModeEnabled get() = helper.isActive

    fun isEntitySelected(entity: T) = entity in selectedEntries

    fun removeEntries(entries: Array<T>, notify: Boolean = true) {
        entries.forEach {
            selectedEntries -= it
            if (notify) {
                onItemSelected(it, false)
            }
        }
        refreshActionMode()
    }

    fun startActionMode(act: AppCompatActivity) {
        // Clearing first means each new action mode session starts with no items selected.
        clearSelection()
        helper.startActionMode(act)
    }
}
