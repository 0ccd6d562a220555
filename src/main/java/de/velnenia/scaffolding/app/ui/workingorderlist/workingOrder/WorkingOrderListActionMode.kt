/*
 * Runs a contextual action bar for picking several bookable entries in a list and finishing or
 * deleting them together. Permissions decide which actions are shown, and the kinds of entries
 * selected decide which are enabled. The base helper reports each selection change through
 * onUpdated, which stores the list here and recomputes the menu. Finish or delete first opens a
 * confirmation dialog that lists every selected entry. Only on confirmation does it disable the
 * menu, end the mode and start the batch calls in the activity's lifecycle scope.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder

import androidx.appcompat.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.workingorderlist.WorkingOrderListActivity
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.forbidden
import de.velnenia.scaffolding.app.ui.filterableworkingorderlist.FilterableWorkingOrderListUi
import de.velnenia.scaffolding.app.ui.multiselect.ActionModeHelper
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.app.utilities.exceptionHandler
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooper
import de.velnenia.scaffolding.app.utilities.analytics.Analytics
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.disableIf
import de.velnenia.scaffolding.app.utilities.extensions.exhaustive
import de.velnenia.scaffolding.app.utilities.extensions.hide
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import kotlinx.coroutines.launch

class WorkingOrderListActionMode(
    private val act: AppCompatActivity,
    private val onActionModeFinished: () -> Unit = {}
) : ActionModeHelper<BookableEntity>(R.menu.action_mode_workingorder_list) {
    // Replaced on every onUpdated and reset to empty in onDestroyed; executeMultiItemAction reads
    // it when a finish or delete action is clicked.
    var selectedItems: List<BookableEntity> = listOf()

    private fun createSelectedInfoDialog(
        title: String,
        content: String,
        onPositive: () -> Unit
    ) {
        MDialog.create(act) {
            title { title }
            content { content }
            onPositive(integer = android.R.string.ok) {
                onPositive()
            }
            onNegative(integer = android.R.string.cancel)
        }
    }

    private fun disableMenuItems(actionMode: ActionMode) {
        // If the action mode has no menu, the safe calls make this do nothing.
        actionMode.menu
            ?.children
            ?.forEach { item ->
                item.disable()
            }
    }

    private fun executeMultiItemAction(action: UpdateAction, actionMode: ActionMode) {
        // If the launched coroutine fails, the error is reported to analytics and a short
        // network-error toast is posted through the main looper.
        val errorHandler by exceptionHandler {
            Analytics.reportException(it)
            onUiThreadMainLooper {
                Toast.makeText(act, R.string.networkError, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        val dialogContent =
            selectedItems.joinToString(separator = "\n\n") { it.displayString() }
        // The title comes from the first selected entry, so an empty selection would throw here.
        val title = selectedItems[0].dialogTitle(action)

        // Entries are split by subtype, and each group is handed on as one array, working orders
        // as varargs through the spread operator.
        val woBookables = selectedItems.filterIsInstance<WoBookable>()
        val projectBookables = selectedItems.filterIsInstance<ProjectBookable>()
        val requestBookables = selectedItems.filterIsInstance<RequestBookable>()

        val workingOrders = woBookables.map { it.wo }.toTypedArray()
        val projects = projectBookables.map { it.project }.toTypedArray()
        val quotationRequests = requestBookables.map { it.requestEntry }.toTypedArray()

        createSelectedInfoDialog(title, dialogContent) {
            // Finishing the mode triggers onDestroyed, which empties selectedItems, so the arrays
            // must be built before this point; the coroutine uses them rather than the field.
            disableMenuItems(actionMode)
            actionMode.finish()

            act.lifecycleScope.launch(errorHandler) {
                val message = when (action) {
                    UpdateAction.FINISH -> {
                        // Each group's batch call goes through its first element, so getOrNull
                        // skips a group with no entries.
                        woBookables.getOrNull(0)?.finish(*workingOrders)
                        projectBookables.getOrNull(0)?.finish(projects)
                        R.string.selectedItemsWillBeFinished
                    }
                    UpdateAction.DELETE -> {
                        woBookables.getOrNull(0)?.delete(*workingOrders)
                        projectBookables.getOrNull(0)?.delete(projects)
                        requestBookables.getOrNull(0)?.delete(quotationRequests)
                        R.string.selectedItemsWillBeDeleted
                    }
                }
                // This toast appears only after the calls return without throwing; a failure shows
                // the error handler's toast instead.
                Toast.makeText(act, message, Toast.LENGTH_SHORT).apply { show() }.exhaustive
            }
        }
    }

    private fun selectAllItems() {
        // Select-all depends on the host type; any other host makes this action do nothing.
        when {
            act is WorkingOrderListActivity -> act.getOverviewAdapter()
                ?.selectAllItemsForPosition()
            act is FilterableWorkingOrderListUi -> act.selectAllWosForPosition()
        }
    }

    private fun updateMenuState(actionMode: ActionMode, selectedItems: List<BookableEntity>) {
        val requests = selectedItems.any {
            it is RequestBookable
        }

        val internalProjects = selectedItems.any { it is ProjectBookable && it.isInternal() }

        // Finish is disabled when any request or internal project is selected, but delete only for
        // internal projects. Example: one request plus one working order leaves finish disabled
        // and delete enabled.
        val hasInternalProjectsOrRequests = requests || internalProjects

        actionMode.menu?.findItem(R.id.finish)
            ?.disableIf(hasInternalProjectsOrRequests)

        actionMode.menu?.findItem(R.id.delete)?.let {
            it.disableIf(internalProjects)
        }
    }

    override fun onActionClicked(item: MenuItem, actionMode: ActionMode) {
        when (item.itemId) {
            R.id.finish -> {
                executeMultiItemAction(UpdateAction.FINISH, actionMode)
            }
            R.id.selectAll -> {
                selectAllItems()
            }
            R.id.delete -> {
                executeMultiItemAction(UpdateAction.DELETE, actionMode)
            }
        }
    }

    override fun onCreated(actionMode: ActionMode, menu: Menu) {
        if (act is WorkingOrderListActivity) {
            // When the host is the list activity, selections left in inactive fragments are
            // cleared as the mode starts.
            act.getOverviewAdapter()
                ?.clearSelectedItemsFromInactiveFragments()
        }

        menu.findItem(R.id.edit).hide()
        menu.findItem(R.id.toScaffoldList).hide()
        menu.findItem(R.id.copy).hide()

        // Permissions only hide items; the enabled state is set separately in updateMenuState on
        // each selection change.
        menu.findItem(R.id.delete).hideIf(forbidden(Permission.adm_wo_del))
        menu.findItem(R.id.finish).hideIf(forbidden(Permission.adm_wo_finish))
        menu.findItem(R.id.selectAll).hideIf(forbidden(Permission.adm_multi_select_all))

        // The title starts as "1".
        actionMode.setTitle("1")
    }

    override fun onDestroyed() {
        super.onDestroyed()
        selectedItems = listOf()
        // The caller's callback runs only after the stored selection has been emptied.
        onActionModeFinished()
    }

    override fun onUpdated(actionMode: ActionMode, selectedItems: List<BookableEntity>) {
        // The base update runs first, then the selection is stored and the enabled state of finish
        // and delete is recomputed from it.
        super.onUpdated(actionMode, selectedItems)
        this.selectedItems = selectedItems
        updateMenuState(actionMode, selectedItems)
    }
}
