/*
 * Drives a screen for creating a chat room or, given an id, editing one: the user enters a name
 * and picks members in a paged form, and Done hands both to the view model. onViewCreated ties the
 * view model's LiveData to the pager adapter and the form. applyChatRoomId feeds the id to the
 * view model, whose chatRoom value then fills the form. Selection changes in the adapter turn the
 * Done item on or off once createdMenu has stored it. A post result sets the activity result and
 * closes the screen.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.ChatRoomMemberEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.DoneToolbarItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.SearchToolbarItem
import de.velnenia.scaffolding.app.god.ToolbarItem
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.viewmodels.ChatRoomFormViewModel
import de.velnenia.scaffolding.app.ui.dialogs.ConfirmationDialog
import de.velnenia.scaffolding.app.utilities.Event
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.disable
import de.velnenia.scaffolding.app.utilities.extensions.enable
import de.velnenia.scaffolding.app.utilities.extensions.enableIf
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ChatRoomFormUiBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * A null chatRoomId means create mode; relKeys is passed unchanged to every createOrEditChatRoom
 * call.
 */
class ChatRoomCreateUI(val relKeys: RelKeys, val chatRoomId: Long? = null) : UI() {

    companion object {
        const val CHAT_ROOM_ID = "CHAT_ROOM_ID"
        const val REL_KEYS = "REL_KEYS"

        fun start(act: Activity, keys: RelKeys, chatRoomId: Long? = null) {
            act.startAs(ActivityState.ChatRoomCreateState(keys, chatRoomId))
        }
    }

    /**
     * Built on first access, which is setupPager in createView. The callback receives the current
     * selection, whose size toggles Done.
     */
    private val pagerAdapter by lazy { ChatRoomFormPagerAdapter(act) { updateSelectionCount(it.size) } }

    private val viewModel: ChatRoomFormViewModel by bindViewModel()

    /**
     * Null until createdMenu runs, so count updates before that do nothing; createdMenu recounts
     * once the item exists.
     */
    private var doneMenuItem: MenuItem? = null
    private lateinit var binding: ChatRoomFormUiBinding

    override fun onSearched(query: String) {
        pagerAdapter.filterEmployees(query)
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)

        viewModel.employees.observe(act) { pagerAdapter.updateEmployees(it) }
        viewModel.isLoading.observe(act) { setLoading(it) }
        viewModel.postResult.observe(act) { handlePostResult(it) }
        viewModel.chatRoom.observe(act) { populateForm(it) }
        // Sets the id only in edit mode; the chatRoom observer above then fills the form.
        applyChatRoomId()
    }

    private fun populateForm(chatRoom: ChatRoomEntry?) {
        chatRoom ?: return
        pagerAdapter.setRoomName(chatRoom.name)
        // Replaces the selection with the employee ids of the current members, e.g. members with
        // ids 4 and 9 give [4, 9].
        pagerAdapter.membersAdapter.selection = chatRoom.currentMembers.map(ChatRoomMemberEntry::employeeId).toMutableList()
        act.supportActionBar?.setTitle(string(R.string.chatRoomEditTitle))
        // Recounts so the Done state reflects the preloaded members.
        refreshSelectionCount()
    }

    private fun setLoading(loading: Boolean) {

    }

    private fun handlePostResult(event: Event<Result<ChatRoomEntry?>>) {
        // Re-enables Done on every emission, even an already handled one, before the content is
        // checked.
        doneMenuItem?.enable()
        // A null here returns without finishing, so a consumed event does not close the screen
        // again.
        when (event.contentIfNotHandled) {
            is Result.Success -> act.setResult(Activity.RESULT_OK)
            is Result.Error -> act.setResult(Activity.RESULT_CANCELED)
            null -> return
            else -> {}
        }
        // Success and Error both finish the screen and differ only in the result code.
        act.finish()
    }

    private fun updateSelectionCount(count: Int) {
        // A count of 0 disables Done; 3 enables it.
        doneMenuItem?.enableIf(count > 0)
    }

    private fun applyChatRoomId() {
        val id = chatRoomId ?: return
        viewModel.chatRoomId.value = id
    }

    private fun setupToolbarTitle(context: AnkoContext<MainActivity>) {
        context.setToolbarTitle(R.string.createChatRoomTitle)
    }

    private fun setupPager() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter
    }

    private fun refreshSelectionCount() {
        updateSelectionCount(pagerAdapter.membersAdapter.itemCount)
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        binding = ChatRoomFormUiBinding.inflate(LayoutInflater.from(act))
        // The binding is inflated without a parent and then attached to the Anko context as its
        // view.
        AnkoInternals.addView(ui, binding.root)
        setupToolbarTitle(ui)
        setupPager()
        return binding.root
    }

    override fun createMenu(activity: MainActivity): List<ToolbarItem> {
        return listOf(
                SearchToolbarItem(),
                DoneToolbarItem {
                    val name = pagerAdapter.roomNameInput.text()
                    val selection = pagerAdapter.membersAdapter.selection
                    // A blank name shows the field error, scrolls to page 1 and shows a snackbar;
                    // Done stays enabled so the user can retry.
                    if (name.isBlank()) {
                        pagerAdapter.refreshNameError(name)
                        binding.viewPager.setCurrentItem(1, true)
                        showSnackbar(R.string.createChatRoomNameRequired, binding.root)
                    } else {
                        // Stays disabled until handlePostResult runs or the dialog below is
                        // declined.
                        doneMenuItem?.disable()
                        // The current user is not among the selected members: ask before creating
                        if (!selection.contains(Prefs.pnr)) {
                            ConfirmationDialog.show(activity, R.string.createChatMissingOwnPnr, onNegative = { doneMenuItem?.enable() }) {
                                // Runs only when the dialog is confirmed.
                                viewModel.createOrEditChatRoom(name, selection, relKeys)
                            }
                        } else {
                            viewModel.createOrEditChatRoom(name, selection, relKeys)
                        }
                    }
                }
        )
    }

    override fun createdMenu(items: List<MenuItem>, activity: MainActivity) {
        // Index 1 is the DoneToolbarItem because the list above puts SearchToolbarItem first;
        // changing that order breaks this.
        doneMenuItem = items[1]
        refreshSelectionCount()
    }
}
