/*
 * Runs the contextual action bar for selecting chat messages and reports Delete or Reply through
 * the onActionItemClicked callback. Call startOrUpdateActionMode on each selection change: the
 * first call starts the mode, whose onCreateActionMode keeps the mode and its menu items in
 * fields, and every call then sets the title and the visibility of those items. Ending the mode
 * clears the kept mode, so the next selection starts a fresh one.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.show

class ProjectChatActionMode(
    val canDeleteMessages: Boolean,
    val onActionItemClicked: (ChatAction) -> Unit,
    ) : ActionMode.Callback {

    private var actionMode: ActionMode? = null

    private var deleteItem: MenuItem? = null
    private var replyItem: MenuItem? = null

    /**
     * Read from Prefs once, on first use, so later changes to Prefs.pnr are not seen by this
     * instance.
     */
    private val currentPnr by lazy { Prefs.pnr }

    private fun updateMenuState(chats: List<ChatWrapper>) {

        // Delete needs the flag plus every selected message being the current user's own and
        // synced; for example, two own messages with one unsynced give false.
        val canDelete = canDeleteMessages && chats.all { it.entry.employeeNo == currentPnr && it.entry.isSynced }
        val selectedCount = chats.size

        // An empty selection closes the mode rather than showing a count of 0.
        if (selectedCount == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = selectedCount.toString()
            replyItem?.show(selectedCount == 1)
            deleteItem?.show(canDelete)
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> onActionItemClicked.invoke(ChatAction.Delete)
            R.id.reply -> onActionItemClicked.invoke(ChatAction.Reply)
        }
        // Every click ends the mode, even for an unmatched id, and onDestroyActionMode then clears
        // actionMode.
        mode.finish()
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.action_mode_chat_detail, menu)

        deleteItem = menu.findItem(R.id.delete)
        replyItem = menu.findItem(R.id.reply)

        actionMode = mode
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // False tells the framework the menu was not changed here; item visibility is set in
        // updateMenuState instead.
        return false
    }

    fun startOrUpdateActionMode(act: AppCompatActivity, selectedItems: List<ChatWrapper>) {
        if (actionMode == null) { // this is when multiselect is first enabled
            act.startSupportActionMode(this)
        }
        // If the menu items or the mode are still null, the safe calls skip those updates.
        updateMenuState(selectedItems)
    }
}
