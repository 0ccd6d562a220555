package de.velnenia.scaffolding.app.ui.multiselect

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

import de.velnenia.scaffolding.R

import timber.log.Timber

import java.util.UUID

/**
 * Base callback for a contextual action bar whose title shows how many items are selected;
 * subclasses supply the menu resource and click handling.
 */
abstract class ActionModeHelper<T>(
    private val menuResId: Int
) : ActionMode.Callback {
    var actionMode: ActionMode? = null
    /**
     * True between onCreateActionMode and onDestroyActionMode, so callers can tell whether a
     * selection session is running.
     */
    val isActive: Boolean get() = actionMode != null

    abstract fun onActionClicked(item: MenuItem, actionMode: ActionMode)

    // Called when the user selects a contextual menu item
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Every action but "All" (selectAll) ends the selection session; "All" keeps it open with
        // the rows it selected.
        onActionClicked(item, mode)
        // Finish the actionmode after handling the click
        if (item.itemId != R.id.selectAll) mode.finish()
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Inflate the menu into the ActionMode.
        val inflater: MenuInflater = mode.menuInflater
        inflater.inflate(menuResId, menu)

        // Stored before onCreated runs so overrides already see isActive as true.
        this.actionMode = mode
        onCreated(mode, menu)
        return true
    }

    open fun onCreated(actionMode: ActionMode, menu: Menu) {
        Timber.i("onCreated")
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Cleared before onDestroyed so overrides and later updates treat the mode as gone.
        this.actionMode = null
        onDestroyed()
    }

    open fun onDestroyed() {
        Timber.i("onDestroyed")
    }

    /**
     * Returning false tells the framework the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Here you can perform updates to the CAB due to an invalidate() request
        return false
    }

    open fun onUpdated(actionMode: ActionMode, selectedItems: List<T>) {
        actionMode.title = selectedItems.size.toString()
    }

    fun startActionMode(act: AppCompatActivity) {
        act.startSupportActionMode(this@ActionModeHelper)
    }

    open fun updateActionBar(selectedItems: List<T>, identifier: UUID) {
        // Does nothing while no action mode is running.
        val am = (actionMode ?: return)

        // An empty selection ends the mode rather than showing a count of zero.
        if (selectedItems.isEmpty()) {
            am.finish()
        } else {
            onUpdated(am, selectedItems)
        }
    }

    fun updateActionMode(selectedItems: List<T>, identifier: UUID) {
        updateActionBar(selectedItems, identifier)
    }

}
